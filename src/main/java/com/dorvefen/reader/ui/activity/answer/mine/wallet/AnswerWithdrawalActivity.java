/*
 * Withdrawal form. The user enters an amount, picks one saved payout account from a single-choice
 * list, and confirms with a pay-password dialog before the presenter submits. With the isFee extra
 * the same screen becomes a deposit refund: shop_type becomes "2", the labels change, the tip is
 * hidden, and the amount field is filled from the presenter's get_band result and locked. The
 * account list loads in initData and reloads when a WithdrawalAddTypeEvent of type 1 arrives. A
 * successful submit posts wallet and mine events, then replaces this screen with the success
 * screen.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerWithdrawBean;
import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.dialog.PayPasswordDialog;
import com.dorvefen.reader.dialog.SettingPwdDialog;
import com.dorvefen.reader.dialog.WithDraTypeDialog;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.event.WithdrawalAddTypeEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerWithdrawalContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerWithdrawalPresenter;
import com.dorvefen.reader.ui.activity.mine.setting.ForgetPayPwdActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingPayPwdActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.WithdrawAuthActivity;
import com.dorvefen.reader.ui.adapter.WithDrawalAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class AnswerWithdrawalActivity extends BaseMvpActivity<AnswerWithdrawalPresenter> implements AnswerWithdrawalContract.View, WithDraTypeDialog.OnClickLinstener {
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.tv_withdrawal_total)
    TextView tvWithdrawalTotal;
    @BindView(R.id.tv_add_type)
    ImageView tvAddType;
    @BindView(R.id.tv_btnwithdrawal)
    TextView tvBtnwithdrawal;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    /**
     * True for a deposit refund and false for a normal withdrawal. It is set from the intent, and
     * initView, initData and showWithdrawalSuccess all branch on it.
     */
    private boolean isFee =false;
    private WithDrawalAdapter withDrawalAdapter;

    /**
     * Sent to addWithdraw with each submit: "1" for a normal withdrawal and "2" for a deposit
     * refund.
     */
    private String shop_type = "1";

    @Override
    protected AnswerWithdrawalPresenter createPresenter() {
        return new AnswerWithdrawalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_withdrawal;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The available balance is kept on the presenter, and initData shows it in the total
            // label for normal withdrawals.
            mPresenter.price = bundle.getString("price");
            isFee  = bundle.getBoolean("isFee");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("提现");
        if (isFee){
            shop_type = "2";
            setToolBarTitle("退回保证金");
            tv_title.setText("退回保证金");
            tv_title2.setText("退回方式");
            tvBtnwithdrawal.setText("确定退款");
            ll_tip.setVisibility(View.GONE);
            // Asks the presenter for the deposit amount. The result comes back in get_band, which
            // fills and locks the amount field.
            mPresenter.get_band();
        }

        withDrawalAdapter = new WithDrawalAdapter(R.layout.item_pay);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(withDrawalAdapter);
    }

    @Override
    protected void initListener() {
        setUseEventBus();

        // Single choice: every account is unmarked first, then the tapped one is marked, and
        // setNewData redraws the list so only one row shows as chosen.
        withDrawalAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WithdrawInfoBean.WithDraBean> listBeans = adapter.getData();
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setChoose(false);
            }
            listBeans.get(position).setChoose(true);

            withDrawalAdapter.setNewData(listBeans);
        });

        // A long press asks the presenter to delete that account by its id.
        withDrawalAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            mPresenter.delAccountInfo(withDrawalAdapter.getData().get(position).getId());
            return false;
        });
    }

    @Override
    protected void initData() {
        // Refunds skip the available-balance label, and tv_title already names the action.
        if (!isFee){
            tvWithdrawalTotal.setText("可提现金额：¥"+mPresenter.price);
        }
        mPresenter.withdrawInfo();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_add_type, R.id.tv_btnwithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_type:
                WithDraTypeDialog withDraTypeDialog = new WithDraTypeDialog(this);
                withDraTypeDialog.show();
                withDraTypeDialog.setLinstener(this);
                break;
            case R.id.tv_btnwithdrawal:
                // The user's stored pay-password flag decides between the confirm dialog and the
                // prompt to set a password.
                showHasPwd(UserPrefManager.getUserInfo().getPaypsw());
                break;
        }

    }

    /**
     * Checks run in order and stop at the first failure: a non-empty amount, an amount that
     * getFloat does not read as 0, and then a chosen account. Only after all three pass does the
     * password dialog open.
     */
    public void showHasPwd(int hasPwd){
        //0 未设置密码 1设置密码
        if (hasPwd == 1) {
            String mstr = editAmount.getText().toString().trim();
            if (mstr.equals("")) {
                showToast("请输入提现金额");
                return;
            }

            if (ConverterUtil.getFloat(mstr) ==0.0f) {
                showToast("请输入大于0的金额");
                return;
            }

            // An empty id means no account in the list is marked as chosen.
            String id = withDrawalAdapter.getWithDrawId();
            if (id.equals("")) {
                showToast("请选择提现方式");
                return;
            }

            PayPasswordDialog passwordDialog = new PayPasswordDialog(mActivity);
            passwordDialog.show();
            // value is the password typed in the dialog. It is submitted together with the trimmed
            // amount, the account id and shop_type.
            passwordDialog.setRefreshUI(value -> {
                passwordDialog.dismiss();
                mPresenter.addWithdraw(mstr, id,shop_type, value);
            });
            passwordDialog.setForgetThePassword(()->{
                passwordDialog.dismiss();
                startActivity(ForgetPayPwdActivity.class);
            });
        } else {
            // Without a pay password nothing is submitted. An account must still be chosen, and
            // the dialog then only leads to the set-password screen.
            if (withDrawalAdapter.getWithDrawId().equals("")) {
                showToast("请选择提现方式");
                return;
            }
            SettingPwdDialog settingPwdDialog = new SettingPwdDialog(mActivity);
            settingPwdDialog.setReceiveClickListener(() -> {
                settingPwdDialog.dismiss();
                startActivity(SettingPayPwdActivity.class);
            });
            settingPwdDialog.show();
        }
    }

    @Override
    public void showWithDrawType(List<WithdrawInfoBean.WithDraBean> withDraBeanList) {
        // The first account is marked as chosen so a choice exists by default. A null or empty
        // list is still passed to setNewData so old rows are cleared.
        if (withDraBeanList != null && withDraBeanList.size() > 0){
                    withDraBeanList.get(0).setChoose(true);
                    withDrawalAdapter.setNewData(withDraBeanList);
        }else{
            withDrawalAdapter.setNewData(withDraBeanList);
        }
    }

    @Override
    public void showWithdrawalSuccess(AnswerWithdrawBean answerWithdrawBean) {
        // Both events go out before this screen finishes, so subscribers can refresh their
        // balances.
        EventBus.getDefault().post(new WalletEvent(1));
        EventBus.getDefault().post(new AnswerMineEvent(1));

        Bundle data = new Bundle();
        if (isFee){
            data.putBoolean("isFee",true);
        }
        // The result is passed as a JSON string under "withdrawBean". The isFee flag is added only
        // for refunds, so the success screen can tell the two cases apart.
        data.putString("withdrawBean",new Gson().toJson(answerWithdrawBean));
        startActivity(AnswerWithdrawalSuccessActivity.class,data);
        // Finishing removes the form from the back stack, so Back does not return to a request
        // that was already sent.
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void get_band(PersonalBandBean bandBean) {
        // Appending "" turns the deposit value into text. Turning off both focus modes keeps the
        // user from editing the refund amount.
        editAmount.setText(bandBean.getBond()+"");
        editAmount.setFocusable(false);
        editAmount.setFocusableInTouchMode(false);

    }

    /**
     * Callback from the account-type dialog. Type 1 opens WithdrawAuthActivity, and any other type
     * is passed as "type" to the add-account screen.
     */
    @Override
    public void confirmPay(int i) {
        if (i==1){
            startActivity(WithdrawAuthActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("type",i);
            startActivity(AnswerWithdrawalAddTypeActivity.class,bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void Event(WithdrawalAddTypeEvent withdrawalAddTypeEvent) {
        // Only type 1 reloads the accounts, so a newly added account appears in the list.
        if (withdrawalAddTypeEvent.type == 1) {
            mPresenter.withdrawInfo();
        }
    }

}
