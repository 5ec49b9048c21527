/*
 * Collects a recharge amount and payment method, hands both to the presenter to start payment, and
 * closes on a successful payment result. The chosen method is kept only in tv_payMethod's tag: 2
 * for 支付宝 and 3 for 微信. initData sets it to 2, and confirmPay changes it after a choice in
 * ReChargeDialog. Both the dialog and the recharge button read the tag back. A PayEventMessage
 * with code 0 closes the screen, posts WalletEvent(1) so the wallet balance reloads, and opens the
 * success page.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.dialog.ReChargeDialog;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.mvp.contract.RechargeContract;
import com.dorvefen.reader.mvp.presenter.RechargePresenter;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值金额
 */
public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements ReChargeDialog.OnClickLinstener, RechargeContract.View {


    @BindView(R.id.tv_payMethod)
    TextView tv_payMethod;
    @BindView(R.id.rl_recharge_type)
    RelativeLayout rlRechargeType;
    @BindView(R.id.tv_btnrecharge)
    TextView tvBtnrecharge;
    @BindView(R.id.edit_amount)
    EditText editAmount;


    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("充值金额");
    }

    @Override
    protected void initListener() {
        // Registration here lets the Event method below receive PayEventMessage.
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // Default method code 2 matches the 支付宝 case in confirmPay.
        tv_payMethod.setTag(2);
        // WithdrawalActivity applies the same filter to its amount field.
        InputFilter[] filters = {new CashierInputFilter()};
        editAmount.setFilters(filters);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.rl_recharge_type, R.id.tv_btnrecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_recharge_type:

                // The dialog is given the current method code before it is shown.
                ReChargeDialog reChargeDialog = new ReChargeDialog(this);
                Object objects = tv_payMethod.getTag();
                if (objects != null) {
                    int type = (Integer) objects;
                    reChargeDialog.setVisibility(type);
                }
                reChargeDialog.show();
                // The listener is set after show; the user's choice returns through confirmPay.
                reChargeDialog.setLinstener(this);
                break;
            case R.id.tv_btnrecharge:
                Object object = tv_payMethod.getTag();
                // The amount is sent as trimmed raw text with no check here, so an empty field
                // reaches the presenter unchanged.
                if (object != null) {
                    int type = (Integer) object;
                    mPresenter.publicRechargeIndex(mActivity, type, editAmount.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public void confirmPay(int payType) {
        // Codes other than 2 and 3 leave both the label and the tag unchanged.
        switch (payType) {
            case 2:
                tv_payMethod.setText("支付宝");
                tv_payMethod.setTag(2);
                break;
            case 3:
                tv_payMethod.setText("微信");
                tv_payMethod.setTag(3);
                break;
        }
    }

    /**
     * 接受数据处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEventMessage payEventMessage) {
        // Both branches act the same: only code 0 counts as success, and any other code leaves the
        // screen open.
        if (payEventMessage.payWay == PayWay.AL_PAY) {
            if (payEventMessage.code == 0) {
                finish();
                EventBus.getDefault().post(new WalletEvent(1));
                startActivity(RechargeSuccessActivity.class);
            }
        } else {
            if (payEventMessage.code == 0) {
                finish();
                EventBus.getDefault().post(new WalletEvent(1));
                startActivity(RechargeSuccessActivity.class);
            }
        }
    }
}
