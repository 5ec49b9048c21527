/*
 * Recharge screen for the promotion fee. If the caller passed a "content" string, a notice dialog
 * shows it. The chosen payment method is kept as an int tag on tv_payMethod, and the recharge
 * button sends that type with the typed amount to the presenter. The payment outcome arrives later
 * as an EventBus PayEventMessage. A success code closes this screen, posts a WalletEvent, and
 * opens the success screen.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.dialog.ReChargeDialog;
import com.dorvefen.reader.dialog.WithDrawDialog;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.mvp.contract.answer.AnswerRechargeContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerRechargePresenter;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerRechargeActivity extends BaseMvpActivity<AnswerRechargePresenter> implements
        ReChargeDialog.OnClickLinstener, AnswerRechargeContract.View {
    @BindView(R.id.rl_recharge_type)
    RelativeLayout rlRechargeType;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.tv_btnrecharge)
    TextView tvBtnrecharge;
    @BindView(R.id.tv_payMethod)
    TextView tv_payMethod;
    private String content;

    @Override
    protected AnswerRechargePresenter createPresenter() {
        return new AnswerRechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_recharge;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("充值宣传费");
    }

    @Override
    protected void initListener() {
        // Registers with the event bus. Without this, Event would never receive payment results.
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // The dialog is shown only when content is non-null, and an empty string still shows it.
        // onClose also finishes this screen, while onDisClick only dismisses the dialog.
        WithDrawDialog dialog = new WithDrawDialog(this);
        dialog.setReceiveClickListener(new WithDrawDialog.ReceiveClickListener() {
            @Override
            public void onDisClick() {
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
                finish();
            }
        });
        if (content != null) {
            dialog.setData(content);
            dialog.show();
        }
        // Default payment type 2, so recharge works without opening the picker. The tag is the
        // only place the chosen type is stored.
        tv_payMethod.setTag(2);
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces any filters declared in the layout with the single cashier filter.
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
                ReChargeDialog reChargeDialog = new ReChargeDialog(this);
                // The current type is passed to the dialog before it is shown. The listener makes
                // the dialog's choice come back through confirmPay.
                Object tag = tv_payMethod.getTag();
                if (tag != null) {
                    int type = (int) tag;
                    reChargeDialog.setVisibility(type);
                }
                reChargeDialog.show();
                reChargeDialog.setLinstener(this);
                break;
            case R.id.tv_btnrecharge:
                // The amount is sent as trimmed text. If the tag were null, the click would do
                // nothing.
                Object payType = tv_payMethod.getTag();
                if (payType != null) {
                    int type = (int) payType;
                    mPresenter.publicRechargeIndex(mActivity, type, editAmount.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void confirmPay(int payType) {
        //2：支付宝，3：微信
        switch (payType) {
            // Only 2 and 3 are recognised. Any other value leaves both the label and the tag
            // unchanged.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEventMessage payEventMessage) {
        // Both branches behave the same way: only code 0 acts, and any other code leaves the
        // screen open.
        if (payEventMessage.payWay == PayWay.AL_PAY) {
            if (payEventMessage.code == 0) {
                finish();
                // WalletEvent type 1 is what AnswerWalletActivity listens for to reload the user's
                // balance.
                EventBus.getDefault().post(new WalletEvent(1));
                startActivity(AnswerRechargeSuccessActivity.class);
            }
        } else {
            if (payEventMessage.code == 0) {
                finish();
                EventBus.getDefault().post(new WalletEvent(1));
                startActivity(AnswerRechargeSuccessActivity.class);
            }
        }
    }
}
