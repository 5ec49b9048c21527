/*
 * Lists the shops of one home banner with pull-to-refresh and load-more. getIntent rebuilds the
 * banner and the user's position from JSON extras and puts them on the presenter, which
 * banner_shops reads for every page. Results come back through showBannerlist, which either
 * replaces or appends depending on isRefresh, and through showError. Tapping a shop opens
 * ShopDetailActivity with its id and the same position.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.HomeBannerListContract;
import com.dorvefen.reader.mvp.presenter.HomeBannerListPresenter;
import com.dorvefen.reader.ui.adapter.HomeShopListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The shops behind one home banner: "bannerBean" and "positionEntity" come as JSON from the home
 * page; the list is one page of all the banner's shops.
 */
public class HomeBannerListActivity extends BaseMvpActivity<HomeBannerListPresenter> implements HomeBannerListContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Built in initView, before initData asks for the first page, so showBannerlist always has an
     * adapter to fill.
     */
    private HomeShopListAdapter homeShopListAdapter;

    @Override
    protected HomeBannerListPresenter createPresenter() {
        return new HomeBannerListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_banner_list;
    }

    @Override
    protected void getIntent(Intent intent) {
        // A missing bundle leaves bannerBean null; only the position gets a fallback below.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.bannerBean = GsonUtils.getInstant().toObject(bundle.getString("bannerBean"), HomeIndexBean.BannerBean.class);
            mPresenter.positionEntity = GsonUtils.getInstant().toObject(bundle.getString("positionEntity"), PositionEntity.class);
        }
        // The presenter reads the position without a check; without one the located default is used.
        if (mPresenter.positionEntity == null) {
            mPresenter.positionEntity = new PositionEntity();
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle(getString(R.string.home_banner_title));
        homeShopListAdapter = new HomeShopListAdapter(R.layout.item_home_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(homeShopListAdapter);
        // The shop detail page reads "shop_id", "longitude" and "latitue" under exactly these
        // keys, misspelling included, and expects the coordinates as strings.
        homeShopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", homeShopListAdapter.getData().get(position).getId());
            bundle.putString("longitude", String.valueOf(mPresenter.positionEntity.longitude));
            bundle.putString("latitue", String.valueOf(mPresenter.positionEntity.latitue));
            startActivity(ShopDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry from the error view reloads the first page, like a pull-to-refresh.
        mLoadingLayout.setRetryListener(v -> mPresenter.banner_shops(true));
    }

    @Override
    protected void initData() {
        // The first load counts as a refresh, so its result replaces the empty adapter.
        mPresenter.banner_shops(true);
    }

    @Override
    public void showBannerlist(List<HomeIndexBean.ShopListBean.RowsBean> list, boolean isRefresh) {
        // Four cases: a refresh with rows replaces the list, a load-more with rows appends, an
        // empty refresh shows the empty view, and an empty load-more marks the end.
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                homeShopListAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                homeShopListAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            // Turns the loading or empty view back into the list once rows arrive.
            mLoadingLayout.showContent();
        } else {
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                // Marks that no more data is left, so the footer stops asking for further pages.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Both finish calls are made because either a refresh or a load-more may have failed; the
        // one not running is left untouched.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The full-screen error view appears only when nothing is on screen; otherwise the shops
        // already loaded stay, with a toast.
        if (homeShopListAdapter.getData().isEmpty()) {
            mLoadingLayout.showError();
        }
        showToast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the page after the last one loaded.
        mPresenter.banner_shops(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.banner_shops(true);
    }
}
