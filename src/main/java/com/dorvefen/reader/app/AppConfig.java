/*
 * Collects app-wide settings: database file names, the API base URL built from BuildConfig, device
 * and WeChat identifiers, and mutable static runtime state such as the user id and upload token.
 */
package com.dorvefen.reader.app;

import com.dorvefen.reader.BuildConfig;
import com.galsatra.baselibs.utils.PhoneUtils;

public class AppConfig {
    public static final String DB_NAME = "dushuhui.db";
    public static final String DB_SEARCH = "search.db";
    public static final String DB_DUSHUHUI_SEARCH_KEY = "dushuhui_search_key.db";
    public static final String DB_DUSHUHUI_MESSAGE = "message.db";
    /**
     * BuildConfig.BASE_URL followed by BASE_API, so the result ends in a slash.
     */
    public static final String BASE_URL = BuildConfig.BASE_URL+BuildConfig.BASE_API;//api获取内容
    public static final String LOG_CHANNEL = "DuShuHui-APPNewAndroid";
    public static final String APP_VERSION = "0.0.0";//app version
    public static final String SYSTEM_VERSION = "8.1.0";//系统版本
    /**
     * Evaluated once, when this class is first loaded.
     */
    public static final String DEVICE_ID = PhoneUtils.getDeviceId();
    public static final String SYSTEM_TYPE = "android";
    public static final String WX_APPID = "YOUR_WX_APPID";//微信appId
    public static final String HEADER_KEY = "url_name";
    /**
     * True only when ENV is "dev"; with ENV "prod" it is false, independent of BuildConfig.DEBUG.
     */
    public static boolean DEBUG = "dev".equals(BuildConfig.ENV);//是否是开发环境
    /**
     * Starts as an empty string and is meant to be reassigned at runtime.
     */
    public static String USER_ID = "";
    public static String QiNiuToken = "";
    public static String QiNiuUrl = "";
    public static boolean isSelfCLose = false;
    public static float Setting_Speed = 1;
    public static final String BUGLY_ID = "";
}
