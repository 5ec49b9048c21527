/*
 * ScrollView subclass with no behaviour of its own. Its type lets a MapContainer be linked to it,
 * and MapContainer's requestDisallowInterceptTouchEvent calls keep it from taking touches that
 * start on the map.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the pick-up order form; a {@link MapContainer} inside it stops it from taking
 * the touches meant for the map.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
