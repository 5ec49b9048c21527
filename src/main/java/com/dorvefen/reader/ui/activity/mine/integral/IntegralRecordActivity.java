/*
 * Lists the user's exchange records page by page. A pull-down refresh or the retry button asks for
 * the first page, and a pull-up asks for the next one. The presenter answers through
 * onLoadData(rows, isRefresh), which replaces or appends rows and closes the matching indicator.
 * An empty first page shows the empty view, and an empty later page marks the list as having no
 * more data.
 */
package com.dorvefen.reader.ui.activity.mine.integral;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ExchangeListBean;
import com.dorvefen.reader.mvp.contract.ExchangeListContract;
import com.dorvefen.reader.mvp.presenter.ExchangeListPresenter;
import com.dorvefen.reader.ui.adapter.mine.ExchangeListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * ClassName     IntegralRecordActivity
 * Description    兑换记录
 */
public class IntegralRecordActivity extends BaseMvpActivity<ExchangeListPresenter> implements ExchangeListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    private ExchangeListAdapter exchangeListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral_record;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("兑换记录");
        exchangeListAdapter = new ExchangeListAdapter(R.layout.item_integral_record);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(exchangeListAdapter);
    }

    @Override
    protected void initListener() {
        // Pull-down and pull-up both call back into this activity; the loading view's retry also
        // restarts from the first page.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //加载页面点击事件
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    private void onLoadData(boolean isRefresh) {
        // Only the refresh flag is passed, and which page to fetch is left to the presenter.
        mPresenter.getExchangeList(isRefresh);
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    @Override
    protected ExchangeListPresenter createPresenter() {
        return new ExchangeListPresenter();
    }

    @Override
    public void onLoadData(List<ExchangeListBean.RowsBean> rows, boolean isRefresh) {
        // A null list is handled the same as an empty one.
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                exchangeListAdapter.setNewData(rows);
                mRefreshLayout.finishRefresh();
            } else {
                exchangeListAdapter.addData(rows);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty first page swaps in the empty view, while an empty later page keeps the
            // loaded rows and turns off further load-more.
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
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Both indicators are closed because either kind of request may have failed. The error
        // view replaces the list only when nothing has been loaded yet; otherwise the rows stay
        // visible and only the toast appears.
        if (exchangeListAdapter.getData().isEmpty()) {
            mLoadingLayout.showError();
        }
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
