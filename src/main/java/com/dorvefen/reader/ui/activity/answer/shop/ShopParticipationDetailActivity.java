/*
 * Shows one user's header (avatar, nickname, username) and that user's coupons in a paged list
 * with refresh and load-more. getIntent copies the user_id extra into the presenter. Every load
 * then goes through loadDate to getHaveInfoList, and the presenter answers through showDate or
 * showError. showDate fills the list from coupon_list and the header from user_info, independently
 * of each other. An AnswerMineEvent of type 3 triggers a full reload. Tapping a coupon opens
 * CouponDetailActivity with the coupon serialized as JSON.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.HaveCouponInfoBean;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.HaveCouponInfoContract;
import com.dorvefen.reader.mvp.presenter.answer.HaveCouponInfoPresenter;
import com.dorvefen.reader.ui.adapter.anwer.MineMyCouponAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopParticipationDetailActivity extends BaseMvpActivity<HaveCouponInfoPresenter> implements HaveCouponInfoContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.panelTop)
    RelativeLayout panelTop;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.user_head_simple)
    ImageView userHeadSimple;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Holds CouponBean items; showDate replaces them on a refresh and appends to them on
     * load-more.
     */
    private MineMyCouponAdapter testAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_participation_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        // If the intent has no extras, presenter.user_id is left unassigned.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.user_id = bundle.getString("user_id");
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(this, panelTop);
        testAdapter = new MineMyCouponAdapter(R.layout.item_coupons);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes every adapter item is a CouponBean, as supplied by showDate.
            CouponBean bean = (CouponBean) testAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", bean.getUser_id());
            // The coupon's own id is sent under the key user_coupon_id. The whole bean also
            // travels as Gson JSON under rowsbean, so the detail screen receives every field
            // without another lookup.
            bundle.putString("user_coupon_id", bean.getCoupon_id());
            bundle.putBoolean("shop_sanoff", true);
            bundle.putString("rowsbean", GsonUtils.getInstant().toJson(bean));
            startActivity(CouponDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        setUseEventBus();
        imvBack.setOnClickListener(v -> finish());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Delivered on the main thread, so it can touch the list and refresh layout directly. Only
     * type 3 reloads; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnswerMineEvent mineEvent) {
        if (mineEvent.type == 3) {
            loadDate(true);
        }
    }

    @Override
    protected void initData() {
        mLoadingLayout.showContent();
        loadDate(true);
    }

    /**
     * isRefresh is true for the first load, pull-to-refresh and the type 3 event, and false only
     * for load-more.
     */
    private void loadDate(boolean isRefresh) {
        mPresenter.getHaveInfoList(isRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadDate(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadDate(true);
    }

    @Override
    public void showDate(HaveCouponInfoBean userBean, boolean isRefresh) {
        // When coupon_list is null, no list update is made and neither finishRefresh nor
        // finishLoadMore is called from this method.
        HaveCouponInfoBean.CouponListBean couponList = userBean.getCoupon_list();
        if (couponList != null) {
            List<CouponBean> beanList = couponList.getRows();
            // For example, a refresh returning zero coupons stops the spinner and shows the empty
            // view. A load-more returning zero marks the list as having no more data and keeps the
            // coupons already shown.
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
        // The header is filled from every response that carries user_info, including load-more
        // pages, whatever the coupon list contained.
        HaveCouponInfoBean.UserInfoBean user_info = userBean.getUser_info();
        if (user_info != null) {
            //加载用户信息
            GlideUtils.getInstance().loadCircleImage(mActivity, userHeadSimple, user_info.getPortrait(), R.drawable.gray_head_icon);
            userName.setText(user_info.getNickname());
            // The username value is what the user_phone view displays.
            userPhone.setText(user_info.getUsername());
        }
    }

    @Override
    protected HaveCouponInfoPresenter createPresenter() {
        return new HaveCouponInfoPresenter();
    }

    @Override
    public void showError(String msg) {
        // Both indicators are finished because the failed request could have been either a refresh
        // or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
    }

}
