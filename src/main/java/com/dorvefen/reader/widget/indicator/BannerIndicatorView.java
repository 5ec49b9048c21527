/*
 * Adds nothing of its own: every constructor passes its arguments straight to the parent class, so
 * drawing, measuring and all other behaviour are exactly that class's.
 */
package com.dorvefen.reader.widget.indicator;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The page indicator under the name the home screen imports; it is
 * {@link com.dorvefen.reader.widget.BannerIndicatorView} itself.
 */
public class BannerIndicatorView extends com.dorvefen.reader.widget.BannerIndicatorView {

    public BannerIndicatorView(Context context) {
        super(context);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
