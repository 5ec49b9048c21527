/*
 * Lists a merchant's published red-packet history, one status per tab, with pull-to-refresh and
 * paging. initListener registers for EventBus, sets the refresh listener and a tab listener, and
 * only then builds the tabs. Selecting a tab stores its id in the presenter's type_id and reloads
 * page one. The presenter answers through showDate or showError with the same isRefresh flag,
 * which decides between replacing and appending rows. Tapping a row opens an edit or a detail
 * screen chosen by the current tab's status.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.HisRedBean;
import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;
import com.dorvefen.reader.data.entity.answer.bean.TabBean;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopHisRedContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopHisRedPresenter;
import com.dorvefen.reader.ui.adapter.anwer.AnswerLaterHistoryAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @decrible : 商家历史红包
 */

public class ShopHisRedActivity extends BaseMvpActivity<ShopHisRedPresenter> implements ShopHisRedContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AnswerLaterHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_his_dati;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("发布历史");
        historyAdapter = new AnswerLaterHistoryAdapter(R.layout.item_later_home_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(historyAdapter);
        // The status is taken from the selected tab's type_id, not from the row itself.
        historyAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            AnswerHistory rowsBean = (AnswerHistory) historyAdapter.getData().get(position);
            int status = ConverterUtil.getInteger(mPresenter.type_id);
            Bundle bundle = new Bundle();
            bundle.putString("taskId", rowsBean.getId());
            bundle.putInt("status", status);
            // Ids 1 and 4 are the 待支付 and 已拒绝 tabs; these open the task screen with the row's
            // reason, and every other status opens the detail screen.
            if (status == 1 || status == 4) {
                bundle.putString("reason", rowsBean.getReason());
                startActivity(PushTaskActivity.class, bundle);
            } else {
                startActivity(PushDetailActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initListener() {
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the TabBean id string set in showTypeList.
                mPresenter.type_id = tab.getTag().toString();
                onLoadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs are added after the listener is attached, so the selection made while adding them
        // reaches onTabSelected and triggers the first load.
        initTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnswerMineEvent mineEvent) {
        // Only type 2 events reload the list; other types are ignored.
        if (mineEvent.type == 2) {
            onLoadData(true);
        }
    }


    public void onLoadData(boolean isRefresh) {
        mPresenter.getHisRedList(isRefresh);
    }

    @Override
    protected void initData() {
        // No request is made here; data loading starts from the tab selection.
        mLoadingLayout.showContent();
    }
    private void initTab() {
        List<TabBean> tabBeans = new ArrayList<>();
        TabBean tab0 = new TabBean("1", "待支付");
        TabBean tab1 = new TabBean("2", "待审核");
        TabBean tab2 = new TabBean("3", "已发布");
        // The display order is ids 1, 2, 3, 5, 4, so the 已过期 tab comes before 已拒绝 even though
        // their ids run the other way.
        TabBean tab4 = new TabBean("5", "已过期");
        TabBean tab3 = new TabBean("4", "已拒绝");
        tabBeans.add(tab0);
        tabBeans.add(tab1);
        tabBeans.add(tab2);
        tabBeans.add(tab4);
        tabBeans.add(tab3);
        showTypeList(tabBeans);
    }

    public void showTypeList(List<TabBean> list) {
        // Tabs are built only once; calling this again while tabs already exist does nothing.
        if (tabLayout.getTabCount() <= 0) {
            // A null or empty list produces no tabs.
            if (list == null || list.size() == 0) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                TabBean shopRes = list.get(i);
                TabLayout.Tab taball = tabLayout.newTab();
                taball.setText(shopRes.getName());
                taball.setTag(shopRes.getId());
                // The tab whose id matches the presenter's current type_id is added as selected.
                if (shopRes.getId().equals(mPresenter.type_id)) {
                    tabLayout.addTab(taball, true);
                } else {
                    tabLayout.addTab(taball);
                }
            }
        }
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
    protected ShopHisRedPresenter createPresenter() {
        return new ShopHisRedPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both the refresh and the load-more indicators are stopped here.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showDate(HisRedBean indexBean, boolean isRefresh) {
        List<AnswerHistory> beanList = indexBean.getRows();
        // A non-empty page replaces the list on refresh or is appended on load-more, and in either
        // case the matching indicator stops.
        if (beanList != null && beanList.size() > 0) {
            if (isRefresh) {
                historyAdapter.setNewData(beanList);
                mRefreshLayout.finishRefresh();
            } else {
                historyAdapter.addData(beanList);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty first page shows the empty state. An empty later page marks the list as
            // having no more data, e.g. the load-more after the last full page returns zero rows.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }
}
