/*
 * Static screen that only inflates its layout and sets the toolbar title; it reads no intent data
 * and loads nothing.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.content.Intent;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 店铺已下架
 */

public class ShopSoldOutActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_sold_out;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("店铺详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
