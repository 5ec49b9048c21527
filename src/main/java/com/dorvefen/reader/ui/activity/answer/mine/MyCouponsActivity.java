/*
 * Lists the user's coupons under two tabs and shows a QR code for an unused one. Two presenters
 * work side by side. mPresenter pages the list for the type chosen by the tab and reports to this
 * activity. infoPresenter fetches one coupon's details and reports to the inner CouponInfoView,
 * which builds the QR dialog. infoPresenter is created and attached in initView and detached in
 * onDestroy.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.data.entity.answer.MineMyCouponInfoBean;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.data.entity.answer.bean.QrCoupon;
import com.dorvefen.reader.mvp.contract.answer.MineMyCouponContract;
import com.dorvefen.reader.mvp.contract.answer.MineMyCouponInfoContract;
import com.dorvefen.reader.mvp.presenter.answer.MineMyCouponInfoPresenter;
import com.dorvefen.reader.mvp.presenter.answer.MineMyCouponPresenter;
import com.dorvefen.reader.ui.adapter.anwer.MineMyCouponAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.qrcode.view.QrcodeEnDialog;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的优惠券：可使用（type 1）与已使用/已过期（type 2）两个标签；点击可使用的券显示二维码供商家扫码核销
 */
public class MyCouponsActivity extends BaseMvpActivity<MineMyCouponPresenter> implements MineMyCouponContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MineMyCouponAdapter couponAdapter;
    /**
     * Kept apart from mPresenter so the detail reply reaches CouponInfoView rather than the list's
     * showDate.
     */
    private MineMyCouponInfoPresenter infoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_answer_coupons;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("我的优惠券");
        // The first tab is selected before initListener adds the tab listener, so no selection
        // callback fires for it; initData loads with whatever type the presenter starts with.
        tabLayout.addTab(tabLayout.newTab().setText("可使用"), true);
        tabLayout.addTab(tabLayout.newTab().setText("已使用/已过期"));
        couponAdapter = new MineMyCouponAdapter(R.layout.item_my_answer_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponBean bean = couponAdapter.getData().get(position);
            // Only coupons with status 0 open the QR code; taps on other rows do nothing.
            if (bean.getStatus() == 0) {
                infoPresenter.id = bean.getId();
                infoPresenter.getMyCoupon();
            }
        });
        // Created after the click listener is set; the listener runs only on a tap, so
        // infoPresenter already exists when it is used.
        infoPresenter = new MineMyCouponInfoPresenter();
        infoPresenter.attachView(new CouponInfoView());
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 becomes type 1 and position 1 becomes type 2, and each switch
                // reloads from the first page. Tapping the current tab again does nothing.
                mPresenter.type = tab.getPosition() + 1;
                mPresenter.getMyCouponList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        mLoadingLayout.showContent();
        mPresenter.getMyCouponList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCouponList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCouponList(true);
    }

    @Override
    protected MineMyCouponPresenter createPresenter() {
        return new MineMyCouponPresenter();
    }

    @Override
    protected void onDestroy() {
        // The detail presenter is detached before the base class tears down the main one.
        infoPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showDate(MineMyCouponBean data, boolean isRefresh) {
        // data must not be null. An empty first page clears the adapter and shows the empty state;
        // an empty later page marks that there is no more data.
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
            couponAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 券详情：二维码内容为 Base64(JSON QrCoupon)，即商家扫码时解析的格式
     */
    private void showQrcode(MineMyCouponInfoBean info) {
        // The QR payload is a QrCoupon holding only the user id and the user coupon id.
        QrCoupon qrCoupon = new QrCoupon();
        qrCoupon.user_id = info.getUser_id();
        qrCoupon.user_coupon_id = info.getId();
        String json = GsonUtils.getInstant().toJson(qrCoupon);
        // The JSON is Base64-encoded with NO_WRAP, so the code holds one line with no breaks.
        // getBytes uses the platform's default charset.
        String content = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        // The note joins full_price and reduce_price; with 100 and 10 it reads "满100减10", followed
        // by the instruction to show it at the shop.
        new QrcodeEnDialog(this, info.getShop_name(), content,
                "满" + info.getFull_price() + "减" + info.getReduce_price() + "，到店出示给商家扫码使用").show();
    }

    /**
     * Receives only infoPresenter's replies. A reply goes straight to the QR dialog, loading
     * callbacks do nothing, and an error is shown as a toast.
     */
    private class CouponInfoView implements MineMyCouponInfoContract.View {
        @Override
        public void showDate(MineMyCouponInfoBean data) {
            showQrcode(data);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(String msg) {
            showToast(msg);
        }
    }
}
