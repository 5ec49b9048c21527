/*
 * Runs shop search in two states switched by showRecord: a record panel with hot words and search
 * history, and a paged result list. Every entry point (keyboard action, search button, hot word,
 * history word) goes through search, which trims the word, saves it to history, remembers it for
 * paging and asks for page one. The presenter answers with showHotSearch, showSearchRecord,
 * showSearchResult or showError. Clearing the text field brings the record panel back. The
 * longitude and latitude strings read in getIntent are passed on untouched to the shop detail
 * page.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.local.entity.SearchRecord;
import com.dorvefen.reader.mvp.contract.HomeSearchContract;
import com.dorvefen.reader.mvp.presenter.HomeSearchPresenter;
import com.dorvefen.reader.ui.adapter.HistorySearchFlaxAdapter;
import com.dorvefen.reader.ui.adapter.HomeShopListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Shop search: hot words from the server and the local search history (newest first) until a
 * word is searched, then the paged shops found near the position sent by the home page
 * ("longitude", "latitue"). A tapped word is searched at once; an empty word is refused.
 */
public class HomeSearchActivity extends BaseMvpActivity<HomeSearchPresenter> implements HomeSearchContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_record)
    View llRecord;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The history adapter holds SearchRecord rows and the hot adapter plain strings; both share
     * one chip layout.
     */
    private HistorySearchFlaxAdapter historyAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    private HomeShopListAdapter homeShopListAdapter;
    /** The word whose results are shown; load-more pages it. */
    private String searchWord = "";

    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    /**
     * Without extras, or without these keys, the presenter's position fields keep whatever they
     * held, and the keys default to "".
     */
    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.longitude = bundle.getString("longitude", "");
            mPresenter.latitue = bundle.getString("latitue", "");
        }
    }

    @Override
    protected void initView() {
        // Starts with no data; showSearchRecord fills it later.
        historyAdapter = new HistorySearchFlaxAdapter(R.layout.item_history_search_flax, null);
        rvHistory.setLayoutManager(flexLayoutManager());
        rvHistory.setAdapter(historyAdapter);
        // A tapped history entry runs the same search as typing it, so it is saved again as well.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> search(historyAdapter.getData().get(position).getKeyword()));

        // This adapter fills only tv_flax from the item layout that the history adapter also uses.
        hotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_search_flax) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_flax, item);
            }
        };
        rvHot.setLayoutManager(flexLayoutManager());
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> search(hotAdapter.getData().get(position)));

        homeShopListAdapter = new HomeShopListAdapter(R.layout.item_home_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(homeShopListAdapter);
        // Passes the position strings on exactly as received, so ShopDetailActivity gets the same
        // "longitude" and "latitue" as this screen.
        homeShopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", homeShopListAdapter.getData().get(position).getId());
            bundle.putString("longitude", mPresenter.longitude);
            bundle.putString("latitue", mPresenter.latitue);
            startActivity(ShopDetailActivity.class, bundle);
        });
    }

    /**
     * Each RecyclerView needs its own layout manager, since one cannot be attached to two views,
     * so a new wrapping manager is made per call; words flow onto a new line when a row is full.
     */
    private FlexboxLayoutManager flexLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        return layoutManager;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled and consumed; other actions fall
            // through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString());
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the word goes back to the hot words and the history.
                if (s.toString().trim().isEmpty()) {
                    // Whitespace-only text counts as cleared. search only writes non-empty text
                    // into the field, so this does not fire from a search.
                    showRecord(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The record panel shows before any data arrives, so the result list stays hidden until a
        // word is searched.
        showRecord(true);
        mPresenter.hotSearch();
        mPresenter.querySearchHistory();
    }

    @OnClick({R.id.tv_search, R.id.imv_clear_history, R.id.tv_cancel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search(etSearch.getText().toString());
                break;
            case R.id.imv_clear_history:
                // Clearing goes through the presenter; the history chips change only when it
                // reports back through showSearchRecord.
                mPresenter.clearSearchHistory();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the word in the history and shows its first page of shops; an empty word is refused.
     */
    public void search(String word) {
        // A null word becomes "", and "  tea " becomes "tea", so a blank entry always ends in the
        // toast below.
        String keyword = word == null ? "" : word.trim();
        if (keyword.isEmpty()) {
            showToast(getString(R.string.home_search_empty));
            return;
        }
        // The field is rewritten only for a word that came from a chip or needed trimming; the
        // cursor is then put after the last character.
        if (!keyword.equals(etSearch.getText().toString())) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        hideKeyboard();
        // Kept so that pull-to-refresh and load-more page the word actually searched, even if the
        // field is edited afterwards.
        searchWord = keyword;
        mPresenter.saveSearchHistory(keyword);
        // History is queried again after saving, so the new word can appear in the chips when the
        // panel comes back.
        mPresenter.querySearchHistory();
        showRecord(false);
        // true asks for the first page, which replaces the previous word's results.
        mPresenter.shopSearch(keyword, true);
    }

    private void showRecord(boolean record) {
        // Exactly one of the two panels is visible at a time.
        llRecord.setVisibility(record ? View.VISIBLE : View.GONE);
        mRefreshLayout.setVisibility(record ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showHotSearch(List<String> data) {
        hotAdapter.setNewData(data);
    }

    @Override
    public void showSearchRecord(List<SearchRecord> data) {
        historyAdapter.setNewData(data);
        // The history header and its chips are hidden together when there is no record.
        llHistory.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearchResult(HomeIndexBean.ShopListBean rows, boolean isRefresh) {
        // The result wrapper itself must not be null; only its rows may be null or empty.
        List<HomeIndexBean.ShopListBean.RowsBean> list = rows.getRows();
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
                // Clears the previous word's shops, so an empty result for a new word does not
                // leave the old list under the empty view.
                homeShopListAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                // Marks the end of this word's results so load-more stops asking.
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
        // Pages the remembered word, not the text now in the field.
        mPresenter.shopSearch(searchWord, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.shopSearch(searchWord, true);
    }
}
