/*
 * Shows why a shop application was rejected and offers two actions: reapply through ShopApplyOne,
 * or open the withdrawal screen with the isFee flag. The rejection text and a page flag come from
 * the launching intent's extras. Page 1 reveals the fee withdrawal row and is forwarded when
 * reapplying.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWithdrawalActivity;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 店铺审核失败
 */
public class ApplyFailedActivity extends BaseActivity {


    @BindView(R.id.failed_reason)
    TextView failedReason;
    @BindView(R.id.ll_exit_money)
    LinearLayout llExitMoney;
    /**
     * Stays 0 when the intent has no extras or no page key.
     */
    private int page;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apply_failed;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            content = bundle.getString("content");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("店铺管理");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        if (page == 1) {
            llExitMoney.setVisibility(View.VISIBLE);
        }
        // If no content extra was sent, content is null, and the concatenation shows the prefix
        // followed by the text "null".
        failedReason.setText("驳回原因："+content);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.apply_again, R.id.ll_exit_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_again:
                Bundle bundle = new Bundle();
                // Only page 1 is forwarded, so reapplying from any other page sends just isAgain.
                if (page == 1) {
                    bundle.putInt("page", 1);
                }
                bundle.putBoolean("isAgain", true);
                startActivity(ShopApplyOne.class, bundle);
                // Finishing takes this screen off the back stack, so pressing back from the new
                // form does not return here.
                finish();
                break;
            case R.id.ll_exit_money:
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isFee", true);
                startActivity(AnswerWithdrawalActivity.class, mBundle);
                break;
        }
    }
}
