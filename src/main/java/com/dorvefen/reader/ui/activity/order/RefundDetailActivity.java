/*
 * Shows the refund progress of one order. The order id from the launch extras goes to the
 * presenter in initData, and the presenter answers through onRefundDetail or showError.
 * onRefundDetail stores the two service numbers and fills the status texts and the step timeline.
 * The cancel status string decides which timeline rows and connector lines stay visible and which
 * step gets the checked icon and accent color. The dial buttons read the stored numbers at tap
 * time. Both the Back key and the listener assigned in initView post the same event and hand the
 * order screens to AppManager for removal.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.RefundDetailBean;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.mvp.contract.OrderRefundDetailContract;
import com.dorvefen.reader.mvp.presenter.OrderRefundDetailPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.ConverterUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:退款详情
 */
public class RefundDetailActivity extends BaseMvpActivity<OrderRefundDetailPresenter> implements OrderRefundDetailContract.View {

    /**
     * Set only from the "orderId" extra. It stays null when the intent has no extras and is passed
     * to the presenter as it is.
     */
    private String orderId;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_tip)
    TextView tvRefundTip;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_shop)
    TextView tvRefundShop;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    /**
     * Set in onRefundDetail and joined into the "tel:" URI when a dial button is tapped.
     */
    private String shopPhone;
    private String platPhone;
    @BindView(R.id.imv_shop_deal)
    ImageView imvShopDeal;
    @BindView(R.id.tv_shop_deal)
    TextView tvShopDeal;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.imv_shop_refused)
    ImageView imvShopRefused;
    @BindView(R.id.tv_shop_refused)
    TextView tvShopRefused;
    @BindView(R.id.ll_shop_refused)
    LinearLayout llShopRefused;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.imv_plat_deal)
    ImageView imvPlatDeal;
    @BindView(R.id.tv_plat_deal)
    TextView tvPlatDeal;
    @BindView(R.id.ll_plat_deal)
    LinearLayout llPlatDeal;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.imv_plat_agree)
    ImageView imvPlatAgree;
    @BindView(R.id.tv_plat_agree)
    TextView tvPlatAgree;
    @BindView(R.id.ll_plat_agree)
    LinearLayout llPlatAgree;
    @BindView(R.id.tv_btnplatform)
    TextView tvBtnplatform;
    @BindView(R.id.tv_btnshop)
    TextView tvBtnshop;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_shop_deal_time)
    TextView tvShopDealTime;
    @BindView(R.id.tv_shop_refused_time)
    TextView tvShopRefusedTime;
    @BindView(R.id.tv_plat_deal_time)
    TextView tvPlatDealTime;
    @BindView(R.id.tv_plat_argee_time)
    TextView tvPlatArgeeTime;

    @Override
    protected OrderRefundDetailPresenter createPresenter() {
        return new OrderRefundDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Missing extras leave orderId null instead of failing here, so a bad launch shows up only
        // in the request.
        if (extras != null) {
            orderId = extras.getString("orderId");
        }
    }

    /**
     * A Back press posts the refresh event and closes the order screens before the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back gets the extra steps. Every key, Back included, still reaches the superclass,
        // so the default Back handling runs after the event is posted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MainEvent(3,1));
            // This activity's own class is in the list along with the two order screens, so all
            // three are handed to AppManager together.
            AppManager.getInstance().removeListActivity(OrderDetailMapActivity.class, ApplyRefundActivity.class, RefundDetailActivity.class);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        setToolBarTitle("退款详情");
        // Repeats the two Back-key steps, with the same event arguments. Keep both exits in step
        // when changing either one.
        onClickListener = v -> {
            EventBus.getDefault().post(new MainEvent(3,1));
            AppManager.getInstance().removeListActivity(OrderDetailMapActivity.class, ApplyRefundActivity.class, RefundDetailActivity.class);

        };
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The result arrives later through onRefundDetail on success or showError on failure.
        mPresenter.refundDetail(orderId);
    }

    @OnClick({R.id.tv_btnplatform, R.id.tv_btnshop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btnplatform:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is used.
                startActivity(new Intent(Intent.ACTION_DIAL)
                        .setData(Uri.parse("tel:" + platPhone)));
                break;
            case R.id.tv_btnshop:
                startActivity(new Intent(Intent.ACTION_DIAL)
                        .setData(Uri.parse("tel:" + shopPhone)));
                break;
        }
    }

    @Override
    public void onRefundDetail(RefundDetailBean refundDetailBean) {

        // Stored before the switch so the dial buttons work whatever the status is; getShop_info()
        // is dereferenced here and again below.
        shopPhone = refundDetailBean.getShop_info().getService_tel();
        platPhone = refundDetailBean.getPlat_service_tel();


        // The timeline rows run shop-deal, shop-refused, plat-deal, plat-agree, with line1 to
        // line3 between them. Each case hides what follows the current step and highlights that
        // step. For example, "3" hides only line3 and the plat-agree row and marks plat-deal. Any
        // other value falls to the empty default, which leaves the layout as it was inflated.
        switch (refundDetailBean.getCancel_status()){
            case "1":
                /***商家处理中***/
                tvRefundStatus.setText("退款中");
                tvRefundTip.setText("退款已受理，正在为您退款");
                // With status "1" all three lines and the three later rows are hidden, so only the
                // shop-deal row stays, stamped with canceltime.
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);

                llShopRefused.setVisibility(View.GONE);
                llPlatDeal.setVisibility(View.GONE);
                llPlatAgree.setVisibility(View.GONE);

                imvShopDeal.setImageResource(R.drawable.ic_refund_checked);
                // Only the current step is recolored and re-iconed; earlier steps keep their
                // layout defaults.
                tvShopDeal.setTextColor(getResources().getColor(R.color.colorF26846));


                tvCreateTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                // The shop-deal time reuses canceltime, so it shows the same moment as the create
                // time.
                tvShopDealTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));

                break;
            case "2":
                /**商家同意申请**/
                tvRefundStatus.setText("退款成功");
                tvRefundTip.setText("退款成功");
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);

                llPlatDeal.setVisibility(View.GONE);
                llPlatAgree.setVisibility(View.GONE);

                imvShopRefused.setImageResource(R.drawable.ic_refund_checked);
                tvShopRefused.setTextColor(getResources().getColor(R.color.colorF26846));
                // For "2" the shop-refused row is relabeled as an agreement and stamped with
                // refundtime, and the platform rows stay hidden.
                tvShopRefused.setText("商家同意申请");

                tvCreateTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                tvShopDealTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                tvShopRefusedTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getRefundtime())));
                break;
            case "3":
                /**等待平台处理**/
                tvRefundStatus.setText("退款中");
                tvRefundTip.setText("退款已受理，正在为您退款");
                line3.setVisibility(View.GONE);
                llPlatAgree.setVisibility(View.GONE);

                imvPlatDeal.setImageResource(R.drawable.ic_refund_checked);
                tvPlatDeal.setTextColor(getResources().getColor(R.color.colorF26846));

                tvCreateTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                tvShopDealTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                // For "3" and "4" the shop-refused and plat-deal rows both show shop_time_refuse.
                tvShopRefusedTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getShop_time_refuse())));
                tvPlatDealTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getShop_time_refuse())));
                break;
            case "4":
                /**平台同意申请**/
                tvRefundStatus.setText("退款成功");
                tvRefundTip.setText("退款成功");

                // "4" hides nothing, so all four rows and three lines stay visible, with
                // plat-agree marked and stamped with refundtime.
                imvPlatAgree.setImageResource(R.drawable.ic_refund_checked);
                tvPlatAgree.setTextColor(getResources().getColor(R.color.colorF26846));

                tvCreateTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                tvShopDealTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getCanceltime())));
                tvShopRefusedTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getShop_time_refuse())));
                tvPlatDealTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getShop_time_refuse())));

                tvPlatArgeeTime.setText(TimeUtils.timeFormart_s(ConverterUtil.getLong(refundDetailBean.getRefundtime())));

                break;
                default:
        }

        // Runs for every status, unknown ones included. For example, real_price "12.50" shows "¥
        // 12.50".
        tvRefundPrice.setText("¥ "+refundDetailBean.getReal_price());
        tvRefundShop.setText(refundDetailBean.getShop_info().getName());
        tvRefundNum.setText(refundDetailBean.getOrder_sn());
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Closing after the toast keeps the user off a page with nothing filled in.
        finish();
    }

}
