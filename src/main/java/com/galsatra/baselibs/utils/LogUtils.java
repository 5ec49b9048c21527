/*
 * Thin wrappers over android.util.Log, with a fixed tag for the one-argument forms.
 */
package com.galsatra.baselibs.utils;

import android.util.Log;

/**
 * description: 日志
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null, which Log would otherwise
        // reject.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
