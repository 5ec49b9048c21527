/*
 * Stand-in for ShareSDK's WeChat platform: no WeChat client or service here; it behaves as
 * the stand-in Platform does.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
