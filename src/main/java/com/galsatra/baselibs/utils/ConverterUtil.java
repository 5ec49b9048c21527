/*
 * Every parser first passes its input through clean, which trims it and maps blank text or the
 * word null to null. It then parses leniently and falls back to a zero value.
 */
package com.galsatra.baselibs.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * description: 把服务端返回的字符串转换成数字；null、空串或无法解析时返回0（或false）
 */
public class ConverterUtil {

    public static int getInteger(String value) {
        // The cast keeps the low 32 bits, so values beyond int range wrap; for example, 4294967297
        // becomes 1.
        return (int) getLong(value);
    }

    /**
     * "12" and "12.0" both give 12; decimals are cut, not rounded.
     */
    public static long getLong(String value) {
        String s = clean(value);
        if (s == null) {
            return 0L;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                // BigDecimal accepts forms Long.parseLong rejects, such as 1e3, which gives 1000.
                // longValue drops the fraction toward zero, so -3.7 gives -3.
                return new BigDecimal(s).longValue();
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static double getDouble(String value) {
        String s = clean(value);
        if (s == null) {
            return 0d;
        }
        try {
            double d = Double.parseDouble(s);
            // parseDouble accepts the texts NaN and Infinity, which are mapped to 0 here.
            return Double.isNaN(d) || Double.isInfinite(d) ? 0d : d;
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static float getFloat(String value) {
        return (float) getDouble(value);
    }

    /**
     * 保留digits位小数（四舍五入），例如 getFloat("3.14159", 2) = 3.14
     */
    public static float getFloat(String value, int digits) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68.
        // Negative digits round to the left of the point.
        return BigDecimal.valueOf(getDouble(value)).setScale(digits, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * "true"（不区分大小写）或非0数字为true
     */
    public static boolean getBoolean(String value) {
        String s = clean(value);
        if (s == null) {
            return false;
        }
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        // Any other text is true only if it parses to a non-zero number, so yes gives false and -1
        // gives true.
        return getDouble(s) != 0d;
    }

    private static String clean(String value) {
        if (value == null) {
            return null;
        }
        String s = value.trim();
        // The check ignores case, so NULL and null both count as no value.
        return s.isEmpty() || "null".equalsIgnoreCase(s) ? null : s;
    }
}
