/*
 * Final screen of the rider application, opened by HorseManTwoActivity after a successful submit.
 * It only sets the toolbar title and colours and has no listeners or data of its own.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import com.dorvefen.reader.R;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.app.AppManager;

import org.greenrobot.eventbus.EventBus;

public class HorseManThreeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_three;
    }

    @Override
    protected void getIntent(Intent pIntent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        // The colour resources are read as strings and parsed, so each must resolve to text that
        // Color.parseColor accepts.
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }


    /**
     * A Back press posts a MainEvent(3,1) and asks AppManager to close the earlier screens, the
     * same actions step one performs on success.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event and the removal happen on every Back press, and super still handles the key,
        // so the screen then closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MainEvent(3,1));
            AppManager.getInstance().removeListActivity(new Class[]{HorseAuditFailureActivity.class,HorseManOneActivity.class});
        }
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
