/*
 * Formats amounts with exactly two decimals, rounding half up.
 */
package com.galsatra.baselibs.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * description: 金额格式化
 */
public class StringFormat {

    /**
     * 保留两位小数（四舍五入），例如 3.5 -> "3.50"
     */
    public static String twoDecimalFormat(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0d;
        }
        // Going through String.valueOf makes 2.675 round to 2.68. toPlainString avoids exponents,
        // so 1e10 gives 10000000000.00, and NaN gives 0.00.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 字符串金额保留两位小数；无法解析时按0处理
     */
    public static String twoDecimalFormat(String value) {
        return twoDecimalFormat(ConverterUtil.getDouble(value));
    }
}
