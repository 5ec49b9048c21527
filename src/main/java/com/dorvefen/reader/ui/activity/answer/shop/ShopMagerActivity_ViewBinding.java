/*
 * Binds the views of a ShopMagerActivity layout to the activity's fields and sends clicks on seven
 * of them to the activity's single onViewClicked method. The constructor looks up each view under
 * the source root, casts it where a field receives it, and keeps every clickable view in a private
 * field. unbind later uses those fields to detach the listeners. A binding can be unbound once:
 * unbind nulls the target, so a second call throws IllegalStateException. The one-argument
 * constructor uses the activity window's decor view as the source root.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ShopMagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how it detects a repeated call.
   */
  private ShopMagerActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener; each of the seven view fields below
   * does the same for one clickable view.
   */
  private View view2131297315;

  private View view2131297314;

  private View view2131297313;

  private View view2131297310;

  private View view2131296800;

  private View view2131296806;

  private View view2131296804;

  @UiThread
  public ShopMagerActivity_ViewBinding(ShopMagerActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be in
    // place, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMagerActivity_ViewBinding(final ShopMagerActivity target, View source) {
    this.target = target;

    View view;
    // These three text inputs are only looked up and cast; they get no click listener.
    target.etApplyPersen = Utils.findRequiredViewAsType(source, R.id.et_apply_persen, "field 'etApplyPersen'", EditText.class);
    target.etApplyPhone = Utils.findRequiredViewAsType(source, R.id.et_apply_phone, "field 'etApplyPhone'", EditText.class);
    target.etApplyName = Utils.findRequiredViewAsType(source, R.id.et_apply_name, "field 'etApplyName'", EditText.class);
    // The description string is used in the exception message if the id is missing, so it names
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_apply_type, "field 'tvApplyType' and method 'onViewClicked'");
    target.tvApplyType = Utils.castView(view, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    view2131297315 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler and passes the clicked view, which is the
        // only way the handler can tell the seven views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_starttime, "field 'tvApplyStarttime' and method 'onViewClicked'");
    target.tvApplyStarttime = Utils.castView(view, R.id.tv_apply_starttime, "field 'tvApplyStarttime'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_endtime, "field 'tvApplyEndtime' and method 'onViewClicked'");
    target.tvApplyEndtime = Utils.castView(view, R.id.tv_apply_endtime, "field 'tvApplyEndtime'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_address, "field 'tvApplyAddress' and method 'onViewClicked'");
    target.tvApplyAddress = Utils.castView(view, R.id.tv_apply_address, "field 'tvApplyAddress'", TextView.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handling.
    target.etApplyJieshao = Utils.findRequiredViewAsType(source, R.id.et_apply_jieshao, "field 'etApplyJieshao'", EditText.class);
    target.et_doorplate = Utils.findRequiredViewAsType(source, R.id.et_doorplate, "field 'et_doorplate'", EditText.class);
    target.shop_photo_status = Utils.findRequiredViewAsType(source, R.id.shop_photo_status, "field 'shop_photo_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_business, "field 'llShopBusiness' and method 'onViewClicked'");
    target.llShopBusiness = Utils.castView(view, R.id.ll_shop_business, "field 'llShopBusiness'", LinearLayout.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_shop_photo and ll_shop_identity have no field in the activity; only their click listeners
    // are bound, so this class holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.ll_shop_photo, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_identity, "method 'onViewClicked'");
    view2131296804 = view;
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
    ShopMagerActivity target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor, so the activity no longer holds views
    // after unbinding.
    target.etApplyPersen = null;
    target.etApplyPhone = null;
    target.etApplyName = null;
    target.tvApplyType = null;
    target.tvApplyStarttime = null;
    target.tvApplyEndtime = null;
    target.tvApplyAddress = null;
    target.etApplyJieshao = null;
    target.et_doorplate = null;
    target.shop_photo_status = null;
    target.llShopBusiness = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity before the view fields are cleared.
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
