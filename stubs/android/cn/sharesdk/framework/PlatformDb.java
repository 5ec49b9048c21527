/*
 * Stand-in for ShareSDK's PlatformDb: no social network here; it holds the local test identity
 * a Platform signs in with, in memory only.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {

    private final String platformName;
    private String userId;
    private String userName;
    private String userIcon;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /**
     * @return a JSON object with the keys openid, nickname and icon; "{}" while signed out
     */
    public String exportData() {
        JSONObject json = new JSONObject();
        try {
            json.put("openid", userId);
            json.put("nickname", userName);
            json.put("icon", userIcon);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /**
     * @return the openid of the signed-in user, or null while signed out
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return the name of the platform this belongs to, e.g. Wechat.NAME
     */
    public String getPlatformNname() {
        return platformName;
    }

    String getUserName() {
        return userName;
    }

    String getUserIcon() {
        return userIcon;
    }

    /**
     * No token or expiry is kept, so a sign-in lasts until removeAccount or process exit; ShareSDK
     * keeps it on disk and treats an expired token as invalid.
     */
    boolean isValid() {
        return userId != null && userId.length() > 0;
    }

    void signIn(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    void removeAccount() {
        userId = null;
        userName = null;
        userIcon = null;
    }
}
