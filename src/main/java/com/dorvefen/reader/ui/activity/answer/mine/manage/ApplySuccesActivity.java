/*
 * Confirms a submitted shop application. It shows a service phone number taken from the launching
 * intent, and for page 1 it shows a row that opens the withdrawal screen with the isFee flag set.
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
 * 申请成功
 */
public class ApplySuccesActivity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_exit_money)
    LinearLayout llExitMoney;
    private int page;
    /**
     * Starts empty, but getString replaces it with null when extras exist without a service_tel
     * key.
     */
    private String service_tel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_succes;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            service_tel = bundle.getString("service_tel");
        }
    }

    @Override
    protected void initView() {
        if (page == 1) {
            // The row is only ever made visible here, so any other page keeps whatever visibility
            // the layout gives it.
            llExitMoney.setVisibility(View.VISIBLE);
        }
        setToolBarTitle("店铺管理");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A null service_tel reaches setText, which a TextView shows as empty text.
        tv_phone.setText(service_tel);
    }

    @OnClick(R.id.ll_exit_money)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exit_money:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFee", true);
                startActivity(AnswerWithdrawalActivity.class, bundle);
                break;

        }
    }
}
