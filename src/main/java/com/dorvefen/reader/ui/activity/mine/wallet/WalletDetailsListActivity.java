/*
 * Paged list of wallet entries with pull-to-refresh and load-more. Each request goes through
 * onLoadData(boolean) to the presenter's myPriceLists, and the reply comes back through
 * onLoadData(List, boolean) or showError. The isRefresh flag makes the round trip and decides two
 * things: whether rows replace or extend the adapter, and which refresh-layout animation is
 * finished. The LoadingLayout switches between content, empty and error states, and its retry
 * button reloads with isRefresh true.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MyProfitBean;
import com.dorvefen.reader.mvp.contract.MyProfitContract;
import com.dorvefen.reader.mvp.presenter.MyProfitPresenter;
import com.dorvefen.reader.ui.adapter.mine.MyWalletDeteilAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 钱包列表
 */
public class WalletDetailsListActivity extends BaseMvpActivity<MyProfitPresenter> implements MyProfitContract.View,
        OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private MyWalletDeteilAdapter myWalletDeteilAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_list;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("明细");
        myWalletDeteilAdapter = new MyWalletDeteilAdapter(R.layout.item_myprofit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(myWalletDeteilAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry behaves like a pull-to-refresh.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    /**
     * 请求数据
     *
     * @param isRefresh
     */
    private void onLoadData(boolean isRefresh) {
        mPresenter.myPriceLists(isRefresh);
    }



    @Override
    public void onLoadData(List<MyProfitBean.RowsBean> rows, boolean isRefresh) {

        // A null list and an empty list are handled the same way.
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                // On refresh the new rows replace everything shown; on load-more they are
                // appended.
                myWalletDeteilAdapter.setNewData(rows);
                mRefreshLayout.finishRefresh();
            } else {
                myWalletDeteilAdapter.addData(rows);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty first page shows the empty state. An empty later page keeps the existing
            // rows and marks the list as having no more data.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected MyProfitPresenter createPresenter() {
        return new MyProfitPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both animations are stopped because the error does not say whether a refresh or a
        // load-more failed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The error view appears only when nothing is listed; otherwise the toast is shown and
        // existing rows stay visible.
        if (myWalletDeteilAdapter.getData().isEmpty()) {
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
