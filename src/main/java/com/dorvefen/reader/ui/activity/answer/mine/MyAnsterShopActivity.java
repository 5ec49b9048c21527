/*
 * Lists the shops the user has answered at, in pages from MineAnswerShopPresenter. initData and
 * pull-to-refresh ask for the first page and load-more asks for the next. Each reply arrives in
 * showDate with the same isRefresh flag, which decides whether to replace or append. Tapping a row
 * opens AnswerRecordActivity for that shop.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineAnsShopBean;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerShopContract;
import com.dorvefen.reader.mvp.presenter.answer.MineAnswerShopPresenter;
import com.dorvefen.reader.ui.adapter.anwer.MineAnsShopAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的答题：答过题的店铺，点击进入该店铺的答题记录
 */
public class MyAnsterShopActivity extends BaseMvpActivity<MineAnswerShopPresenter> implements MineAnswerShopContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MineAnsShopAdapter shopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_shops;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("我的答题");
        shopAdapter = new MineAnsShopAdapter(R.layout.item_answer_shop);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the shop's id and name, which AnswerRecordActivity receives under the keys
            // "shop_id" and "shop_name".
            MineAnsShopBean.RowsBean bean = shopAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", bean.getShop_id());
            bundle.putString("shop_name", bean.getShop_name());
            startActivity(AnswerRecordActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The loading layout shows content before the first request; only an empty reply switches
        // it to the empty state.
        mLoadingLayout.showContent();
        mPresenter.getAnswerShop(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getAnswerShop(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getAnswerShop(true);
    }

    @Override
    protected MineAnswerShopPresenter createPresenter() {
        return new MineAnswerShopPresenter();
    }

    @Override
    public void showDate(MineAnsShopBean data, boolean isRefresh) {
        // data must not be null, since getRows is called on it straight away.
        List<MineAnsShopBean.RowsBean> rows = data.getRows();
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                shopAdapter.setNewData(rows);
                mRefreshLayout.finishRefresh();
            } else {
                shopAdapter.addData(rows);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else if (isRefresh) {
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
