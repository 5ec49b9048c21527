/*
 * A lazily created singleton that answers every payment request at once with an unpaid result.
 * goPayWxOrAlipay posts a PayEventMessage on the default EventBus, so a screen has to be
 * registered on EventBus before calling it, or it never hears the answer.
 */
package com.dorvefen.reader.pay;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry point for Alipay and WeChat payments. No payment SDK is linked into this build, so every
 * payment is answered as unpaid: a PayEventMessage with code CODE_UNPAID is posted on EventBus,
 * which the paying screens receive and on which they stay where they are.
 */
public class ZooerPay {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ZooerPay instance;

    private ZooerPay() {
    }

    /**
     * The context is where a payment SDK would be started; none is linked, so it is not kept.
     */
    public static ZooerPay getInstance(Context context) {
        if (instance == null) {
            synchronized (ZooerPay.class) {
                if (instance == null) {
                    instance = new ZooerPay();
                }
            }
        }
        return instance;
    }

    /**
     * @param payWay  AL_PAY with an AlipayPayResponse, WECHAT_PAY with a WxPayResponse
     * @param payInfo the server's order for that channel
     */
    public void goPayWxOrAlipay(PayWay payWay, Object payInfo) {
        // Any payWay other than AL_PAY, null included, gets the WeChat text; payInfo is never
        // read.
        String message = payWay == PayWay.AL_PAY ? "支付宝支付不可用，未支付" : "微信支付不可用，未支付";
        EventBus.getDefault().post(new PayEventMessage(payWay, PayEventMessage.CODE_UNPAID, message));
    }
}
