/*
 * Final screen of the application flow. When its view is set up, it posts AnswerMineEvent(1) on
 * the default EventBus and asks AppManager to remove the management screen and the earlier form
 * steps.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.ui.activity.answer.mine.ShopManageActivity;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.app.AppManager;

import org.greenrobot.eventbus.EventBus;

public class ShopApplyThree extends BaseActivity {
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apply_three;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            page = bundle.getInt("page", 0);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
        // Posted once, from initView, so subscribers are notified as soon as this screen opens.
        EventBus.getDefault().post(new AnswerMineEvent(1));
        AppManager.getInstance().removeListActivity(new Class[]{ShopManageActivity.class, ShopApplyOne.class, ShopApplyTwo.class, PersonalApplyTwo.class, PersonalApplyThree.class});
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Same page rule as the first step: 1 shows the personal block instead of the shop block.
        if (page == 1) {
            llShop.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
        }
    }
}
