/*
 * Shows two ways to apply for a shop, and both open ShopApplyOne. The first passes a "page" extra
 * of 1, while the second passes no extras.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ShopApplyOne;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 店铺管理
 */
public class ShopManageActivity extends BaseActivity {

    @BindView(R.id.shop_single)
    ImageView shopSingle;
    @BindView(R.id.shop_entity)
    ImageView shopEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.shop_single, R.id.shop_entity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The value is 1 here; the manage screens in this package use the same key and value
            // to show the fee withdrawal row.
            case R.id.shop_single:
                Bundle bundle = new Bundle();
                bundle.putInt("page", 1);
                startActivity(ShopApplyOne.class,bundle);
                break;
            case R.id.shop_entity:
                // No bundle is passed, so the receiving screen sees no page key at all.
                startActivity(ShopApplyOne.class);
                break;
        }
    }
}
