/*
 * Shows an order in its late states, loaded by the id in the orderId extra. initData asks
 * OrderDetailPresenter for the detail, and onOrdersDetail fills every view from the returned bean,
 * reusing the static tip, priceRow and clock helpers of OrderDetailMapActivity so both screens
 * word and format things the same way. The bean is kept in detailBean because the click handler
 * needs its phone numbers and its JSON, so clicks other than back do nothing until it has arrived.
 * onRestart reloads, so coming back from a refund, a review or the refund detail shows the new
 * state, and tapping the status shows the time record in an OrderTrackDialog through timeRecord.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.data.entity.main.order.ShopCancelDetailBean;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.dorvefen.reader.dialog.OrderTrackDialog;
import com.dorvefen.reader.mvp.contract.OrderDetailContract;
import com.dorvefen.reader.mvp.presenter.OrderDetailPresenter;
import com.dorvefen.reader.ui.adapter.OrderShopAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

/**
 * Detail of a delivered, finished or cancelled order (status 6, 7, 8): no map, the refund state,
 * and a refund or a review while the order is delivered.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.panelTop)
    LinearLayout panelTop;
    @BindView(R.id.fl_order_detail)
    FrameLayout flOrderDetail;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.ll_refund_tip)
    LinearLayout llRefundTip;
    @BindView(R.id.tv_refund_tip)
    TextView tvRefundTip;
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
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_btnrefund)
    TextView tvBtnrefund;
    @BindView(R.id.tv_btnevaluation)
    TextView tvBtnevaluation;
    @BindView(R.id.tv_contact_rider)
    TextView tvContactRider;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.ll_delivery_rider)
    LinearLayout llDeliveryRider;

    private String orderId;
    /**
     * detailBean is null until the first detail arrives, and each later load replaces it.
     */
    private OrderDetailBean detailBean;
    private OrderShopAdapter shopAdapter;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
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
        shopAdapter = new OrderShopAdapter(R.layout.item_order_shop);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the goods list takes no scroll gestures of its own.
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
        // Back from a refund or a review: the order may have moved on.
        mPresenter.myOrdersDetail(orderId);
    }

    @Override
    public void onOrdersDetail(OrderDetailBean bean) {
        // A null bean leaves both the screen and detailBean as they were.
        if (bean == null) {
            return;
        }
        detailBean = bean;
        String cancelStatus = bean.getCancel_status();
        boolean pickUp = "1".equals(bean.getDeli_type());
        tvOrderStatus.setText(bean.getStatus_name());
        tvOrderTip.setText(OrderDetailMapActivity.tip(bean));
        // A cancel_status of "0" hides the refund row. "1" shows 退款处理中 and any other value shows
        // 退款成功, so "2" reads as refunded.
        llRefundTip.setVisibility(cancelStatus.equals("0") ? View.GONE : View.VISIBLE);
        tvRefundTip.setText(cancelStatus.equals("1") ? "退款处理中，查看详情" : "退款成功，查看详情");

        tvShopName.setText(bean.getShop_info().getName());
        shopAdapter.setNewData(bean.getGoods_list());
        // priceRow hides a row whose amount parses to zero or less but always writes the text:
        // pack_price "0.00" hides the row, while "2" shows ¥ 2.
        OrderDetailMapActivity.priceRow(llPackPrice, tvPackPrice, "", bean.getPack_price());
        tvPackNum.setText("x" + bean.getPack_num());
        OrderDetailMapActivity.priceRow(llDeliveryPrice, tvDeliveryPrice, "", bean.getDeli_price());
        OrderDetailMapActivity.priceRow(llDiscounts, tvDiscounts, "-", bean.getShop_discounts());
        OrderDetailMapActivity.priceRow(llRedPacket, tvRedPacket, "-", bean.getPlat_coupon_price());
        OrderDetailMapActivity.priceRow(llShopRedpackage, tvShopRedpackage, "-", bean.getShop_coupon_price());
        // Here the tip label itself is the row given to priceRow, so only the label gets hidden;
        // the next line copies that visibility onto the total, or a zero total would still show.
        OrderDetailMapActivity.priceRow(tvDiscountsTip, tvTotalDiscounts, "", bean.getTotal_discounts());
        tvTotalDiscounts.setVisibility(tvDiscountsTip.getVisibility());
        // Prices are shown as the strings the server sent, with no rounding.
        tvTotalPrice.setText("¥ " + bean.getReal_price());
        tvDisAmount.setText("¥ " + bean.getBalance_discounts_price());

        // A deli_type of "1" is pick-up: the take-food block shows and the delivery block hides,
        // so exactly one of the two is visible.
        llDeliveryInfo.setVisibility(pickUp ? View.GONE : View.VISIBLE);
        llTakefoodInfo.setVisibility(pickUp ? View.VISIBLE : View.GONE);
        // A deli_pattern of "3" is shop delivery, and any other value reads as rider delivery.
        tvDeliveryService.setText("3".equals(bean.getDeli_pattern()) ? "商家配送" : "骑手配送");
        // clock turns a missing or non-positive expect_time into 尽快; the same value feeds the
        // pick-up time further down.
        tvExpectTime.setText(OrderDetailMapActivity.clock(bean.getExpect_time()));
        // With no address, the text from the previous load stays.
        if (bean.getAddress() != null) {
            tvDeliveryAddress.setText(bean.getAddress().getName() + " " + bean.getAddress().getMobile() + "\n" + bean.getAddress().getAddress());
        }
        // The rider row depends on rider_info: with none, the row is hidden and the name is left
        // untouched.
        llDeliveryRider.setVisibility(bean.getRider_info() != null ? View.VISIBLE : View.GONE);
        if (bean.getRider_info() != null) {
            tvRiderName.setText(bean.getRider_info().getRealname());
        }
        tvTakefoodNums.setText(bean.getTake_meal_num());
        tvInviteTimes.setText(OrderDetailMapActivity.clock(bean.getExpect_time()));
        tvReservedPhone.setText(bean.getUser_tel());
        tvOrderNum.setText(bean.getOrder_sn());
        // createtime is parsed to a long before TimeUtils formats it.
        tvCreateTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(bean.getCreatetime())));
        tvOrderRemark.setText(TextUtils.isEmpty(bean.getDesc()) ? "无" : bean.getDesc());

        // A delivered order can still be refunded or reviewed; a finished or cancelled one not.
        boolean delivered = bean.getStatus().equals("6");
        // With status "6", cancel_status "0" and is_comment "1", refund shows but review does not;
        // status "7" hides both, whatever the other fields say.
        tvBtnrefund.setVisibility(delivered && cancelStatus.equals("0") ? View.VISIBLE : View.GONE);
        tvBtnevaluation.setVisibility(delivered && "0".equals(bean.getIs_comment()) ? View.VISIBLE : View.GONE);
        // The button bar is hidden when neither button is visible, so no empty bar is left at the
        // bottom.
        llBtn.setVisibility(tvBtnrefund.getVisibility() == View.VISIBLE || tvBtnevaluation.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCencelOrder(String type) {

    }

    @Override
    public void createOrderSuccess(CreateOrderSuccessBean bean) {

    }

    @Override
    public void onShopCencelDetail(ShopCancelDetailBean shopCancelDetailBean) {

    }

    @Override
    public void timeRecord(TimeRecordBean timeRecordBean) {
        // A new dialog is built for each record, so every tap shows the latest timeline.
        OrderTrackDialog dialog = new OrderTrackDialog(this);
        dialog.setData(timeRecordBean);
        dialog.show();
    }

    /**
     * An error only shows a toast; the page keeps what it last showed.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.imv_back, R.id.tv_order_status, R.id.tv_refund_tip, R.id.tv_contact_shop, R.id.tv_btnrefund, R.id.tv_btnevaluation, R.id.tv_contact_rider, R.id.tv_rider_name})
    public void onViewClicked(View view) {
        // Back works even before the detail has loaded, but everything below needs detailBean.
        if (view.getId() == R.id.imv_back) {
            finish();
            return;
        }
        if (detailBean == null) {
            return;
        }
        // One bundle with orderId serves the refund detail, the rider and the refund screens; the
        // review screen gets its own bundle, with the id under order_id instead.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        switch (view.getId()) {
            case R.id.tv_order_status:
                mPresenter.timeRecord(orderId);
                break;
            case R.id.tv_refund_tip:
                startActivity(RefundDetailActivity.class, bundle);
                break;
            case R.id.tv_contact_shop:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + detailBean.getShop_info().getService_tel())));
                break;
            case R.id.tv_contact_rider:
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + detailBean.getRider_info().getMobile())));
                break;
            case R.id.tv_rider_name:
                startActivity(RiderInfoActivity.class, bundle);
                break;
            case R.id.tv_btnrefund:
                // The refund screen receives the whole current order as JSON in addition to
                // orderId.
                bundle.putString("orderDetailBean", GsonUtils.getInstant().toJson(detailBean));
                startActivity(ApplyRefundActivity.class, bundle);
                break;
            case R.id.tv_btnevaluation:
                Bundle evaluation = new Bundle();
                evaluation.putString("order_id", orderId);
                startActivity(OrderEvaluationActivity.class, evaluation);
                break;
        }
    }
}
