/*
 * Lists the user's saved shops in pages from MyCollPresenter and keeps the list current when a
 * save changes elsewhere. The first page is requested by initData, pull-to-refresh and the event
 * handler; load-more requests the next page. showDate replaces the list or appends to it according
 * to the isRefresh flag. Tapping a row opens ShopDetailsActivity for that shop.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MyCollBean;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.MyCollContract;
import com.dorvefen.reader.mvp.presenter.answer.MyCollPresenter;
import com.dorvefen.reader.ui.activity.answer.home.ShopDetailsActivity;
import com.dorvefen.reader.ui.adapter.anwer.MyCollAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的收藏：收藏的答题店铺，点击进入店铺详情；店铺详情里收藏或取消后刷新
 */
public class MyCollectActivity extends BaseMvpActivity<MyCollPresenter> implements MyCollContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyCollAdapter collAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_shops;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("我的收藏");
        collAdapter = new MyCollAdapter(R.layout.fragment_nearby_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(collAdapter);
        collAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The shop detail screen gets the saved item's id under the key "id".
            Bundle bundle = new Bundle();
            bundle.putString("id", collAdapter.getData().get(position).getId());
            startActivity(ShopDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        // Turns on the base class's event-bus handling, which Event depends on to receive
        // AnswerMineEvent posts.
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mLoadingLayout.showContent();
        mPresenter.getMyCollList(true);
    }

    /**
     * 收藏变化（4）后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnswerMineEvent mineEvent) {
        // The handler runs on the main thread, so the reload and the view updates that follow stay
        // on the UI thread. Events of any other type are ignored.
        if (mineEvent.type == 4) {
            mPresenter.getMyCollList(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCollList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCollList(true);
    }

    @Override
    protected MyCollPresenter createPresenter() {
        return new MyCollPresenter();
    }

    @Override
    public void showDate(MyCollBean data, boolean isRefresh) {
        // data must not be null. An empty first page also clears the adapter by passing null, so
        // no old rows stay behind the empty state.
        List<MyCollBean.RowsBean> rows = data.getRows();
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                collAdapter.setNewData(rows);
                mRefreshLayout.finishRefresh();
            } else {
                collAdapter.addData(rows);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else if (isRefresh) {
            collAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String msg) {
        // Ends both refresh and load-more, since either may have failed.
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
