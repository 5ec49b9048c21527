/*
 * Hosts three tabs in one container and switches between them. A tap on a tab row goes to
 * selectTab, which sets the chosen tab's icon and red text, greys the other two and calls
 * switchFragment. switchFragment first recovers fragments already held by the fragment manager
 * under the tags "home", "find" and "mine". It then hides all of them and either adds the chosen
 * fragment on first use or shows it. initData opens the red-packet tab first.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.HomeAnswerContract;
import com.dorvefen.reader.mvp.presenter.HomeAnswerPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.answer.home.HomeAnswerFragment;
import com.dorvefen.reader.ui.fragment.answer.home.MinesFragment;
import com.dorvefen.reader.ui.fragment.answer.home.ShopFragment;
import com.galsatra.baselibs.utils.LogUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

/**
 * @description: 主页
 */
public class HomeAnswerActivity extends BaseMvpActivity<HomeAnswerPresenter> implements HomeAnswerContract.View {
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.imv_merchant)
    ImageView imvMerchant;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.rl_merchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.imv_mine)
    ImageView imvMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    /**
     * Index 0, 1 and 2 match the red-packet, merchant and mine tabs, both here and in the selected
     * set below.
     */
    private int[] mIconUnSelectIds = {
            R.drawable.tab_r, R.drawable.tab_s, R.drawable.tab_m};
    private int[] mIconSelectIds = {
            R.drawable.tab_bg_r, R.drawable.tab_bg_s, R.drawable.tab_bg_m};
    /**
     * Both colors hold 0 until initView loads them from resources, and selectTab applies them to
     * the labels.
     */
    private int colorDA3035 = 0;
    private int color858585 = 0;
    /**
     * Written by switchFragment with the position it was given; it starts at 1 before the first
     * switch.
     */
    private int mCurrIndex = 1;
    private HomeAnswerFragment homeAnswerFragment;
    private ShopFragment shopFragment;
    private MinesFragment minesFragment;

    @Override
    protected HomeAnswerPresenter createPresenter() {
        return new HomeAnswerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeanswer_main;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        colorDA3035 = ValuesUtil.getColorResources(this, R.color.colorDA3035);
        color858585 = ValuesUtil.getColorResources(this, R.color.color858585);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        selectTab(R.id.rl_red_packet);//修改选中
    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.rl_red_packet, R.id.rl_merchant, R.id.rl_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_red_packet:
                selectTab(R.id.rl_red_packet);
                break;
            case R.id.rl_merchant:
                selectTab(R.id.rl_merchant);
                break;
            case R.id.rl_mine:
                selectTab(R.id.rl_mine);
                break;
        }
    }

    /**
     * An id that matches none of the three tab rows leaves icons, colors and fragments unchanged.
     */
    public void selectTab(int id) {
        switch (id) {
            case R.id.rl_red_packet://红包
                //修改状态
                imvRedPacket.setBackgroundResource(mIconSelectIds[0]);
                imvMerchant.setBackgroundResource(mIconUnSelectIds[1]);
                imvMine.setBackgroundResource(mIconUnSelectIds[2]);

                tvRedPacket.setTextColor(colorDA3035);
                tvMerchant.setTextColor(color858585);
                tvMine.setTextColor(color858585);
                //切换视图
                switchFragment(0);
                break;
            case R.id.rl_merchant://商家
                //修改状态
                imvRedPacket.setBackgroundResource(mIconUnSelectIds[0]);
                imvMerchant.setBackgroundResource(mIconSelectIds[1]);
                imvMine.setBackgroundResource(mIconUnSelectIds[2]);

                tvRedPacket.setTextColor(color858585);
                tvMerchant.setTextColor(colorDA3035);
                tvMine.setTextColor(color858585);
                //切换视图
                switchFragment(1);
                break;
            case R.id.rl_mine://我的
                //修改状态
                imvRedPacket.setBackgroundResource(mIconUnSelectIds[0]);
                imvMerchant.setBackgroundResource(mIconUnSelectIds[1]);
                imvMine.setBackgroundResource(mIconSelectIds[2]);

                tvRedPacket.setTextColor(color858585);
                tvMerchant.setTextColor(color858585);
                tvMine.setTextColor(colorDA3035);
                //切换视图
                switchFragment(2);
                break;
        }
    }

    /**
     * 切换页面
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looks each fragment up by tag when its field is empty, so instances the fragment manager
        // already holds are reused instead of added twice.
        if (homeAnswerFragment == null) {
            homeAnswerFragment = (HomeAnswerFragment) getSupportFragmentManager().findFragmentByTag("home");
        }
        if (shopFragment == null) {
            shopFragment = (ShopFragment) getSupportFragmentManager().findFragmentByTag("find");
        }
        if (minesFragment == null) {
            minesFragment = (MinesFragment) getSupportFragmentManager().findFragmentByTag("mine");
        }
        // Every known fragment is hidden first, so after the switch only the chosen one is
        // visible.
        hideFragments(transaction);
        LogUtils.d("current position tab" + position);
        switch (position) {
            case 0:
                // The first visit creates and adds the fragment under its tag, and later visits
                // only show it.
                if (homeAnswerFragment == null) {
                    homeAnswerFragment = HomeAnswerFragment.getInstance();
                    transaction.add(R.id.fl_container, homeAnswerFragment, "home");
                } else {
                    transaction.show(homeAnswerFragment);
                }
                break;
            case 1:
                if (shopFragment == null) {
                    shopFragment = ShopFragment.getInstance();
                    transaction.add(R.id.fl_container, shopFragment, "find");
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case 2:
                if (minesFragment == null) {
                    minesFragment = MinesFragment.getInstance();
                    transaction.add(R.id.fl_container, minesFragment, "mine");
                } else {
                    transaction.show(minesFragment);
                }
                break;
            // Any position outside 0 to 2 shows the home fragment. mCurrIndex still records the
            // raw value, so switchFragment(5) shows home and stores 5.
            default:
                if (homeAnswerFragment == null) {
                    homeAnswerFragment = HomeAnswerFragment.getInstance();
                    transaction.add(R.id.fl_container, homeAnswerFragment, "home");
                } else {
                    transaction.show(homeAnswerFragment);
                }
                break;
        }
        mCurrIndex = position;
        // Unlike commit, this does not throw after the activity's state is saved, but that change
        // can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 切换页面隐藏所有
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null fragments have not been created or recovered yet, so there is nothing to hide.
        if (homeAnswerFragment != null) {
            transaction.hide(homeAnswerFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (minesFragment != null) {
            transaction.hide(minesFragment);
        }
    }
}
