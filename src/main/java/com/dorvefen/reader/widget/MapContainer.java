/*
 * Frame layout that, on every touch event it is asked to intercept, tells the linked scroll view
 * to stop intercepting. When the gesture ends it lets the scroll view intercept again. With no
 * scroll view linked it behaves as a plain frame.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a map inside a scroll view: while a finger is on the map, the scroll view set with
 * {@link #setScrollView} does not intercept, so dragging pans the map instead of the page.
 */
public class MapContainer extends FrameLayout {
    /**
     * Set by the screen after the views exist; null until then.
     */
    private MyScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling ends the gesture, so the scroll view may take later
                // touches again.
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // The container itself intercepts as FrameLayout does, so the touch still reaches its
        // children.
        return super.onInterceptTouchEvent(ev);
    }
}
