/*
 * Stand-in for ShareSDK's QQ platform: no QQ client or service here; it behaves as
 * the stand-in Platform does.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
