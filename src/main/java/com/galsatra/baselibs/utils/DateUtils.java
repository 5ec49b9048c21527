/*
 * Formats the current time as a sortable date-time string in the device's default locale and time
 * zone.
 */
package com.galsatra.baselibs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description: 日期工具
 */
public class DateUtils {

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，例如 "2019-05-01 08:30:00"；此格式按字符串排序即按时间排序
     */
    public static String getCurDateStr() {
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.getDefault()).format(new Date());
    }
}
