/*
 * Shows the result of a paid order: its number, pay time, paid price and pick-up number, a banner
 * of images, and any coupons granted with it. getIntent stores the incoming order id on the
 * presenter, initData asks the presenter for the pay info, and the presenter hands it back through
 * showOrderInforResult. Both the detail button and the onClickListener set in initData open the
 * order detail screen with that id under the key "orderId" and close this screen. The banner turns
 * pages while the screen is resumed and stops on pause.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.PayOrderSuccessBean;
import com.dorvefen.reader.dialog.CouponSendDialog;
import com.dorvefen.reader.mvp.contract.PaySuccessOrderContract;
import com.dorvefen.reader.mvp.presenter.PaySuccessOrderPresenter;
import com.dorvefen.reader.ui.activity.order.OrderDetailMapActivity;
import com.dorvefen.reader.ui.adapter.PaySuccessBannerAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;

public class PaySuccessOrderActivity extends BaseMvpActivity<PaySuccessOrderPresenter> implements PaySuccessOrderContract.View {
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_take_meal_num)
    TextView tvTakeMealNum;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @Override
    protected PaySuccessOrderPresenter createPresenter() {
        return new PaySuccessOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payorder_success;
    }

    @Override
    protected void getIntent(Intent intent) {
        // The id arrives under "order_id" and leaves under "orderId"; with no extras the
        // presenter's order_id stays unset.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.order_id = bundle.getString("order_id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("支付订单");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.getOrderPayInfo();
        // Assigns the onClickListener field this class inherits; it opens the detail screen for
        // the same order id as the detail button.
        onClickListener = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mPresenter.order_id);
            startActivity(OrderDetailMapActivity.class, bundle);
            finish();
        };
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showOrderInforResult(PayOrderSuccessBean payOrderSuccessBean) {
        tvOrderSn.setText(payOrderSuccessBean.getInfo().getOrder_sn());
        // The pay time is formatted with TimeUtils.timeFormart_s before it is shown.
        tvPayTime.setText(TimeUtils.timeFormart_s(payOrderSuccessBean.getInfo().getPay_time()));
        // The price gets a yuan sign in front, so 12.5 shows as ¥12.5.
        tvRealPrice.setText("¥" + payOrderSuccessBean.getInfo().getReal_price());

        // An empty pick-up number hides its whole row; the text is still set on the hidden view.
        if (payOrderSuccessBean.getInfo().getTake_meal_num().equals("")) {
            findViewById(R.id.rl_meal_num).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_meal_num).setVisibility(View.VISIBLE);
        }
        tvTakeMealNum.setText(payOrderSuccessBean.getInfo().getTake_meal_num());

        // Each banner page is built by PaySuccessBannerAdapter on the item_home_banner layout, one
        // page per image in getImages.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new PaySuccessBannerAdapter(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        }, payOrderSuccessBean.getImages())
                .setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})
                .setOnItemClickListener(position -> {

                });
        // Dots and looping need at least two images: 1 image gives no dots and no loop, 3 images
        // give both.
        banner.setPointViewVisible(payOrderSuccessBean.getImages().size() > 1);
        banner.setCanLoop(payOrderSuccessBean.getImages().size() > 1);
        // Starts auto-turning with 3000 as ConvenientBanner's interval in milliseconds, one page
        // every three seconds.
        banner.startTurning(3000);

        // The coupon dialog opens only when the result holds at least one granted coupon.
        if (payOrderSuccessBean.getGrant_coupons() != null&&payOrderSuccessBean.getGrant_coupons().size()>0) {
            CouponSendDialog couponSendDialog = new CouponSendDialog(this);
            couponSendDialog.setDataAdapter(payOrderSuccessBean.getGrant_coupons());
            couponSendDialog.show();
        }
    }

    @OnClick({R.id.tv_orderBack, R.id.tv_orderDetail})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_orderBack:
                finish();
                break;
            // Opens the order detail screen, then finishes so back does not return to this page.
            case R.id.tv_orderDetail:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", mPresenter.order_id);
                startActivity(OrderDetailMapActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        banner.startTurning();
    }

    //停止翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }
}
