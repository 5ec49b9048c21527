/*
 * Stand-in for ShareSDK's WeChat Moments platform: no WeChat Moments client or service here; it behaves as
 * the stand-in Platform does.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
