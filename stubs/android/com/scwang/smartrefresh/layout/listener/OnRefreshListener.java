/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener: called when a refresh starts (pull down
 * and release, or autoRefresh); the app ends it with finishRefresh.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
