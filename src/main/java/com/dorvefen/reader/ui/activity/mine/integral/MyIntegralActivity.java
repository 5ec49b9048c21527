/*
 * Shows the user's points balance, income and expense totals, and a paged list of point records.
 * Each request goes to the presenter with a refresh flag, and the answer arrives in getScore(bean,
 * isRefresh). That callback fills the header when allowed and replaces or appends rows. The isshow
 * flag limits header updates to the first response after opening or after a pull-down refresh. A
 * button opens the points mall.
 */
package com.dorvefen.reader.ui.activity.mine.integral;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyScoreBean;
import com.dorvefen.reader.mvp.contract.MyScoreContract;
import com.dorvefen.reader.mvp.presenter.MyScoreLstPresenter;
import com.dorvefen.reader.ui.adapter.mine.MyScoreAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
  * ClassName     MyIntegralActivity
  * Description    我的积分
 */

public class MyIntegralActivity extends BaseMvpActivity<MyScoreLstPresenter> implements MyScoreContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.tv_income)//收入
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)//支出
    TextView tvExpenditure;

    private MyScoreAdapter myScoreAdapter;
    /**
     * Stays true until a response fills the header. onRefresh sets it back so the next response
     * updates the totals, while load-more responses leave them alone.
     */
    private boolean isshow=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("我的积分");

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The listener and adapter are set up here, before the first request, so the adapter
        // exists when the first response arrives.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        myScoreAdapter = new MyScoreAdapter(R.layout.item_my_integral);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(myScoreAdapter);

        onLoadData(true);
    }

    @Override
    protected MyScoreLstPresenter createPresenter() {
        return new MyScoreLstPresenter();
    }

    public void onLoadData(boolean isrefresh) {
        mPresenter.getScore(isrefresh);
    }


    @OnClick(R.id.tv_shop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop:
                startActivity(IntegralShopActivity.class);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // On error the content view is shown rather than an error view, so earlier rows or an
        // empty list remain and the message appears only as a toast.
        mLoadingLayout.showContent();
    }

    @Override
    public void getScore(MyScoreBean myScoreBean,boolean isRefresh) {
        if (isshow){
            tvIntegralBalance.setText(myScoreBean.getNew_score());
            // Income and expense get their labels prepended, while the balance is shown exactly as
            // returned.
            tvIncome.setText("收入：" + myScoreBean.getIncome());
            tvExpenditure.setText("支出：" + myScoreBean.getExpend());
            isshow=false;
        }

        List<MyScoreBean.RowsBean> list = myScoreBean.getRows();
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                myScoreAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                myScoreAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty first page shows the empty view, while an empty later page keeps the rows
            // and turns off further load-more.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Lets the refreshed response rewrite the header totals.
        isshow=true;
        onLoadData(true);
    }


}
