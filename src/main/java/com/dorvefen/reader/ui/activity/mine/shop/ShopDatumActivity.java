/*
 * Shows the merchant onboarding intro screen under a dark toolbar. It opens the service terms in
 * an in-app web page and moves on to ShopOneActivity only once the agreement checkbox is ticked.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.base.BaseActivity;

public class ShopDatumActivity extends BaseActivity {

    @BindView(R.id.cb_shop)
    CheckBox cbShop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_datum;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        // The colour resources are fetched as text and parsed back into colour ints with
        // Color.parseColor.
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_agreement_six, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement_six:
                X5WebActivity.startActivity(this, "http://vip.shop.example/wap/h5/page/agreement.html?type=6", "商家入驻服务条款");
                break;
            case R.id.tv_next:
                // Without a ticked checkbox a toast is shown and the method returns before any
                // navigation happens.
                if (!cbShop.isChecked()) {
                    showToast("请同意开店说明");
                    return;
                }
                startActivity(ShopOneActivity.class);
                break;
        }
    }

}
