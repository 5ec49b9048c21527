package com.dorvefen.reader.pay;

/**
 * The third-party payment channels; balance payment does not go through ZooerPay.
 */
public enum PayWay {
    /** 支付宝 */
    AL_PAY,
    /** 微信支付 */
    WECHAT_PAY
}
