/*
 * Shows why a shop application was refused and lets the user start a new one. getIntent takes the
 * reason text from the shopReplyContent extra, and initData shows it after a fixed label in
 * tv_refused. Tapping tv_again_commit opens ShopEnterReqActivity.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 入驻商家的审核 - 失败的界面
 */
public class ShopAuditFailureActivity extends BaseActivity {



    @BindView(R.id.tv_refused)
    TextView tvRefused;

    /**
     * Stays null when no extras arrive, in which case the string concatenation in initData prints
     * the text null after the label.
     */
    private String shopReplyContent;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_review_fail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            shopReplyContent = bundle.getString("shopReplyContent");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {
        tvRefused.setText("失败原因："+shopReplyContent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @OnClick(R.id.tv_again_commit)
    public void onViewClicked(View view) {
        // Only tv_again_commit is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_again_commit:
                startActivity(ShopEnterReqActivity.class);
                break;
        }
    }
}
