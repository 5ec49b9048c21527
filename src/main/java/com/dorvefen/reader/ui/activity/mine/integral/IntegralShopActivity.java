/*
 * Points-mall home with a banner, category tabs and a three-column grid of items. initData asks
 * for the index data, and its callback builds the banner and, once, the tabs. Selecting a tab
 * stores its id on the presenter and loads the first page of that category. Items can be exchanged
 * straight from the grid or opened in the detail screen, and a successful exchange in either place
 * reloads the first page. The toolbar subtitle opens the exchange records.
 */
package com.dorvefen.reader.ui.activity.mine.integral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallListBean;
import com.dorvefen.reader.mvp.contract.ScoreMallContract;
import com.dorvefen.reader.mvp.presenter.ScoreMallPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.adapter.mine.ScoreMallBannerAdapter;
import com.dorvefen.reader.ui.adapter.mine.ScoreMallListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
  * ClassName     IntegralShopActivity
  * Description    积分商城首页
 */

public class IntegralShopActivity extends BaseMvpActivity<ScoreMallPresenter> implements ScoreMallContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private ScoreMallListAdapter scoreMallListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral_shop;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("积分商城");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        // Each color resource is read in its text form and parsed back to a color int.
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getSubTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color4C3C33)));
        setToolbarSubTitle("兑换记录");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> startActivity(IntegralRecordActivity.class));
        scoreMallListAdapter = new ScoreMallListAdapter(R.layout.item_integral_shop);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(scoreMallListAdapter);
        // The grid's item button exchanges by id without a confirmation dialog; success arrives in
        // getScoreMallCoupon().
        scoreMallListAdapter.setOnItemButtonClick(id -> mPresenter.getScoreMallCoupon(id));
        scoreMallListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ScoreMallListBean.RowsBean> data = adapter.getData();
                // The size check avoids indexing an empty list. The id is sent as text under the
                // "cat_id" key that the detail screen reads, and request code 1 is matched in
                // onActivityResult.
                if (data.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id", data.get(position).getId() + "");
                    startActivityForResult(IntegralDetailsActivity.class, bundle, 1);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The indicator height is given in pixels.
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.colorFF7A45));
        tabLayout.setSelectedTabIndicatorHeight(6);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag holds the category id set in getScoreMallIndex. Once stored, it filters
                // both refresh and load-more requests; reselecting the same tab does not reload.
                mPresenter.cat_id = tab.getTag().toString();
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

    /**
     * Every page request uses the category stored by the last tab selection.
     */
    public void onLoadData(boolean isRefresh) {
        mPresenter.getScoreMallList(mPresenter.cat_id, isRefresh);
    }

    @Override
    protected void initData() {
        mPresenter.getScoreMallIndex();
    }

    @Override
    protected ScoreMallPresenter createPresenter() {
        return new ScoreMallPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //兑换积分列表
    @Override
    public void onLoadData(List<ScoreMallListBean.RowsBean> list, boolean isRefresh) {
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                scoreMallListAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                scoreMallListAdapter.addData(list);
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

    //积分商城主页 轮播图
    @Override
    public void getScoreMallIndex(ScoreMallInexBean inexBean) {
        // The banner is rebuilt on each index response. Tabs are built only when the layout has
        // none, so a repeated response does not duplicate them.
        initBnnar(inexBean.getImages());
        if (tabLayout.getTabCount() <= 0) {
            // A null or empty list is replaced by a fresh one so the "全部" tab can still be added;
            // a non-empty list from the response is changed in place.
            List<ScoreMallInexBean.CatListBean> cat_list = inexBean.getCat_list();
            if (cat_list == null || cat_list.size() == 0) {
                cat_list = new ArrayList<>();
            }
            // The "全部" tab reuses the presenter's current cat_id as its id. Any tab whose id
            // equals that value is added as selected, and that selection runs onTabSelected, which
            // loads the first page.
            cat_list.add(0, new ScoreMallInexBean.CatListBean(mPresenter.cat_id, "全部"));
            // Counts include the "全部" tab; for example, four categories plus it make five tabs,
            // which switches the bar to scrollable.
            if (cat_list.size() > 4) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            for (ScoreMallInexBean.CatListBean shopRes : cat_list) {
                TabLayout.Tab taball = tabLayout.newTab();
                taball.setText(shopRes.getName());
                taball.setTag(shopRes.getId());
                if (shopRes.getId().equals(mPresenter.cat_id)) {
                    tabLayout.addTab(taball, true);
                } else {
                    tabLayout.addTab(taball);
                }

            }

        }

    }

    @Override
    public void getScoreMallCoupon() {
        showToast("兑换成功");
        onLoadData(true);
    }

    private void initBnnar(List<ScoreMallInexBean.ImagesBean> bannerList) {
        //初始化顶部图片控件
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ScoreMallBannerAdapter(itemView, IntegralShopActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        }, bannerList)

                //设置指示器图片
                .setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})
                //设置点击监听事件
                .setOnItemClickListener(position -> {
                    // position indexes the same list given to setPages; the image's web URL opens
                    // in X5WebActivity with an empty string as the second argument.
                    ScoreMallInexBean.ImagesBean imagesBean = bannerList.get(position);
                    X5WebActivity.startActivity(mActivity,imagesBean.getWeburl(),"");
                });
        // With a single image the dots and looping are off; pages advance every 3000 ms.
        banner.setPointViewVisible(bannerList.size() > 1);
        banner.setCanLoop(bannerList.size() > 1);
        banner.startTurning(3000);
    }

    @Override
    public void showError(String msg) {
        // Both indicators are closed, and the loading view is left in whatever state it had.
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    //开始滚动
    @Override
    public void onResume() {
        super.onResume();
        banner.startTurning();
    }

    //停止滚动
    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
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
        // Request code 1 is the detail screen, which returns RESULT_OK only after a successful
        // exchange; the grid then reloads the first page of the current category.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onLoadData(true);
        }
    }

}
