/*
 * Lists the users returned by HaveCouponPresenter in a paged list that supports pull-to-refresh
 * and load-more, with a phone-number search box above it. The initial load, refresh, load-more and
 * search all go through loadDate, which asks the presenter for data. The presenter answers through
 * showDate or showError. A search stores the number in the presenter's phone field and then
 * reloads. Tapping a row opens ShopParticipationDetailActivity for that row's user_id.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.mvp.contract.answer.HaveCouponContract;
import com.dorvefen.reader.mvp.presenter.answer.HaveCouponPresenter;
import com.dorvefen.reader.ui.adapter.anwer.CollectUserAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.RegularUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShopParticipationActivity extends BaseMvpActivity<HaveCouponPresenter> implements HaveCouponContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Holds CollectUserBean.RowsBean rows. showDate replaces them on a refresh and appends to them
     * on load-more.
     */
    private CollectUserAdapter testAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_participation;
    }

    /**
     * This screen reads no intent extras.
     */
    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("答过题的人");
        testAdapter = new CollectUserAdapter(R.layout.item_answer_person);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes every item in the adapter is a RowsBean, which holds as long as
            // showDate is the only thing that fills the adapter.
            CollectUserBean.RowsBean bean = (CollectUserBean.RowsBean) testAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The "user_id" key must match the key that ShopParticipationDetailActivity.getIntent
            // reads.
            bundle.putString("user_id", bean.getUser_id());
            startActivity(ShopParticipationDetailActivity.class, bundle);
        });
        etUsername.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the keyboard's search action is handled. Any other action returns false, so the
            // default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String phone = etUsername.getText().toString().trim();
                // An empty entry and an entry that fails RegularUtils.isMobile each show a toast
                // and return true. This consumes the action without loading anything and leaves
                // the keyboard open.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return true;
                } else if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return true;
                }
                hideKeyboard();
                // Nothing on this screen resets phone, so later refreshes and load-more requests
                // are issued with the last searched number still set on the presenter.
                mPresenter.phone = phone;
                loadDate(true);
                handled = true;
            }
            return handled;
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.setRetryListener(v -> {
        });
    }

    @Override
    protected void initData() {
        // Shows content straight away rather than a loading state; the empty view appears only
        // after a refresh returns no rows.
        mLoadingLayout.showContent();
        loadDate(true);
    }

    /**
     * isRefresh is true for the first load, pull-to-refresh and search, and false only for
     * load-more. showDate receives the same flag and uses it to decide between replacing and
     * appending.
     */
    private void loadDate(boolean isRefresh) {
        mPresenter.getHaveList(isRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadDate(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadDate(true);
    }

    @Override
    public void showDate(CollectUserBean userBean, boolean isRefresh) {
        List<CollectUserBean.RowsBean> beanList = userBean.getRows();
        // A null rows list counts as empty. For example, an empty refresh stops the spinner and
        // shows the empty view. An empty load-more marks the list as having no more data and keeps
        // the rows already shown.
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
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected HaveCouponPresenter createPresenter() {
        return new HaveCouponPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The error does not say which request failed, so both indicators are finished. The
        // loading layout keeps its current state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

}
