/*
 * Lists the user's coupons for an order and hands the choice back to the caller through setResult,
 * then finishes. Extras read in getIntent set the presenter's shop_id, scene, type and price. Type
 * "2" selects merchant-voucher mode, where tapping a row returns that row at once. Any other type
 * is platform-coupon mode, where a confirm subtitle returns every row marked chosen. Pages come
 * from the presenter's myCoupons and return through showCouponListResult or showError. Each result
 * bundle carries "type" "1" with a "coupon" JSON string, or "type" "0" with no coupon.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.mvp.contract.MyOrderCouponContract;
import com.dorvefen.reader.mvp.presenter.MyOrderCouponPresenter;
import com.dorvefen.reader.ui.adapter.MyOrderCouponAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderCouponActivity extends BaseMvpActivity<MyOrderCouponPresenter> implements MyOrderCouponContract.View, OnRefreshLoadMoreListener {

    //列表
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //下拉刷新布局
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //不用优惠券
    @BindView(R.id.tv_nocoupon)
    TextView tv_nocoupon;
    //布局加载
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    //列表适配器
    private MyOrderCouponAdapter myOrderCouponAdapter;

    /**
     * 我的优惠券
     * 商家代金券
     */
    @Override
    protected MyOrderCouponPresenter createPresenter() {
        return new MyOrderCouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_coupon;
    }

    /**
     * mPresenter.shop_id = 店铺id
     * mPresenter.scene = 应用场景
     * mPresenter.type = 类型【2：商家代金券，其他：平台优惠券】
     * mPresenter.price = 金额
     *
     * @param intent
     */
    @Override
    protected void getIntent(Intent intent) {
        // Without extras the presenter fields keep their defaults; initView and initListener call
        // equals on type, so the caller must pass "type".
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.shop_id = bundle.getString("shop_id");
            mPresenter.scene = bundle.getString("scene");
            mPresenter.type = bundle.getString("type");
            mPresenter.price = bundle.getString("price");
        }
    }

    /**
     * The adapter is built first because initListener attaches the merchant row click to it.
     */
    @Override
    protected void initView() {
        //初始化我的优惠券列表 (initListener sets the row click on it)
        initMyOrderCouponAdapter();
        //区分类型
        if (mPresenter.type.equals("2")) {
            //标题
            setToolBarTitle("\u5546\u5bb6\u4ee3\u91d1\u5238");
            //底部状态设置
            tv_nocoupon.setText("\u4e0d\u4f7f\u7528\u4ee3\u91d1\u5238");
        } else {
            // Platform mode: besides the title and bottom label, a visible subtitle acts as the
            // confirm button.
            setToolBarTitle("\u5e73\u53f0\u4f18\u60e0\u5238");
            //底部状态设置
            tv_nocoupon.setText("\u4e0d\u4f7f\u7528\u4f18\u60e0\u5238");
            //---平台优惠券副标题效果：确定
            setToolbarSubTitle("\u786e\u5b9a");
            getSubTitle().setVisibility(View.VISIBLE);
            // Example: two rows marked chosen give "type" "1" and a JSON array of both; none
            // marked gives "type" "0" with no coupon.
            getSubTitle().setOnClickListener(v -> {
                //获取选中的平台优惠券
                List<MyOrderCouponBean.RowsBean> rowsBeanList = getMyOrderCouponBean();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (rowsBeanList.size() > 0) {
                    bundle.putString("type", "1");
                    bundle.putString("coupon", GsonUtils.getInstant().toJson(rowsBeanList));
                } else {
                    bundle.putString("type", "0");
                }
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    //平台优惠券：筛选选中的
    public List<MyOrderCouponBean.RowsBean> getMyOrderCouponBean() {
        // Walks the adapter's current rows in list order and keeps those whose ischoose flag is
        // set; returns an empty list, not null, when none are.
        List<MyOrderCouponBean.RowsBean> rowsBeans = new ArrayList<>();
        List<MyOrderCouponBean.RowsBean> list = myOrderCouponAdapter.getData();
        for (MyOrderCouponBean.RowsBean myCoupon : list) {
            if (myCoupon.isIschoose()) {
                rowsBeans.add(myCoupon);
            }
        }
        return rowsBeans;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retrying from the loading layout reloads as a refresh, not a next page.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
        //商家代金券：点击返回
        if (mPresenter.type.equals("2")) {
            // Merchant mode: the tapped row alone is returned, serialized as one JSON object
            // instead of the array the platform confirm sends.
            myOrderCouponAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                List<MyOrderCouponBean.RowsBean> list = adapter.getData();
                bundle.putString("type", "1");
                bundle.putString("coupon", GsonUtils.getInstant().toJson(list.get(position)));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    private void onLoadData(boolean isRefresh) {
        // The flag tells the presenter whether to reload from the start (true) or fetch the next
        // page (false); the result comes back with the same flag.
        mPresenter.myCoupons(isRefresh);
    }

    /**
     * 初始化我的优惠券列表
     */
    public void initMyOrderCouponAdapter() {
        // The adapter is given the type so it can tell the two modes apart; nested scrolling is
        // turned off on the list.
        myOrderCouponAdapter = new MyOrderCouponAdapter(R.layout.item_myorder_coupon, mPresenter.type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(myOrderCouponAdapter);
    }

    @Override
    public void showError(String msg) {
        // Both refresh and load-more are finished because an error can follow either kind of
        // request.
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
        onLoadData(true);
    }

    @Override
    public void showCouponListResult(List<MyOrderCouponBean.RowsBean> list, int coupons_use_num, boolean isRefresh) {
        // The usage count is set before the rows are added, so rows bound from this result see the
        // new value.
        myOrderCouponAdapter.setCouponUseNum(coupons_use_num);
        //数据赋值
        if (list != null && list.size() > 0) {
            //根据刷新状态上拉加载or下拉刷新
            if (isRefresh) {
                // A refresh replaces all rows; a load-more appends after the existing ones.
                myOrderCouponAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                myOrderCouponAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty refresh shows the empty state; an empty load-more keeps the current rows
            // and marks that no more data remains.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 不使用优惠券
     */
    @OnClick({R.id.tv_nocoupon})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nocoupon:
                // Returns "type" "0" with no coupon key, the same result the platform confirm
                // gives when nothing is chosen.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
