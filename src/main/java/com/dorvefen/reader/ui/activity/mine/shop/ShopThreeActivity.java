/*
 * Shows the final page of the shop application after a successful submit. It has no data or
 * listeners of its own. Leaving it with Back ends the flow the same way ShopOneActivity does after
 * step two returns OK.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import com.dorvefen.reader.R;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.app.AppManager;

import org.greenrobot.eventbus.EventBus;

public class ShopThreeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_three;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    /**
     * A Back press posts the event and removes the earlier shop pages before normal key handling
     * runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Uses the same event and removal list as ShopOneActivity.onActivityResult, so both
            // exits leave the app in the same state.
            EventBus.getDefault().post(new MainEvent(3, 1));
            AppManager.getInstance().removeListActivity(ShopAuditFailureActivity.class, ShopEnterReqActivity.class,
                    ShopDatumActivity.class,ShopOneActivity.class);
        }


        // Returns the default handling, so Back still closes this page after the event is posted.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
