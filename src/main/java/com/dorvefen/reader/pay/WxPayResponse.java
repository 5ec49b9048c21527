/*
 * Carries the seven fields of a WeChat app payment request, read from the server's JSON into
 * private fields. Only getters exist, so every value stays null until parsing fills it, and
 * nothing here checks or signs them.
 */
package com.dorvefen.reader.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer to a WeChat order: the fields of a WeChat pay request.
 */
public class WxPayResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * appid : wx...
     * partnerid : 1900000109
     * prepayid : wx2017...
     * package : Sign=WXPay
     * noncestr : 5K8264ILTKCH16CQ2502SI8ZNMTM67VS
     * timestamp : 1412000000
     * sign : C380BEC2BFD727A4B6845133519F3AD6
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a reserved word in Java, so Gson's SerializedName maps the JSON key "package"
     * onto packageValue; without it that field would never be read.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
