/*
 * Shows short toasts with the application context, keeping the last one so a new message can
 * cancel it.
 */
package com.galsatra.baselibs.utils;

import android.widget.Toast;

import com.galsatra.baselibs.app.BaseApplication;

/**
 * description: 使用Application Context的Toast
 */
public class ToastUtils {

    private static Toast toast;

    /**
     * 短时间显示；新的提示替换还在显示的上一条。须在主线程调用
     */
    public static void showShort(String message) {
        if (toast != null) {
            toast.cancel();
        }
        // Relies on BaseApplication.onCreate having run; the application context keeps no Activity
        // alive.
        toast = Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
