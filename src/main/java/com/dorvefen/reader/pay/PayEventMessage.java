/*
 * Built once per payment result and posted on EventBus. ZooerPay always sends CODE_UNPAID, and the
 * public fields stay writable after posting.
 */
package com.dorvefen.reader.pay;

/**
 * EventBus event with the outcome of an Alipay or WeChat payment; code 0 means paid.
 */
public class PayEventMessage {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNPAID = -1;

    public PayWay payWay;
    public int code;
    public String message;

    public PayEventMessage(PayWay payWay, int code, String message) {
        this.payWay = payWay;
        this.code = code;
        this.message = message;
    }
}
