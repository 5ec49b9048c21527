/*
 * A single flag gates both touch paths. With scrollEnable false the pager neither intercepts
 * touches meant for its pages nor handles drags itself, so taps still reach page content and
 * setCurrentItem works as before.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager whose swiping can be switched off, so the screen turns pages only through
 * setCurrentItem (tabs or buttons).
 */
public class ZNViewPager extends ViewPager {
    private boolean scrollEnable = true;

    public ZNViewPager(Context context) {
        super(context);
    }

    public ZNViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves child views to receive the gesture.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }
}
