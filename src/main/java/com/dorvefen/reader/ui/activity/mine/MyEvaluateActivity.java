/*
 * Shows the user's avatar, nickname and review total above a paged list of their reviews, and each
 * row opens the reviewed shop. onLoadData passes its flag to the presenter, which returns it in
 * showComment. The flag is true for the first load, retry and pull-down, and false for pull-up.
 * Each response, including later pages, refreshes the header before the rows are replaced or
 * appended. The position for the detail screen is read from AppPreManager at tap time rather than
 * taken from the presenter.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CommentDoBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.mvp.contract.CommentContract;
import com.dorvefen.reader.mvp.presenter.MyCommentListPresenter;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.mine.MyCommentAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyEvaluateActivity extends BaseMvpActivity<MyCommentListPresenter> implements CommentContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_eva_num)
    TextView tvEvaNum;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private MyCommentAdapter mMyCommentAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        mMyCommentAdapter = new MyCommentAdapter(R.layout.item_my_evaluate);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mMyCommentAdapter);
        // If AppPreManager has no stored position, the tap does nothing. Otherwise the shop id and
        // both coordinates are passed as strings under "shop_id", "longitude" and "latitue".
        mMyCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CommentDoBean.CommentListBean.RowsBean> list = adapter.getData();
            PositionEntity entity = AppPreManager.getPostionEntityData();
            if (entity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", list.get(position).getShop_id());
                bundle.putString("longitude", String.valueOf(entity.longitude));
                bundle.putString("latitue", String.valueOf(entity.latitue));
                startActivity(ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    /**
     * True means reload from the start and replace the rows; false means fetch the following page
     * and append it.
     */
    private void onLoadData(boolean isRefresh) {
        mPresenter.getCommentList(isRefresh);
    }

    @Override
    protected MyCommentListPresenter createPresenter() {
        return new MyCommentListPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showComment(CommentDoBean commentDoBean, boolean isRefresh) {
        if (commentDoBean != null) {
            // user_info is optional; when it is null, the avatar and nickname keep their previous
            // values.
            if (commentDoBean.getUser_info() != null) {
                GlideUtils.getInstance().loadCircleImage(mActivity, ivMineHead, commentDoBean.getUser_info().getPortrait(), R.drawable.gray_head_icon);
                tvName.setText(commentDoBean.getUser_info().getNickname());
            }
            // The number shown comes from comment_list's count field, not from how many rows the
            // adapter holds.
            tvEvaNum.setText("已贡献" + commentDoBean.getComment_list().getCount() + "条评价");
            List<CommentDoBean.CommentListBean.RowsBean> list = commentDoBean.getComment_list().getRows();
            // This is the same split as the other list screens. An empty first page shows the
            // empty view, while an empty later page marks the list as having no more data and
            // keeps the rows already shown.
            if (list != null && list.size() > 0) {
                if (isRefresh) {
                    mMyCommentAdapter.setNewData(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    mMyCommentAdapter.addData(list);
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


    }

    @Override
    public void showError(String msg) {
        // The failing request could be either kind, so both the refresh and load-more animations
        // are stopped.
        showToast(msg);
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
}
