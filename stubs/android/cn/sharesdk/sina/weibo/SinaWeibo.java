/*
 * Stand-in for ShareSDK's Sina Weibo platform: no Sina Weibo client or service here; it behaves as
 * the stand-in Platform does.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
