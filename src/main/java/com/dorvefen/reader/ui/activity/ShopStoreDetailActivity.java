/*
 * Shows one goods item from the intent extras and lets the user add it to the cart. getIntent
 * stores the extras on mPresenter: goodsId, pageType, goodsListBean and shopDetailBean. initView,
 * onLoadMore and onClicked later read them back, so getIntent must have run first. Reviews come
 * from two presenters that share this activity as their view: ShopStoreDetailPresenter delivers
 * the first page into one list, and StoreListPresenter appends later pages into a second list
 * below it. Adding to the cart checks the shop, may open a specifications dialog, and then posts
 * an event instead of changing any cart here.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShopOnClickListtener;
import com.dorvefen.reader.data.entity.main.home.GoodsDetailBean;
import com.dorvefen.reader.data.entity.main.home.GoodsEvaluateBean;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.dialog.SpecificationsDialog;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.mvp.contract.ShopStoreDetailContract;
import com.dorvefen.reader.mvp.contract.StoreListEvaContract;
import com.dorvefen.reader.mvp.presenter.ShopStoreDetailPresenter;
import com.dorvefen.reader.mvp.presenter.StoreListPresenter;
import com.dorvefen.reader.ui.adapter.GoodsDetailAdapter;
import com.dorvefen.reader.ui.adapter.GoodsEvaAdapter;
import com.dorvefen.reader.ui.adapter.GoodsEvaListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * 商品详情: one goods of a shop's menu with its picture, price and reviews, and a button that puts
 * it in that menu's cart on the shop page (through a PayOrderEvent). The first page of reviews
 * comes with the detail; further pages come from StoreListPresenter on load-more. Started by
 * TakeFoodFragment (pageType 0) and ParishFragment (pageType 1) with goodsId, goosBean and
 * shopDetail (JSON).
 */
