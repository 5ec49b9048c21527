/*
 * Lists valid platform coupons (type "1", status "1") with one tab per category, and pages through
 * them with pull-to-refresh and load-more. The first reply from the presenter only builds the
 * tabs. Adding the initially selected tab fires onTabSelected, which writes the tab's id into the
 * presenter's cat_id and loads again; that second reply and every later one fill the list. cat_id
 * lives on the presenter and is read by each request, so it is the filter shared by tabs, refresh
 * and load-more. The check button opens the expired-coupon screen with type "1".
 */
package com.dorvefen.reader.ui.activity.mine.voucher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.mvp.contract.CouponAllContract;
import com.dorvefen.reader.mvp.presenter.MyCouponAllPresenter;
import com.dorvefen.reader.ui.adapter.mine.MyCouponPlatListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 平台代金券
 */
public class PlatformVoucherActivity extends BaseMvpActivity<MyCouponAllPresenter> implements CouponAllContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyCouponPlatListAdapter mMyCouponPlatListAdapter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * True until the first reply arrives; that reply is spent on building the tabs, and its rows
     * are never shown.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_platform_voucher;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("平台代金券");
        mMyCouponPlatListAdapter = new MyCouponPlatListAdapter(R.layout.item_voucher_platform);
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mMyCouponPlatListAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag holds the category id set when the tab was built; storing it on the
                // presenter makes later refresh and load-more calls use the same category.
                mPresenter.cat_id = tab.getTag().toString();
                onLoadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    private void onLoadData(boolean showDialog) {
        //type 优惠劵类型 平台券 1  商家抵用券2
        //status 状态 有效 1
        mPresenter.getCouponAllLists("1", "1", mPresenter.cat_id, showDialog);
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(LoseVoucherActivity.class, bundle);
                break;
        }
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
        if (isFirst) {
            isFirst = false;
            // Tabs are built only when none exist yet, so a first reply on an already populated
            // layout adds nothing.
            if (tabLayout.getTabCount() <= 0) {
                List<CouponAllListBean.CatListBean> shopListBeans = couponAllListBean.getCat_list();
                //全部
                if (shopListBeans == null || shopListBeans.size() == 0) {
                    shopListBeans = new ArrayList<>();
                }
                // The "全部" tab takes the presenter's current cat_id as its id, so it passes the
                // equality check below and is added as selected, which triggers the follow-up
                // load.
                shopListBeans.add(0, new CouponAllListBean.CatListBean(mPresenter.cat_id, "全部"));
                // The "全部" tab is counted here, so five or more tabs switch to scrolling mode; for
                // example, four categories plus "全部" make five.
                if (shopListBeans.size() > 4) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                for (CouponAllListBean.CatListBean shopRes : shopListBeans) {
                    TabLayout.Tab taball = tabLayout.newTab();
                    taball.setText(shopRes.getName());
                    taball.setTag(shopRes.getId());
                    // Only tabs whose id equals cat_id are added as selected; the rest are added
                    // without firing a selection.
                    if (shopRes.getId().equals(mPresenter.cat_id))
                        tabLayout.addTab(taball, true);
                    else
                        tabLayout.addTab(taball);
                }
            }
        } else {
            List<CouponAllListBean.RowsBean> rows = couponAllListBean.getRows();
            if (rows != null && rows.size() > 0) {
                if (isRefresh) {
                    //下拉刷新
                    mMyCouponPlatListAdapter.setNewData(rows);
                    mRefreshLayout.finishRefresh();
                } else {
                    //上拉加载更多
                    mMyCouponPlatListAdapter.addData(rows);
                    mRefreshLayout.finishLoadMore();
                }
                mLoadingLayout.showContent();
            } else {
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                    mLoadingLayout.showEmpty();
                    // The empty view is tinted with the colorf7f8f9 resource, which is read as a
                    // string and parsed into a color.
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
        // Both finish calls run because the failed request may have been either a refresh or a
        // load-more.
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
