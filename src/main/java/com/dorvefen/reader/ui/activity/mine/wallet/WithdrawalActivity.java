/*
 * Withdrawal form that lists saved withdrawal accounts, lets the user pick one and enter an
 * amount, and confirms with the pay password. The available amount arrives as the price extra and
 * is stored on the presenter. The presenter also loads the accounts (withdrawInfo), deletes one on
 * long press and submits the withdrawal, answering through showWithDrawType and
 * showWithdrawalSuccess. New accounts are added through WithDraTypeDialog and confirmPay, and a
 * WithdrawalAddTypeEvent of type 1 reloads the list. A successful withdrawal posts WalletEvent(1)
 * so the wallet balance refreshes.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddWithdrawBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.dialog.PayPasswordDialog;
import com.dorvefen.reader.dialog.PayTypeDialog;
import com.dorvefen.reader.dialog.SettingPwdDialog;
import com.dorvefen.reader.dialog.WithDraTypeDialog;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.event.WithdrawalAddTypeEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.WithdrawalContract;
import com.dorvefen.reader.mvp.presenter.WithdrawalPresenter;
import com.dorvefen.reader.ui.activity.mine.setting.ForgetPayPwdActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingPayPwdActivity;
import com.dorvefen.reader.ui.adapter.WithDrawalAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CashierInputFilter;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements WithdrawalContract.View,
        PayTypeDialog.OnClickLinstener, WithDraTypeDialog.OnClickLinstener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.tv_add_type)
    ImageView tvAddType;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.tv_btnwithdrawal)
    TextView tvBtnwithdrawal;
    @BindView(R.id.tv_withdrawal_total)
    TextView tvWithdrawalTotal;

    private WithDrawalAdapter withDrawalAdapter;

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void getIntent(Intent intent) {
        // initData reads mPresenter.price, so this must run after the presenter exists and before
        // initData. Without extras, price keeps whatever the presenter holds.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.price = bundle.getString("price");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("提现");
        withDrawalAdapter = new WithDrawalAdapter(R.layout.item_pay);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(withDrawalAdapter);
    }

    @Override
    protected void initListener() {

        setUseEventBus();

        // Single selection: every account is cleared, the tapped one is marked, and the same list
        // is set again to redraw the rows.
        withDrawalAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WithdrawInfoBean.WithDraBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(false);
            }
            list.get(position).setChoose(true);
            withDrawalAdapter.setNewData(list);
        });

        withDrawalAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press deletes the account right away, with no confirmation. Returning false
            // reports the long press as not consumed.
            mPresenter.delAccountInfo(withDrawalAdapter.getData().get(position).getId());
            return false;
        });
    }

    @Override
    protected void initData() {

        InputFilter[] filters = {new CashierInputFilter()};
        editAmount.setFilters(filters);
        // The amount is shown as received; from MyWalletActivity that is, for example, "可提现金额：¥
        // 12.50".
        tvWithdrawalTotal.setText("可提现金额：" + mPresenter.price);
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
                // The user's paypsw flag picks the path in showHasPwd.
                int paypswType = UserPrefManager.getUserInfo().getPaypsw();
                showHasPwd(paypswType);
                break;
        }
    }


    public void showHasPwd(int paypswType) {
        // Only flag 1 leads to amount checks and the pay-password dialog. Any other value only
        // checks that an account is chosen and then offers to set a pay password.
        if (paypswType == 1) {
            String mstr = editAmount.getText().toString().trim();
            // An empty field is rejected first. An amount that converts to 0, such as "0.00", is
            // rejected next.
            if (mstr.equals("")) {
                showToast("请输入提现金额");
            } else if (ConverterUtil.getFloat(mstr) == 0) {
                showToast("请输入大于0的金额");
            } else {
                String withDrawId = withDrawalAdapter.getWithDrawId();
                String withDrawType = withDrawalAdapter.getWithDrawType();
                // An empty id means no account is selected.
                if (withDrawId.equals("")) {
                    showToast("请选择提现方式");
                } else {
                    PayPasswordDialog mPasswordDialog = new PayPasswordDialog(mActivity);
                    mPasswordDialog.show();
                    // The entered pay code is submitted together with the amount, account id and
                    // type that were read when the button was tapped.
                    mPasswordDialog.setRefreshUI(paycode -> {
                        mPasswordDialog.dismiss();
                        mPresenter.addWithdraw(mstr, withDrawId, withDrawType, paycode);
                    });
                    mPasswordDialog.setForgetThePassword(() -> {
                        mPasswordDialog.dismiss();
                        startActivity(ForgetPayPwdActivity.class);
                    });
                }
            }
        } else {
            // The amount is not checked in this path, because a pay password must be set before
            // any withdrawal.
            if (withDrawalAdapter.getWithDrawId().equals("")) {
                showToast("请选择提现方式");
            } else {
                SettingPwdDialog settingPwdDialog = new SettingPwdDialog(mActivity);
                settingPwdDialog.setReceiveClickListener(() -> {
                    settingPwdDialog.dismiss();
                    startActivity(SettingPayPwdActivity.class);
                });
                settingPwdDialog.show();
            }
        }
    }

    /**
     * 提现方式
     *
     * @param list
     */
    @Override
    public void showWithDrawType(List<WithdrawInfoBean.WithDraBean> list) {
        if (list != null && list.size() > 0) {
            // The first account is preselected on every load, so a reload after adding or deleting
            // an account resets the selection to the first entry.
            list.get(0).setChoose(true);
            withDrawalAdapter.setNewData(list);
        } else {
            // A null or empty list is passed to the adapter as is.
            withDrawalAdapter.setNewData(list);
        }
    }

    @Override
    public void showWithdrawalSuccess(AddWithdrawBean withdrawBean) {
        // Posted before this screen closes so MyWalletActivity reloads the balance.
        EventBus.getDefault().post(new WalletEvent(1));
        Bundle bundle = new Bundle();
        // The result is passed to the success page as JSON under the withdrawBean key.
        bundle.putString("withdrawBean", new Gson().toJson(withdrawBean));
        startActivity(WithdrawalSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void confirmPay(int payType) {
        // Type 1 goes through WeChat authorization, which opens WithdrawalAddTypeActivity with
        // type 1 on its own. Other types open that screen directly with their code.
        if (payType == 1) {
            startActivity(WithdrawAuthActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", payType);
            startActivity(WithdrawalAddTypeActivity.class, bundle);
        }


    }

    /**
     * 接受数据处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WithdrawalAddTypeEvent withdrawalAddTypeEvent) {
        // Only type 1 reloads the account list; other types are ignored.
        switch (withdrawalAddTypeEvent.type) {
            case 1:
                mPresenter.withdrawInfo();

                break;
        }
    }


}
