/*
 * Shows the three identity-document photos of a shop application in the views named front, reverse
 * and hand. getIntent reads the path list under key photoPath. initData loads entries 0, 1 and 2
 * into those three views in that order, with ic_photo as the placeholder.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件照片审核
 */

public class CheckShopIdentityActivity extends BaseActivity {


    @BindView(R.id.iv_identity_front)
    ImageView ivIdentityFront;
    @BindView(R.id.iv_identity_reverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.iv_identity_hand)
    ImageView ivIdentityHand;
    /**
     * Empty by default, so initData draws nothing without extras. getIntent may overwrite it with
     * null when the key is missing.
     */
    private List<String> photoPath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_check_identity;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            photoPath = (List<String>) bundle.getSerializable("photoPath");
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
        if (photoPath != null && photoPath.size() > 0) {
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, photoPath.get(0), R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityReverse,photoPath.get(1), R.drawable.ic_photo);
            // A non-empty list is read up to index 2, so senders need three paths.
            // ShopAuditSuccessActivity fills it from id_img_1 to id_img_3.
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityHand,photoPath.get(2), R.drawable.ic_photo);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
