/*
 * Lists answer records for one shop, with pull-to-refresh and paged loading through
 * MineAnswerListPresenter. shop_id and shop_name arrive as extras: the id is copied to the
 * presenter before each request, and the name becomes the title. Tapping a row opens
 * AnswerRecordDetailActivity with its task_id, and tapping the top area opens ShopDetailsActivity
 * for the shop.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineAnsListBean;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerListContract;
import com.dorvefen.reader.mvp.presenter.answer.MineAnswerListPresenter;
import com.dorvefen.reader.ui.activity.answer.home.ShopDetailsActivity;
import com.dorvefen.reader.ui.adapter.anwer.MineAnsListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 答题记录
 */
public class AnswerRecordActivity extends BaseMvpActivity<MineAnswerListPresenter> implements MineAnswerListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the record rows; showDate resets it on a refresh and appends to it on a load-more.
     */
    private MineAnsListAdapter testAdapter;

    /**
     * Both fields stay null when no extras were passed; shop_id is then handed to the presenter as
     * null.
     */
    private String shop_id;
    private String shop_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_record;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            shop_id = bundle.getString("shop_id");
            shop_name = bundle.getString("shop_name");
        }
    }

    @Override
    protected void initView() {
        // Without a shop name, the default title is used and titleTv keeps its layout text. With a
        // name, both the toolbar and the header show it.
        if (TextUtils.isEmpty(shop_name)) {
            setToolBarTitle("答题记录");
        } else {
            setToolBarTitle(shop_name);
            titleTv.setText(shop_name);
        }
        testAdapter = new MineAnsListAdapter(R.layout.item_answer_record);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The detail screen receives only the record's task_id.
            String task_id = testAdapter.getData().get(position).getTask_id();
            Bundle bundle = new Bundle();
            bundle.putString("task_id", task_id);
            startActivity(AnswerRecordDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> {
        });
    }

    @Override
    protected void initData() {
        // Content is shown before the first request, so the list area is visible while loading;
        // showDate switches to the empty view if the first page has no rows.
        mLoadingLayout.showContent();
        loadDate(true);
    }

    private void loadDate(boolean isRefresh) {
        // Set on every call, so refresh and load-more always query the same shop.
        mPresenter.shop_id = shop_id;
        mPresenter.getAnswerShopList(isRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadDate(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadDate(true);

    }

    @OnClick({R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                Bundle bundle = new Bundle();
                // Passed under "id", the same key SurroundProcutActivity uses when opening
                // ShopDetailsActivity.
                bundle.putString("id", shop_id);
                startActivity(ShopDetailsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected MineAnswerListPresenter createPresenter() {
        return new MineAnswerListPresenter();
    }

    @Override
    public void showDate(MineAnsListBean shopBean, boolean isRefresh) {
        List<MineAnsListBean.RowsBean> beanList = shopBean.getRows();
        // Example: a refresh returning 10 rows replaces the list, and a refresh returning 0 rows
        // shows the empty view. A load-more returning 0 rows keeps the current rows and marks no
        // more data.
        if (beanList != null && beanList.size() > 0) {
            if (isRefresh) {
                testAdapter.setNewData(beanList);
                mRefreshLayout.finishRefresh();
            } else {
                testAdapter.addData(beanList);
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
        // Finishes both indicators because either kind of request may have failed, then reports
        // the message.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
    }
}
