/*
 * Holds string constants for outside destinations: a WeChat mini program name and page paths, the
 * Alipay and WeChat pay URL schemes, and web pages for download, agreements, messages and the
 * about page.
 */
package com.dorvefen.reader.data.api;

public class ApiH5 {
    public static final String WX_USERNAME = "YOUR_WX_MINI_PROGRAM_ID";
    public static final String WX_PATH = "pages/share/share";
    public static final String WX_PATH_Choice = "pages/choice/choice";
    /**
     * Both scheme prefixes end with "?" so the caller appends only the query string.
     */
    public static final String ALIPAY_SCHEME_URL = "alipays://platformapi/startApp?"; // ali协议
    public static final String WX_SCHEME_URL ="weixin://wap/pay?"; // wx协议
    public static final String DOWNLOAD_RUL = "http://h5.app.example/wap/h5/page/download.html?type=1"; // 下载链接

    /**
     * The agreement pages share one address and differ only in the type query value.
     */
    public static final String AGREEMENT_FOUR_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=4"; // 用户协议
    public static final String AGREEMENT_ThREE_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=3"; // 会员协议
    public static final String AGREEMENT_SIX_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=6"; // 充值协议
    public static final String AGREEMENT_SEVEN_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=7"; // 充值说明
    public static final String AGREEMENT_EIGHT_URL = "http://h5.app.example/wap/h5/page/agreement.html?type=8"; // 帮助反馈
    public static final String AGREEMENT_FIVE_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=5"; // 充值说明
    public static final String ANSWER_AGREEMENT_SIX_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=11"; // 答题
    public static final String AGREEMENT_TWO_RUL = "http://h5.app.example/wap/h5/page/agreement.html?type=2"; // 提示
    /**
     * Ends with an empty token parameter, so the caller appends the token to open that user's
     * message page.
     */
    public static final String MESSAGEH5_URL ="https://h5.app.example/wap/h5/page/msg_detail.html?token="; // 消息通知H5
    public static final String DUSHUHUI_ABOUT ="http://h5.app.example/wap/h5/page/agreement.html?type=1"; // 关于我们
}
