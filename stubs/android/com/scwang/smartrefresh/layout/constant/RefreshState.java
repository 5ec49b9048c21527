/*
 * Stand-in for SmartRefreshLayout's RefreshState: the states of the pull-to-refresh / load-more
 * gesture, passed to the header and footer so they can show the matching text.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * The library has more states, such as the two-level ones.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
