/*
 * Stand-in for SmartRefreshLayout's RefreshHeader: the view shown above the content while it is
 * pulled down or refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /**
     * @return the view the layout places above its content
     */
    View getView();

    /**
     * @param colors background first, then accent (text)
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * The library also passes the layout and old state.
     */
    void onStateChanged(RefreshState newState);
}
