/*
 * Shows the paged shop list for one category near the position passed in, with a category row,
 * sort labels and a tag filter above it. The presenter holds the whole query (cat_id, longitude,
 * latitue, sort_type, tag_id). Each control writes its field and calls onLoadData. The presenter
 * then calls back into showCatList and showShopList. Any change of category, sort or filter
 * reloads from the first page. Pull-to-refresh and load-more arrive through
 * OnRefreshLoadMoreListener. The two menu helpers share llFiltrate and flContainer and are each
 * built on their first click, then reused.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.entity.main.home.ShopResListBean;
import com.dorvefen.reader.mvp.contract.SortTypeShopContract;
import com.dorvefen.reader.mvp.presenter.SortTypeShopPresenter;
import com.dorvefen.reader.ui.adapter.HomeShopListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.MenuHelper;
import com.dorvefen.reader.widget.MenuViewHelper;
import com.galsatra.baselibs.utils.ValuesUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The shops of one category ("cat_id"), near the position sent by the home page ("longitude",
 * "latitue"): a row of categories to switch to, the same sort and filter bar as the home page, and
 * the paged shop list.
 */
public class SortTypeShopActivity extends BaseMvpActivity<SortTypeShopPresenter> implements SortTypeShopContract.View, OnRefreshLoadMoreListener, MenuHelper.OnMenuClick {
    @BindView(R.id.rv_cat)
    RecyclerView rvCat;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @BindView(R.id.tv_all_filtrate)
    TextView tvAllFiltrate;
    @BindView(R.id.tv_salesVolume_filtrate)
    TextView tvSalesVolumeFiltrate;
    @BindView(R.id.tv_distance_filtrate)
    TextView tvDistanceFiltrate;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    /**
     * Handed to both menu helpers as their container; initView makes it fully transparent at
     * start.
     */
    @BindView(R.id.view_container)
    View flContainer;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Highlights the category whose id equals the presenter's cat_id. The colour is worked out
     * when a row is bound, so it follows cat_id only after the rows are bound again.
     */
    private BaseQuickAdapter<ShopResListBean.CatListBean, BaseViewHolder> catAdapter;
    private HomeShopListAdapter homeShopListAdapter;
    /**
     * Built on the first tap of the "all" sort cell with the presenter's getAllFiltrate list, then
     * kept for later taps.
     */
    private MenuHelper mMenuHelper;
    private MenuViewHelper menuViewHelper;
    /**
     * The selection last reported by the filter menu's callback; it is handed back through
     * onResetView each time the menu reopens, so earlier choices come back.
     */
    private List<RelativeLayout> rllist;

