/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: only the settings the app's
 * default header and footer creators apply. Each setter returns the layout.
 */
package com.scwang.smartrefresh.layout.api;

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
}
