/*
 * Connects the order-detail screen's layout views to fields of OrderDetailActivity and routes
 * clicks on eight of them to its single onViewClicked handler. The constructor looks each view up
 * by resource id under a root view, casts it to the field's type and assigns it into the activity.
 * For clickable views it also keeps the view locally and attaches a debounced listener. unbind
 * reverses this by nulling every activity field and detaching every listener, and it may run only
 * once per binding.
 */
package com.dorvefen.reader.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

/**
 * Implementing Unbinder lets the owner keep this object and call unbind when the views should be
 * released.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled those fields.
   */
  private View imvBackView;

  private View tvOrderStatusView;

  private View tvRefundTipView;

  private View tvContactShopView;

  private View tvBtnrefundView;

  private View tvBtnevaluationView;

  private View tvContactRiderView;

  private View tvRiderNameView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the window is reachable;
    // the activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored and given a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
    // quoted description goes into that error message.
    target.panelTop = Utils.findRequiredViewAsType(source, R.id.panelTop, "field 'panelTop'", LinearLayout.class);
    target.flOrderDetail = Utils.findRequiredViewAsType(source, R.id.fl_order_detail, "field 'flOrderDetail'", FrameLayout.class);
    // Found as a plain View first because the same instance is needed both for the typed field and
    // for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its queued
    // re-enable, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this same method, which must tell them apart, typically
        // by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // The status text is clickable as well as displayed, so it takes the find, cast and listen
    // path instead of a plain typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onViewClicked'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    tvOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain typed lookups like this one only fill a field; no listener is attached and unbind only
    // nulls the field.
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    target.llRefundTip = Utils.findRequiredViewAsType(source, R.id.ll_refund_tip, "field 'llRefundTip'", LinearLayout.class);
    // Clickable refund tip; its container llRefundTip above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_refund_tip, "field 'tvRefundTip' and method 'onViewClicked'");
    target.tvRefundTip = Utils.castView(view, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    tvRefundTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Divider bound as a plain View with no cast, so any view type under this id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.llPackPrice = Utils.findRequiredViewAsType(source, R.id.ll_pack_price, "field 'llPackPrice'", LinearLayout.class);
    target.tvPackNum = Utils.findRequiredViewAsType(source, R.id.tv_pack_num, "field 'tvPackNum'", TextView.class);
    target.tvPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_pack_price, "field 'tvPackPrice'", TextView.class);
    target.llDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.ll_delivery_price, "field 'llDeliveryPrice'", LinearLayout.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.llDiscounts = Utils.findRequiredViewAsType(source, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.llRedPacket = Utils.findRequiredViewAsType(source, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.tvShopRedpackage = Utils.findRequiredViewAsType(source, R.id.tv_shop_redpackage, "field 'tvShopRedpackage'", TextView.class);
    target.llShopRedpackage = Utils.findRequiredViewAsType(source, R.id.ll_shop_redpackage, "field 'llShopRedpackage'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // Another clickable view sharing onViewClicked; the lookup description names both the field
    // and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_contact_shop, "field 'tvContactShop' and method 'onViewClicked'");
    target.tvContactShop = Utils.castView(view, R.id.tv_contact_shop, "field 'tvContactShop'", TextView.class);
    tvContactShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscountsTip = Utils.findRequiredViewAsType(source, R.id.tv_discounts_tip, "field 'tvDiscountsTip'", TextView.class);
    target.tvTotalDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_total_discounts, "field 'tvTotalDiscounts'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tvDisAmount = Utils.findRequiredViewAsType(source, R.id.tv_dis_amount, "field 'tvDisAmount'", TextView.class);
    target.tvDeliveryService = Utils.findRequiredViewAsType(source, R.id.tv_delivery_service, "field 'tvDeliveryService'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
    target.tvTakefoodNums = Utils.findRequiredViewAsType(source, R.id.tv_takefood_nums, "field 'tvTakefoodNums'", TextView.class);
    target.tvInviteTimes = Utils.findRequiredViewAsType(source, R.id.tv_invite_times, "field 'tvInviteTimes'", TextView.class);
    target.tvReservedPhone = Utils.findRequiredViewAsType(source, R.id.tv_reserved_phone, "field 'tvReservedPhone'", TextView.class);
    target.llTakefoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_takefood_info, "field 'llTakefoodInfo'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The four clickable views from here to the rider name follow the same find, cast, store and
    // listen sequence and end up in the eight listener fields.
    view = Utils.findRequiredView(source, R.id.tv_btnrefund, "field 'tvBtnrefund' and method 'onViewClicked'");
    target.tvBtnrefund = Utils.castView(view, R.id.tv_btnrefund, "field 'tvBtnrefund'", TextView.class);
    tvBtnrefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnevaluation, "field 'tvBtnevaluation' and method 'onViewClicked'");
    target.tvBtnevaluation = Utils.castView(view, R.id.tv_btnevaluation, "field 'tvBtnevaluation'", TextView.class);
    tvBtnevaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_rider, "field 'tvContactRider' and method 'onViewClicked'");
    target.tvContactRider = Utils.castView(view, R.id.tv_contact_rider, "field 'tvContactRider'", TextView.class);
    tvContactRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rider name is clickable, unlike the other name and value texts, which are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_rider_name, "field 'tvRiderName' and method 'onViewClicked'");
    target.tvRiderName = Utils.castView(view, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    tvRiderNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; if any required lookup above throws, the constructor exits early and no fields
    // after that point are assigned.
    target.llDeliveryRider = Utils.findRequiredViewAsType(source, R.id.ll_delivery_rider, "field 'llDeliveryRider'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation so fields
   * and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing, because target was set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding counts as unbound from this point on.
    this.target = null;

    // Nulling each field releases the activity's references to its views so the view tree is not
    // kept reachable through them.
    target.panelTop = null;
    target.flOrderDetail = null;
    target.imvBack = null;
    target.tvOrderStatus = null;
    target.nsView = null;
    target.tvOrderTip = null;
    target.llRefundTip = null;
    target.tvRefundTip = null;
    target.tvShopName = null;
    target.mRecyclerView = null;
    target.line1 = null;
    target.llPackPrice = null;
    target.tvPackNum = null;
    target.tvPackPrice = null;
    target.llDeliveryPrice = null;
    target.tvDeliveryPrice = null;
    target.llDiscounts = null;
    target.tvDiscounts = null;
    target.llRedPacket = null;
    target.tvRedPacket = null;
    target.tvShopRedpackage = null;
    target.llShopRedpackage = null;
    target.line2 = null;
    target.tvContactShop = null;
    target.tvDiscountsTip = null;
    target.tvTotalDiscounts = null;
    target.tvTotalPrice = null;
    target.line3 = null;
    target.tvDisAmount = null;
    target.tvDeliveryService = null;
    target.tvExpectTime = null;
    target.tvDeliveryAddress = null;
    target.llDeliveryInfo = null;
    target.tvTakefoodNums = null;
    target.tvInviteTimes = null;
    target.tvReservedPhone = null;
    target.llTakefoodInfo = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvOrderRemark = null;
    target.llBtn = null;
    target.tvBtnrefund = null;
    target.tvBtnevaluation = null;
    target.tvContactRider = null;
    target.tvRiderName = null;
    target.llDeliveryRider = null;

    // Each anonymous listener captures the activity; removing it stops the view from keeping the
    // activity reachable, and the local view reference is then dropped.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvOrderStatusView.setOnClickListener(null);
    tvOrderStatusView = null;
    tvRefundTipView.setOnClickListener(null);
    tvRefundTipView = null;
    tvContactShopView.setOnClickListener(null);
    tvContactShopView = null;
    tvBtnrefundView.setOnClickListener(null);
    tvBtnrefundView = null;
    tvBtnevaluationView.setOnClickListener(null);
    tvBtnevaluationView = null;
    tvContactRiderView.setOnClickListener(null);
    tvContactRiderView = null;
    tvRiderNameView.setOnClickListener(null);
    // After this every listener field is null and target is null, so the binding holds no views or
    // activity reference.
    tvRiderNameView = null;
  }
}
