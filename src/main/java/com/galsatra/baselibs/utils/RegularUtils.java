/*
 * Checks whether a string is a mainland China mobile number.
 */
package com.galsatra.baselibs.utils;

import java.util.regex.Pattern;

/**
 * description: 正则校验
 */
public class RegularUtils {

    /** 中国大陆手机号：1开头，第二位3-9，共11位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        // matches requires the whole string, so surrounding spaces fail; null gives false.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
