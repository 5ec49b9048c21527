/*
 * Wires ShopCouponsAddActivity's annotated fields and click handler through ButterKnife. The
 * constructor finds each view under the given root, casts it and stores it in the activity's
 * package-private fields. It also routes the delete row and both date rows to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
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

public class ShopCouponsAddActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ShopCouponsAddActivity target;

  /**
   * Kept, like the two views below, only so unbind can remove the click listener it set.
   */
  private View deleteCouponsView;

  private View llStartTimeView;

  private View llEndTimeView;

  @UiThread
  public ShopCouponsAddActivity_ViewBinding(ShopCouponsAddActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCouponsAddActivity_ViewBinding(final ShopCouponsAddActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type, naming the field in the message.
    target.fullPriceEd = Utils.findRequiredViewAsType(source, R.id.full_price_ed, "field 'fullPriceEd'", EditText.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.reducePrice = Utils.findRequiredViewAsType(source, R.id.reduce_price, "field 'reducePrice'", EditText.class);
    target.etCouponText = Utils.findRequiredViewAsType(source, R.id.et_coupon_text, "field 'etCouponText'", EditText.class);
    target.llCouponDesc = Utils.findRequiredViewAsType(source, R.id.ll_coupon_desc, "field 'llCouponDesc'", LinearLayout.class);
    // Lookup and cast are separate here because the same view also gets a click listener below.
    view = Utils.findRequiredView(source, R.id.delete_coupons, "field 'deleteCoupons' and method 'onViewClicked'");
    target.deleteCoupons = Utils.castView(view, R.id.delete_coupons, "field 'deleteCoupons'", TextView.class);
    deleteCouponsView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCouponsAddActivity target = this.target;
    // A second unbind fails here instead of silently working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullPriceEd = null;
    target.view = null;
    target.reducePrice = null;
    target.etCouponText = null;
    target.llCouponDesc = null;
    target.deleteCoupons = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are detached so the views no longer hold a reference to the activity through the
    // anonymous listeners.
    deleteCouponsView.setOnClickListener(null);
    deleteCouponsView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
