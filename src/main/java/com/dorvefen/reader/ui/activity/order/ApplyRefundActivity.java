/*
 * Screen for requesting a refund on an order. The order id and a JSON-encoded order detail arrive
 * through the intent extras. The detail fills the goods list, the shop name and the refund amount,
 * and the typed explanation is sent to the presenter. A successful request comes back through
 * onApplyRefund and opens the refund detail screen for the same order, while a failure is shown as
 * a toast through showError.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.mvp.contract.ApplyRefundContract;
import com.dorvefen.reader.mvp.presenter.ApplyRefundPresenter;
import com.dorvefen.reader.ui.adapter.RefundShopAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseMvpActivity<ApplyRefundPresenter> implements ApplyRefundContract.View {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.imv_phone)
    ImageView imvPhone;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.shop_editor)
    EditText shopEditor;
    @BindView(R.id.tv_editnum)
    TextView tvEditnum;
    @BindView(R.id.tv_btncommit)
    TextView tvBtncommit;

    /**
     * Order id taken from the intent, used both for the refund request and for the detail screen
     * opened afterwards.
     */
    private String orderId;
    /**
     * Starts as an empty bean so there is an object to read when the intent has no extras;
     * otherwise it is replaced by the parsed JSON.
     */
    private OrderDetailBean detailBean = new OrderDetailBean();
    /**
     * Character budget for the counter, which shows this value minus the current text length.
     */
    private int maxNum = 50;

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    /**
     * initView and initData both read detailBean, so they depend on this having run first.
     */
    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            detailBean = new Gson().fromJson(bundle.getString("orderDetailBean"), OrderDetailBean.class);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请退款");
        RefundShopAdapter refundShopAdapter = new RefundShopAdapter(R.layout.item_refund_shop);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(refundShopAdapter);
        // Hands the order's goods to the adapter, one item_refund_shop row per entry.
        refundShopAdapter.setNewData(detailBean.getGoods_list());
    }

    @Override
    protected void initListener() {
        shopEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: with 12 characters typed it shows 50 - 12 = 38. Appending
                // "" turns the int into text, so setText does not treat it as a resource id.
                tvEditnum.setText(maxNum - shopEditor.getText().toString().length() + "");
            }
        });
    }

    @Override
    protected void initData() {
        tvShopName.setText(detailBean.getShop_info().getName());
        tvRefundPrice.setText(detailBean.getBalance_discounts_price());
    }

    @OnClick({R.id.imv_phone, R.id.tv_btncommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_phone:
                // ACTION_DIAL only opens the dialer with the shop's service number filled in from
                // the tel: URI, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL).setData (Uri.parse ("tel:" + detailBean.getShop_info().getService_tel())));
                break;
            case R.id.tv_btncommit:
                // The text is trimmed, so an explanation of only spaces counts as empty and shows
                // the prompt toast instead of being sent.
                String inst = shopEditor.getText().toString().trim();
                if (TextUtils.isEmpty(inst)){
                    showToast("请输入退款说明");
                }else {
                    // Sends the order id, the fixed value "2" and the explanation; the outcome
                    // returns through onApplyRefund or showError.
                    mPresenter.applyRefund(orderId, "2", inst);
                }
                break;
        }
    }

    @Override
    public void onApplyRefund(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        startActivity(RefundDetailActivity.class, bundle);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
