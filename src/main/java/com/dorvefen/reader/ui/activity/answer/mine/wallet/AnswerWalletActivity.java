/*
 * Wallet screen with two modes, chosen by the "page" extra. Page 1 shows the account balance and
 * keeps only the withdrawal button. Any other value shows income and keeps only the recharge
 * button. On start it calls the presenter's shopTenants and getUserInex, and it reloads user info
 * when a WalletEvent of type 1 arrives. The "明细" subtitle opens the detail list with the same page
 * value.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.mvp.contract.answer.AnswerWalletContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerWalletPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class AnswerWalletActivity extends BaseMvpActivity<AnswerWalletPresenter> implements AnswerWalletContract.View {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_btnrecharge)
    TextView tvBtnrecharge;
    @BindView(R.id.tv_btnwithdrawal)
    TextView tvBtnwithdrawal;
    /**
     * Starts as "" rather than null. If otherIndex has not run yet, the recharge screen still
     * receives a non-null string and shows its notice dialog.
     */
    private String content ="";
    /**
     * Defaults to 0 when the extra is missing, which selects the promotion-fee mode.
     */
    private int page;
    /**
     * Set only in page 1 mode by getUserInfo. It stays null until that reply arrives.
     */
    private String acct_balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_wallet;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            page = bundle.getInt("page", 0);
        }
    }

    @Override
    protected void initView() {
        if (page==1){
            setToolBarTitle("我的余额");
        }else {
            setToolBarTitle("宣传费");
        }
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("明细");
        getSubTitle().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The page value is forwarded so the details list can show the matching account.
            bundle.putInt("page",page);
            startActivity(AnswerWalletDetailsListActivity.class,bundle);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WalletEvent messageEvent) {
        // Only type 1 triggers a reload. AnswerRechargeActivity posts that type after a successful
        // payment.
        if (messageEvent.type==1){
            getUserInex();
        }
    }


    @Override
    protected void initListener() {
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // Exactly one of the two buttons stays visible, depending on the mode.
        if (page ==1){
            tvBtnrecharge.setVisibility(View.GONE);
        }else {
            tvBtnwithdrawal.setVisibility(View.GONE);
        }
        mPresenter.shopTenants();
        getUserInex();
    }

    /**
     * 用户信息
     */
    private void getUserInex() {
        mPresenter.getUserInex();
    }

    @OnClick({R.id.tv_btnrecharge, R.id.tv_btnwithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btnrecharge: //充值宣传费
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                startActivity(AnswerRechargeActivity.class,bundle);
                break;
            case R.id.tv_btnwithdrawal: //提现按钮
                Bundle bundles = new Bundle();
                // The balance cached from the last getUserInfo call is sent as the price. It is
                // null if tapped before that call.
                bundles.putString("price", acct_balance);
                startActivity(AnswerWithdrawalActivity.class,bundles);
                break;
        }
    }

    @Override
    protected AnswerWalletPresenter createPresenter() {
        return new AnswerWalletPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void otherIndex(String content) {
        // Stored for the recharge button, which passes it on to AnswerRechargeActivity.
        this.content =content;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getUserInfo(AnswerUserIndexBean indexBean) {
        // Page 1 shows and caches acct_balance. Other modes show acct_income and leave the cached
        // balance untouched.
        if (page ==1) {
            acct_balance = indexBean.getAcct_balance();
            tvBalance.setText("¥"+indexBean.getAcct_balance());
        }else {
            tvBalance.setText("¥"+indexBean.getAcct_income());

        }
    }
}
