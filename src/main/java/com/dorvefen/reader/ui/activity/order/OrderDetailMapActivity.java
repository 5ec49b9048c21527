/*
 * Shows an order that is still running, loaded by the orderId extra, and lets the user act on it.
 * initData, onRestart, the refresh icon, the end of the pay timer and a cancel all call
 * myOrdersDetail, and onOrdersDetail then redraws the whole page from the result: the status and
 * tip, the refund state, the delivery or pick-up details, the goods and price rows, the buttons
 * the status allows, and the map markers. The last bean is kept in detailBean for the click
 * handler, which ignores everything but back and refresh until a bean has loaded. An unpaid order
 * gets an OrderDetailPayTimer that writes the count-down into the tip, and the field holds at most
 * one timer, stopped before each redraw and on destroy.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.DPoint;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.data.entity.main.order.ShopCancelDetailBean;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.dialog.MapDialog;
import com.dorvefen.reader.dialog.OrderTrackDialog;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.mvp.contract.OrderDetailContract;
import com.dorvefen.reader.mvp.presenter.OrderDetailPresenter;
import com.dorvefen.reader.ui.activity.CreateOrderPayActivity;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.OrderShopAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.MyQxScrollView;
import com.dorvefen.reader.widget.OrderDetailPayTimer;
import com.galsatra.baselibs.utils.ConverterUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail of an order under way (status 0 to 5, also reached from payment): the map with the shop
 * and the delivery address, the status and its timeline, the pay count-down of an unpaid order,
 * the goods and prices, delivery or pick-up info, and the buttons the status allows.
 */
public class OrderDetailMapActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View, OrderDetailPayTimer.OnOrderFinishCallListener {

