/*
 * Shows the user's shipping addresses in a pull-to-refresh list, driven by AddressManagePresenter
 * through the AddressManageContract.View callbacks. initData builds the adapter and starts the
 * first load. The presenter later calls onLoadAddressList with the same isRefresh flag, and that
 * flag decides whether rows are replaced or appended and which refresh indicator is closed.
 * Tapping a row, or the toolbar subtitle, opens AddShopAddressActivity for a result. Whenever that
 * screen returns, the list reloads from scratch. A long press asks the presenter to delete that
 * row by its id.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.mvp.contract.AddressManageContract;
import com.dorvefen.reader.mvp.presenter.AddressManagePresenter;
import com.dorvefen.reader.ui.activity.AddShopAddressActivity;
import com.dorvefen.reader.ui.adapter.mine.MyAddressAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyAddressActivity extends BaseMvpActivity<AddressManagePresenter> implements AddressManageContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private MyAddressAdapter myAddressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("我的收货地址");
        // The toolbar subtitle works as the "add" button. It opens the edit screen with no bundle,
        // so there is no existing address to prefill.
        this.setToolbarSubTitle("新增地址");
        this.getSubTitle().setVisibility(View.VISIBLE);
        this.getSubTitle().setOnClickListener((v) -> {
            startActivityForResult(AddShopAddressActivity.class, 0);
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry from the loading layout's error or empty state always does a full refresh, never a
        // load-more.
        mLoadingLayout.setRetryListener((v) -> {
            onLoadData(true);
        });
    }

    @Override
    protected void initData() {
        // The adapter must exist before onLoadData is called at the end of this method, because
        // the presenter callback writes straight into myAddressAdapter.
        myAddressAdapter = new MyAddressAdapter(R.layout.item_my_address);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<AddressManageBean.RowsBean> listBean = adapter.getData();
            Bundle bundle = new Bundle();
            // The tapped row is sent to the edit screen as a Gson JSON string under the key
            // "addAddressBean". It uses the same request code 0 as the add path, so
            // onActivityResult cannot tell editing from adding.
            bundle.putString("addAddressBean",GsonUtils.getInstant().toJson(listBean.get(position)));
            startActivityForResult(AddShopAddressActivity.class,bundle,0);
        });
        myAddressAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddressManageBean.RowsBean> listBean = adapter.getData();
                mPresenter.delAddressList(listBean.get(position).getId());
                // Returning true marks the long press as handled. The deletion request goes out
                // with no confirmation step.
                return true;
            }
        });
        onLoadData(true);

    }

    private void onLoadData(boolean isRefresh) {
        // The empty first argument goes to the presenter unchanged. isRefresh is passed through so
        // the callback knows which refresh state to close.
        mPresenter.getAddressList("",isRefresh);
    }

    @Override
    public void onLoadAddressList(List<AddressManageBean.RowsBean> listBean, boolean isRefresh) {
        // A null list and an empty list are handled the same way.
        if(listBean!=null&&listBean.size()>0){
            if(isRefresh){
                // On refresh the adapter's data is replaced, so deleted or edited addresses
                // disappear. A load-more instead appends through addData.
                myAddressAdapter.setNewData(listBean);
                mRefreshLayout.finishRefresh();
            }else {
                myAddressAdapter.addData(listBean);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        }else {
            // An empty refresh shows the empty-state view. An empty load-more leaves the current
            // rows and switches the footer to "no more data", which stops further load-more calls.
            if(isRefresh){
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            }else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both indicators are closed because the error callback does not say which request failed.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reloads for any request or result code, including a cancelled edit, so the list
        // always matches the server after returning.
        onLoadData(true);
    }
}
