/*
 * Lists a shop's cash coupons and lets the user claim one through the adapter's receive callback.
 * The shop id from the intent is set on the presenter before initData requests the list. The
 * presenter delivers results to showCouponListResult or errors to showError. A row's receive
 * action reaches onReceiveCoupon, which asks the presenter to claim that coupon by id.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CouponListBean;
import com.dorvefen.reader.mvp.contract.CashCouponListContract;
import com.dorvefen.reader.mvp.presenter.CashCouponListPresenter;
import com.dorvefen.reader.ui.adapter.CashCouponAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 商家代金券列表
 */

public class CashCouponListActivity extends BaseMvpActivity<CashCouponListPresenter> implements CashCouponListContract.View,CashCouponAdapter.OnReceiveCouponListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private CashCouponAdapter evaluateAdapter;
    @Override
    protected CashCouponListPresenter createPresenter() {
        return new CashCouponListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashcouponlist;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            // The presenter field is named shoId; without extras it keeps its prior value.
            mPresenter.shoId = bundle.getString("shop_id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("商家代金券");
        evaluateAdapter = new CashCouponAdapter(R.layout.item_cashcoupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(evaluateAdapter);
        // This activity is the receive listener, so claim taps on any row come back to
        // onReceiveCoupon.
        evaluateAdapter.setOnReceiveCouponListener(this);
    }

    @Override
    protected void initListener() {

        // Retry re-requests the whole coupon list. The layout starts in its content state until a
        // result arrives.
        mLoadingLayout.setRetryListener(v -> mPresenter.getCouponList());
        mLoadingLayout.showContent();
    }

    @Override
    protected void initData() {
        mPresenter.getCouponList();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCouponListResult(List<CouponListBean.DataBean> data) {
        // A null or empty list shows the empty view; otherwise the rows replace any previous data.
        // Both paths finish the refresh indicator.
        if (data != null && data.size() > 0){
            evaluateAdapter.setNewData(data);
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showContent();
        }else {
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void onReceiveCoupon(CouponListBean.DataBean item) {
        if (item != null){
            // Only the coupon id is sent. Null items are ignored so a tap on an unbound row does
            // nothing.
            mPresenter.receiveCoupon(item.getId());
        }

    }
}
