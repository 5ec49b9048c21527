/*
 * Displays the two store photos of a shop application, for viewing only. getIntent takes the path
 * list from the extras under key storePicPath. initData loads its first two entries into the
 * iv_buss and iv_licence views, which are reused here for store photos.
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
 * 入驻 - 门店照片 审核页
 */
public class CheckShopFacadeActivity extends BaseActivity {


    @BindView(R.id.iv_buss)
    ImageView ivBuss;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    /**
     * Replaced by the extra when a bundle exists. It becomes null if the bundle lacks the key, a
     * case initData guards against.
     */
    private List<String> storePicPath = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_check_facade;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            storePicPath = (List<String>) bundle.getSerializable("storePicPath");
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
        if (storePicPath != null && storePicPath.size() > 0) {
            GlideUtils.getInstance().loadImage(mActivity, ivBuss, storePicPath.get(0), R.drawable.ic_photo);
            // Any non-empty list is read at index 1 too, so callers must send two paths.
            // ShopAuditSuccessActivity does so from shop_img_1 and shop_img_2.
            GlideUtils.getInstance().loadImage(mActivity, ivLicence,storePicPath.get(1), R.drawable.ic_photo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
