/*
 * Holds a user profile update; the token is read at construction, and portrait and nickname start
 * as empty strings.
 */
package com.dorvefen.reader.data.intent;

import com.dorvefen.reader.manager.UserPrefManager;

public class UpdateUserInfo {
    public UpdateUserInfo() {
        token = UserPrefManager.getToken();
        portrait = "";
        nickname = "";
    }

    public String token;
    public String portrait;
    public String nickname;

}
