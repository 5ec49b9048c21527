/*
 * Stand-in for SmartRefreshLayout's RefreshFooter: the view shown below the content while it is
 * pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    /**
     * @return the view the layout places below its content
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

    /**
     * @param noMoreData true once the list has no more pages; the footer then says so
     */
    void setNoMoreData(boolean noMoreData);
}
