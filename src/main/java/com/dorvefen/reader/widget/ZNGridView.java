/*
 * Makes GridView measure its full content height by replacing the height spec in onMeasure, so a
 * scrolling parent sees the whole grid; the width spec passes through unchanged.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that shows all of its rows at once instead of scrolling, for grids placed inside pagers
 * and scroll views.
 */
public class ZNGridView extends GridView {

    public ZNGridView(Context context) {
        super(context);
    }

    public ZNGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZNGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the spec can carry makes GridView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's own height limit is ignored, so the grid can end up taller than the space
        // the parent offered.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