    @BindView(R.id.panelTop)
    LinearLayout panelTop;
    @BindView(R.id.fl_order_detail)
    FrameLayout flOrderDetail;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * The MapView has to follow the activity's lifecycle, so initView, onResume, onPause and
     * onDestroy each forward their step to it.
     */
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.ns_view)
    MyQxScrollView nsView;
    @BindView(R.id.view_perch)
    View viewPerch;
    @BindView(R.id.imv_refresh)
    ImageView imvRefresh;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.tv_refund_tip)
    TextView tvRefundTip;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_delivery_pattern)
    TextView tvDeliveryPattern;
    @BindView(R.id.ll_invite_info)
    LinearLayout llInviteInfo;
    @BindView(R.id.tv_takefood_num)
    TextView tvTakefoodNum;
    @BindView(R.id.tv_invite_time)
    TextView tvInviteTime;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_navigation)
    ImageView tvShopNavigation;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_pack_price)
    LinearLayout llPackPrice;
    @BindView(R.id.tv_pack_num)
    TextView tvPackNum;
    @BindView(R.id.tv_pack_price)
    TextView tvPackPrice;
    @BindView(R.id.ll_delivery_price)
    LinearLayout llDeliveryPrice;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.tv_shop_redpackage)
    TextView tvShopRedpackage;
    @BindView(R.id.ll_shop_redpackage)
    LinearLayout llShopRedpackage;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_contact_shop)
    TextView tvContactShop;
    @BindView(R.id.tv_discounts_tip)
    TextView tvDiscountsTip;
    @BindView(R.id.tv_total_discounts)
    TextView tvTotalDiscounts;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_dis_amount)
    TextView tvDisAmount;
    @BindView(R.id.tv_delivery_service)
    TextView tvDeliveryService;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.tv_contact_rider)
    TextView tvContactRider;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.ll_delivery_rider)
    LinearLayout llDeliveryRider;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.tv_takefood_nums)
    TextView tvTakefoodNums;
    @BindView(R.id.tv_invite_times)
    TextView tvInviteTimes;
    @BindView(R.id.tv_reserved_phone)
    TextView tvReservedPhone;
    @BindView(R.id.ll_takefood_info)
    LinearLayout llTakefoodInfo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_btncancel)
    TextView tvBtncancel;
    @BindView(R.id.tv_btnrefund)
    TextView tvBtnrefund;
    @BindView(R.id.tv_btnrefunddetail)
    TextView tvBtnrefunddetail;
    @BindView(R.id.tv_btnpay)
    TextView tvBtnpay;
    @BindView(R.id.tv_btnshop)
    TextView tvBtnshop;
    @BindView(R.id.tv_btnrider)
    TextView tvBtnrider;
    @BindView(R.id.tv_btnevaluation)
    TextView tvBtnevaluation;

    private String orderId;
    private OrderDetailBean detailBean;
    private OrderShopAdapter shopAdapter;
    /**
     * At most one timer runs at a time: stopTimer cancels it and clears the field, and
     * onOrdersDetail calls stopTimer before it may start a new one.
     */
    private OrderDetailPayTimer payTimer;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_map;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void initView() {
        // The map is created with no saved state, so the camera and markers are rebuilt on each
        // detail load rather than restored.
        mapView.onCreate(null);
        nsView.setScrollView(viewPerch);
        shopAdapter = new OrderShopAdapter(R.layout.item_order_shop);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(shopAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.myOrdersDetail(orderId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from paying, refunding or reviewing: the order may have moved on.
        mPresenter.myOrdersDetail(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so no tick writes to the tip while the activity is torn down,
        // and the map is released before the base class finishes.
        stopTimer();
        mapView.onDestroy();
        super.onDestroy();
    }

    private void stopTimer() {
        // stopTimer does nothing when no timer is running, so every redraw may call it.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    /** The line under the status for the order's state. */
    static String tip(OrderDetailBean bean) {
        // A deli_type of "1" means pick-up, which changes the wording for statuses 2 and 6.
        boolean pickUp = "1".equals(bean.getDeli_type());
        // Status 0 and any unlisted value give an empty tip; for status 0, the pay timer fills the
        // tip on each tick.
        switch (bean.getStatus()) {
            case "1":
                return "订单已支付，等待商家接单";
            case "2":
                return pickUp ? "商家正在备餐，请按时到店取餐" : "商家正在备餐";
            case "3":
                return "骑手已接单，正赶往商家";
            case "4":
                return "骑手已到店，正在取餐";
            case "5":
                // A deli_pattern of "3" is shop delivery, as in the delivery-service line.
                return "3".equals(bean.getDeli_pattern()) ? "商家正在配送" : "骑手正在送餐";
            case "6":
                return pickUp ? "已取餐，快去评价吧" : "订单已送达，快去评价吧";
            case "7":
                return "订单已完成，感谢您的信任";
            case "8":
                return "订单已取消";
            default:
                return "";
        }
    }

    /** A time in seconds as HH:mm, or "尽快" for none. */
    static String clock(String seconds) {
        // "0", or anything ConverterUtil reads as 0 or less, gives 尽快, and a positive value is
        // formatted by TimeUtils.
        long time = ConverterUtil.getLong(seconds);
        return time > 0 ? TimeUtils.timeFormart_mine(time) : "尽快";
    }

    /** Shows a price row when its amount is not zero. */
    static void priceRow(View row, TextView text, String prefix, String amount) {
        // The amount string is shown unchanged after the prefix and ¥, and only its parsed value
        // decides visibility: ("-", "3") gives -¥ 3 in a visible row, while ("", "0") gives a
        // hidden row.
        row.setVisibility(ConverterUtil.getDouble(amount) > 0 ? View.VISIBLE : View.GONE);
        text.setText(prefix + "¥ " + amount);
    }

    @Override
    public void onOrdersDetail(OrderDetailBean bean) {
        // A null bean keeps what is on screen, detailBean included.
        if (bean == null) {
            return;
        }
        detailBean = bean;
        String status = bean.getStatus();
        String cancelStatus = bean.getCancel_status();
        boolean pickUp = "1".equals(bean.getDeli_type());
        // The rest of the method expects shop_info to be present, because it feeds the address,
        // the name and the shop marker.
        OrderDetailBean.ShopInfoBean shop = bean.getShop_info();

        tvOrderStatus.setText(bean.getStatus_name());
        tvOrderTip.setText(tip(bean));
        // Any old timer is stopped first, so reloading a still-unpaid order restarts the
        // count-down from the new expire_time rather than running two timers.
        stopTimer();
        if (status.equals("0")) {
            // expire_time is multiplied by 1000 for a timer whose tick is 1000, so "900" gives
            // 900000 and about 900 calls to onTimer before onFinish.
            payTimer = new OrderDetailPayTimer(ConverterUtil.getLong(bean.getExpire_time()) * 1000, 1000, tvOrderTip, this);
            payTimer.start();
        }
        if (cancelStatus.equals("0")) {
            tvRefundTip.setVisibility(View.GONE);
        } else {
            tvRefundTip.setVisibility(View.VISIBLE);
            // This reads the same way as the finished-order screen: "1" is in progress, and any
            // other non-zero value is refunded.
            tvRefundTip.setText(cancelStatus.equals("1") ? "退款处理中" : "退款成功");
        }

        // Delivery time at the top for a delivery on its way, pick-up info for a pick-up.
        boolean onTheWay = ConverterUtil.getInteger(status) >= 1 && ConverterUtil.getInteger(status) <= 5;
        // For a delivery, status "3" makes onTheWay true and shows the time; status "0" or "6", or
        // any pick-up, hides it.
        llDeliveryTime.setVisibility(!pickUp && onTheWay ? View.VISIBLE : View.GONE);
        long riderTime = ConverterUtil.getLong(bean.getRider_expect_time());
        // The rider's estimate wins when it parses above zero; otherwise the order's expect_time
        // is used, and with neither the line reads 预计尽快送达.
        tvDeliveryTime.setText("预计" + clock(riderTime > 0 ? bean.getRider_expect_time() : bean.getExpect_time()) + "送达");
        tvDeliveryPattern.setText("3".equals(bean.getDeli_pattern()) ? "商家配送" : "骑手配送");
        llInviteInfo.setVisibility(pickUp ? View.VISIBLE : View.GONE);
        // An empty take_meal_num is replaced by 支付后生成.
        tvTakefoodNum.setText(TextUtils.isEmpty(bean.getTake_meal_num()) ? "支付后生成" : bean.getTake_meal_num());
        tvInviteTime.setText(clock(bean.getExpect_time()));
        tvShopAddress.setText(shop.getAddress());

        tvShopName.setText(shop.getName());
        shopAdapter.setNewData(bean.getGoods_list());
        priceRow(llPackPrice, tvPackPrice, "", bean.getPack_price());
        tvPackNum.setText("x" + bean.getPack_num());
        priceRow(llDeliveryPrice, tvDeliveryPrice, "", bean.getDeli_price());
        priceRow(llDiscounts, tvDiscounts, "-", bean.getShop_discounts());
        priceRow(llRedPacket, tvRedPacket, "-", bean.getPlat_coupon_price());
        priceRow(llShopRedpackage, tvShopRedpackage, "-", bean.getShop_coupon_price());
        priceRow(tvDiscountsTip, tvTotalDiscounts, "", bean.getTotal_discounts());
        // tvDiscountsTip is the row passed to priceRow, so the total copies its visibility to hide
        // along with it.
        tvTotalDiscounts.setVisibility(tvDiscountsTip.getVisibility());
        tvTotalPrice.setText("¥ " + bean.getReal_price());
        tvDisAmount.setText("¥ " + bean.getBalance_discounts_price());

        llDeliveryInfo.setVisibility(pickUp ? View.GONE : View.VISIBLE);
        llTakefoodInfo.setVisibility(pickUp ? View.VISIBLE : View.GONE);
        tvDeliveryService.setText("3".equals(bean.getDeli_pattern()) ? "商家配送" : "骑手配送");
        tvExpectTime.setText(clock(bean.getExpect_time()));
        OrderDetailBean.AddressBean address = bean.getAddress();
        if (address != null) {
            // With no address, the old text stays and no address marker is drawn below.
            tvDeliveryAddress.setText(address.getName() + " " + address.getMobile() + "\n" + address.getAddress());
        }
        llDeliveryRider.setVisibility(bean.getRider_info() != null ? View.VISIBLE : View.GONE);
        if (bean.getRider_info() != null) {
            tvRiderName.setText(bean.getRider_info().getRealname());
        }
        tvTakefoodNums.setText(bean.getTake_meal_num());
        tvInviteTimes.setText(clock(bean.getExpect_time()));
        tvReservedPhone.setText(bean.getUser_tel());
        tvOrderNum.setText(bean.getOrder_sn());
        tvCreateTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(bean.getCreatetime())));
        tvOrderRemark.setText(TextUtils.isEmpty(bean.getDesc()) ? "无" : bean.getDesc());

        // The buttons the state allows: pay or cancel before the shop takes it, a refund after,
        // the rider while delivering, the review once delivered.
        boolean noRefund = cancelStatus.equals("0");
        // Status 0 shows pay and cancel, and status 1 with cancel_status "0" shows cancel only.
        // Status 4 with a rider and no refund shows refund and rider. From status 1 on, a non-zero
        // cancel_status hides cancel and refund and shows the refund detail in their place.
        int code = ConverterUtil.getInteger(status);
        tvBtnpay.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
        tvBtncancel.setVisibility(code == 0 || (code == 1 && noRefund) ? View.VISIBLE : View.GONE);
        tvBtnrefund.setVisibility(code >= 2 && code <= 6 && noRefund ? View.VISIBLE : View.GONE);
        tvBtnrefunddetail.setVisibility(noRefund ? View.GONE : View.VISIBLE);
        tvBtnrider.setVisibility(bean.getRider_info() != null && code >= 3 && code <= 5 ? View.VISIBLE : View.GONE);
        tvBtnevaluation.setVisibility(code == 6 && "0".equals(bean.getIs_comment()) ? View.VISIBLE : View.GONE);

        // Markers are cleared first, because every reload adds them again.
        mapView.getMap().clear();
        // The coordinates arrive as strings and are parsed, and the shop marker is always drawn.
        LatLng shopPoint = new LatLng(ConverterUtil.getDouble(shop.getLatitude()), ConverterUtil.getDouble(shop.getLongitude()));
        mapView.getMap().addMarker(new MarkerOptions().position(shopPoint).title(shop.getName()));
        if (address != null) {
            mapView.getMap().addMarker(new MarkerOptions().position(addressPoint()).title(address.getAddress()));
        }
        // The camera centres at zoom 15 on the delivery address when there is one, or else on the
        // shop; tapping the address row zooms to 17.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(address != null ? addressPoint() : shopPoint, 15));
    }

    /**
     * addressPoint reads detailBean, so it works only after a load and only when the address is
     * present; both callers check for the address first.
     */
    private LatLng addressPoint() {
        OrderDetailBean.AddressBean address = detailBean.getAddress();
        return new LatLng(ConverterUtil.getDouble(address.getLatitude()), ConverterUtil.getDouble(address.getLongitude()));
    }

    @Override
    public void onCencelOrder(String type) {
        // The string passed in is shown as the toast.
        showToast(type);
        // The order lists and the "me" page show the new state.
        EventBus.getDefault().post(new MainEvent(3, 1));
        // The reload runs stopTimer again, so a pay count-down ends unless the order still reads
        // status 0.
        mPresenter.myOrdersDetail(orderId);
    }

    @Override
    public void createOrderSuccess(CreateOrderSuccessBean bean) {
        // As from the order list: the pay screen counts down the time the order has left.
        bean.setType(2);
        // setType(2) is applied before the bean is serialized here, so the value travels inside
        // the createOrderBean JSON.
        Bundle bundle = new Bundle();
        bundle.putString("createOrderBean", GsonUtils.getInstant().toJson(bean));
        startActivity(CreateOrderPayActivity.class, bundle);
    }

    @Override
    public void onShopCencelDetail(ShopCancelDetailBean shopCancelDetailBean) {

    }

    @Override
    public void timeRecord(TimeRecordBean timeRecordBean) {
        OrderTrackDialog dialog = new OrderTrackDialog(this);
        dialog.setData(timeRecordBean);
        dialog.show();
    }

    /**
     * Once the count-down ends, the reload decides by the returned status whether another timer
     * starts.
     */
    @Override
    public void onFinish() {
        // Time to pay has run out; the server has cancelled the order.
        mPresenter.myOrdersDetail(orderId);
    }

    @Override
    public void onTimer(String minuteString, String secondsString) {
        // Each tick rewrites the tip line, replacing the empty tip that status 0 gets from tip();
        // "14" and "59" give 支付剩余时间 14:59 followed by the cancel warning.
        tvOrderTip.setText("支付剩余时间 " + minuteString + ":" + secondsString + "，超时订单将自动取消");
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    private void dial(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phone)));
    }

    @OnClick({R.id.imv_back, R.id.tv_order_status, R.id.imv_refresh, R.id.tv_shop_navigation, R.id.tv_contact_shop, R.id.tv_contact_rider, R.id.tv_rider_name,
            R.id.tv_btncancel, R.id.tv_btnrefund, R.id.tv_btnrefunddetail, R.id.tv_btnpay, R.id.tv_btnshop, R.id.tv_btnrider, R.id.tv_btnevaluation, R.id.ll_address_location})
    public void onViewClicked(View view) {
        // Back and refresh work before any detail has loaded, and refresh leaves the timer running
        // until the result arrives.
        if (view.getId() == R.id.imv_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.imv_refresh) {
            mPresenter.myOrdersDetail(orderId);
            return;
        }
        // Everything else needs the order.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        switch (view.getId()) {
            case R.id.tv_order_status:
                mPresenter.timeRecord(orderId);
                break;
            case R.id.tv_shop_navigation:
                OrderDetailBean.ShopInfoBean shop = detailBean.getShop_info();
                // Navigation opens MapDialog at the shop's coordinates, with the shop's name.
                MapDialog.init(this, new DPoint(ConverterUtil.getDouble(shop.getLatitude()), ConverterUtil.getDouble(shop.getLongitude())), shop.getName()).show();
                break;
            case R.id.ll_address_location:
                // Tapping the address row does nothing for an order without an address.
                if (detailBean.getAddress() != null) {
                    mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(addressPoint(), 17));
                }
                break;
            case R.id.tv_contact_shop:
                dial(detailBean.getShop_info().getService_tel());
                break;
            case R.id.tv_contact_rider:
                dial(detailBean.getRider_info().getMobile());
                break;
            case R.id.tv_rider_name:
            // The rider name and the rider button open the same screen with orderId.
            case R.id.tv_btnrider:
                startActivity(RiderInfoActivity.class, bundle);
                break;
            case R.id.tv_btncancel:
                DualButtonDialog dialog = new DualButtonDialog(this);
                // Only statuses 0 and 1 show this button: status 0 gets a plain question, and any
                // other status gets a warning that the payment goes back.
                dialog.setTvContext(detailBean.getStatus().equals("0") ? "确定取消订单吗？" : "商家还未接单，取消后款项将原路退回，确定取消吗？");
                dialog.setDualBtn("再想想", "取消订单");
                dialog.setSureListenter(() -> mPresenter.cencelOrder(orderId, "1"));
                dialog.show();
                break;
            case R.id.tv_btnpay:
                mPresenter.cashierInfo(orderId);
                break;
            case R.id.tv_btnrefund:
                // The refund screen receives the whole current order as JSON in addition to
                // orderId.
                bundle.putString("orderDetailBean", GsonUtils.getInstant().toJson(detailBean));
                startActivity(ApplyRefundActivity.class, bundle);
                break;
            case R.id.tv_btnrefunddetail:
                startActivity(RefundDetailActivity.class, bundle);
                break;
            case R.id.tv_btnevaluation:
                Bundle evaluation = new Bundle();
                evaluation.putString("order_id", orderId);
                startActivity(OrderEvaluationActivity.class, evaluation);
                break;
            case R.id.tv_btnshop:
                // 再来一单: the shop's page, seen from the saved position, as the orders tab opens it.
                PositionEntity position = AppPreManager.getPostionEntityData();
                // Without a saved position the tap does nothing; otherwise the shop id and the
                // saved coordinates are passed as strings, under the keys longitude and latitue as
                // written.
                if (position != null) {
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("shop_id", detailBean.getShop_info().getId());
                    shopBundle.putString("longitude", String.valueOf(position.longitude));
                    shopBundle.putString("latitue", String.valueOf(position.latitue));
                    startActivity(ShopDetailActivity.class, shopBundle);
                }
                break;
        }
    }
}
