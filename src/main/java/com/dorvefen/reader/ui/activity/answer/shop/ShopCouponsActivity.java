/*
 * Lists the shop's coupons in pages and works in two modes, set by the isSettingCoupon extra.
 * Normally a tap opens ShopCouponsAddActivity on page 1 with the coupon id so it can be viewed,
 * and the toolbar's 添加 opens the same screen on page 0 to create a coupon. In selection mode a tap
 * on a usable coupon returns it to the caller instead. ShopCouponPresenter loads pages into
 * showDate, and a ProductEvent of type 1 triggers a reload from the first page, so adds and
 * deletions show up without a manual refresh.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.event.ProductEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopCouponContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopCouponPresenter;
import com.dorvefen.reader.ui.adapter.anwer.MyShopCouponAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：商家优惠券。列出店铺的优惠券，右上角添加，点一张查看（可删除）。
 * 由发布任务打开时（isSettingCoupon=true）点一张未过期的优惠券即选中它：以结果码101带回
 * "couponsEntity"（CouponBean的JSON）。
 */
public class ShopCouponsActivity extends BaseMvpActivity<ShopCouponPresenter> implements ShopCouponContract.View, OnRefreshLoadMoreListener {

    /** CouponBean status of a coupon that can still be used; 2 is expired. */
    private static final int STATUS_USABLE = 1;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyShopCouponAdapter couponAdapter;
    /**
     * isSettingCoupon is read once in getIntent and decides both the title and what a tap does.
     */
    private boolean isSettingCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_coupons;
    }

    @Override
    protected void getIntent(Intent intent) {
        isSettingCoupon = intent.getBooleanExtra("isSettingCoupon", false);
    }

    @Override
    protected void initView() {
        // Only the title tells the two modes apart; the add button shows in both.
        setToolBarTitle(isSettingCoupon ? "选择优惠券" : "优惠券");
        getSubTitle().setText("添加");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("page", 0);
            startActivity(ShopCouponsAddActivity.class, bundle);
        });
        couponAdapter = new MyShopCouponAdapter(R.layout.item_shop_coupons);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponBean bean = couponAdapter.getData().get(position);
            if (isSettingCoupon) {
                // Any status other than STATUS_USABLE is refused, so only coupons with status 1
                // can be picked, and the screen stays open for another choice.
                if (bean.getStatus() != STATUS_USABLE) {
                    showToast("该优惠券已过期");
                    return;
                }
                Intent intent = new Intent();
                // The whole bean goes back as JSON under couponsEntity with result code 101, and
                // the caller has to check the same key and code to read it.
                intent.putExtra("couponsEntity", GsonUtils.getInstant().toJson(bean));
                setResult(101, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("page", 1);
                bundle.putString("id", bean.getId());
                startActivity(ShopCouponsAddActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(couponAdapter);
    }

    @Override
    protected void initListener() {
        // ShopCouponsAddActivity posts ProductEvent(1) after adding or deleting a coupon.
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mLoadingLayout.showContent();
        mPresenter.getMyCouponList(true);
    }

    /**
     * This runs on the main thread, so the reload and the adapter update it leads to stay on the
     * UI thread; event types other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProductEvent event) {
        if (event != null && event.getType() == 1) {
            mPresenter.getMyCouponList(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCouponList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCouponList(false);
    }

    @Override
    protected ShopCouponPresenter createPresenter() {
        return new ShopCouponPresenter();
    }

    /**
     * Both refresh and load-more are finished, because the failed request may have been either
     * one.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showDate(MineMyCouponBean data, boolean isRefresh) {
        // These are the same four cases as the collect list: a non-empty refresh replaces, a
        // non-empty load-more appends, an empty refresh clears and shows the empty view, and an
        // empty load-more stops further paging.
        List<CouponBean> rows = data.getRows();
        if (rows != null && rows.size() > 0) {
            if (isRefresh) {
                couponAdapter.setNewData(rows);
                mRefreshLayout.finishRefresh();
            } else {
                couponAdapter.addData(rows);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else if (isRefresh) {
            couponAdapter.setNewData(rows);
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
