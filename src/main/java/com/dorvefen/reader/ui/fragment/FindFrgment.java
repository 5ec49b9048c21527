/*
 * Drives the discovery screen: a banner image, a horizontal row of category tabs, and a two-column
 * grid below them. initData asks FindPresenter for the index, and getFindType then builds the
 * tabs, inserts a synthetic quality-comment tab with id "0", and loads the first category. carId
 * holds the selected tab and decides, for every refresh, load-more and retry, whether the grid
 * shows FindInfoAdapter items or DiscussListAdapter comments. Tapping a comment first fetches its
 * detail, and onDiscussDetailData then opens QualityEvaluationActivity with it.
 */
package com.dorvefen.reader.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.DiscussBean;
import com.dorvefen.reader.data.entity.main.find.DiscussDetailBean;
import com.dorvefen.reader.data.entity.main.find.FindBean;
import com.dorvefen.reader.data.entity.main.find.FindListBean;
import com.dorvefen.reader.mvp.contract.FindContract;
import com.dorvefen.reader.mvp.presenter.FindPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.activity.find.BenefitActivity;
import com.dorvefen.reader.ui.activity.find.QualityEvaluationActivity;
import com.dorvefen.reader.ui.activity.find.RecreationActivity;
import com.dorvefen.reader.ui.adapter.DiscussListAdapter;
import com.dorvefen.reader.ui.adapter.FindInfoAdapter;
import com.dorvefen.reader.ui.adapter.FindTypeAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FindFrgment extends BaseFragment<FindPresenter> implements FindContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.mRv_table)
    RecyclerView mRvTable;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.panel_top)
    RelativeLayout panelTop;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.imv_pic)
    ImageView imvPic;
    /**
     * Tab adapter. The checked flag on each CatListBean marks the selected tab.
     */
    private FindTypeAdapter findTypeAdapter;
    /**
     * findInfoAdapter and listAdapter share mRecyclerView, and only the one matching carId is
     * attached at a time.
     */
    private FindInfoAdapter findInfoAdapter;


    /**
     * The selected category id, null until getFindType or a tab tap sets it. It routes every
     * request in onLoadData and onLoadMore.
     */
    private String carId;
    private DiscussListAdapter listAdapter;
    @BindView(R.id.tv_locationName)
    TextView tvLocationName;
    @BindView(R.id.ll_recreation)
    LinearLayout llRecreation;
    @BindView(R.id.ll_benefit)
    LinearLayout llBenefit;

    /**
     * Attaches an empty Bundle as arguments; no values are put in it.
     */
    public static FindFrgment getInstance() {
        FindFrgment homeFrgment = new FindFrgment();
        Bundle bundle = new Bundle();
        homeFrgment.setArguments(bundle);
        return homeFrgment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
        initAdapter();
        // Sizes the banner to the screen width at a 750:282 ratio. For example, a 1080 px wide
        // screen gives 1080 * 282 / 750 = 406 px of height after integer division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imvPic.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = params.width * 282 / 750;//750 * 282
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry reloads page one of whichever tab carId currently points at.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        // Startup requests only the index. The list itself loads once getFindType picks the first
        // category.
        mPresenter.findIndex();
    }

    private void onLoadData(boolean isRefresh) {
        // the "0" tab shows quality comments instead of the find list
        if ("0".equals(carId)) {
            mPresenter.qualityComment(isRefresh);
        } else {
            mPresenter.getfindlist(carId, isRefresh);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same routing as onLoadData, but it asks for the next page instead of page one.
        if ("0".equals(carId)) {
            mPresenter.qualityComment(false);
        } else {
            mPresenter.getfindlist(carId, false);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);
    }


    public void initAdapter() {
        findTypeAdapter = new FindTypeAdapter(R.layout.item_find_tabtype);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTable.setLayoutManager(linearLayoutManager);
        mRvTable.setNestedScrollingEnabled(false);
        mRvTable.setAdapter(findTypeAdapter);
        findTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every tab's checked flag before marking the tapped one, so exactly one tab is
            // checked. notifyDataSetChanged then redraws them all.
            for (int i = 0; i < findTypeAdapter.getData().size(); i++) {
                findTypeAdapter.getData().get(i).setChecked(false);
            }
            carId = findTypeAdapter.getData().get(position).getId();
            // The adapter is swapped before the request is sent, so the results fill the grid that
            // is visible. The adapter that gets detached keeps its old rows until it is used
            // again.
            if (carId.equals("0")) {
                mRecyclerView.setAdapter(listAdapter);
                mPresenter.qualityComment(true);
            } else {
                mRecyclerView.setAdapter(findInfoAdapter);
                mPresenter.getfindlist(carId, true);
            }
            findTypeAdapter.getData().get(position).setChecked(true);
            findTypeAdapter.notifyDataSetChanged();
        });

        findInfoAdapter = new FindInfoAdapter(R.layout.item_find_info);
        listAdapter = new DiscussListAdapter(R.layout.item_find_info);
        // Both adapters use this two-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(findInfoAdapter);
        findInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the item's show_url in X5WebActivity, with its title.
            X5WebActivity.startActivity(getActivity(), findInfoAdapter.getData().get(position).getShow_url(), findInfoAdapter.getData().get(position).getTitle());
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the comment id is sent here. The detail screen opens in onDiscussDetailData
            // once the presenter delivers the detail.
            mPresenter.qualityCommentDetail(listAdapter.getData().get(position).getId());
        });
    }

    @OnClick({R.id.ll_benefit, R.id.ll_recreation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recreation:
                startActivity(RecreationActivity.class);
                break;
            case R.id.ll_benefit:
                startActivity(BenefitActivity.class);
                break;
        }
    }

    @Override
    public void getFindPic(String path) {
        // home_top_banner_null is used as the placeholder image.
        GlideUtils.getInstance().loadImage(getActivity(), imvPic, path, R.drawable.home_top_banner_null);
    }

    @Override
    public void getFindType(List<FindBean.CatListBean> catListBean) {
        // A null or empty list leaves the tabs unchanged and starts no list request.
        if (catListBean == null || catListBean.size() <= 0) return;
        FindBean.CatListBean listBean = new FindBean.CatListBean();
        listBean.setId("0");
        listBean.setName("精品评论");
        // Inserting at index 1 keeps the server's first category in first place, where it is
        // selected. For example, [A, B] becomes [A, quality tab "0", B]. The passed list is
        // modified in place.
        catListBean.add(1, listBean);
        for (int i = 0; i < catListBean.size(); i++) {
            if (i == 0) {
                catListBean.get(i).setChecked(true);
            } else {
                catListBean.get(i).setChecked(false);
            }
        }
        findTypeAdapter.setNewData(catListBean);
        // Index 0 is always a server category, never the synthetic tab, so the first load goes
        // through getfindlist.
        carId = catListBean.get(0).getId();
        mPresenter.getfindlist(carId, true);
    }


    @Override
    public void onFindListData(List<FindListBean.RowsBean> rowsBean, boolean isRefresh) {
        // There are four outcomes. Rows on refresh replace the list, and rows on load-more are
        // appended. An empty refresh shows the empty state, and an empty load-more marks that no
        // more data exists.
        if (rowsBean != null && rowsBean.size() > 0) {
            if (isRefresh) {
                findInfoAdapter.setNewData(rowsBean);
                mRefreshLayout.finishRefresh();
            } else {
                findInfoAdapter.addData(rowsBean);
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
    public void onDiscussData(List<DiscussBean.RowsBean> discussBeans, boolean isRefresh) {
        // Same four outcomes as onFindListData, applied to listAdapter for the quality-comment
        // tab.
        if (discussBeans != null && discussBeans.size() > 0) {
            if (isRefresh) {
                listAdapter.setNewData(discussBeans);
                mRefreshLayout.finishRefresh();
            } else {
                listAdapter.addData(discussBeans);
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
    public void onDiscussDetailData(DiscussDetailBean detailBeans) {
        Bundle bundle = new Bundle();
        // The whole detail object is serialized to a JSON string under the key "detailBeans"
        // rather than passed as a parcel.
        bundle.putString("detailBeans", new Gson().toJson(detailBeans));
        startActivity(QualityEvaluationActivity.class, bundle);
    }
}
