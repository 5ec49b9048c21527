/*
 * Shows the two business-licence images of a shop application, read-only. getIntent takes the list
 * of image paths from the starting Intent's extras and stores it in businessPicPath. initData then
 * hands the first two paths to GlideUtils for the two image views. No listeners are set.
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
 * 入驻 - 营业执照 照片审核
 */
public class CheckShopBusinessActivity extends BaseActivity {

    @BindView(R.id.iv_buss)
    ImageView ivBuss;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;

    /**
     * Starts empty so that initData loads nothing when no extras arrive. A bundle without this key
     * sets it to null instead, and initData checks for that too.
     */
    private List<String> businessPicPath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_check_buss;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            businessPicPath = (List<String>) bundle.getSerializable("businessPicPath");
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
        if (businessPicPath != null && businessPicPath.size() > 0) {
            GlideUtils.getInstance().loadImage(mActivity, ivBuss, businessPicPath.get(0), R.drawable.ic_photo);
            // Index 1 is read whenever the list is non-empty, so senders must supply at least two
            // paths. ShopAuditSuccessActivity adds two.
            GlideUtils.getInstance().loadImage(mActivity, ivLicence,businessPicPath.get(1), R.drawable.ic_photo);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
