/*
 * Holds three sign-in values that Gson maps both ways. Keys outside these fields are dropped when
 * the object is written back.
 */
package com.dorvefen.reader.data.entity.login;

/**
 * The WeChat sign-in data exported by the share SDK's PlatformDb. Gson reads the exported JSON into
 * it and writes it back as the oauth_param sent to the server, so only these keys are passed on.
 */
public class OauthParamJson {
    /**
     * icon : avatar URL
     * nickname : user's nickname
     * openid : the WeChat openid
     */

    private String icon;
    /**
     * Null when the exported data lacks the key. Gson then leaves the key out of its output by
     * default.
     */
    private String nickname;
    /**
     * Copied through unchanged, as text.
     */
    private String openid;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
