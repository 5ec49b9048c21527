/*
 * Holds a dp-to-pixel conversion and a process-wide click throttle.
 */
package com.dorvefen.reader.utils;

import android.content.Context;

/**
 * Small helpers for views.
 */
public class Utils {

    private static final long MIN_CLICK_INTERVAL = 1000L;
    private static long lastClickTime;

    /**
     * dp to px, rounded.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: at density 1.5, 5 dp is 7.5 + 0.5 = 8 px
        // and 3 dp is 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * True when at least one second has passed since the last click it let through, i.e. the
     * click may go ahead; false for a repeated tap inside that second.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes; after a pass at t, a call at t+400
        // ms is refused and one at t+1000 ms passes. All callers share this one time.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
