/*
 * Fades and shrinks ViewPager pages by their offset from the centred page: alpha falls linearly
 * from 1 at position 0 to 0.5 at ±1, and pages beyond ±1 stay at alpha 0.5 and scale 0.9.
 */
package com.dorvefen.reader.ui.adapter.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        } else {
            if (position <= 0) {
                page.setAlpha(MAX_ALPHA + (1 + position) * (1 - MAX_ALPHA));
            } else {
                page.setAlpha(MAX_ALPHA + (1 - position) * (1 - MAX_ALPHA));
            }

            // Scale reaches its 0.9 floor once |position| passes 0.1, e.g. 0.05 gives 0.95 but 0.3
            // gives max(0.9, 0.7) = 0.9, while alpha at 0.3 is still 0.85.
            final float scaleFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
