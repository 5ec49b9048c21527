/*
 * Grid layout manager that always reports auto-measure as enabled, so RecyclerView sizes the view
 * from the cells this manager lays out.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for picture grids inside scrolling forms: with a wrap_content
 * RecyclerView it measures every row, so the grid shows all its cells at full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // True makes a wrap_content RecyclerView measure by laying out its items.
        return true;
    }
}
