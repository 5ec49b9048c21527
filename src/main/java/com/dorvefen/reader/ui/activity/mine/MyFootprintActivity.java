/*
 * Lists the shops the user has viewed, with paging, tap-to-open detail, and an edit mode for
 * deleting rows in bulk. The toolbar subtitle text serves as the mode flag: "编辑" means browsing
 * and "取消" means editing. setIsShow flips each row's show flag and the bottom bar that holds
 * select-all and delete. Check state is stored on the row beans through setCheck, and the
 * adapter's click listener lets the select-all box follow it. A successful delete reloads the
 * first page and leaves edit mode.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyFootmarkBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.mvp.contract.MyFootmarkContract;
import com.dorvefen.reader.mvp.presenter.MyFootmarkPresenter;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.mine.MyFootmarkistAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyFootprintActivity extends BaseMvpActivity<MyFootmarkPresenter> implements MyFootmarkContract.View, OnRefreshLoadMoreListener {

    //刷新组件
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //加载视图
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_foot_content)
    LinearLayout llFootContent;

    private MyFootmarkistAdapter mMyFootmarkistAdapter;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_del)
    TextView tvDel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_footprint;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("我的足迹");
        setToolbarSubTitle("编辑");
        getSubTitle().setVisibility(View.VISIBLE);
        // The toggle does nothing while the list is empty, so edit mode cannot be entered on an
        // empty screen. Leaving edit mode also unchecks every row, so the next time it is entered
        // nothing is selected.
        getSubTitle().setOnClickListener(v -> {
            List<MyFootmarkBean.RowsBean> list = mMyFootmarkistAdapter.getData();
            if (list.size() > 0) {
                if (getSubTitle().getText().toString().trim().equals("编辑")) {
                    setIsShow(true);
                } else {
                    setIsShow(false);
                    setAllStatus(false);
                }
            }
        });
        mMyFootmarkistAdapter = new MyFootmarkistAdapter(R.layout.item_my_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mMyFootmarkistAdapter);
        mMyFootmarkistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyFootmarkBean.RowsBean> list = adapter.getData();
                // With no stored position the tap is ignored. Otherwise the shop id and
                // coordinates go to ShopDetailActivity as strings.
                PositionEntity entity = AppPreManager.getPostionEntityData();
                if (entity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", list.get(position).getShop_id());
                    bundle.putString("longitude", String.valueOf(entity.longitude));
                    bundle.putString("latitue", String.valueOf(entity.latitue));
                    startActivity(ShopDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
        // Each time the adapter fires this listener, select-all is checked only when getCount()
        // equals the number of loaded rows. With 4 rows, a count of 4 checks it and a count of 3
        // unchecks it.
        mMyFootmarkistAdapter.setOnClickListener(() -> {
            if (mMyFootmarkistAdapter.getCount() == mMyFootmarkistAdapter.getData().size()) {
                cbAll.setChecked(true);
            } else {
                cbAll.setChecked(false);
            }
        });
        // A count below the row count selects every row, and any other count clears them all. With
        // 5 rows, a count of 2 checks all five, while a count of 5 unchecks them.
        cbAll.setOnClickListener(v -> {
            if (mMyFootmarkistAdapter.getCount() < mMyFootmarkistAdapter.getData().size()) {
                //全选
                setAllStatus(true);
            } else {
                setAllStatus(false);
            }
        });
    }

    @Override
    protected void initData() {
        onLoadData(true);
    }

    private void onLoadData(boolean isRefresh) {
        mPresenter.getFootmarkList(mActivity, isRefresh);
    }

    @Override
    protected MyFootmarkPresenter createPresenter() {
        return new MyFootmarkPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // An id string that is empty or equal to "[]" is treated as no selection.
                String strId = mMyFootmarkistAdapter.getFootmarklId();
                if (TextUtils.isEmpty(strId) || strId.equals("[]")) {
                    showToast("请选择");
                } else {
                    // delFootmark takes no arguments, so the ids reach the presenter through its
                    // strArr field. That field must be assigned before the call.
                    mPresenter.strArr = strId;
                    mPresenter.delFootmark();
                }
                break;
        }
    }

    /**
     * Writes the same show flag to every loaded row and redraws them all in one pass, then syncs
     * the subtitle and bottom bar. Check flags are left alone, which is why leaving edit mode also
     * calls setAllStatus(false).
     */
    public void setIsShow(boolean isCheck) {
        List<MyFootmarkBean.RowsBean> list = mMyFootmarkistAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setShow(isCheck);
        }
        mMyFootmarkistAdapter.notifyDataSetChanged();
        isShowTitle(isCheck);
    }

    private void isShowTitle(boolean isCheck) {
        if (isCheck) {
            setToolbarSubTitle("取消");
            llFootContent.setVisibility(View.VISIBLE);
        } else {
            setToolbarSubTitle("编辑");
            llFootContent.setVisibility(View.GONE);

        }
    }

    /**
     * Applies one check value to every loaded row, including rows appended by load-more, then
     * redraws. cbAll itself is not changed here.
     */
    public void setAllStatus(boolean check) {
        List<MyFootmarkBean.RowsBean> list = mMyFootmarkistAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(check);
        }
        mMyFootmarkistAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMyFootmarkList(List<MyFootmarkBean.RowsBean> list, boolean isRefresh) {
        if (list != null && list.size() > 0) {
            isShowTitle(false);
            if (isRefresh) {
                mMyFootmarkistAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                mMyFootmarkistAdapter.addData(list);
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
    public void delMyFootmark() {
        showToast("删除成功");
        onLoadData(true);
        isShowTitle(false);
    }


    @Override
    public void showError(String msg) {
        // The error does not say which request failed, so both the refresh and load-more
        // animations are finished.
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
