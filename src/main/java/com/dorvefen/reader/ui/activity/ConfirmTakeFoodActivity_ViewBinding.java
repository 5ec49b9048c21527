/*
 * Attaches ConfirmTakeFoodActivity's annotated fields to views found by id and routes clicks on
 * the delivery tab, pickup tab and back button to onClicked. The one-argument constructor searches
 * from the window's decor view. A required lookup that finds no view, or a view of the wrong type,
 * fails at bind time. unbind clears the fields and click listeners and may run only once.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.ZNViewPager;

public class ConfirmTakeFoodActivity_ViewBinding implements Unbinder {
  private ConfirmTakeFoodActivity target;

  /**
   * These fields hold each clicked view so unbind can detach its listener after the activity's
   * fields are nulled. The back button has no activity field, so this is its only reference.
   */
  private View view2131296634;

  private View view2131296589;

  private View view2131296661;

  @UiThread
  public ConfirmTakeFoodActivity_ViewBinding(ConfirmTakeFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmTakeFoodActivity_ViewBinding(final ConfirmTakeFoodActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_takeout_distribution, "field 'imvTakeoutDistribution' and method 'onClicked'");
    target.imvTakeoutDistribution = Utils.castView(view, R.id.imv_takeout_distribution, "field 'imvTakeoutDistribution'", ImageView.class);
    view2131296634 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding the view to
    // onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_get_shop, "field 'imvGetShop' and method 'onClicked'");
    target.imvGetShop = Utils.castView(view, R.id.imv_get_shop, "field 'imvGetShop'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.vierpager = Utils.findRequiredViewAsType(source, R.id.vierpager, "field 'vierpager'", ZNViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", Toolbar.class);
    // The back button is looked up only to attach a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTakeFoodActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.imvTakeoutDistribution = null;
    target.imvGetShop = null;
    target.vierpager = null;
    target.topview = null;

    // Listeners are removed so the views stop calling into the activity.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
