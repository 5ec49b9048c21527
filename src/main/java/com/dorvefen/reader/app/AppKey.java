/*
 * String keys for stored values: the user object, the upgrade timestamp and app settings.
 */
package com.dorvefen.reader.app;

public class AppKey {

    /**
     * 用户基本信息常量
     */
    public static final String USER_OBJ = "user_obj";
    /**
     * 升级时间戳
     */
    public static final String UPGRADE_TIMESTAMP = "timestamp";
    /********************
     * app setting 相关
     ***************************************************************************************************************>>
     */
    public static final String SIGN_SETTING = "SIGN_SETTING";//签名列表
    /**
     * The Chinese comments mark these as flags for first login, for downloading over mobile data
     * and for watching video over mobile data.
     */
    public static final String First_Login = "First_Login";//是否第一次登录
    public static final String DOWN_MOBILE_NET = "Down_Mobile_NET";//是否能在手机网络下下载
    public static final String Play_MOBILE_NET = "Play_Mobile_NET";//是否能在手机网络下观看视频
    public static final String LOCATION_DATA = "LOCATION_DATA";//定位数据
}
