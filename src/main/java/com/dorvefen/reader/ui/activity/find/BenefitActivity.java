/*
 * Shows a pull-to-refresh, paged list of rows supplied by BenefitPresenter and opens a web page
 * for the tapped row. Every load goes through onLoadData with an isRefresh flag. The presenter
 * answers through onBenefitBeanData with the same flag, or through showError. A true flag replaces
 * the adapter's rows and false appends to them, and the result settles the refresh spinners and
 * the loading layout's content or empty state. Initial load, pull-to-refresh and the retry button
 * all take the refresh path.
 */
package com.dorvefen.reader.ui.activity.find;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.BenefitBean;
import com.dorvefen.reader.mvp.contract.BenefitContract;
import com.dorvefen.reader.mvp.presenter.BenefitPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.adapter.BenefitAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BenefitActivity extends BaseMvpActivity<BenefitPresenter> implements BenefitContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the rows on screen; the click handler reads the tapped row from its data by position.
     */
    private BenefitAdapter benefitAdapter;

    @Override
    protected BenefitPresenter createPresenter() {
        return new BenefitPresenter();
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
        setToolBarTitle("公益活动");
        // Reuses the item_recreation row layout that RecreationActivity also uses.
        benefitAdapter = new BenefitAdapter(R.layout.item_recreation);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(benefitAdapter);
        benefitAdapter.setOnItemClickListener((adapter, view, position) -> {
            X5WebActivity.contentStartActivity(mActivity, benefitAdapter.getData().get(position).getShow_url(),
                    benefitAdapter.getData().get(position).getShow_url_con(), "", 1);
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
        mPresenter.benefitList(isRefresh);
    }

    /**
     * Stops both the refresh and load-more spinners because an error carries no flag saying which
     * kind of request failed; rows already shown stay in place.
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
    public void onBenefitBeanData(List<BenefitBean.RowsBean> rowsBeans, boolean isRefresh) {
        // Four cases: rows on refresh replace the list, rows on load-more are appended, no rows on
        // refresh shows the empty view, and no rows on load-more marks the footer as having no
        // more data. For example, after a first page of 10 rows, a load-more that returns a null
        // or empty list leaves those 10 rows and stops further load-more.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            if (isRefresh) {
                benefitAdapter.setNewData(rowsBeans);
                mRefreshLayout.finishRefresh();
            } else {
                benefitAdapter.addData(rowsBeans);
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
