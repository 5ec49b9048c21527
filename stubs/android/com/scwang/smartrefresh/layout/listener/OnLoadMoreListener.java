/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener: called when a load-more starts (pull up
 * and release, or autoLoadMore); the app ends it with finishLoadMore or
 * finishLoadMoreWithNoMoreData.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
