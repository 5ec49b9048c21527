/*
 * Shows the wallet balance and leads to recharge, withdrawal and the 明细 detail list. initData asks
 * the presenter for the balance, and the result comes back through showMyPrice. A WalletEvent of
 * type 1, which RechargeActivity and WithdrawalActivity post after success, repeats that request
 * so the balance is current when the user returns. The withdrawal screen receives the balance
 * exactly as displayed, currency prefix included.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.mvp.contract.MineWalletContract;
import com.dorvefen.reader.mvp.presenter.MineWalletPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseMvpActivity<MineWalletPresenter> implements MineWalletContract.View {


    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_type)
    TextView tvType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("我的钱包");
        setToolbarSubTitle("明细");
        // The toolbar subtitle acts as the button that opens the detail list.
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            startActivity(WalletDetailsListActivity.class);
        });
        // Turns on event delivery so the Event subscriber below receives WalletEvent posts.
        setUseEventBus();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        mPresenter.myPrice();
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdrawal:
                Bundle bundle = new Bundle();
                // The text comes from the view, so it carries the prefix added in showMyPrice: a
                // balance of 12.50 is passed as "¥ 12.50".
                bundle.putString("price", tvBalance.getText().toString().trim());
                startActivity(WithdrawalActivity.class, bundle);
                break;
        }
    }


    @Override
    public void showMyPrice(String price) {
        tvBalance.setText("¥ " + price);
    }

    @Override
    protected MineWalletPresenter createPresenter() {
        return new MineWalletPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 接受数据处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WalletEvent messageEvent) {
        // Only type 1 is handled; any other type is ignored.
        switch (messageEvent.type){
            case 1:
                mPresenter.myPrice();
                break;

        }
    }

}
