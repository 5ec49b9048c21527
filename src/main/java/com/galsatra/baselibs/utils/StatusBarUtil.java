/*
 * Pushes a view below the status bar by setting its top margin to the system status bar height.
 */
package com.galsatra.baselibs.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * description: 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * 给view加上状态栏高度的上边距，使透明状态栏下的标题栏不被遮挡
     */
    public static void setMargin(Activity activity, View view) {
        // Translucent status bars start at KitKat, so older versions need no offset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
            // Replaces any existing top margin instead of adding to it; views without margin
            // params are left as they are.
            margin.topMargin = getStatusBarHeight(activity);
            view.setLayoutParams(margin);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which makes the margin 0.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
