/*
 * Shows the seller's products filtered by status tab, with pull-to-refresh and load-more.
 * Selecting a tab stores its id in the presenter's type_id and reloads. Refresh, load-more and a
 * ProductEvent of type 1 all go through onLoadData to the presenter's getProductList. The result
 * comes back through showDate or showError, which close the active indicator. Tapping a row opens
 * the detail screen for that row, and the toolbar subtitle opens the add screen.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.data.entity.answer.bean.ShopInforBean;
import com.dorvefen.reader.data.entity.answer.bean.TabBean;
import com.dorvefen.reader.event.ProductEvent;
import com.dorvefen.reader.mvp.contract.answer.ProductMagerContract;
import com.dorvefen.reader.mvp.presenter.answer.ProductMagerPresenter;
import com.dorvefen.reader.ui.activity.answer.home.ProdectDetailsActivity;
import com.dorvefen.reader.ui.adapter.anwer.ShopInfoListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductMagerActivity extends BaseMvpActivity<ProductMagerPresenter> implements ProductMagerContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Created once in initView and reused, so it holds every page loaded for the current tab:
     * refreshes replace its data and load-more appends to it.
     */
    private ShopInfoListAdapter shopInfoListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_his_dati;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("商品管理");
        getSubTitle().setText("添加");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            // Opens the add screen with no extras; the list reloads only if a ProductEvent of type
            // 1 arrives later.
            startActivity(ProductAddActivity.class);
        });
        shopInfoListAdapter = new ShopInfoListAdapter(R.layout.fragment_shopinfo_item);
        shopInfoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's own data list, so the tapped row is the one the
            // adapter currently shows.
            ShopInforBean rowsBean = shopInfoListAdapter.getData().get(position);

            Bundle bundle = new Bundle();
            bundle.putString("id", rowsBean.getId());
            // Passes the type_id in force at tap time, that is, the id of the currently selected
            // tab, together with the fixed type 2.
            bundle.putString("status", mPresenter.type_id);
            bundle.putInt("type", 2);
            startActivity(ProdectDetailsActivity.class, bundle);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(shopInfoListAdapter);
    }

    @Override
    protected void initListener() {
        // Registers this activity for the ProductEvent subscriber below.
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the TabBean id set in showTypeList, for example "2" for the second
                // tab. It is stored before loading so the presenter requests the new filter.
                mPresenter.type_id = tab.getTag().toString();
                onLoadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is attached. TabLayout selects the first tab added to an empty
        // layout, so adding tabs fires onTabSelected and triggers the first load.
        initTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProductEvent event) {
        // Null events and any type other than 1 are ignored; type 1 reloads the first page of the
        // current tab.
        if (event != null) {
            int type = event.getType();
            if (type == 1) {
                onLoadData(true);
            }
        }
    }

    public void onLoadData(boolean isRefresh) {
        // true asks for a fresh first page and false for the next page; the presenter takes the
        // filter from its type_id.
        mPresenter.getProductList(isRefresh);
    }

    @Override
    protected void initData() {
        // Only reveals the content area; the first data request comes from tab selection, not from
        // here.
        mLoadingLayout.showContent();
    }

    /**
     * Tabs are added in the order 1, 2, 4, 3, so a tab's position does not equal its id; only the
     * id, kept in the tag, selects the filter.
     */
    private void initTab() {
        List<TabBean> tabBeans = new ArrayList<>();
        TabBean tabBean1 = new TabBean("1", "已上架");
        TabBean tabBean2 = new TabBean("2", "未上架");
        TabBean tabBean3 = new TabBean("3", "已拒绝");
        TabBean tabBean4 = new TabBean("4", "待审核");
        tabBeans.add(tabBean1);
        tabBeans.add(tabBean2);
        tabBeans.add(tabBean4);
        tabBeans.add(tabBean3);
        showTypeList(tabBeans);

    }

    public void showTypeList(List<TabBean> list) {
        // Returns early once any tab exists, so a second call cannot duplicate the tabs or fire
        // extra selections.
        if (tabLayout.getTabCount() > 0) {
            return;
        }
        // A null or empty list becomes an empty list, so the loop adds no tabs and no load is
        // triggered.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();

        }
        for (int i = 0; i < list.size(); i++) {
            TabBean shopRes = list.get(i);
            TabLayout.Tab taball = tabLayout.newTab();
            taball.setText(shopRes.getName());
            taball.setTag(shopRes.getId());
            // The tab whose id equals type_id is added as selected. For example, type_id "4"
            // selects the third tab, after the first tab's automatic selection.
            if (shopRes.getId().equals(mPresenter.type_id)) {
                tabLayout.addTab(taball, true);
            } else {
                tabLayout.addTab(taball);
            }

        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onLoadData(true);
    }

    @Override
    protected ProductMagerPresenter createPresenter() {
        return new ProductMagerPresenter();
    }

    @Override
    public void showError(String msg) {
        // Both the refresh indicator and the load-more footer are finished.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void showDate(ProductIndexBean indexBean, boolean isRefresh) {
        // Null rows are treated like an empty page.
        List<ShopInforBean> beanList = indexBean.getRows();
        if (beanList != null && beanList.size() > 0) {
            if (isRefresh) {
                shopInfoListAdapter.setNewData(beanList);
                mRefreshLayout.finishRefresh();
            } else {
                shopInfoListAdapter.addData(beanList);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty first page clears nothing from the adapter but shows the empty state. An
            // empty later page marks the footer as having no more data and keeps the rows already
            // shown.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

}
