/*
 * Shows shops of one category, with a tab per category, a sort menu and pull-to-refresh paging,
 * all backed by SurroundPresenter. initData asks the presenter for categories, and shop_catList
 * passes them to showProTypeList, which builds the tabs once and selects the one matching the
 * presenter's id. Selecting a tab stores its tag in mPresenter.id and loads the first page.
 * Refresh, load-more and the sort menu reload through redShopList, and showDate fills or extends
 * the adapter. The presenter's id and sort_type are the shared state that every request reads.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.dorvefen.reader.data.entity.main.home.SortTypeEntity;
import com.dorvefen.reader.mvp.contract.answer.SurroundContract;
import com.dorvefen.reader.mvp.presenter.answer.SurroundPresenter;
import com.dorvefen.reader.ui.adapter.anwer.SurroundProcutListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.MenuHelper;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SurroundProcutActivity extends BaseMvpActivity<SurroundPresenter> implements SurroundContract.View, OnRefreshLoadMoreListener, MenuHelper.OnMenuClick {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvNearby)
    TextView tvNearby;
    @BindView(R.id.llNearby)
    LinearLayout llNearby;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_container)
    View flContainer;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;

    /**
     * Adapter for the shop rows; showDate replaces its data on a refresh and appends to it on a
     * load-more.
     */
    private SurroundProcutListAdapter testAdapter;
    /**
     * Built on the first tap of llNearby and reused after that.
     */
    private MenuHelper mMenuHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_surr_procut;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The incoming id is only a preselection: showProTypeList falls back to "0" when no
            // category has that id.
            mPresenter.id = bundle.getString("id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("周边");
        // The container starts fully transparent; it is passed to MenuHelper together with
        // llFiltrate when the sort menu is first built.
        flContainer.setAlpha(0);
        testAdapter = new SurroundProcutListAdapter(R.layout.fragment_nearby_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(testAdapter);
        // Opens shop details with the id of the tapped row, read from the adapter's current data.
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = testAdapter.getData().get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            startActivity(ShopDetailsActivity.class, bundle);
        });
    }

    @OnClick({R.id.llNearby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llNearby:
                // The helper is created lazily, so the filter list is fetched from the presenter
                // only when the menu is first opened. Later taps reuse the helper but still reset
                // its sort data from reSetFiltrate before showing it.
                if (mMenuHelper == null) {
                    mMenuHelper = new MenuHelper(mActivity, llFiltrate, this, mPresenter.getAllFiltrate(), flContainer);
                }
                mMenuHelper.setSortTypeData(mPresenter.reSetFiltrate());
                mMenuHelper.showMenu();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // TabLayout selects the first tab added on its own, so the first callback arrives
            // while tabs are still being built. isFist keeps that call from overwriting
            // mPresenter.id, which showProTypeList has already set.
            boolean isFist = true;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isFist) {
                    isFist = false;
                } else {
                    mPresenter.id = tab.getTag().toString();
                }
                // Every selection, including the first, loads page one for the current id.
                onLoadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void onLoadData(boolean isRefresh) {
        mPresenter.redShopList(isRefresh);
    }

    @Override
    protected void initData() {
        // Only categories are requested here; shop rows are first loaded from the tab-selection
        // callback once the tabs exist.
        mPresenter.redShopCat();
    }

    private void loadDate(boolean isRefresh) {

        mPresenter.redShopList(isRefresh);

    }

    //添加TAB
    private List<ShopCatsBean.DataBean> dataBeans;

    /**
     * Runs only while the TabLayout is empty, so a later category response cannot add a second set
     * of tabs. Null or empty input still yields a single tab with id "0". Example: four categories
     * plus the inserted entry make five tabs, so the layout switches to scrollable mode; with four
     * or fewer the default mode is kept.
     */
    public void showProTypeList(List<ShopCatsBean.DataBean> list) {
        if (tabLayout.getTabCount() <= 0) {
            if (list == null || list.size() == 0) {
                list = new ArrayList<>();
            }
            // Inserts into the caller's list, so dataBeans and the tabs share the same indexes,
            // which getTablayoutOffsetWidth relies on.
            list.add(0, new ShopCatsBean.DataBean("0", "全部"));
            dataBeans = list;
            boolean matched = false;
            for (ShopCatsBean.DataBean bean : list) {
                if (bean.getId().equals(mPresenter.id)) {
                    matched = true;
                }
            }
            if (!matched) {
                mPresenter.id = "0";
            }
            if (list.size() > 4) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            for (int i = 0; i < list.size(); i++) {
                ShopCatsBean.DataBean shopRes = list.get(i);
                TabLayout.Tab taball = tabLayout.newTab();
                taball.setText(shopRes.getName());
                taball.setTag(shopRes.getId());
                // When no id matched, the id was set to "0" above, so the "all" tab is added as
                // selected.
                if (shopRes.getId().equals(mPresenter.id)) {
                    tabLayout.addTab(taball, true);
                    // Tabs from index 4 on may sit beyond the visible strip, so the strip is
                    // scrolled toward them.
                    if (i >= 4)
                        recomputeTlOffset1(i);
                } else {
                    tabLayout.addTab(taball);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more and refresh both go through loadDate, which leaves the current id and sort
        // type unchanged.
        loadDate(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadDate(true);
    }


    @Override
    protected SurroundPresenter createPresenter() {
        return new SurroundPresenter();
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both indicators are finished because the failed request may have been either kind.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onPopupMenuClick(int position) {
        // The chosen filter's label replaces the button text, and its sort id is stored on the
        // presenter before reloading from the first page.
        tvNearby.setText(mPresenter.getAllFiltrate().get(position).getSort());
        mPresenter.sort_type = mPresenter.getAllFiltrate().get(position).getSort_id();
        loadDate(true);
    }

    private void recomputeTlOffset1(int index) {
        if (tabLayout.getTabAt(index) != null)
            tabLayout.getTabAt(index).select();

        // Converts the estimated width to pixels using display density. The scroll is posted to
        // the TabLayout's queue, so it runs after the current tab-building pass returns.
        final int width = (int) (getTablayoutOffsetWidth(index) * mActivity.getResources().getDisplayMetrics().density);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.smoothScrollTo(width, 0);
            }
        });

    }

    /**
     * Estimates the offset of the tab at index as 25 units per character of all earlier tab names
     * plus 12 per earlier tab. Example: index 2 with earlier names of 2 and 3 characters gives 5 *
     * 25 + 2 * 12 = 149, which recomputeTlOffset1 multiplies by density, giving 298 pixels at
     * density 2.
     */
    private int getTablayoutOffsetWidth(int index) {
        String names = "";
        for (int i = 0; i < index; i++) {
            names = names + dataBeans.get(i).getName();
        }
        return names.length() * 25 + index * 12;
    }

    @Override
    public void showDate(SurroundBean bean, boolean isRefresh) {
        // A null response or a null shop_list leaves the list and the refresh state untouched.
        if (bean != null) {
            SurroundBean.ShopListBean shop_list = bean.getShop_list();

            if (shop_list != null) {
                List<SurroundPageBean> beanList = shop_list.getRows();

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
                    // An empty first page shows the empty state. An empty later page only marks
                    // the footer as having no more data and keeps the rows already shown.
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh();
                        mLoadingLayout.showEmpty();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

        }

    }

    @Override
    public void shop_catList(ShopCatsBean surroundBean) {
        // Categories from the presenter go straight to the tab builder.
        List<ShopCatsBean.DataBean> beanList = surroundBean.getData();
        showProTypeList(beanList);
    }

}
