/*
 * Converts dp to pixels using the context's display density, and reads the screen size in pixels
 * from the same metrics.
 */
package com.galsatra.baselibs.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * description: 屏幕尺寸与单位换算
 */
public class DisplayUtils {

    /**
     * dp转px（四舍五入）
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: density 2.75 and 10 dp gives 27.5 +
        // 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 图片浏览中间距的dp转px，与dip2px相同
     */
    public static int dipPic2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    /**
     * dp转px（截断小数），负数同样换算
     */
    public static int dp2px(Context context, int dp) {
        // applyDimension multiplies by the density and the cast truncates, so the same input gives
        // 27 here.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
