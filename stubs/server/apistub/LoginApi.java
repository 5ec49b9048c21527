// Stand-in for the app's backend: the register and login endpoints of the local HTTP API.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * public/register/* and public/login/*: registering and logging in; each login gives a new token.
 */
final class LoginApi {

    private final Store store;

    LoginApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/register/reg", this::reg);
        routes.put("public/login/user_login", this::userLogin);
        routes.put("public/login/login_by_code", this::loginByCode);
    }

    /** The user as the app's UserInfo reads it. */
    static JsonObject userJson(Store.User user, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("username", user.username);
        json.addProperty("mobile", user.mobile);
        json.addProperty("user_id", user.user_id);
        json.addProperty("paypsw", user.paypsw);
        json.addProperty("isBusiness", user.isBusiness);
        json.add("grant_coupons", new JsonArray());
        json.addProperty("portrait", user.portrait);
        return json;
    }

    /** Fields: mobile, pwd, code, client_type. */
    private Reply reg(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!store.codeMatches(mobile, form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        if (store.user(mobile) != null) {
            return Reply.refuse("该手机号已注册");
        }
        store.useCode(mobile);
        Store.User user = store.addUser(mobile, form.get("pwd"));
        return Reply.ok("注册成功", userJson(user, store.newToken(user)));
    }

    /** Fields: mobile, pwd, client_type, user_type. */
    private Reply userLogin(Map<String, String> form) {
        Store.User user = store.user(form.get("mobile"));
        if (user == null) {
            return Reply.refuse("该手机号未注册");
        }
        if (user.pwd == null || !user.pwd.equals(form.get("pwd"))) {
            return Reply.refuse("密码错误");
        }
        return Reply.ok("登录成功", userJson(user, store.newToken(user)));
    }

    /** Fields: mobile, code, client_type, user_type. */
    private Reply loginByCode(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!store.codeMatches(mobile, form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        Store.User user = store.user(mobile);
        if (user == null) {
            return Reply.refuse("该手机号未注册");
        }
        store.useCode(mobile);
        return Reply.ok("登录成功", userJson(user, store.newToken(user)));
    }
}
