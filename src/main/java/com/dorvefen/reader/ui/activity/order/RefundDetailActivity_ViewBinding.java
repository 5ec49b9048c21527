/*
 * Connects RefundDetailActivity's annotated fields and its onViewClicked handler to the views of
 * its layout, and removes that link in unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root. Each lookup uses
 * ButterKnife's required form, which fails at bind time if the id is missing or the view has the
 * wrong type. The two dial buttons get debouncing listeners that forward to onViewClicked. Their
 * views are also kept here so unbind can detach those listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.dorvefen.reader.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value is how a second unbind is detected.
   */
  private RefundDetailActivity target;

  /**
   * Held only so unbind can detach the click listeners, since the matching activity fields are
   * nulled first.
   */
  private View tvBtnplatformView;
  private View tvBtnshopView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the view is missing or has the wrong
    // type.
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundShop = Utils.findRequiredViewAsType(source, R.id.tv_refund_shop, "field 'tvRefundShop'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.imvShopDeal = Utils.findRequiredViewAsType(source, R.id.imv_shop_deal, "field 'imvShopDeal'", ImageView.class);
    target.tvShopDeal = Utils.findRequiredViewAsType(source, R.id.tv_shop_deal, "field 'tvShopDeal'", TextView.class);
    // The three lines are bound without a cast because the activity declares them as plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.imvShopRefused = Utils.findRequiredViewAsType(source, R.id.imv_shop_refused, "field 'imvShopRefused'", ImageView.class);
    target.tvShopRefused = Utils.findRequiredViewAsType(source, R.id.tv_shop_refused, "field 'tvShopRefused'", TextView.class);
    target.llShopRefused = Utils.findRequiredViewAsType(source, R.id.ll_shop_refused, "field 'llShopRefused'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.imvPlatDeal = Utils.findRequiredViewAsType(source, R.id.imv_plat_deal, "field 'imvPlatDeal'", ImageView.class);
    target.tvPlatDeal = Utils.findRequiredViewAsType(source, R.id.tv_plat_deal, "field 'tvPlatDeal'", TextView.class);
    target.llPlatDeal = Utils.findRequiredViewAsType(source, R.id.ll_plat_deal, "field 'llPlatDeal'", LinearLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.imvPlatAgree = Utils.findRequiredViewAsType(source, R.id.imv_plat_agree, "field 'imvPlatAgree'", ImageView.class);
    target.tvPlatAgree = Utils.findRequiredViewAsType(source, R.id.tv_plat_agree, "field 'tvPlatAgree'", TextView.class);
    target.llPlatAgree = Utils.findRequiredViewAsType(source, R.id.ll_plat_agree, "field 'llPlatAgree'", LinearLayout.class);
    // The button needs both a typed field and a listener, so the raw view is fetched once and kept
    // in the local variable.
    view = Utils.findRequiredView(source, R.id.tv_btnplatform, "field 'tvBtnplatform' and method 'onViewClicked'");
    target.tvBtnplatform = Utils.castView(view, R.id.tv_btnplatform, "field 'tvBtnplatform'", TextView.class);
    tvBtnplatformView = view;
    // ButterKnife's debouncing listener drops clicks that follow each other too closely, so a
    // double tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, whose id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnshop, "field 'tvBtnshop' and method 'onViewClicked'");
    target.tvBtnshop = Utils.castView(view, R.id.tv_btnshop, "field 'tvBtnshop'", TextView.class);
    tvBtnshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvShopDealTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_deal_time, "field 'tvShopDealTime'", TextView.class);
    target.tvShopRefusedTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_refused_time, "field 'tvShopRefusedTime'", TextView.class);
    target.tvPlatDealTime = Utils.findRequiredViewAsType(source, R.id.tv_plat_deal_time, "field 'tvPlatDealTime'", TextView.class);
    target.tvPlatArgeeTime = Utils.findRequiredViewAsType(source, R.id.tv_plat_argee_time, "field 'tvPlatArgeeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.tvRefundStatus = null;
    target.tvRefundTip = null;
    target.tvRefundPrice = null;
    target.tvRefundShop = null;
    target.tvRefundType = null;
    target.tvRefundNum = null;
    target.imvShopDeal = null;
    target.tvShopDeal = null;
    target.line1 = null;
    target.imvShopRefused = null;
    target.tvShopRefused = null;
    target.llShopRefused = null;
    target.line2 = null;
    target.imvPlatDeal = null;
    target.tvPlatDeal = null;
    target.llPlatDeal = null;
    target.line3 = null;
    target.imvPlatAgree = null;
    target.tvPlatAgree = null;
    target.llPlatAgree = null;
    target.tvBtnplatform = null;
    target.tvBtnshop = null;
    target.tvCreateTime = null;
    target.tvShopDealTime = null;
    target.tvShopRefusedTime = null;
    target.tvPlatDealTime = null;
    target.tvPlatArgeeTime = null;

    // The anonymous listeners capture the activity, so detaching them drops the buttons'
    // references to it.
    tvBtnplatformView.setOnClickListener(null);
    tvBtnplatformView = null;
    tvBtnshopView.setOnClickListener(null);
    tvBtnshopView = null;
  }
}
