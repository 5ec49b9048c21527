/*
 * Shows one kind of coupon, requested with status "2", as a paged list. The kind comes from the
 * "type" extra: the platform voucher screen passes "1" and the shop voucher screen passes "2".
 * getIntent stores the extra, initView picks the matching adapter, and the presenter's replies
 * come back through showCouponAllData, which fills that same adapter. Pull-to-refresh, the loading
 * layout's retry button and the first load all request with true, while load-more requests with
 * false. Every type check compares against the same two values, because only the adapter chosen in
 * initView is ever created.
 */
package com.dorvefen.reader.ui.activity.mine.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.mvp.contract.CouponAllContract;
import com.dorvefen.reader.mvp.presenter.MyCouponAllPresenter;
import com.dorvefen.reader.ui.adapter.mine.MyCouponPlatLoseListAdapter;
import com.dorvefen.reader.ui.adapter.mine.MyCouponShopLoseListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Describe: 过期代金券列表
 */
public class LoseVoucherActivity extends BaseMvpActivity<MyCouponAllPresenter> implements CouponAllContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyCouponPlatLoseListAdapter mMyCouponPlatLoseListAdapter;
    private MyCouponShopLoseListAdapter mMyCouponShopLoseAdapter;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Raw "type" extra, kept as a string and passed straight to the presenter; it stays null when
     * the intent carries no extras.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lose_efficacy_voucher;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("失效代金券");
        // Only types 1 and 2 get an adapter; for any other value no adapter is set, and
        // showCouponAllData adds rows to neither list.
        if (ConverterUtil.getInteger(type) == 1) {
            //代金券
            mMyCouponPlatLoseListAdapter = new MyCouponPlatLoseListAdapter(R.layout.item_voucher_platform);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mMyCouponPlatLoseListAdapter);
        } else if (ConverterUtil.getInteger(type) == 2) {
            //商家抵用券
            mMyCouponShopLoseAdapter = new MyCouponShopLoseListAdapter(R.layout.item_voucher_shop);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mMyCouponShopLoseAdapter);
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    private void onLoadData(boolean showDialog) {
        // Sends the stored type, status "2" and an empty string in the position where the platform
        // screen passes its category id.
        mPresenter.getCouponAllLists(type, "2", "", showDialog);
    }

    @Override
    protected MyCouponAllPresenter createPresenter() {
        return new MyCouponAllPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showCouponAllData(CouponAllListBean couponAllListBean, boolean isRefresh) {
        // Non-empty rows replace the list on refresh or are appended on load-more, and each path
        // closes its own refresh-layout animation before the content view is shown.
        List<CouponAllListBean.RowsBean> rows = couponAllListBean.getRows();
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                //下拉刷新
                if (ConverterUtil.getInteger(type) == 1) {
                    //代金券
                    mMyCouponPlatLoseListAdapter.setNewData(rows);
                } else if (ConverterUtil.getInteger(type) == 2) {
                    //商家抵用券
                    mMyCouponShopLoseAdapter.setNewData(rows);
                }
                mRefreshLayout.finishRefresh();
            } else {
                //上拉加载更多
                if (ConverterUtil.getInteger(type) == 1) {
                    //代金券
                    mMyCouponPlatLoseListAdapter.addData(rows);
                } else if (ConverterUtil.getInteger(type) == 2) {
                    //商家抵用券
                    mMyCouponShopLoseAdapter.addData(rows);
                }
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty first page shows the empty view. An empty later page tells the refresh
            // layout that no more data exists, so load-more stops; for example, a second page with
            // zero rows after a full first page ends paging.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();

            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Both finish calls run because the failed request may have come from either a refresh or
        // a load-more.
        showToast(msg);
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
