/*
 * Lists items from RecreationPresenter's gameCircleList in a pull-to-refresh list that pages on
 * scroll, and opens the tapped item's show_url in X5WebActivity with its title. The isRefresh flag
 * sent through onLoadData comes back with the data in onRecreationData. There it decides whether
 * rows replace or extend the adapter's list and which spinner is finished. Failures arrive in
 * showError instead. First load, pull-down and the loading layout's retry all request with
 * isRefresh true.
 */
package com.dorvefen.reader.ui.activity.find;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.RecreationBean;
import com.dorvefen.reader.mvp.contract.RecreationContract;
import com.dorvefen.reader.mvp.presenter.RecreationPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.adapter.RecreationAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RecreationActivity extends BaseMvpActivity<RecreationPresenter> implements RecreationContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RecreationAdapter recreationAdapter;

    @Override
    protected RecreationPresenter createPresenter() {
        return new RecreationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recreation;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("棋牌娱乐圈");
        // Uses the same activity and row layouts as BenefitActivity; only the adapter, the
        // presenter call and the click target differ.
        recreationAdapter = new RecreationAdapter(R.layout.item_recreation);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(recreationAdapter);
        recreationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data at the tapped position, so it
            // matches what is displayed.
            X5WebActivity.startActivity(mActivity, recreationAdapter.getData().get(position).getShow_url(),
                    recreationAdapter.getData().get(position).getTitle());
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    private void onLoadData(boolean isRefresh) {
        mPresenter.gameCircleList(isRefresh);
    }

    /**
     * An error comes with no isRefresh flag, so both the refresh and load-more states are ended
     * and the existing rows are kept.
     */
    @Override
    public void showError(String msg) {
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
        initData();
    }

    @Override
    public void onRecreationData(List<RecreationBean.RowsBean> rowsBeans, boolean isRefresh) {
        // A null list is treated like an empty one. For example, a pull-down returning 5 rows
        // replaces the list with those 5 and shows content, while a later load-more returning none
        // keeps them and marks the footer as having no more data.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            if (isRefresh) {
                recreationAdapter.setNewData(rowsBeans);
                mRefreshLayout.finishRefresh();
            } else {
                recreationAdapter.addData(rowsBeans);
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
}
