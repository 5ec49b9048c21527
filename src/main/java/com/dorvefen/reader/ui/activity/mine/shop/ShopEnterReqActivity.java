/*
 * Shows the merchant requirements page: a full-width header image kept at a 750:320 ratio above a
 * tab strip tied to a pager of fragments from MineShopPagerAdapter. After the views are set up,
 * initData asks ShopTenantsPresenter for the page data. The presenter answers through the contract
 * view, where apply loads the header picture and showError shows the message as a toast.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.ShopTenantsContract;
import com.dorvefen.reader.mvp.presenter.ShopTenantsPresenter;
import com.dorvefen.reader.ui.adapter.MineShopPagerAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.ZNViewPager;
import com.galsatra.baselibs.glide.GlideUtils;

public class ShopEnterReqActivity extends BaseMvpActivity<ShopTenantsPresenter> implements ShopTenantsContract.View {


    @BindView(R.id.imv_pic)
    ImageView imvPic;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ZNViewPager viewpage;

    private MineShopPagerAdapter pagerAdapter;

    @Override
    protected ShopTenantsPresenter createPresenter() {
        return new ShopTenantsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_requirement;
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

        // The existing params object is edited in place, so the image must sit directly in a
        // LinearLayout or this cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imvPic.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        int picWidth = layoutParams.width;
        // Height keeps the 320/750 ratio to the screen width using integer arithmetic; a 1080 px
        // wide screen gives 1080 * 320 / 750 = 460 px, with 460.8 truncated.
        layoutParams.height = picWidth * 320 / 750;

        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.colorFF7A45));
        // The indicator height is given in raw pixels, not dp.
        tabLayout.setSelectedTabIndicatorHeight(6);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setPadding(0, 0, 0, 0);
    }

    private void initViewPager(){
        pagerAdapter = new MineShopPagerAdapter(getSupportFragmentManager());
        viewpage.setAdapter(pagerAdapter);
        // TabLayout builds its tabs from the pager's current adapter titles, so the adapter has to
        // be set on the pager before this call.
        tabLayout.setupWithViewPager(viewpage);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.shopTenants();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void apply(String detail) {
        // The detail string is used as the image source, and ic_mine_shop_bg is handed to the
        // loader as the default drawable for imvPic.
        GlideUtils.getInstance().loadImage(mActivity, imvPic, detail, R.drawable.ic_mine_shop_bg);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
