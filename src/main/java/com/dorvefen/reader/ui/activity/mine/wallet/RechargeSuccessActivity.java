/*
 * Result page after a successful recharge that lets the user finish or start another recharge.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 充值结果页面
 */
public class RechargeSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("充值结果");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        // The ids do not match the actions: tv_recharge is the 完成 button and tv_withdrawal is the
        // 充值 button, as the labels below state.
        switch (view.getId()) {
            //完成
            case R.id.tv_recharge:
                finish();
                break;
            //充值
            case R.id.tv_withdrawal:
                // Finishing after opening the new recharge screen keeps this result page out of
                // the back stack.
                startActivity(RechargeActivity.class);
                finish();
                break;
        }
    }
}
