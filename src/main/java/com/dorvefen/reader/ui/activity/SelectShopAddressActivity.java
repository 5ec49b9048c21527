/*
 * Lets the user pick a delivery location in one of three ways: from their saved shipping
 * addresses, from map points found by a keyword search, or from a new single GPS fix. The choice
 * is then posted as a LocationAddressEvent carrying JSON, and the screen closes. The presenter
 * owns positionEntity: getIntent fills it from the incoming bundle, initView reads it, and each
 * list click overwrites it before it is serialized. Two lists share the screen: the saved-address
 * list under mTopRefreshLayout, and the search-result overlay rlContainer under mRefreshLayout.
 * Whether rlContainer is visible decides which list the shared refresh and load-more callbacks
 * reload.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.data.entity.main.AggregateEntity;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.event.LocationAddressEvent;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.SelectShopAddressContract;
import com.dorvefen.reader.mvp.presenter.SelectShopAddressPresenter;
import com.dorvefen.reader.ui.adapter.MyPointMapAdapter;
import com.dorvefen.reader.ui.adapter.SelectShopAddressAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ClearEditText;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des   :选择收货地址
 */
public class SelectShopAddressActivity extends BaseMvpActivity<SelectShopAddressPresenter> implements SelectShopAddressContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_pointName)
    TextView tv_pointName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mSearchclerView)
    RecyclerView mSearchclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mTopRefreshLayout)
    SmartRefreshLayout mTopRefreshLayout;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    private SelectShopAddressAdapter selectShopAddressAdapter;
    private MyPointMapAdapter myPointMapAdapter;
    /**
     * Kept in a field so onDestroy can release a locate that is still pending; the fix callback
     * nulls it after releasing it itself.
     */
    public LocationTask locationTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shopaddress;
    }
    @Override
    protected void getIntent(Intent intent) {
        // Reads the caller's "positionEntity" JSON extra into the presenter's position; an empty
        // string leaves the presenter's current value as it is.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String pisitionBean = bundle.getString("positionEntity");
            if (!pisitionBean.equals("")) {
                mPresenter.positionEntity = GsonUtils.getInstant().toObject(pisitionBean, PositionEntity.class);
            }

        }
    }
    @Override
    protected SelectShopAddressPresenter createPresenter() {
        return new SelectShopAddressPresenter();
    }
    @Override
    protected void initView() {
        setToolBarTitle("选择收货地址");
        setToolbarSubTitle("新增地址");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            startActivity(AddShopAddressActivity.class);
        });
        // The area text shown here is later used as the city scope of keyword searches and as the
        // area stored on any selection.
        tvAddress.setText(mPresenter.positionEntity.area);
        tv_pointName.setText(mPresenter.positionEntity.poiName);
    }
    @Override
    protected void initListener() {
        // Tapping the empty search box opens the result overlay before anything is typed.
        etKeyword.setOnClickListener(v -> {
            if (etKeyword.getText().toString().equals("")) {
                rlContainer.setVisibility(View.VISIBLE);
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the keyboard, drops old results and closes the overlay.
                // Any other text runs a fresh first-page search on every keystroke and keeps the
                // overlay visible.
                if (s.toString().equals("")) {
                    hideInput();
                    if (myPointMapAdapter != null && myPointMapAdapter.getData().size() > 0) {
                        myPointMapAdapter.setNewData(null);
                    }
                    rlContainer.setVisibility(View.GONE);
                } else {
                    onLoadData(true);
                    rlContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // The search key only dismisses the keyboard, because the search already ran as the text
        // changed; returning false leaves the editor's default handling in place.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideInput();
            }
            return false;
        });

        // City picks reach the @Subscribe method Event(CityChooseEvent) further down through
        // EventBus.
        setUseEventBus();
        // Both refresh layouts call the same onRefresh and onLoadMore, which route by overlay
        // visibility rather than by which layout fired.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mTopRefreshLayout.setOnRefreshLoadMoreListener(this);
    }
    @Override
    protected void initData() {
        // Requests the first page of saved addresses; the result comes back through
        // showAddressList.
        onLoadAddressData(true);
        //收货地址列表适配器
        initShopAddressAdapter();
        //地图地址列表适配器
        initMyPointAdapter();
    }
    @Override
    public void showError(String msg) {
        showToast(msg);
        // Stops only the saved-address list's refresh and load-more indicators.
        mTopRefreshLayout.finishRefresh();
        mTopRefreshLayout.finishLoadMore();
    }
    //加载收货地址列表
    public void onLoadAddressData(boolean reresh) {
        // true asks for the first page and replaces the list; false asks for the next page, which
        // showAddressList appends.
        mPresenter.getAddressList(reresh);
    }
    //初始化收货地址列表
    public void initShopAddressAdapter() {
        selectShopAddressAdapter = new SelectShopAddressAdapter(R.layout.item_select_shopaddress);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(selectShopAddressAdapter);
        selectShopAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the selection from this saved address's coordinates and address text,
                // keeps the area currently shown, then posts it as JSON and closes the screen.
                mPresenter.positionEntity.area = tvAddress.getText().toString().trim();
                mPresenter.positionEntity.longitude = selectShopAddressAdapter.getData().get(position).getLongitude();
                mPresenter.positionEntity.latitue = selectShopAddressAdapter.getData().get(position).getLatitude();
                mPresenter.positionEntity.poiName = selectShopAddressAdapter.getData().get(position).getAddress();
                LocationAddressEvent locationAddressEvent = new LocationAddressEvent();
                locationAddressEvent.setLocation(GsonUtils.getInstant().toJson(mPresenter.positionEntity));
                EventBus.getDefault().post(locationAddressEvent);
                finish();
            }
        });
    }
    //初始化地图地址列表
    public void initMyPointAdapter() {
        myPointMapAdapter = new MyPointMapAdapter(R.layout.item_my_point);
        mSearchclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSearchclerView.setNestedScrollingEnabled(false);
        mSearchclerView.setVerticalScrollBarEnabled(true);
        mSearchclerView.setAdapter(myPointMapAdapter);
        // Starts the shared loading layout in its content state. Both lists later switch it, so it
        // reflects whichever list loaded last.
        mLoadingLayout.showContent();
        myPointMapAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same steps as a saved-address click, but the coordinates come from the PoiItem's
            // LatLonPoint and the name from its title.
            mPresenter.positionEntity.area = tvAddress.getText().toString().trim();
            mPresenter.positionEntity.longitude = myPointMapAdapter.getData().get(position).getLatLonPoint().getLongitude();
            mPresenter.positionEntity.latitue = myPointMapAdapter.getData().get(position).getLatLonPoint().getLatitude();
            mPresenter.positionEntity.poiName = myPointMapAdapter.getData().get(position).getTitle();
            LocationAddressEvent locationAddressEvent = new LocationAddressEvent();
            locationAddressEvent.setLocation(GsonUtils.getInstant().toJson(mPresenter.positionEntity));
            EventBus.getDefault().post(locationAddressEvent);
            finish();
        });
    }
    //城市、定位
    @OnClick({R.id.mRefreshLayout, R.id.rl_address, R.id.rl_container, R.id.rl_newLocation})
    public void onClicked(View view) {
        // rl_newLocation runs a one-shot locate. Taps on the overlay or the refresh layout hide
        // the keyboard, and they close the overlay only while the keyword is empty, so that
        // results stay visible. rl_address opens the city chooser.
        switch (view.getId()) {
            case R.id.rl_newLocation:
                showLoading();
                locationTask = LocationTask.getInstance(this);
                // On a fix, the located entity itself is posted rather than the presenter's
                // position. The task is then released and nulled so that onDestroy does not
                // release it a second time.
                locationTask.setOnLocationGetListener(entity -> {
                    //结果返回
                    hideLoading();
                    LocationAddressEvent locationAddressEvent = new LocationAddressEvent();
                    locationAddressEvent.setLocation(GsonUtils.getInstant().toJson(entity));
                    EventBus.getDefault().post(locationAddressEvent);
                    locationTask.clear();
                    locationTask.onDestroy();
                    locationTask = null;
                    finish();
                });
                // The listener is registered before the locate starts.
                locationTask.startSingleLocate();
                break;
            case R.id.rl_container:
                if (etKeyword.getText().toString().equals("")) {
                    hideInput();
                    rlContainer.setVisibility(View.GONE);
                } else {
                    hideInput();
                }
                break;
            case R.id.rl_address:
                startActivity(CityChooseActivity.class);
                break;
            case R.id.mRefreshLayout:
                if (etKeyword.getText().toString().equals("")) {
                    hideInput();
                    rlContainer.setVisibility(View.GONE);
                } else {
                    hideInput();
                }
                break;

        }
    }
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard attached to the search field's window. With HIDE_NOT_ALWAYS the
        // keyboard stays up if the user opened it explicitly.
        assert imm != null;
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //接收城市选择event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityChooseEvent cityChooseEvent) {
        // Prefers the area name over the city name; if both are null the label stays unchanged.
        // Only the label is updated here, and no new search is run.
        if (cityChooseEvent != null) {
            AggregateEntity.Aggregate.City.Area area = cityChooseEvent.getArea();
            if (area != null) {
                tvAddress.setText(area.name);
            } else {
                AggregateEntity.Aggregate.City city = cityChooseEvent.getCity();
                if (city != null) {
                    tvAddress.setText(city.name);
                }
            }
        }
    }
    @Override
    public void onLoadData(ArrayList<PoiItem> list, boolean isRefresh) {
        // A non-empty page replaces the list on refresh and is appended on load-more. An empty
        // page shows the empty state on refresh; on load-more it marks that there is no more data,
        // so a page 2 with 0 items stops the footer from asking again.
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                myPointMapAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                myPointMapAdapter.addData(list);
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
    @Override
    public void showAddressList(List<AddressManageBean.RowsBean> rowsBeans, boolean isrefresh) {
        // Same paging rules as the search results, applied to the saved-address list and its top
        // refresh layout.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            if (isrefresh) {
                selectShopAddressAdapter.setNewData(rowsBeans);
                mTopRefreshLayout.finishRefresh();
            } else {
                selectShopAddressAdapter.addData(rowsBeans);
                mTopRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            if (isrefresh) {
                mTopRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mTopRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // While the overlay is open, load-more pages through search results; otherwise it pages
        // through saved addresses.
        if (rlContainer.getVisibility() == View.VISIBLE) {
            onLoadData(false);
        } else {
            onLoadAddressData(false);
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (rlContainer.getVisibility() == View.VISIBLE) {
            onLoadData(true);
        } else {
            onLoadAddressData(true);
        }
    }
    private void onLoadData(boolean b) {
        // A blank keyword (after trimming) only stops the refresh spinner. Otherwise the presenter
        // searches for the keyword within the shown area, where b=true requests the first page.
        if (etKeyword.getText().toString().trim().equals("")) {
            mRefreshLayout.finishRefresh();
        } else {
            mPresenter.serarchAddress(this, etKeyword.getText().toString().trim(), tvAddress.getText().toString().trim(), b);
        }
    }
    @Override
    public void onDestroy() {
        // Releases a location task whose fix never arrived before the activity is destroyed.
        if (locationTask != null) {
            locationTask.onDestroy();
        }
        super.onDestroy();
    }
}