    @Override
    protected SortTypeShopPresenter createPresenter() {
        return new SortTypeShopPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_type_shop;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.cat_id = bundle.getString("cat_id", "");
            mPresenter.longitude = bundle.getString("longitude", "");
            mPresenter.latitue = bundle.getString("latitue", "");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle(getString(R.string.home_sort_title));
        flContainer.setAlpha(0);
        catAdapter = new BaseQuickAdapter<ShopResListBean.CatListBean, BaseViewHolder>(R.layout.item_sort_cat) {
            @Override
            protected void convert(BaseViewHolder helper, ShopResListBean.CatListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // A category with a null id throws here, because equals is called on the item's
                // id.
                helper.setTextColor(R.id.tv_name, ValuesUtil.getColorResources(mContext,
                        item.getId().equals(mPresenter.cat_id) ? R.color.colorFF7A45 : R.color.color767676));
            }
        };
        rvCat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCat.setAdapter(catAdapter);
        // Only cat_id changes here; sort_type and tag_id stay as they are, so the new category
        // loads with the current sort and filter.
        catAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.cat_id = catAdapter.getData().get(position).getId();
            onLoadData(true);
        });

        homeShopListAdapter = new HomeShopListAdapter(R.layout.item_home_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(homeShopListAdapter);
        homeShopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Forwards the shop id together with the same position this screen received.
            bundle.putString("shop_id", homeShopListAdapter.getData().get(position).getId());
            bundle.putString("longitude", mPresenter.longitude);
            bundle.putString("latitue", mPresenter.latitue);
            startActivity(ShopDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // A retry always reloads the first page.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    /**
     * true asks for the first page and makes showShopList replace the list; false asks for the
     * next page and appends.
     */
    public void onLoadData(boolean isRefresh) {
        mPresenter.shopList(isRefresh);
    }

    @OnClick({R.id.rl_all_filtrate, R.id.rl_salesVolume_filtrate, R.id.rl_distance_filtrate, R.id.rl_filtrate})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_filtrate:
                if (mMenuHelper == null) {
                    // The menu's entries come from getAllFiltrate once, at creation; later taps
                    // only replace its sort-type data with reSetFiltrate's result before showing
                    // it.
                    mMenuHelper = new MenuHelper(this, llFiltrate, this, mPresenter.getAllFiltrate(), flContainer);
                }
                mMenuHelper.setSortTypeData(mPresenter.reSetFiltrate());
                mMenuHelper.showMenu();
                break;
            case R.id.rl_salesVolume_filtrate:
                // The sort ids 6 and 7 go to the presenter unchanged; only the popup menu path
                // takes its id from data.
                chooseSort(tvSalesVolumeFiltrate, 6);
                break;
            case R.id.rl_distance_filtrate:
                chooseSort(tvDistanceFiltrate, 7);
                break;
            case R.id.rl_filtrate:
                if (menuViewHelper == null) {
                    menuViewHelper = new MenuViewHelper(this, llFiltrate, flContainer);
                }
                // The listener is set again on every tap, so only the newest one is active. Its
                // lambda captures this activity and menuViewHelper.
                menuViewHelper.setOnMenuViewCallListener((rst, size) -> {
                    rllist = rst;
                    // A count of 0 shows the plain label in grey; a count of 2 shows the label
                    // followed by "(2)" in the highlight colour.
                    tvFiltrate.setText(size == 0 ? getString(R.string.home_filtrate) : getString(R.string.home_filtrate) + "(" + size + ")");
                    tvFiltrate.setTextColor(ValuesUtil.getColorResources(this, size == 0 ? R.color.color767676 : R.color.colorFF7A45));
                    // getStringTag() ends with a separator, which is cut off: "3,5," becomes "3,5".
                    String tag = menuViewHelper.getStringTag();
                    // Zero selected tags clears tag_id, so the next load has no tag filter.
                    mPresenter.tag_id = size > 0 ? tag.substring(0, tag.length() - 1) : "";
                    onLoadData(true);
                });
                menuViewHelper.showMenu();
                if (rllist != null) {
                    // Restores the earlier selection after the menu is shown. On the first open
                    // rllist is still null, so nothing is restored.
                    menuViewHelper.onResetView(rllist);
                }
                break;
            default:
                break;
        }
    }

    /** Sales (6) and distance (7) sort without the menu; one label is highlighted at a time. */
    private void chooseSort(TextView label, int sortType) {
        // All three sort labels go grey first, so only the chosen one stays highlighted.
        // tvFiltrate is left alone because it shows the tag filter, not the sort.
        resetFiltrateColor();
        label.setTextColor(ValuesUtil.getColorResources(this, R.color.colorFF7A45));
        mPresenter.sort_type = sortType;
        onLoadData(true);
    }

    @Override
    public void onPopupMenuClick(int position) {
        tvAllFiltrate.setText(mPresenter.getAllFiltrate().get(position).getSort());
        chooseSort(tvAllFiltrate, mPresenter.getAllFiltrate().get(position).getSort_id());
    }

    private void resetFiltrateColor() {
        int color = ValuesUtil.getColorResources(this, R.color.color767676);
        tvAllFiltrate.setTextColor(color);
        tvSalesVolumeFiltrate.setTextColor(color);
        tvDistanceFiltrate.setTextColor(color);
    }

    @Override
    public void showCatList(List<ShopResListBean.CatListBean> data) {
        catAdapter.setNewData(data);
        if (data != null) {
            for (ShopResListBean.CatListBean cat : data) {
                if (cat.getId().equals(mPresenter.cat_id)) {
                    setToolBarTitle(cat.getName());
                }
            }
        }
    }

    @Override
    public void showShopList(List<HomeIndexBean.ShopListBean.RowsBean> list, boolean isRefresh) {
        // There are four outcomes. A full first page replaces the list. A full later page appends
        // to it. An empty first page clears the list and shows the empty state. An empty later
        // page marks that there is no more data.
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                homeShopListAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                homeShopListAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            if (isRefresh) {
                homeShopListAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);
    }
}
