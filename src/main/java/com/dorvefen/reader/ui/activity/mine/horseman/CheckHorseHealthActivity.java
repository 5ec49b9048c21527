/*
 * Shows one health-certificate image that cannot be edited. The caller passes its URL in the
 * "healthPath" extra, and getIntent stores it. initView sets the toolbar title, back icon and
 * colours. initListener then loads the image with GlideUtils, using the ic_photo drawable as the
 * placeholder.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.glide.GlideUtils;

/**
 * 查看入驻健康证
 */
public class CheckHorseHealthActivity extends BaseActivity {
    /**
     * Image URL taken from the launching Intent; it stays null when the Intent has no extras.
     */
    private String healthPath;
    @BindView(R.id.iv_health)
    ImageView ivHealth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_check_health;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            healthPath = bundle.getString("healthPath");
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
        // A null or empty path starts no load, so the ImageView keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(healthPath)) {
            GlideUtils.getInstance().loadImage(mActivity, ivHealth, healthPath, R.drawable.ic_photo);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
