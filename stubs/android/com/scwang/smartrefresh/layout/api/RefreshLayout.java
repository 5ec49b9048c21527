/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: the settings the app's default
 * header and footer creators apply, the listener, and the calls that end a refresh or a
 * load-more. Each setter returns the layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /**
     * @param primaryColorIds color resource ids: background first, then accent
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /**
     * @param dp header height in dp
     */
    RefreshLayout setHeaderHeight(float dp);

    /**
     * @param dp footer height in dp
     */
    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * Ends a running refresh: the header slides away. Does nothing when no refresh runs.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running load-more: the footer slides away. Does nothing when no load-more runs.
     */
    RefreshLayout finishLoadMore();

    /**
     * Ends a running load-more and marks the list as complete: no further load-more starts until
     * the next refresh.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
