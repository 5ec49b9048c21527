/*
 * Shows one of two paged transaction lists in a pull-to-refresh RecyclerView, chosen by the "page"
 * extra of the launching intent. A page of 1 selects prize details with the
 * AnswerWalletDeteilAdapter and the presenter's getWalletList. Any other value selects fee details
 * with the AnswerWalletFeeDeteilAdapter and getFeeList. Both pull-to-refresh and load-more go
 * through onLoadData. Results come back in showPriceDate, which fills the prize adapter, or in
 * showFeeDate, which fills the fee adapter. Each callback then ends the matching refresh indicator
 * and switches the loading layout between content and empty.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MyPriceListsBean;
import com.dorvefen.reader.data.entity.answer.RechargeListBean;
import com.dorvefen.reader.mvp.contract.answer.AnswerWalletDateilContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerWalletDateilPresenter;
import com.dorvefen.reader.ui.adapter.anwer.AnswerWalletDeteilAdapter;
import com.dorvefen.reader.ui.adapter.anwer.AnswerWalletFeeDeteilAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AnswerWalletDetailsListActivity extends BaseMvpActivity<AnswerWalletDateilPresenter> implements AnswerWalletDateilContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Mode switch read by initView and onLoadData. 1 means prize details, and every other value,
     * including the default 0, means fee details.
     */
    private int page;

    //page 1 奖金明细, otherwise 宣传费明细
    private AnswerWalletDeteilAdapter answerWalletDeteilAdapter;
    private AnswerWalletFeeDeteilAdapter myWalletDeteilAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_mines_wallet_list;
    }


    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // With no "page" key the value is 0, so the screen falls into the fee-detail branch.
            page = bundle.getInt("page",0);
        }
    }

    @Override
    protected void initView() {
        if (page ==1){
            setToolBarTitle("奖金明细");
        }else {
            setToolBarTitle("宣传费明细");
        }

        // Only the adapter for the current mode is created. The other adapter field stays null for
        // the life of the activity.
        if (page == 1){
            answerWalletDeteilAdapter = new AnswerWalletDeteilAdapter(R.layout.item_myprofit);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(answerWalletDeteilAdapter);
        }else {
            myWalletDeteilAdapter = new AnswerWalletFeeDeteilAdapter(R.layout.item_myprofit);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(myWalletDeteilAdapter);
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    /**
     * refresh is true for the first load and for pull-to-refresh, and false for load-more. The
     * same flag comes back to the view as isRefresh.
     */
    private void onLoadData(boolean refresh) {
        if (page == 1){
            mPresenter.getWalletList(refresh);
        }else {
            mPresenter.getFeeList(refresh);
        }
    }

    @Override
    protected AnswerWalletDateilPresenter createPresenter() {
        return new AnswerWalletDateilPresenter();
    }

    /**
     * Both indicators are closed because the failed request may have been either a refresh or a
     * load-more.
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
        onLoadData(true);
    }

    /**
     * Fee-list results. A non-empty refresh replaces the adapter data, while a non-empty load-more
     * appends to it. An empty or null refresh shows the empty state. An empty load-more only marks
     * that there is no more data, so rows already shown stay visible.
     */
    @Override
    public void showFeeDate(RechargeListBean listBean, boolean isRefresh) {
        List<RechargeListBean.RowsBean> rowsBeanList = listBean.getRows();
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            if (isRefresh) {
                myWalletDeteilAdapter.setNewData(rowsBeanList);
                mRefreshLayout.finishRefresh();
            } else {
                myWalletDeteilAdapter.addData(rowsBeanList);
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

    /**
     * Prize-list results, handled in the same way as showFeeDate but sent to
     * answerWalletDeteilAdapter. That adapter is only created when page is 1.
     */
    @Override
    public void showPriceDate(MyPriceListsBean listBean, boolean isRefresh) {
        List<MyPriceListsBean.RowsBean> rowsBeanList = listBean.getRows();
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            if (isRefresh) {
                answerWalletDeteilAdapter.setNewData(rowsBeanList);
                mRefreshLayout.finishRefresh();
            } else {
                answerWalletDeteilAdapter.addData(rowsBeanList);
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