public class ShopStoreDetailActivity extends BaseMvpActivity<ShopStoreDetailPresenter> implements ShopStoreDetailContract.View,
        StoreListEvaContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sell_nums)
    TextView tvSellNums;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_goods_eva)
    RecyclerView rvGoodsEva;
    @BindView(R.id.rv_goods_eva_more)
    RecyclerView rvGoodsEvaMore;

    /**
     * Holds only the first page of reviews, which setNewData replaces as a whole.
     */
    private GoodsEvaAdapter goodsEvaAdapter;
    /**
     * Collects every later page through addData, so reviews only accumulate here and are never
     * replaced.
     */
    private GoodsEvaListAdapter goodsEvaListAdapter;
    /**
     * Second presenter, created in initView and detached in onDestroy; its results come back
     * through onGoodsCommentData.
     */
    private StoreListPresenter storeListPresenter;

    @Override
    protected ShopStoreDetailPresenter createPresenter() {
        return new ShopStoreDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_store_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Reused by onLoadMore for every later page of reviews.
            mPresenter.goodsId = bundle.getString("goodsId");
            // Defaults to "0"; addShopCar parses it with Integer.parseInt, so it must be a numeric
            // string.
            mPresenter.pageType = bundle.getString("pageType", "0");
            // initView dereferences this right away, so the "goosBean" extra has to parse to an
            // object.
            mPresenter.goodsListBean = GsonUtils.getInstant().toObject(bundle.getString("goosBean"), ShopDetailBean.CatListBean.GoodsListBean.class);
            // Read only by onClicked, for the open and delivery-range checks.
            mPresenter.shopDetailBean = GsonUtils.getInstant().toObject(bundle.getString("shopDetail"), ShopDetailBean.class);
        }
    }

    @Override
    protected void initView() {
        ShopDetailBean.CatListBean.GoodsListBean goods = mPresenter.goodsListBean;
        setToolBarTitle(goods.getName());
        tvName.setText(goods.getName());
        // A sell_nums of 25 is shown as "月售25".
        tvSellNums.setText("月售" + goods.getSell_nums());
        tvContent.setText(goods.getContent());
        tvPrice.setText("￥" + goods.getPrice());
        // The banner gets one page, the goods logo, which is why dots and looping are turned off
        // below.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new GoodsDetailAdapter(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_goods_banner;
            }
        }, Collections.singletonList(goods.getLogo()));
        banner.setPointViewVisible(false);
        banner.setCanLoop(false);

        goodsEvaAdapter = new GoodsEvaAdapter(R.layout.item_evaluate);
        rvGoodsEva.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll by itself and moves with the outer
        // refresh layout.
        rvGoodsEva.setNestedScrollingEnabled(false);
        rvGoodsEva.setAdapter(goodsEvaAdapter);
        goodsEvaListAdapter = new GoodsEvaListAdapter(R.layout.item_evaluate);
        rvGoodsEvaMore.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsEvaMore.setNestedScrollingEnabled(false);
        rvGoodsEvaMore.setAdapter(goodsEvaListAdapter);

        storeListPresenter = new StoreListPresenter();
        // Attaching this activity makes it the view that receives StoreListPresenter's callbacks.
        storeListPresenter.attachView(this);
    }

    @Override
    protected void initListener() {
        // Only load-more: the reviews after the first page are appended below it.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // A single request; the first page of reviews arrives through onGoodsEvaData.
        mPresenter.getGoodsDetail();
    }

    @Override
    public void onGoodsDetailData(GoodsDetailBean data) {
    }

    /** The first page of reviews; the later pages go below it. */
    @Override
    public void onGoodsEvaData(List<GoodsDetailBean.CommentBean.RowsBean> rows) {
        goodsEvaAdapter.setNewData(rows);
        // A first page that is not full has no next page.
        if (rows == null || rows.size() < 10) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGoodsCommentData(List<GoodsEvaluateBean.RowsBean> rows, boolean isLoadMore) {
        if (rows != null && rows.size() > 0) {
            goodsEvaListAdapter.addData(rows);
            mRefreshLayout.finishLoadMore();
        } else {
            // A null or empty page means there are no more reviews, so the footer stops offering
            // load-more.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initListener, so this only closes a refresh if one ever starts.
        mRefreshLayout.finishRefresh();
    }

    /**
     * StoreListPresenter counts pages from 1, which the detail brought, so its first load-more
     * asks for page 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        storeListPresenter.getShopComment(mPresenter.goodsId, false);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Stops the load-more spinner so the user can pull again after the error.
        mRefreshLayout.finishLoadMore();
    }

    @OnClick({R.id.tv_add_car})
    public void onClicked(View view) {
        ShopDetailBean shop = mPresenter.shopDetailBean;
        ShopDetailBean.CatListBean.GoodsListBean goods = mPresenter.goodsListBean;
        // The same rules as the menu's add button.
        if (shop.getIs_work() == 0) {
            showToast("店铺已打烊");
            return;
        }
        // A deli_range of 0 blocks adding.
        if (shop.getDeli_range() == 0) {
            showToast("不在配送范围");
            return;
        }
        // Goods with is_norm 1 go through the specifications dialog first.
        if (goods.getIs_norm() == 1) {
            SpecificationsDialog specifications = new SpecificationsDialog(this);
            // The JSON round trip gives the dialog a separate copy, so choices made there leave
            // mPresenter.goodsListBean unchanged.
            specifications.initData(GsonUtils.getInstant().toObject(GsonUtils.getInstant().toJson(goods), ShopDetailBean.CatListBean.GoodsListBean.class));
            specifications.setShopOnClickListtener(new ShopOnClickListtener() {
                @Override
                public void add(View view, ShopDetailBean.CatListBean.GoodsListBean item, RecyclerView recyclerView, ViewGroup parent) {
                    // Adds the item as the dialog returns it, with its chosen specifications;
                    // remove does nothing here.
                    addShopCar(item);
                }

                @Override
                public void remove(View view, ShopDetailBean.CatListBean.GoodsListBean item, RecyclerView recyclerView, ViewGroup parent) {

                }
            });
            specifications.show();
        } else {
            addShopCar(goods);
        }
    }

    private void addShopCar(ShopDetailBean.CatListBean.GoodsListBean goods) {
        // Posted on the default EventBus, so the cart only changes where a subscriber handles
        // PayOrderEvent. The toast shows whether or not anyone receives the event.
        EventBus.getDefault().post(new PayOrderEvent(Integer.parseInt(mPresenter.pageType), 1, GsonUtils.getInstant().toJson(goods)));
        showToast("已加入购物车");
    }

    @Override
    protected void onDestroy() {
        // storeListPresenter is only set in initView, so it can still be null here.
        if (storeListPresenter != null) {
            storeListPresenter.detachView();
        }
        super.onDestroy();
    }
}
