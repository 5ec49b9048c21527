/*
 * Shows a pageable list of a shop's addresses and returns the one the user taps to the caller as
 * JSON. The shop id from the launching intent goes onto the presenter before any load.
 * Pull-to-refresh, load-more, the loading layout's retry button and every return from a child
 * activity all go through onLoadData. The presenter answers through showAddressList or showError,
 * and both close the refresh indicators so the list stops spinning.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.mvp.contract.AddresslistContract;
import com.dorvefen.reader.mvp.presenter.AddresslistPresenter;
import com.dorvefen.reader.ui.adapter.SelectShopAddressAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AddressListActivity extends BaseMvpActivity<AddresslistPresenter> implements AddresslistContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private SelectShopAddressAdapter selectShopAddressAdapter;
    @Override
    protected AddresslistPresenter createPresenter() {
        return new AddresslistPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            // Without extras, shopId keeps whatever value the presenter already holds.
            mPresenter.shopId = bundle.getString("shop_id");
        }

    }

    @Override
    protected void initView() {
        // initListener sets the row click on the adapter, so it is made first.
        initShopAddressAdapter();
        setToolBarTitle("选择收货地址");
        setToolbarSubTitle("新增地址");
        getSubTitle().setVisibility(View.VISIBLE);
        // Request code 0 is never checked; onActivityResult reloads the first page on any return
        // from the add screen.
        getSubTitle().setOnClickListener(v -> startActivityForResult(AddShopAddressActivity.class, 0));
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
        // The tapped row is serialized with Gson under the key "address" and returned with
        // RESULT_OK, after which this screen closes.
        selectShopAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            List<AddressManageBean.RowsBean> list = adapter.getData();
            bundle.putString("address",  GsonUtils.getInstant().toJson(list.get(position)));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    /**
     * true asks for a fresh first page and false for the next one. Whether rows replace or extend
     * the adapter is decided by the flag showAddressList receives.
     */
    private  void onLoadData(boolean isRefresh) {
          mPresenter.getAddressList(isRefresh);
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both indicators are finished because the failed request may have been either a refresh
        // or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    public void initShopAddressAdapter() {
        selectShopAddressAdapter = new SelectShopAddressAdapter(R.layout.item_select_shopaddress);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(selectShopAddressAdapter);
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
    public void showAddressList(List<AddressManageBean.RowsBean> addressList, boolean isRefresh) {
        // Three outcomes: a non-empty page replaces the rows on refresh or is appended on
        // load-more. An empty refresh shows the empty view. An empty load-more marks the footer as
        // having no more data.
        if (addressList != null && addressList.size() > 0){
            if (isRefresh){
                selectShopAddressAdapter.setNewData(addressList);
                mRefreshLayout.finishRefresh();
            }else {
                selectShopAddressAdapter.addData(addressList);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        }else if (isRefresh){
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        }else {
            // An empty follow-up page leaves the rows already shown and the content view
            // untouched.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the requestCode or resultCode, so even a cancelled add refreshes the
        // list from the first page.
        onLoadData(true);
    }
}
