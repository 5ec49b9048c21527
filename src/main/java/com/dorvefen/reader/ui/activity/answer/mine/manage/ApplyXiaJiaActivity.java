/*
 * Shown when a shop has been taken down, with a dark toolbar and a white title. It offers either a
 * fresh application or the fee withdrawal screen. It reads no extras, so reapplying always passes
 * page 1 together with isAgain, unlike the rejection screen, which forwards the page it received.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWithdrawalActivity;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 被下架失败
 */
public class ApplyXiaJiaActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apply_xiajia;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        // Color.parseColor needs the resource string in a form such as #RRGGBB; any other form
        // throws IllegalArgumentException.
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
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
                bundle.putInt("page", 1);
                bundle.putBoolean("isAgain", true);
                startActivity(ShopApplyOne.class, bundle);
                // Finishing means that returning from the new form skips this screen.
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
