/*
 * ViewPager that, when its height is not fixed, sizes itself to one page. It measures every page
 * with no height limit, then takes the height of the page that currentPage finds at the current
 * item's position, or of the tallest page when none is found. A page-selected listener asks for a
 * new layout, so the height follows each page change.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tab pager that, unless its height is fixed, takes the height of the page on show, so it can
 * sit in a scrolling screen; it measures again whenever another page is selected.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        // Chaining to the two-argument constructor registers the listener for pagers created in
        // code too.
        this(context, null);
    }

    public MyViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Every page is measured so each has a size; the current one decides the height.
            int height = 0;
            View current = currentPage();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (current == null) {
                    height = Math.max(height, child.getMeasuredHeight());
                } else if (child == current) {
                    // The current page's height replaces whatever was gathered, so it alone
                    // decides.
                    height = child.getMeasuredHeight();
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The child that shows the current item: ViewPager lays pages out side by side, so it is the
     * one whose left edge is the current item's scroll position.
     */
    private View currentPage() {
        // Each page's slot is the content width plus the page margin. Before the first layout
        // getWidth() is 0, so with no margin this returns null and the tallest page is used.
        int width = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        if (width <= 0) {
            return null;
        }
        // Example: width 1080, no padding or margin and current item 2 give left 2160.
        int left = getCurrentItem() * width + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor views are not pages and are skipped.
            if (!lp.isDecor && child.getLeft() == left) {
                return child;
            }
        }
        return null;
    }
}
