/*
 * Shows the courier profile for one order. The order id from the extras goes to the presenter in
 * initData, and onRiderInfo fills the avatar, the name, the expected-arrival line and a grid of
 * labels. The label adapter is created in initView and must exist before onRiderInfo runs, because
 * the callback pushes the tags into it. Errors only show a toast and the screen stays open.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.RiderDetailInfoBean;
import com.dorvefen.reader.mvp.contract.OrderRiderInfoContract;
import com.dorvefen.reader.mvp.presenter.OrderRiderInfoPresenter;
import com.dorvefen.reader.ui.adapter.RiderLabelAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

/**
 * Description:骑手信息
 */
public class RiderInfoActivity extends BaseMvpActivity<OrderRiderInfoPresenter> implements OrderRiderInfoContract.View {

    /**
     * Null when the intent has no extras; passed to the presenter as it is.
     */
    private String orderId;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imv_rider_head)
    ImageView imvRiderHead;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_context)
    TextView tvRiderContext;
    private RiderLabelAdapter riderLabelAdapter;

    @Override
    protected OrderRiderInfoPresenter createPresenter() {
        return new OrderRiderInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rider_info;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            orderId = extras.getString("orderId");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("骑手主页");
        riderLabelAdapter = new RiderLabelAdapter(R.layout.item_label);
        // Three labels per row. Nested scrolling is off so the grid moves with its scrolling
        // parent instead of scrolling on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(riderLabelAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.riferInfo(orderId);
    }

    @Override
    public void onRiderInfo(RiderDetailInfoBean riderDetailInfoBean) {
        // Loaded as a circle, with the gray head drawable used as the placeholder.
        GlideUtils.getInstance().loadCircleImage(getApplicationContext(), imvRiderHead, riderDetailInfoBean.getPortrait(), R.drawable.gray_head_icon);
        tvRiderName.setText(riderDetailInfoBean.getNickname());
        // expect_time is turned into a long and formatted by timeFormart_mine, then wrapped in the
        // fixed leading and trailing words.
        tvRiderContext.setText("今天"+TimeUtils.timeFormart_mine(ConverterUtil.getLong(riderDetailInfoBean.getExpect_time()))+"左右送达");
        // setNewData replaces whatever labels the adapter held with the tag list.
        riderLabelAdapter.setNewData(riderDetailInfoBean.getTag());
    }

    @Override
    public void showError(String msg) {
        // Unlike the refund screen, a failure does not finish the activity.
        showToast(msg);
    }
}
