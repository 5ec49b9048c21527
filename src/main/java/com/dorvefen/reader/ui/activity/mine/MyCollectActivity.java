/*
 * Shows the user's saved shops as a paged, pull-to-refresh list and opens a shop's detail screen
 * when a row is tapped. Five triggers request the first page through onLoadData(true): initData,
 * the retry button, pull-down, and a FollowEvent of type 1. Pull-up asks for the next page with
 * false. The presenter answers through showMyFollowList or showError. These replace or append rows
 * and end whichever refresh animation is running.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyFollowBean;
import com.dorvefen.reader.event.FollowEvent;
import com.dorvefen.reader.mvp.contract.MyFollowContract;
import com.dorvefen.reader.mvp.presenter.MyFollowPresenter;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.mine.MyFollowListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends BaseMvpActivity<MyFollowPresenter> implements MyFollowContract.View, OnRefreshLoadMoreListener {

    //刷新组件
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //加载视图
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MyFollowListAdapter mMyFollowListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("我的收藏");
        mMyFollowListAdapter = new MyFollowListAdapter(R.layout.item_my_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mMyFollowListAdapter);
        // Each tap sends the row's shop id and the presenter's stored position to
        // ShopDetailActivity. Both coordinates go as strings under the keys "longitude" and
        // "latitue", spelled exactly as the detail screen reads them here.
        mMyFollowListAdapter.setOnItemClickListener((adapter, v, position) -> {
            List<MyFollowBean.RowsBean> list = adapter.getData();
            if (list != null) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", list.get(position).getShop_id());
                bundle.putString("longitude", String.valueOf(mPresenter.positionEntity.longitude));
                bundle.putString("latitue", String.valueOf(mPresenter.positionEntity.latitue));
                startActivity(ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    /**
     * The flag goes to the presenter unchanged and comes back in showMyFollowList. There, true
     * replaces the adapter's rows and false appends to them.
     */
    private void onLoadData(boolean isRefresh) {
        mPresenter.getFollowList(mActivity, isRefresh);
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FollowEvent messageEvent) {
        if (messageEvent.type == 1) {
            onLoadData(true);
        }
    }


    @Override
    public void showMyFollowList(List<MyFollowBean.RowsBean> list, boolean isRefresh) {
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                mMyFollowListAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                mMyFollowListAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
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
        // The error callback does not say whether a refresh or a load-more failed, so both
        // animations are finished.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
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
