/*
 * Builds a shop browsing page with a banner, a paged category grid, a sort menu and a two-column
 * shop list with pull-to-refresh and load-more. initView sets up the list and requests the first
 * page of shops and the categories together. showDate receives each shop page and fills the banner
 * and list, and shop_catList turns the categories into grid pages. Picking a sort entry stores its
 * id in the presenter's sort_type and reloads from the first page, while pull and scroll gestures
 * ask for a fresh first page or the next page.
 */
package com.dorvefen.reader.ui.fragment.answer.redpacket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.dorvefen.reader.data.entity.main.home.SortTypeEntity;
import com.dorvefen.reader.mvp.contract.answer.SurroundContract;
import com.dorvefen.reader.mvp.presenter.answer.SurroundPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.activity.answer.home.ShopDetailsActivity;
import com.dorvefen.reader.ui.activity.answer.home.SurroundProcutActivity;
import com.dorvefen.reader.ui.adapter.AnserShopBannerAdapter;
import com.dorvefen.reader.ui.adapter.MenuAdapter;
import com.dorvefen.reader.ui.adapter.anwer.SurroundPageListAdapter;
import com.dorvefen.reader.ui.adapter.anwer.TotalMenuAnserAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.widget.BannerIndicatorView;
import com.dorvefen.reader.widget.ContentViewPager;
import com.dorvefen.reader.widget.MenuHelper;
import com.dorvefen.reader.widget.ZNGridView;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SurroundFragment extends BaseFragment<SurroundPresenter> implements SurroundContract.View, MenuHelper.OnMenuClick {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.tvNearby)
    TextView tvNearby;
    @BindView(R.id.view_container)
    View flContainer;
    @BindView(R.id.ll_filtrate_top)
    LinearLayout llTabFiltrateTop;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * 九宫格
     */
    @BindView(R.id.viewpage)
    ContentViewPager viewpage;
    /**
     * Holds the shop rows. A refresh replaces its data and a load-more appends to it.
     */
    private SurroundPageListAdapter aurroundAdapter;
    private MenuHelper mMenuHelper;
    private MenuAdapter menuAdapter;
    @BindView(R.id.indicator_view)
    BannerIndicatorView indicatorView;

    public static SurroundFragment getInstance() {
        SurroundFragment shopFragment = new SurroundFragment();
        Bundle bundle = new Bundle();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_surround;
    }

    @Override
    protected SurroundPresenter createPresenter() {
        return new SurroundPresenter();
    }
    @OnClick({R.id.flNearby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flNearby:
                // The menu is built once on the first tap and then reused. Its sort data is reset
                // from the presenter each time it opens.
                if (mMenuHelper == null) {
                    mMenuHelper = new MenuHelper(getContext(), llFiltrate, this, mPresenter.getAllFiltrate(), flContainer);
                }
                mMenuHelper.setSortTypeData(mPresenter.reSetFiltrate());
                mMenuHelper.showMenu();
                break;

        }
    }

    @Override
    public void onPopupMenuClick(int position) {
        // The label and sort_type come from the same entry of getAllFiltrate at this position. The
        // reload passes true, so the list starts again from the first page.
        tvNearby.setText(((SortTypeEntity) mPresenter.getAllFiltrate().get(position)).getSort());
        mPresenter.sort_type = ((SortTypeEntity) mPresenter.getAllFiltrate().get(position)).getSort_id();
        loadDate(true);
    }

    @Override
    protected void initView() {
        flContainer.setAlpha(0);
        mLoadingLayout.showContent();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Turns off nested scrolling on the list inside the coordinator layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        aurroundAdapter = new SurroundPageListAdapter(R.layout.item_da_shop_type);
        aurroundAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the tapped shop's id to ShopDetailsActivity under the key "id".
            String id = aurroundAdapter.getData().get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            startActivity(ShopDetailsActivity.class, bundle);
        });
        mRecyclerView.setAdapter(aurroundAdapter);
        loadDate(true);
        mPresenter.redShopCat();
    }

    private void loadDate(boolean isRefresh) {
        mPresenter.redShopList(isRefresh);
    }

    /**
     * Each banner page uses an AnserShopBannerAdapter holder. Dots and looping are turned on only
     * for more than one page, so a single banner shows no dots and does not loop. Auto-turning
     * runs every 3000 ms.
     */
    private void initBnnar(List<SurroundBean.BannerBean> bannerList) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new AnserShopBannerAdapter(itemView, getBaseActivity());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})
                .setOnItemClickListener(position -> {
                    SurroundBean.BannerBean bannerBean = bannerList.get(position);
                    // A banner opens a web page only when its weburl is not empty.
                    if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getWeburl())) {
                        X5WebActivity.startActivity(getBaseActivity(), bannerBean.getWeburl(), "");
                    }
                });
        banner.setPointViewVisible(bannerList.size() > 1);
        banner.setCanLoop(bannerList.size() > 1);
        banner.startTurning(3000l);
    }

    /**
     * Splits the categories into pages of at most 10. A page is closed when it reaches 10 items or
     * at the last item. For example, 23 categories give pages of 10, 10 and 3. With exactly 20
     * categories, both pages close on the size check, so no empty third page is made.
     */
    public void initGridView(List<ShopCatsBean.DataBean> shopTypeList) {
        List<List<ShopCatsBean.DataBean>> list = new ArrayList<>();
        List<ShopCatsBean.DataBean> listadd = null;
        for (int i = 0; i < shopTypeList.size(); i++) {
            if (listadd == null) {
                listadd = new ArrayList<>();
            }
            ShopCatsBean.DataBean shopType = shopTypeList.get(i);
            listadd.add(shopType);
            if (listadd.size() == 10) {
                list.add(listadd);
                listadd = null;
            } else if (i == shopTypeList.size() - 1) {
                list.add(listadd);
                listadd = null;
            }
        }
        List<View> viewlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each page inflates its own grid. A tap opens SurroundProcutActivity with the
            // category id, and the name is not used.
            View view = getLayoutInflater().inflate(R.layout.item_grid_menu, null);
            ZNGridView gridview = (ZNGridView) view.findViewById(R.id.gridview);
            TotalMenuAnserAdapter totalMenuAdapter = new TotalMenuAnserAdapter(getBaseActivity(), list.get(i));
            totalMenuAdapter.setOnItemButtonClick((id, name) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(SurroundProcutActivity.class, bundle);
            });
            gridview.setAdapter(totalMenuAdapter);
            viewlist.add(view);
        }
        menuAdapter = new MenuAdapter(viewlist);
        viewpage.setAdapter(menuAdapter);
        // The indicator gets one cell per grid page and follows the pager.
        indicatorView.setCellCount(viewlist.size());
        indicatorView.bindWithViewPager(viewpage);
        indicatorView.drawaLater();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner turning follows the fragment's resume and pause. The null checks cover calls made
        // before the view is bound.
        if (banner != null) {
            banner.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Override
    protected void initListener() {
        // Load-more asks for the next page (false); pull-to-refresh asks for the first page again
        // (true).
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDate(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDate(true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both the refresh and the load-more states are finished on error.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
    /**
     * Shifts the app bar up by the height of the top filter strip, so a strip 120 px tall gives an
     * offset of -120. Nothing happens unless the app bar uses an AppBarLayout.Behavior.
     */
    public void onBeHaviorHeight() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if(behavior instanceof AppBarLayout.Behavior){
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(-llTabFiltrateTop.getHeight());
        }
    }
    @Override
    public void showDate(SurroundBean surroundBean, boolean isRefresh) {
        mRefreshLayout.finishRefresh();    // 请求成功则刷新数据
        if(surroundBean!=null){
            //banner
            List<SurroundBean.BannerBean>  banner  =  surroundBean.getBanner();
            // The banner is rebuilt only when the response has entries; otherwise the current
            // banner stays.
            if(banner!=null&&banner.size()>0){
                initBnnar(banner);
            }
        SurroundBean.ShopListBean shop_list=  surroundBean.getShop_list();
        if(shop_list!=null){
            List<SurroundPageBean>  beanList=   shop_list.getRows();
            if(beanList!=null&&beanList.size()>0){
                // A page with rows replaces the data on refresh or is appended on load-more. An
                // empty page on refresh shows the empty view. An empty page on load-more marks
                // that there is no more data.
                if (isRefresh) {
                    aurroundAdapter.setNewData(beanList);
                    mRefreshLayout.finishRefresh();
                } else {
                    aurroundAdapter.addData(beanList);
                    mRefreshLayout.finishLoadMore();
                }
                mLoadingLayout.showContent();
            }else{
                if(isRefresh){
                    mRefreshLayout.finishRefresh();
                    mLoadingLayout.showEmpty();
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
         }
       }
    }

    @Override
    public void shop_catList(ShopCatsBean surroundBean) {
        List<ShopCatsBean.DataBean>   beanList=  surroundBean.getData();
        // The grid is built only when at least one category is returned.
        if(beanList!=null&&beanList.size()>0){
            initGridView(beanList);
        }
    }
}
