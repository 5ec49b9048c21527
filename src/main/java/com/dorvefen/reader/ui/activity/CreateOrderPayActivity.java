/*
 * Shows the payment screen for an order that has just been created and runs the payment flow for
 * it. The order comes in as JSON in the launching intent and is stored on the presenter; initData
 * then fills the views and starts a countdown. Tapping a method icon sets payType, and the pay
 * button dispatches on it. Balance payment first asks the presenter for user info and then asks
 * for a pay password. Online methods call the presenter's onPay directly. Success arrives through
 * paySuccess or an EventBus PayEventMessage, and either one opens PaySuccessOrderActivity; if the
 * countdown ends first, onFinish sends the user to the order detail screen.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.dialog.PayPasswordDialog;
import com.dorvefen.reader.dialog.SettingPwdDialog;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.mvp.contract.CreateOrderPayContract;
import com.dorvefen.reader.mvp.presenter.CreateOrderPayPresenter;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.activity.mine.setting.ForgetPayPwdActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingPayPwdActivity;
import com.dorvefen.reader.ui.activity.order.OrderDetailMapActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.OrderPayTimer;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.SecureUtils;
import com.galsatra.baselibs.utils.StringFormat;
import com.galsatra.baselibs.utils.ValuesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnOrderFinishCallListener so that the OrderPayTimer built in initData can call
 * onFinish on this activity when the countdown runs out.
 */
public class CreateOrderPayActivity extends BaseMvpActivity<CreateOrderPayPresenter> implements CreateOrderPayContract.View, OrderPayTimer.OnOrderFinishCallListener {

