/*
 * Shows why a rider application was refused and offers a way to apply again. The refusal text
 * arrives in the "riderReplyContent" extra. initData shows it in tvRefused after a failure-reason
 * label. The resubmit button opens HorseManOneActivity.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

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
 * 骑手审核失败界面
 */
public class HorseAuditFailureActivity extends BaseActivity {
    /**
     * Refusal message from the launching Intent; only initData reads it.
     */
    private String riderReplyContent;
    @BindView(R.id.tv_refused)
    TextView tvRefused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_review_fail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            riderReplyContent = bundle.getString("riderReplyContent");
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
        tvRefused.setText("失败原因：" + riderReplyContent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resubmitting starts HorseManOneActivity without passing any data to it, so the application
     * begins again from its first step.
     */
    @OnClick(R.id.tv_again_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again_commit:
                //重新提交
                startActivity(HorseManOneActivity.class);
                break;
        }
    }
}
