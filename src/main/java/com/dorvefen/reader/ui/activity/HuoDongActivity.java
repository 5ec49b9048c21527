/*
 * Shows one activity page: an auto-turning banner above a shop list that pages in with
 * pull-to-refresh and load-more. The name, coordinates and id from the launch extras are stored on
 * the presenter, which loads the data and answers through showBannerList, showShopList or
 * showError. The first banner URL becomes the share image for the WeChat mini-program share.
 * Tapping a shop opens ShopDetailActivity with the shop id and the stored coordinates. The banner
 * turns only while the screen is resumed.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShareBaseClickListener;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.dialog.ShareMethodDialog;
import com.dorvefen.reader.mvp.contract.HuoDongContract;
import com.dorvefen.reader.mvp.presenter.HuoDongPresenter;
import com.dorvefen.reader.share.ShareInitUtils;
import com.dorvefen.reader.ui.adapter.ChoiceBannerAdapter;
import com.dorvefen.reader.ui.adapter.HomeShopListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 *1.活动
 */
public class HuoDongActivity extends BaseMvpActivity<HuoDongPresenter> implements HuoDongContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Receives both refresh and load-more gestures; initListener routes them to onLoadData with
     * true or false.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private HomeShopListAdapter homeShopListAdapter;
    /**
     * Stays null until showBannerList runs, so the WeChat share does nothing before banners
     * arrive.
     */
    private List<String> bannerLi = null;
    @Override
    protected HuoDongPresenter createPresenter() {
        return new HuoDongPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huodong;
    }

    @Override
    protected void getIntent(Intent intent) {
        //2.组件通信
        Bundle bundle = intent.getExtras();
        // With no extras the presenter fields are left untouched, so the toolbar title and share
        // text may be null.
        if (bundle != null) {
            mPresenter.title = bundle.getString("name");
            mPresenter.longitude = bundle.getString("longitude");
            mPresenter.latitue = bundle.getString("latitue");
            mPresenter.id = bundle.getString("id");
        }
    }

    @Override
    protected void initView() {
        //2.标题分享
        getToolbarRightSubtitle().setText(R.string.word_share);
        // A new ShareMethodDialog is built on every tap, and its listener reads title, id and
        // banners at the moment of sharing.
        getToolbarRightSubtitle().setOnClickListener(v->{
            ShareMethodDialog shareMethodDialog = new ShareMethodDialog(this);
            shareMethodDialog.show();
            shareMethodDialog.setLinstener(new ShareBaseClickListener() {
                @Override
                public void wxchat() {
                    // Both checks must pass: the title is the share text, and element 0 of a
                    // non-empty banner list is used as both image and URL.
                    if(mPresenter.title!=null && bannerLi!= null){
                        if(bannerLi.size()>0) {
                            Platform sina = ShareSDK.getPlatform(Wechat.NAME);
                            final Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setWxUserName("gh_placeholder");
                            // The presenter id goes into the mini-program path, so id "12" gives
                            // "pages/choice/choice?id=12".
                            sp.setWxPath("pages/choice/choice?id=" + mPresenter.id);
                            sp.setTitle(mPresenter.title);
                            sp.setShareType(11);
                            sp.setText(mPresenter.title);
                            sp.setImageUrl(bannerLi.get(0));
                            sp.setUrl(bannerLi.get(0));
                            sp.setWxMiniProgramType(2);// 正式版:0，测试版:1，体验版:2
                            sina.share(sp);
                        }
                    }
                }
                @Override
                public void wxmonent() {
                    // Shares fixed text and a fixed download page with the presenter title as
                    // heading. All three callbacks are empty, so success, failure and cancel are
                    // ignored.
                    ShareInitUtils.onShareContent(4, mPresenter.title,"好物小店","http://vip.shop.example/wap/h5/page/download.html?type=1" ,"",
                            new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                }
                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                }
                            });
                }

            });
        });
        initAdapter();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry from the loading layout reloads from scratch, the same as a pull-to-refresh.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        setToolBarTitle(mPresenter.title);
        // The title must be set from the presenter before the first load; the first load is always
        // a refresh.
        onLoadData(true);
    }
    /**
     * Single entry point for loading: true starts over, false asks for the next page. The
     * presenter does the request.
     */
    public void onLoadData(boolean isrefresh){
        mPresenter.shopChoice(isrefresh);
    }

    @Override
    public void showError(String msg) {
        // Both finish calls run because the error does not say whether a refresh or a load-more
        // failed; either spinner would otherwise keep spinning.
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    public void initAdapter() {
        // Each row uses item_home_shoplist; the adapter starts empty and is filled by
        // showShopList.
        homeShopListAdapter = new HomeShopListAdapter(R.layout.item_home_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(homeShopListAdapter);
        /**
         * 门店详情
         */
        homeShopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Coordinates are forwarded as strings under the same "longitude"/"latitue" keys that
            // getIntent reads.
            List<HomeIndexBean.ShopListBean.RowsBean> list = adapter.getData();
            if (list != null) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", list.get(position).getId());
                bundle.putString("longitude", String.valueOf(mPresenter.longitude));
                bundle.putString("latitue", String.valueOf(mPresenter.latitue));
                startActivity(ShopDetailActivity.class, bundle);
            }

        });
    }
    @Override
    public void showBannerList(List<String> bannerList) {
        // Kept for the share listener, which uses its first URL.
        bannerLi = bannerList;
        banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Holder createHolder(View itemView) {
                                return new ChoiceBannerAdapter(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_home_banner;
                            }
                        }, bannerList)
                //设置小圆点指示图标
                .setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})
                .setOnItemClickListener(position -> {

                });
        //设置是否有指示圆点
        banner.setPointViewVisible(bannerList.size() > 1);
        // Dots and looping are on only with two or more pages. One banner gives a still image with
        // no dots; three banners loop with dots, turning every 3000 ms.
        banner.setCanLoop(bannerList.size() > 1);
        //设置自动翻页间隔时间
        banner.startTurning(3000);
    }
    @Override
    public void showShopList(List<HomeIndexBean.ShopListBean.RowsBean> list, boolean isRefresh) {
        // A non-empty refresh replaces the list, and a non-empty load-more appends to it. An empty
        // refresh shows the empty view. An empty load-more marks the footer as having no more
        // data, so further load-more gestures stop.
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
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks the presenter for the next page; showShopList appends it.
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);
    }




    @Override
    public void onResume() {
        // Restarts turning after a pause, using the interval already set in showBannerList.
        super.onResume();
        //开始翻页
        banner.startTurning();
    }

    @Override
    public void onPause() {
        // Stops the timer while the screen is hidden; onResume restarts it.
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }
}
