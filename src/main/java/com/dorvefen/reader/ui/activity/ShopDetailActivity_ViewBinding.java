/*
 * Connects a ShopDetailActivity's fields to views looked up by id under a root view, and routes
 * nine clickable views to the activity's single onClicked(View) handler. The constructor finds
 * each view with findRequiredView or findRequiredViewAsType, which fail when an id is absent or
 * the view has the wrong type. Views that carry a click handler are also kept in private fields,
 * so that unbind can later detach their listeners. unbind works once: it clears target first and
 * throws on any later call.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.ZNViewPager;
import com.galsatra.baselibs.widget.LoadingLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  private ShopDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners. rl_evaluate, rl_business and imv_share
   * have no matching field on the target.
   */
  private View imvWaimaiView;
  private View imvTangshiView;
  private View rlShopCarView;
  private View tvConfirmOrderView;
  private View imvCearView;
  private View tvCouponView;
  private View rlEvaluateView;
  private View rlBusinessView;
  private View imvShareView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the id is missing or the view has
    // the wrong type.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.apptoolBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'apptoolBarLayout'", AppBarLayout.class);
    target.imvShopCart = Utils.findRequiredViewAsType(source, R.id.imv_shop_cart, "field 'imvShopCart'", ImageView.class);
    // A view that is both a field and a click source is looked up once, cast to the field's
    // declared type, and kept as a raw View for unbind.
    view = Utils.findRequiredView(source, R.id.imv_waimai, "field 'imvWaimai' and method 'onClicked'");
    target.imvWaimai = Utils.castView(view, R.id.imv_waimai, "field 'imvWaimai'", ImageView.class);
    imvWaimaiView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. Every handler passes its view on, so onClicked has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_tangshi, "field 'imvTangshi' and method 'onClicked'");
    target.imvTangshi = Utils.castView(view, R.id.imv_tangshi, "field 'imvTangshi'", ImageView.class);
    imvTangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.vierpager = Utils.findRequiredViewAsType(source, R.id.vierpager, "field 'vierpager'", ZNViewPager.class);
    // Looked up without a type check, because these fields are plain Views.
    target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    target.viewBusiness = Utils.findRequiredView(source, R.id.view_business, "field 'viewBusiness'");
    target.imvShopLogo = Utils.findRequiredViewAsType(source, R.id.imv_shop_logo, "field 'imvShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_num, "field 'tvShopCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_car, "field 'rlShopCar' and method 'onClicked'");
    target.rlShopCar = Utils.castView(view, R.id.rl_shop_car, "field 'rlShopCar'", RelativeLayout.class);
    rlShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClicked'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.imvImages = Utils.findRequiredViewAsType(source, R.id.imv_images, "field 'imvImages'", ImageView.class);
    target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tvCouponText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_cear, "field 'imvCear' and method 'onClicked'");
    target.imvCear = Utils.castView(view, R.id.imv_cear, "field 'imvCear'", ImageView.class);
    imvCearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.rlNoCoupon = Utils.findRequiredViewAsType(source, R.id.rl_no_coupon, "field 'rlNoCoupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvAllPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_pack_price, "field 'tvAllPackPrice'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // A handler-only binding: the view gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onClicked'");
    rlEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business, "method 'onClicked'");
    rlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_share, "method 'onClicked'");
    imvShareView = view;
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
    ShopDetailActivity target = this.target;
    // A second unbind fails here instead of trying to detach listeners from views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Clears the target's view fields so that the activity no longer points at views after unbind.
    target.mLoadingLayout = null;
    target.apptoolBarLayout = null;
    target.imvShopCart = null;
    target.imvWaimai = null;
    target.imvTangshi = null;
    target.vierpager = null;
    target.viewEvaluate = null;
    target.viewBusiness = null;
    target.imvShopLogo = null;
    target.tvShopName = null;
    target.tvShopCarNum = null;
    target.rlShopCar = null;
    target.tvConfirmOrder = null;
    target.imvImages = null;
    target.tvCouponText = null;
    target.imvCear = null;
    target.rlNoCoupon = null;
    target.tvCoupon = null;
    target.tvAllPackPrice = null;
    target.tvAllMoney = null;

    // Each listener captures target, so removing it cuts the link from the view back to the
    // activity.
    imvWaimaiView.setOnClickListener(null);
    imvWaimaiView = null;
    imvTangshiView.setOnClickListener(null);
    imvTangshiView = null;
    rlShopCarView.setOnClickListener(null);
    rlShopCarView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    imvCearView.setOnClickListener(null);
    imvCearView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;
    rlBusinessView.setOnClickListener(null);
    rlBusinessView = null;
    imvShareView.setOnClickListener(null);
    imvShareView = null;
  }
}
