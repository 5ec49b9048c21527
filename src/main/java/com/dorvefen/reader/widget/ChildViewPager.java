/*
 * Pager that decides on each touch whether its parents may take the gesture. A press first claims
 * the touch. Each move then hands it back to the parents unless the finger moves more across than
 * down and the pager still has a page that way. Lifting or cancelling releases the claim. Its
 * height rule comes from ContentViewPager.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * Content-high pager placed inside another pager or scroll view: while the finger moves
 * sideways it keeps the touch from its parents, so swiping turns its own pages first.
 */
public class ChildViewPager extends ContentViewPager {
    /**
     * Press position of the current gesture; every move is measured from it, not from the previous
     * move.
     */
    private float downX;
    private float downY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A mainly vertical move, or a swipe past the first or last page, goes to the
                // parents.
                boolean sideways = Math.abs(dx) > Math.abs(dy);
                // A finger moving right (dx > 0) pulls in the previous page, so leftward scrolling
                // is checked. Example: on page 0 with dx = 30 and dy = 5, sideways is true but
                // canTurn is false, so the parents may take the swipe.
                boolean canTurn = canScrollHorizontally(dx > 0 ? -1 : 1);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(sideways && canTurn);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // The flag is set before the event goes on, so the parents' intercept check on the
        // following events sees it.
        return super.dispatchTouchEvent(ev);
    }
}