    //订单倒计时
    private OrderPayTimer mCountTimer;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_da_money)
    TextView tv_da_money;
    @BindView(R.id.tv_wai_mony)
    TextView tv_wai_mony;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shopinfo)
    TextView tvShopinfo;
    @BindView(R.id.tv_balance_discounts)
    TextView tvBalanceDiscounts;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;

    @BindView(R.id.imv_vi_money)
    ImageView imvViMoney;
    @BindView(R.id.imv_alipay)
    ImageView imvAlipay;
    @BindView(R.id.imv_wxchat)
    ImageView imvWxchat;


    /**
     * 0 means nothing is chosen yet, 1 is balance (imv_vi_money), 2 is imv_alipay and 3 is
     * imv_wxchat; the rl_pay click reads this value to pick the payment path.
     */
    private int payType = 0;//2 支付宝  1余额 3 vx

    @Override
    protected CreateOrderPayPresenter createPresenter() {
        return new CreateOrderPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createorder;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // This is the only place createOrderSuccessBean is assigned, so it has to run before
            // initData and the click handlers, which all read it.
            mPresenter.createOrderSuccessBean = GsonUtils.getInstant().toObject(bundle.getString("createOrderBean"), CreateOrderSuccessBean.class);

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
        setUseEventBus();
        // Type 1 orders get a fixed 900000, given in the same units as expire_time * 1000 in the
        // other branch, which matches an expire_time of 900. Other orders count down from the
        // server's expire_time.
        if (mPresenter.createOrderSuccessBean.getType() == 1) {
            mCountTimer = new OrderPayTimer(900000L, 1000, tvTime, this);
        } else {
            mCountTimer = new OrderPayTimer(mPresenter.createOrderSuccessBean.getExpire_time() * 1000, 1000, tvTime, this);
        }
        startCountDown();
        tvMoney.setText("余额支付（¥" + mPresenter.createOrderSuccessBean.getAcct_balance() + "）");
        tv_wai_mony.setText("余额（¥" + mPresenter.createOrderSuccessBean.getWaimai_balance() + "）");
        tv_da_money.setText("余额（¥" + mPresenter.createOrderSuccessBean.getAnswer_balance() + "）");
        tvShopinfo.setText(mPresenter.createOrderSuccessBean.getShop_name() + "-" + mPresenter.createOrderSuccessBean.getOrder_sn());
        // The discount arrives as a string, and "0" means there is none, so the hint is hidden in
        // that case.
        if (mPresenter.createOrderSuccessBean.getBalance_discounts().equals("0")) {
            tvBalanceDiscounts.setVisibility(View.GONE);
        } else {
            tvBalanceDiscounts.setText("使用余额支付可享受折扣" + mPresenter.createOrderSuccessBean.getBalance_discounts() + "折");
        }
        if (mPresenter.createOrderSuccessBean.getIs_show_welfare().equals("0")) {
            findViewById(R.id.tv_is_show_welfare).setVisibility(View.GONE);
        }
        // Both price views start at the undiscounted price. Later, a balance choice may replace
        // tv_real_price with the discounted amount, and the online methods set it back.
        tv_real_price.setText(String.valueOf(mPresenter.createOrderSuccessBean.getReal_price()));
        tvOrderMoney.setText(String.valueOf(mPresenter.createOrderSuccessBean.getReal_price()));
        // Every method icon starts unselected, so payType stays 0 until the user taps one, unless
        // the zero-price branch below sets it.
        imvViMoney.setBackgroundResource(R.drawable.create_order_nochoose);
        imvAlipay.setBackgroundResource(R.drawable.create_order_nochoose);
        imvWxchat.setBackgroundResource(R.drawable.create_order_nochoose);

        // Stored in the inherited onClickListener. For type 1 orders it opens the order detail
        // screen with "orderId" before closing; any other type just closes.
        onClickListener = view -> {
            if (mPresenter.createOrderSuccessBean.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()));
                startActivity(OrderDetailMapActivity.class, bundle);
                finish();
            } else {
                finish();
            }


        };
        // A zero-price order needs no choice, so the method list is hidden and balance is used.
        if (mPresenter.createOrderSuccessBean.getReal_price() == 0) {
            findViewById(R.id.ll_pay_method).setVisibility(View.GONE);
            payType = 1;
        } else {
            findViewById(R.id.ll_pay_method).setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Starts the timer only if initData has already built it; the focus request goes to the
     * countdown text either way.
     */
    public void startCountDown() {
        if (null != mCountTimer) {
            mCountTimer.start();
        }
        tvTime.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and clears the timer so the countdown does not keep running or call onFinish
        // once the screen is destroyed.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.imv_vi_money, R.id.imv_alipay, R.id.imv_wxchat, R.id.rl_pay})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.imv_vi_money:
                // The discount is read as tenths. For example, a real_price of 50 with a discount
                // of "8" gives 50 * (8 / 10) = 40, and that is the amount checked against
                // acct_balance.
                double pricerel = mPresenter.createOrderSuccessBean.getReal_price() * (ConverterUtil.getDouble(mPresenter.createOrderSuccessBean.getBalance_discounts()) / 10);
                // A discount of "0" means none: the full price is compared.
                if (mPresenter.createOrderSuccessBean.getBalance_discounts().equals("0")) {
                    pricerel = mPresenter.createOrderSuccessBean.getReal_price();
                }
                // If the balance is too small, only a toast is shown, and payType and the icons
                // keep their previous choice.
                if (pricerel <= mPresenter.createOrderSuccessBean.getAcct_balance()) {
                    imvViMoney.setBackgroundResource(R.drawable.create_order_choose);
                    imvAlipay.setBackgroundResource(R.drawable.create_order_nochoose);
                    imvWxchat.setBackgroundResource(R.drawable.create_order_nochoose);
                    if (!mPresenter.createOrderSuccessBean.getBalance_discounts().equals("0")) {
                        // Shows the discounted amount formatted to two decimals and stores it as
                        // the tag too; with a 50 price and an "8" discount, that is 40.00.
                        tv_real_price.setText(StringFormat.twoDecimalFormat(String.valueOf(mPresenter.createOrderSuccessBean.getReal_price() * (ConverterUtil.getDouble(mPresenter.createOrderSuccessBean.getBalance_discounts()) / 10))));
                        tv_real_price.setTag(StringFormat.twoDecimalFormat((mPresenter.createOrderSuccessBean.getReal_price() * (ConverterUtil.getDouble(mPresenter.createOrderSuccessBean.getBalance_discounts()) / 10))));
                    }
                    payType = 1;

                } else {
                    showToast("余额不足");
                }
                break;
            case R.id.imv_alipay:
                payType = 2;
                imvViMoney.setBackgroundResource(R.drawable.create_order_nochoose);
                imvAlipay.setBackgroundResource(R.drawable.create_order_choose);
                imvWxchat.setBackgroundResource(R.drawable.create_order_nochoose);
                // Online methods get no balance discount, so the displayed price goes back to the
                // full real_price.
                tv_real_price.setText(String.valueOf(mPresenter.createOrderSuccessBean.getReal_price()));
                tv_real_price.setTag(mPresenter.createOrderSuccessBean.getReal_price());
                break;
            case R.id.imv_wxchat:
                payType = 3;
                imvViMoney.setBackgroundResource(R.drawable.create_order_nochoose);
                imvAlipay.setBackgroundResource(R.drawable.create_order_nochoose);
                imvWxchat.setBackgroundResource(R.drawable.create_order_choose);
                tv_real_price.setText(String.valueOf(mPresenter.createOrderSuccessBean.getReal_price()));
                tv_real_price.setTag(mPresenter.createOrderSuccessBean.getReal_price());
                break;
            case R.id.rl_pay:
                // payType 0 means the user has not picked a method and no request is sent.
                if (payType == 0) {
                    showToast("请选择支付方式");
                } else if (payType == 1) {
                    // Balance payment needs the pay password, so the flow continues in getUserInfo
                    // once the presenter returns the user data.
                    mPresenter.getUserInfo();
                } else if (payType == 2) {
                    // Online methods send an empty password string. Only the last argument differs
                    // between the two branches: 13 here and 11 below.
                    mPresenter.onPay(mActivity, String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()), "", 13);
                } else if (payType == 3) {
                    mPresenter.onPay(mActivity, String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()), "", 11);
                }
                break;
        }
    }

    @Override
    public void paySuccess() {
        // Announces a PayOrderEvent(2) to other subscribers, then opens the success screen with
        // the order id under "order_id" and closes this one.
        EventBus.getDefault().post(new PayOrderEvent(2));
        Bundle bundle = new Bundle();
        bundle.putString("order_id", String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()));
        startActivity(PaySuccessOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void getUserInfo(UserIndexBean indexBean) {

        // A status of "1" means a pay password is already set, so the user enters it. Any other
        // value sends the user to set one up, and no payment is made.
        if (indexBean.getPaypsw_status().equals("1")) {

            PayPasswordDialog passwordDialog = new PayPasswordDialog(this);
            passwordDialog.show();

            passwordDialog.setRefreshUI(pwd -> {
                passwordDialog.dismiss();
                // The password is MD5-encoded before it is passed to onPay, with 10 as the final
                // argument, which is different from the codes used by the online methods.
                mPresenter.onPay(mActivity, String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()), SecureUtils.md5Encode(pwd), 10);

            });

            passwordDialog.setForgetThePassword(() -> {
                passwordDialog.dismiss();
                // Closes the dialog and opens the reset screen; no payment is attempted on this
                // path.
                startActivity(ForgetPayPwdActivity.class);
            });

        } else {

            SettingPwdDialog settingPwdDialog = new SettingPwdDialog(this);
            settingPwdDialog.setReceiveClickListener(() -> {
                settingPwdDialog.dismiss();
                startActivity(SettingPayPwdActivity.class);
            });
            settingPwdDialog.show();

        }
    }


    @Override
    public void onFinish() {
        // Runs when the countdown ends. The only action is the positive button, which opens the
        // order detail screen for this order and closes the payment screen.
        new MaterialDialog.Builder(mActivity)
                .positiveText("确认")
                .positiveColor(ValuesUtil.getColorResources(mActivity, R.color.colorF39800))
                .content("支付超时,请重新下单")
                .negativeColor(ValuesUtil.getColorResources(mActivity, R.color.colorF39800))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()));
                    startActivity(OrderDetailMapActivity.class, bundle);
                    finish();
                })
                .show();
    }

    /**
     * Called on the main thread for payment results. Both branches act only when code is 0 and do
     * the same thing as paySuccess. Any non-zero code is ignored, so the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEventMessage payEventMessage) {
        if (payEventMessage.payWay == PayWay.AL_PAY) {

            if (payEventMessage.code == 0) {

                EventBus.getDefault().post(new PayOrderEvent(2));
                Bundle bundle = new Bundle();
                bundle.putString("order_id", String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()));
                startActivity(PaySuccessOrderActivity.class, bundle);
                finish();

            }
        } else {
            if (payEventMessage.code == 0) {
                EventBus.getDefault().post(new PayOrderEvent(2));
                Bundle bundle = new Bundle();
                bundle.putString("order_id", String.valueOf(mPresenter.createOrderSuccessBean.getOrder_id()));
                startActivity(PaySuccessOrderActivity.class, bundle);
                finish();
            }
        }

    }
}
