/*
 * Keeps the signed-in user as JSON under the user_obj preference key, written by saveUserInfo and
 * read back by getUserInfo and getToken. Both logout methods clear that key and the GalsaTraCache
 * cache. logOut also finishes every activity through AppManager, while loginOut leaves them open.
 */
package com.dorvefen.reader.manager;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.FileUtils;
import com.galsatra.baselibs.utils.SharepreferecesUtils;

public class UserPrefManager {

    public static void saveUserInfo(UserInfo userInfo) {
        String json = GsonUtils.getInstant().toJson(userInfo);
        SharepreferecesUtils.setSharedPreferences(App.getContext(), "user_obj", json);
    }

    public static UserInfo getUserInfo() {
        String json = SharepreferecesUtils.getSharedPreferences(App.getContext(), "user_obj");
        // An empty stored value, as left by both logout methods, means no user and yields null.
        // JSON that GsonUtils turns into null also yields null.
        if (!json.equals("")) {
            UserInfo user = GsonUtils.getInstant().toObject(json, UserInfo.class);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    public static void logOut() {
        SharepreferecesUtils.setSharedPreferences(App.getContext(), "user_obj", "");
        FileUtils.cleanCache(App.getContext(), "GalsaTraCache");
        AppManager.getInstance().finishAllActivity();
    }
    public static void loginOut() {
        SharepreferecesUtils.setSharedPreferences(App.getContext(), "user_obj", "");
        FileUtils.cleanCache(App.getContext(), "GalsaTraCache");
    }

    /**
     * Returns an empty string rather than null when no user is stored; otherwise the token field
     * is returned as stored.
     */
    public static String getToken() {
        String token = "";
        UserInfo userInfo = getUserInfo();
        if (userInfo!= null ){
            token =  userInfo.token;
        }
        return token;
    }



}
