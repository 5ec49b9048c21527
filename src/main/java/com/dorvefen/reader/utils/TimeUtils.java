/*
 * Formats epoch times as text in the device's default locale and time zone; the seconds-based
 * methods multiply by 1000 and then share one private formatter with the millisecond ones.
 */
package com.dorvefen.reader.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. Units as the callers pass them: timeFormart, timeFormart(pattern, ...),
 * timeFormart_s and timeFormart_mine take the server's epoch SECONDS; timeFormart_h_m and the
 * timeFormart_y_m_d* methods take epoch MILLISECONDS.
 */
public class TimeUtils {

    /** seconds, "yyyy-MM-dd HH:mm" (the last six characters are " HH:mm") */
    public static String timeFormart(long seconds) {
        // For example, 90 seconds becomes 90000 ms before formatting; passing milliseconds here
        // would land far in the future.
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /** seconds, with the given pattern, e.g. "yyyy.MM.dd" */
    public static String timeFormart(String pattern, long seconds) {
        return format(pattern, seconds * 1000L);
    }

    /** seconds, "yyyy-MM-dd HH:mm:ss" */
    public static String timeFormart_s(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /** seconds, "HH:mm" */
    public static String timeFormart_mine(long seconds) {
        return format("HH:mm", seconds * 1000L);
    }

    /** milliseconds, "HH:mm" */
    public static String timeFormart_h_m(long millis) {
        return format("HH:mm", millis);
    }

    /** milliseconds, "yyyy.MM.dd" */
    public static String timeFormart_y_m_d(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** milliseconds, "yyyy年MM月dd日" */
    public static String timeFormart_y_m_d_r(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** milliseconds, "yyyy-MM-dd" */
    public static String timeFormart_y_m_d_re(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made per call, since that class is not thread-safe and a
        // shared one would need locking.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
