/*
 * Shows the paged list of shop reviews inside ShopDetailActivity. Pull-to-refresh and the initial
 * load request page one, while load-more requests the next page, both through
 * EvaluatePresenter.getShopComment with the shop id read from the host activity's presenter.
 * onShopCommentData replaces or appends adapter data and closes whichever refresh gesture is
 * running. showError closes both gestures.
 */
package com.dorvefen.reader.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.ShopEvaluateBean;
import com.dorvefen.reader.mvp.contract.EvaluateContract;
import com.dorvefen.reader.mvp.presenter.EvaluatePresenter;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.EvaluateAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class EvaluateFragment extends BaseFragment<EvaluatePresenter> implements EvaluateContract.View, OnRefreshLoadMoreListener {


    /**
     * Built in initView and reused for every page: refresh results replace its data and load-more
     * results are appended.
     */
    private EvaluateAdapter evaluateAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private String shopId;


    public static EvaluateFragment getInstance() {
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        return evaluateFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopdel_evaluate;
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected void initView() {
        evaluateAdapter = new EvaluateAdapter(R.layout.item_evaluate);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(evaluateAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        evaluateAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so it fetches page one and replaces any existing rows.
        onLoadData(true);
    }

    /**
     * Reads the shop id from the host activity's presenter on every call. The cast requires this
     * fragment to be attached to ShopDetailActivity; any other host throws ClassCastException.
     */
    private void onLoadData(boolean isRefresh) {
        ShopDetailActivity shopDetailActivity = (ShopDetailActivity) getContext();
        mPresenter.getShopComment(shopDetailActivity.getPresenter().shopId, isRefresh);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both finish calls run because the failed request may have come from either a refresh or
        // a load-more. Finishing the one that is not active has no visible effect.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes through initData, so a pull-to-refresh takes the same path as the first load.
        initData();
    }

    @Override
    public void onShopCommentData(List<ShopEvaluateBean.DataBean.RowsBean> rowsBeans, boolean isRefresh) {

        // There are four outcomes. Rows on refresh replace the list, and rows on load-more are
        // appended. An empty refresh shows the empty state, and an empty load-more marks that no
        // more data exists so the footer stops asking for pages.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            if (isRefresh) {
                evaluateAdapter.setNewData(rowsBeans);
                mRefreshLayout.finishRefresh();
            } else {
                evaluateAdapter.addData(rowsBeans);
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
