/*
 * Shows the user's shop and platform coupons in two lists filled from a single presenter request,
 * with buttons that lead to the full platform and shop coupon screens. initData asks the presenter
 * for the data and then creates both adapters in initAdapterView. The presenter answers through
 * getMyCouponList, which writes into those adapters, so they must already exist when it runs.
 */
package com.dorvefen.reader.ui.activity.mine.voucher;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.mvp.contract.MyCouponContract;
import com.dorvefen.reader.mvp.presenter.MyCouponPresenter;
import com.dorvefen.reader.ui.adapter.mine.MyCouponPlatformAdapter;
import com.dorvefen.reader.ui.adapter.mine.MyCouponShopAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;

import java.util.List;

/**
 * Describe: 我的代金券
 */
public class MyVoucherActivity extends BaseMvpActivity<MyCouponPresenter> implements MyCouponContract.View {
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    private MyCouponShopAdapter mMyCouponShopAdapter;
    private MyCouponPlatformAdapter mMyCouponPlatformAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("我的代金券");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        loadData();
        initAdapterView();
    }


    /**
     * Takes no paging or filter arguments; the whole coupon summary arrives in one reply.
     */
    private void loadData() {
        mPresenter.getMyCouponList();
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    public void initAdapterView() {
        //商家抵用券
        mMyCouponShopAdapter = new MyCouponShopAdapter(R.layout.item_voucher_shop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is switched off for this list, and the same is done for the second list
        // below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mMyCouponShopAdapter);

        //平台代金券
        mMyCouponPlatformAdapter = new MyCouponPlatformAdapter(R.layout.item_voucher_platform);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        mRecyclerView2.setNestedScrollingEnabled(false);
        mRecyclerView2.setLayoutManager(linearLayoutManager2);
        mRecyclerView2.setAdapter(mMyCouponPlatformAdapter);
    }


    /**
     * Each button opens the matching full list: the platform screen asks for type "1", status "1"
     * with category tabs, and the shop screen asks for type "2", status "1".
     */
    @OnClick({R.id.tv_btn_platform,R.id.tv_btn_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_platform:
                //平台券
                startActivity(PlatformVoucherActivity.class);
                break;
            case R.id.tv_btn_shop:
                //商家抵用券
                startActivity(ShopVoucherActivity.class);
                break;
        }
    }

    /**
     * Only shows a toast; the loading layout keeps whatever state it had.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    /**
     * Each list goes to its own adapter independently, and either non-empty list switches to the
     * content view. The empty view appears only when both lists are non-null and both are empty;
     * if one list is null and the other is empty, the loading layout is left as it was.
     */
    @Override
    public void getMyCouponList(List<MyCouponBean.ShopListBean> shopList, List<MyCouponBean.ShopListBean> platformList) {
        if (shopList != null && shopList.size() > 0) {
            mLoadingLayout.showContent();
            //商家抵用券
            mMyCouponShopAdapter.setNewData(shopList);
        }

        if (platformList != null && platformList.size() > 0) {
            mLoadingLayout.showContent();
            //平台代金券
            mMyCouponPlatformAdapter.setNewData(platformList);
        }

        if (platformList != null && shopList != null && shopList.size() == 0 && platformList.size() == 0) {
            mLoadingLayout.showEmpty();
        }
    }
}
