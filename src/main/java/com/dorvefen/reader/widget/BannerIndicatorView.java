/*
 * Measures itself from the page count and redraws from two values, the current page and the drag
 * offset, which the page listener updates from the bound ViewPager. setCellCount resets both and
 * requests a new layout, bindWithViewPager moves the listener between pagers, and drawaLater
 * resyncs after layout. Drawing lays the dots out left to right, centred in the padded area, and
 * shares one dot's width of extra length between the current dot and the next.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a paged grid: one dot per page, the current page's dot drawn as a wider bar
 * that slides along while the bound pager is dragged.
 */
public class BannerIndicatorView extends View {
    /**
     * Unselected dots use COLOR_NORMAL; a dot whose extra width is more than half a dot uses
     * COLOR_SELECTED.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#DDDDDD");
    private static final int COLOR_SELECTED = Color.parseColor("#FF6908");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * dotSize and dotGap are both 6 dp, turned into pixels once in the constructor.
     */
    private final float dotSize;
    private final float dotGap;
    private int cellCount;
    private int position;
    private float offset;
    private ViewPager viewPager;

    /**
     * onPageScrolled gives the left page of the two in view and the fraction toward the next, from
     * 0 to 1; onPageSelected snaps the offset back to 0.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            position = pos;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int pos) {
            position = pos;
            offset = 0;
            invalidate();
        }
    };

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        dotGap = 6 * density;
    }

    /**
     * Number of pages, one dot each; the selection goes back to the first page.
     */
    public void setCellCount(int count) {
        // Negative counts become 0; the width depends on the count, hence requestLayout as well as
        // invalidate.
        cellCount = Math.max(count, 0);
        position = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Follows the pager's page and scroll; a pager bound earlier is released first.
     */
    public void bindWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            // Starts from the pager's current page rather than 0.
            position = pager.getCurrentItem();
            offset = 0;
        }
        invalidate();
    }

    /**
     * Redraws once the current layout pass is done, when the pager has its pages.
     */
    public void drawaLater() {
        // Posted to the view's message queue, so it runs after the work already queued there, such
        // as a pending layout.
        post(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    position = viewPager.getCurrentItem();
                    offset = 0;
                }
                requestLayout();
                invalidate();
            }
        });
    }

    /**
     * Example: 3 pages at density 2 give dots and gaps of 12 px, so (3+1)×12 + 2×12 = 72 px; zero
     * pages give 0.
     */
    private float contentWidth() {
        if (cellCount <= 0) {
            return 0;
        }
        // The selected dot is twice as wide as the others.
        return (cellCount + 1) * dotSize + (cellCount - 1) * dotGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the content size unless the parent's spec caps or fixes it; the height
        // is one dot plus padding.
        int w = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (cellCount <= 1) {
            return;
        }
        int contentLeft = getPaddingLeft();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row within the padded width; the next line centres the dot height the same
        // way.
        float left = contentLeft + (contentWidth - contentWidth()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotSize) / 2f;
        float radius = dotSize / 2f;
        // Clamped so that a position left over from a larger count still names an existing dot.
        int current = Math.min(Math.max(position, 0), cellCount - 1);
        float x = left;
        for (int i = 0; i < cellCount; i++) {
            // The current dot grows by (1 - offset) of a dot, the next one by offset.
            float extra = 0;
            if (i == current) {
                extra = dotSize * (1 - offset);
            } else if (i == current + 1) {
                // Example with 12 px dots and offset 0.3: the current dot is 12+8.4 px and the
                // next is 12+3.6 px, so the row width stays the same, and the current dot keeps
                // the selected colour until the offset passes 0.5.
                extra = dotSize * offset;
            }
            paint.setColor(extra > dotSize / 2f ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawRoundRect(x, top, x + dotSize + extra, top + dotSize, radius, radius, paint);
            // Moves past this dot's full width and one gap.
            x += dotSize + extra + dotGap;
        }
    }
}
