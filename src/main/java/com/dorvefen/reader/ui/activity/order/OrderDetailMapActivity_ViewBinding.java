/*
 * Connects an order-detail screen's layout to the fields and click handler of
 * OrderDetailMapActivity through ButterKnife's Unbinder contract. The constructor looks up each
 * view in a source hierarchy, stores it on the activity and gives fifteen views a debouncing click
 * listener that forwards to the activity's single onViewClicked(View) method. Clicked views are
 * also kept in this object's own fields, so unbind() can later detach their listeners. The
 * required call order is construct once after the layout exists, then call unbind() exactly once;
 * a second call throws.
 */
package com.dorvefen.reader.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.MyQxScrollView;

/**
 * An instance lives only as long as one bound activity; the fields below are what unbind() needs
 * to undo the work of the constructor.
 */
public class OrderDetailMapActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null here to detect that the
     * bindings were already cleared.
     */
    private OrderDetailMapActivity target;

    /**
     * Each viewNNN field holds a view that received a click listener, kept only so unbind() can
     * remove that listener later. There are fifteen of them, one per setOnClickListener call in
     * the constructor.
     */
    private View view2131296571;
    private View view2131297512;
    private View view2131296620;
    private View view2131297597;
    private View view2131297369;
    private View view2131297368;
    private View view2131297561;
    private View view2131297326;
    private View view2131297336;
    private View view2131297337;
    private View view2131297333;
    private View view2131297340;
    private View view2131297338;
    private View view2131297330;
    private View view2131296723;

    /**
     * Convenience form for an activity: it binds against the window's decor view, which contains
     * the content view only after setContentView has run, so the lookups below would fail if
     * called earlier.
     */
    @UiThread
    public OrderDetailMapActivity_ViewBinding(OrderDetailMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread because it reads and mutates views. Every lookup is "required": a
     * missing id or a view of the wrong class makes ButterKnife throw IllegalStateException, with
     * the quoted description in the message, so a layout change that drops or retypes one of these
     * ids fails here at bind time.
     */
    @UiThread
    public OrderDetailMapActivity_ViewBinding(final OrderDetailMapActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is first found as a plain View, then cast
        // for the field and wired to a listener.
        View view;
        // Views with no click handler use the one-step findRequiredViewAsType, which finds and
        // casts in a single call.
        target.panelTop = Utils.findRequiredViewAsType(source, R.id.panelTop, "field 'panelTop'", LinearLayout.class);
        target.flOrderDetail = Utils.findRequiredViewAsType(source, R.id.fl_order_detail, "field 'flOrderDetail'", FrameLayout.class);
        // Clickable views take the two-step path: find as View, then castView for the typed field,
        // because the untyped reference is also needed for the listener and the viewNNN field.
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        // Keeping this reference is what lets unbind() call setOnClickListener(null) on it.
        view2131296571 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // released, so a double tap does not run onViewClicked twice. The listener captures the
        // final target, so it keeps a reference to the activity until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this one handler, so onViewClicked must tell them
                // apart from the View it receives, typically by its id.
                target.onViewClicked(p0);
            }
        });
        // The status text is clickable as well, and is routed to the same onViewClicked handler as
        // the buttons.
        view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onViewClicked'");
        target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        view2131297512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map widget is only assigned here; its lifecycle calls are not made by this binding.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", MyQxScrollView.class);
        // Bound as a plain View with no cast, because the field only needs View.
        target.viewPerch = Utils.findRequiredView(source, R.id.view_perch, "field 'viewPerch'");
        view = Utils.findRequiredView(source, R.id.imv_refresh, "field 'imvRefresh' and method 'onViewClicked'");
        target.imvRefresh = Utils.castView(view, R.id.imv_refresh, "field 'imvRefresh'", ImageView.class);
        view2131296620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
        target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
        target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvDeliveryPattern = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pattern, "field 'tvDeliveryPattern'", TextView.class);
        target.llInviteInfo = Utils.findRequiredViewAsType(source, R.id.ll_invite_info, "field 'llInviteInfo'", LinearLayout.class);
        target.tvTakefoodNum = Utils.findRequiredViewAsType(source, R.id.tv_takefood_num, "field 'tvTakefoodNum'", TextView.class);
        target.tvInviteTime = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tvInviteTime'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        // Despite its tv prefix, this field is bound and cast as an ImageView; if the layout gives
        // this id a class that is not an ImageView, castView throws.
        view = Utils.findRequiredView(source, R.id.tv_shop_navigation, "field 'tvShopNavigation' and method 'onViewClicked'");
        target.tvShopNavigation = Utils.castView(view, R.id.tv_shop_navigation, "field 'tvShopNavigation'", ImageView.class);
        view2131297597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // The RecyclerView is only located; its adapter and layout manager must be set elsewhere
        // before it shows anything.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // line1, line2 and line3 are bound as untyped Views, like viewPerch.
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
        // Contact actions for the shop and rider below are clickable and use the same listener
        // pattern as the buttons.
        view = Utils.findRequiredView(source, R.id.tv_contact_shop, "field 'tvContactShop' and method 'onViewClicked'");
        target.tvContactShop = Utils.castView(view, R.id.tv_contact_shop, "field 'tvContactShop'", TextView.class);
        view2131297369 = view;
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
        view = Utils.findRequiredView(source, R.id.tv_contact_rider, "field 'tvContactRider' and method 'onViewClicked'");
        target.tvContactRider = Utils.castView(view, R.id.tv_contact_rider, "field 'tvContactRider'", TextView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rider name view also gets a click listener, so tapping it reaches onViewClicked just
        // like the contact buttons.
        view = Utils.findRequiredView(source, R.id.tv_rider_name, "field 'tvRiderName' and method 'onViewClicked'");
        target.tvRiderName = Utils.castView(view, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
        view2131297561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDeliveryRider = Utils.findRequiredViewAsType(source, R.id.ll_delivery_rider, "field 'llDeliveryRider'", LinearLayout.class);
        target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
        target.tvTakefoodNums = Utils.findRequiredViewAsType(source, R.id.tv_takefood_nums, "field 'tvTakefoodNums'", TextView.class);
        target.tvInviteTimes = Utils.findRequiredViewAsType(source, R.id.tv_invite_times, "field 'tvInviteTimes'", TextView.class);
        target.tvReservedPhone = Utils.findRequiredViewAsType(source, R.id.tv_reserved_phone, "field 'tvReservedPhone'", TextView.class);
        target.llTakefoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_takefood_info, "field 'llTakefoodInfo'", LinearLayout.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        // The bottom action views, from cancel through evaluation, each get a field, a stored
        // reference and a listener, in the same three steps as imvBack.
        view = Utils.findRequiredView(source, R.id.tv_btncancel, "field 'tvBtncancel' and method 'onViewClicked'");
        target.tvBtncancel = Utils.castView(view, R.id.tv_btncancel, "field 'tvBtncancel'", TextView.class);
        view2131297326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btnrefund, "field 'tvBtnrefund' and method 'onViewClicked'");
        target.tvBtnrefund = Utils.castView(view, R.id.tv_btnrefund, "field 'tvBtnrefund'", TextView.class);
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btnrefunddetail, "field 'tvBtnrefunddetail' and method 'onViewClicked'");
        target.tvBtnrefunddetail = Utils.castView(view, R.id.tv_btnrefunddetail, "field 'tvBtnrefunddetail'", TextView.class);
        view2131297337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btnpay, "field 'tvBtnpay' and method 'onViewClicked'");
        target.tvBtnpay = Utils.castView(view, R.id.tv_btnpay, "field 'tvBtnpay'", TextView.class);
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btnshop, "field 'tvBtnshop' and method 'onViewClicked'");
        target.tvBtnshop = Utils.castView(view, R.id.tv_btnshop, "field 'tvBtnshop'", TextView.class);
        view2131297340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btnrider, "field 'tvBtnrider' and method 'onViewClicked'");
        target.tvBtnrider = Utils.castView(view, R.id.tv_btnrider, "field 'tvBtnrider'", TextView.class);
        view2131297338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btnevaluation, "field 'tvBtnevaluation' and method 'onViewClicked'");
        target.tvBtnevaluation = Utils.castView(view, R.id.tv_btnevaluation, "field 'tvBtnevaluation'", TextView.class);
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets a listener but no activity field: the description names only the method,
        // so the activity cannot reach it except through the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_address_location, "method 'onViewClicked'");
        // Stored even though the activity has no field for it, so unbind() can still detach its
        // listener.
        view2131296723 = view;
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
        // Copied to a local first so the instance field can be cleared before the activity's
        // fields are reset.
        OrderDetailMapActivity target = this.target;
        // Guards against a second call: after the first unbind() the field is null, so calling
        // unbind() again throws instead of resetting anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this field before resetting the views is what makes the guard above trip on any
        // later call, even if one of the steps below throws.
        this.target = null;

        // Resets every view field the constructor assigned, so the activity no longer holds views
        // from the bound layout. Any later use of these fields in the activity will see null.
        target.panelTop = null;
        target.flOrderDetail = null;
        target.imvBack = null;
        target.tvOrderStatus = null;
        // The map view reference is dropped like the others; the binding does not pause or destroy
        // it.
        target.mapView = null;
        target.nsView = null;
        target.viewPerch = null;
        target.imvRefresh = null;
        target.tvOrderTip = null;
        target.tvRefundTip = null;
        target.llDeliveryTime = null;
        target.tvDeliveryTime = null;
        target.tvDeliveryPattern = null;
        target.llInviteInfo = null;
        target.tvTakefoodNum = null;
        target.tvInviteTime = null;
        target.tvShopAddress = null;
        target.tvShopNavigation = null;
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
        target.tvContactRider = null;
        target.tvRiderName = null;
        target.llDeliveryRider = null;
        target.llDeliveryInfo = null;
        target.tvTakefoodNums = null;
        target.tvInviteTimes = null;
        target.tvReservedPhone = null;
        target.llTakefoodInfo = null;
        target.tvOrderNum = null;
        target.tvCreateTime = null;
        target.tvOrderRemark = null;
        target.tvBtncancel = null;
        target.tvBtnrefund = null;
        target.tvBtnrefunddetail = null;
        target.tvBtnpay = null;
        target.tvBtnshop = null;
        target.tvBtnrider = null;
        target.tvBtnevaluation = null;

        // Detaches each listener before dropping the reference; the anonymous listeners hold the
        // activity as target, so leaving them on the views would keep the activity reachable from
        // the view tree.
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131297512.setOnClickListener(null);
        view2131297512 = null;
        view2131296620.setOnClickListener(null);
        view2131296620 = null;
        view2131297597.setOnClickListener(null);
        view2131297597 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131297561.setOnClickListener(null);
        view2131297561 = null;
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131297337.setOnClickListener(null);
        view2131297337 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
        view2131297338.setOnClickListener(null);
        view2131297338 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        // The address-location view is cleared here only; it has no activity field to reset above.
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
    }
}
