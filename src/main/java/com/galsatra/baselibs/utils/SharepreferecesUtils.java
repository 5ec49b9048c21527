/*
 * Stores and reads string values in one private preferences file.
 */
package com.galsatra.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * description: SharedPreferences读写（字符串）
 */
public class SharepreferecesUtils {

    private static final String FILE_NAME = "galsatra_preferences";

    public static void setSharedPreferences(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value. A null value removes the key.
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过的key返回""（不会返回null）
     */
    public static String getSharedPreferences(Context context, String key) {
        String value = preferences(context).getString(key, "");
        return value == null ? "" : value;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
