/*
 * Result screen shown after a successful recharge. One button closes it, and the other opens a new
 * recharge screen and then closes this one.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 充值成功
 */
public class AnswerRechargeSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_recharge_result;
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
        switch (view.getId()) {
            case R.id.tv_recharge:
                // Closes the result screen. AnswerRechargeActivity finished itself before starting
                // this screen, so it is not underneath.
                finish();
                break;
            case R.id.tv_withdrawal:
                // Starts the recharge screen without extras, so its content stays null and its
                // notice dialog is not shown.
                startActivity(AnswerRechargeActivity.class);
                finish();
                break;
        }
    }
}
