/*
 * Gson-mapped holder of two profile values. Any other keys in the data are ignored.
 */
package com.dorvefen.reader.data.entity.login;

/**
 * The Sina Weibo sign-in data (oauth_param of auth type 3) as BindPhonePresenter reads it.
 */
public class SinaWeiboEx {
    /**
     * icon : avatar URL
     * nickname : user's nickname
     */

    private String icon;
    /**
     * Null when the sign-in data has no "nickname" key.
     */
    private String nickname;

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
}
