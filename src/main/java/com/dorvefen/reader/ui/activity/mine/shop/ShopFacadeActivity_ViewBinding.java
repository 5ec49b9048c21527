/*
 * Wires ShopFacadeActivity's views: it stores the two images and two hint texts in the activity's
 * fields and routes clicks on both images and the confirm button to onViewClicked. The three
 * clicked views are also kept here so that unbind can detach their listeners as well as clear the
 * fields.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ShopFacadeActivity_ViewBinding implements Unbinder {
  private ShopFacadeActivity target;

  private View ivFacadeView;

  private View ivLicenceView;

  private View tvSureView;

  @UiThread
  public ShopFacadeActivity_ViewBinding(ShopFacadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFacadeActivity_ViewBinding(final ShopFacadeActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used both as the field value and as the click target. The
    // description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_facade, "field 'ivFacade' and method 'onViewClicked'");
    target.ivFacade = Utils.castView(view, R.id.iv_facade, "field 'ivFacade'", ImageView.class);
    ivFacadeView = view;
    // DebouncingOnClickListener drops further clicks until the main looper has run once after the
    // first, so a fast double tap does not open two picker sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFacadeTip = Utils.findRequiredViewAsType(source, R.id.tv_facade_tip, "field 'tvFacadeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_licence, "field 'ivLicence' and method 'onViewClicked'");
    target.ivLicence = Utils.castView(view, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    ivLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLicenceTip = Utils.findRequiredViewAsType(source, R.id.tv_licence_tip, "field 'tvLicenceTip'", TextView.class);
    // The confirm button has no field in the activity, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFacadeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFacade = null;
    target.tvFacadeTip = null;
    target.ivLicence = null;
    target.tvLicenceTip = null;

    // Removing the listeners stops taps after unbind from reaching an activity whose view fields
    // are now null.
    ivFacadeView.setOnClickListener(null);
    ivFacadeView = null;
    ivLicenceView.setOnClickListener(null);
    ivLicenceView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
