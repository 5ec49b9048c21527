/*
 * Lists valid shop coupons (type "2", status "1") with pull-to-refresh, load-more and a retry
 * button on the loading layout. Every request goes through onLoadData, and each reply comes back
 * to showCouponAllData, which replaces the list on refresh and appends to it on load-more. The
 * check button opens the expired-coupon screen with type "2", so that screen shows shop coupons.
 */
package com.dorvefen.reader.ui.activity.mine.voucher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.mvp.contract.CouponAllContract;
import com.dorvefen.reader.mvp.presenter.MyCouponAllPresenter;
import com.dorvefen.reader.ui.adapter.mine.MyCouponShopListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Describe: 商家抵用券
 */
public class ShopVoucherActivity extends BaseMvpActivity<MyCouponAllPresenter> implements CouponAllContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * showCouponAllData writes rows into this adapter, so it has to be created in initView before
     * any reply is handled.
     */
    private MyCouponShopListAdapter mMyCouponShopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop_voucher;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("商家代金券");
        //商家抵用券
        mMyCouponShopAdapter = new MyCouponShopListAdapter(R.layout.item_voucher_shop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mMyCouponShopAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry repeats the first-page request with true, the same as refresh and the initial
        // load.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    private void onLoadData(boolean showDialog) {
        // An empty string goes in the category position, which the platform screen fills with its
        // tab id.
        mPresenter.getCouponAllLists("2", "1", "", showDialog);
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    @Override
    protected MyCouponAllPresenter createPresenter() {
        return new MyCouponAllPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                //查找失效代金券
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(LoseVoucherActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showCouponAllData(CouponAllListBean couponAllListBean, boolean isRefresh) {
        // A null reply changes nothing: no rows are added, no finish call is made and the view is
        // not switched.
        if (couponAllListBean != null) {
            List<CouponAllListBean.RowsBean> rows = couponAllListBean.getRows();
            if (rows != null && rows.size() > 0) {
                if (isRefresh) {
                    //下拉刷新
                    mMyCouponShopAdapter.setNewData(rows);
                    mRefreshLayout.finishRefresh();
                } else {
                    //上拉加载更多
                    mMyCouponShopAdapter.addData(rows);
                    mRefreshLayout.finishLoadMore();
                }
                mLoadingLayout.showContent();
            } else {
                // An empty first page shows the tinted empty view. An empty later page marks the
                // end of data so load-more stops; for example, a second page with zero rows after
                // a full first page.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                    mLoadingLayout.showEmpty();
                    mLoadingLayout.setBackgroundColor(Color.parseColor(mActivity.getString(R.color.colorf7f8f9)));
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }


    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both animations are finished because the failed request may have been either a refresh
        // or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);
    }
}
