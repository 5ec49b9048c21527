/*
 * Lists the users who have collected the shop, page by page, and lets the shop remove one.
 * CollectUserPresenter fetches the pages and calls back showDate with a flag that says whether the
 * page came from a refresh or a load-more; pull-to-refresh and scrolling to the end reach it
 * through onRefresh and onLoadMore. Tapping a user opens a confirm dialog whose sure button passes
 * that user through the presenter's id field and asks for the deletion, and the delColl callback
 * then reloads from the start.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.mvp.contract.answer.CollectUserContract;
import com.dorvefen.reader.mvp.presenter.answer.CollectUserPresenter;
import com.dorvefen.reader.ui.adapter.anwer.CollectUserAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 收藏用户：收藏了本店的用户，点一位可把他从列表中删除。
 */
public class ShopCollectActivity extends BaseMvpActivity<CollectUserPresenter> implements CollectUserContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CollectUserAdapter userAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_collect;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("收藏用户");
        userAdapter = new CollectUserAdapter(R.layout.item_answer_person);
        // The row is read from the adapter's current data at tap time, so after a reload the
        // position maps to the new list.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectUserBean.RowsBean bean = userAdapter.getData().get(position);
            DualButtonDialog buttonDialog = new DualButtonDialog(mActivity);
            buttonDialog.setDualBtn("取消", "确定");
            buttonDialog.setTvContext("是否删除该收藏用户");
            buttonDialog.setSureListenter(() -> {
                // delColl takes no argument and the presenter gets the user from its id field, so
                // this assignment has to come first.
                mPresenter.id = bean.getUser_id();
                mPresenter.delColl();
            });
            buttonDialog.show();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(userAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mLoadingLayout.showContent();
        mPresenter.getShopCollList(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getShopCollList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getShopCollList(false);
    }

    @Override
    protected CollectUserPresenter createPresenter() {
        return new CollectUserPresenter();
    }

    /**
     * The failed request may have been a refresh or a load-more, so both are finished to stop
     * whichever spinner is running.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showDate(CollectUserBean data, boolean isRefresh) {
        // There are four cases: a non-empty refresh replaces the list, a non-empty load-more
        // appends to it, an empty refresh clears the list and shows the empty view, and an empty
        // load-more marks the end so no further page is asked for.
        List<CollectUserBean.RowsBean> rows = data.getRows();
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                userAdapter.setNewData(rows);
                mRefreshLayout.finishRefresh();
            } else {
                userAdapter.addData(rows);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else if (isRefresh) {
            userAdapter.setNewData(rows);
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void delColl() {
        showToast("删除成功");
        // Reloading with isRefresh true makes showDate replace the list, so the removed user
        // disappears; if that user was the last one, the empty view shows.
        mPresenter.getShopCollList(true);
    }
}
