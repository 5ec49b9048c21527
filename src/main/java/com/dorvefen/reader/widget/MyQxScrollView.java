/*
 * Scroll view that handles its own vertical drags for a layout where a header view, supplied
 * through setScrollView, sits above the content. Touches starting below the header's height are
 * followed by hand with scrollBy. On release the view animates either back to the top or down to
 * the header's height, chosen by drag direction and distance. The fields lastY, backY, scrollY and
 * isScroll carry state between the down, move and up events of one gesture and across gestures.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class MyQxScrollView extends NestedScrollView {
    private View mView;
    /**
     * Y of the previous move event, used to compute each scroll delta.
     */
    private float lastY;
    /**
     * Y where the current gesture went down; compared with the release Y to measure the whole
     * drag.
     */
    private float backY;
    /**
     * Boundary below which moves are followed: set to the header height, lowered by each move
     * delta, and set to 1 after snapping to the header height.
     */
    private int scrollY;
    //滚动类
    Scroller mScroller;

    /**
     * Cleared after an upward drag snaps to the header height; while false, the middle release
     * branches are skipped until a return to top or the last branch sets it again.
     */
    private boolean isScroll = true;


    public MyQxScrollView(@NonNull Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public MyQxScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public MyQxScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // setScrollView must have been called first, since mView is read here. Returning
                // true claims the gesture so moves and the release arrive here; otherwise false is
                // returned and the rest of the gesture is not delivered to this view.
                if (ev.getY() >= mView.getHeight() || (scrollY != 0 && ev.getY() >= scrollY)) {
                    backY = ev.getY();
                    lastY = ev.getY();
                    if (scrollY == 0 || scrollY >= mView.getHeight()) {
                        scrollY = mView.getHeight();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() >= scrollY) {
                    float np = ev.getY();
                    // A finger moving up gives a positive delta and scrolls content up: lastY 500
                    // to 480 scrolls by 20 and lowers scrollY by 20.
                    scrollBy(0, (int) (lastY - np));
                    scrollY = (int) (scrollY - (lastY - np));
                    lastY = np;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // backY minus release Y is the upward drag distance in pixels. With a 600 px
                // header, down at 700 and up at 650 gives 50, so this branch returns to top; up at
                // 400 gives 300, so the next branch snaps to 600 and clears isScroll.
                if (backY - ev.getY() <= 200 && backY > mView.getHeight()) {
                    // Posted so the animation starts after the current event has been handled.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            fling(0);
                            smoothScrollTo(0, 0);
                        }
                    });
                    scrollY = mView.getHeight();
                    isScroll = true;
                } else if ((backY - ev.getY() > 200) && isScroll) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            fling(0);
                            smoothScrollTo(0, mView.getHeight());
                        }
                    });
                    scrollY = 1;
                    isScroll = false;
                } else if (((ev.getY() - backY) <= (200.0f)) && isScroll) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            fling(mView.getHeight());
                            smoothScrollTo(0, mView.getHeight());
                        }
                    });
                    scrollY = 1;
                } else if (((ev.getY() - backY) > (200.0f)) && isScroll) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            fling(mView.getHeight());
                            smoothScrollTo(0, 0);
                        }
                    });
                    scrollY = mView.getHeight();
                } else if (((ev.getY() - backY) > (1.0f)) && ((Math.abs(scrollY)) - mView.getHeight() < 100)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            fling(scrollY);
                            smoothScrollTo(0, mView.getHeight());
                        }
                    });
                    scrollY = 1;
                    isScroll = true;
                } else {
                    if (Math.abs(scrollY) > 0) {
                        mScroller.startScroll(0, scrollY, 0, (int) (scrollY + ev.getY()));
                    }
                }
                break;
        }
        // Events not matched above fall through to false; super.onTouchEvent is never called, so
        // the parent's own drag handling does not run.
        return false;
    }

    public void setScrollView(View view) {
        this.mView = view;
    }
}
