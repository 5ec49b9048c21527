// Stand-in for the app's backend: the register and login endpoints of the local HTTP API.
package apistub;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * public/register/* and public/login/*: registering, logging in (by password, SMS code or a bound
 * third-party account), resetting the password and binding a third-party account to a mobile;
 * each login gives a new token. Passwords arrive hashed for login and plain everywhere else.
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
        routes.put("public/login/forget_psw", this::forgetPsw);
        routes.put("public/login/oAuthLogin", this::oAuthLogin);
        routes.put("public/login/oAuthBind", this::oAuthBind);
    }

    /** The stored form of a plain password sent by the app: its MD5, or null when empty. */
    private static String hashed(String pwd) {
        return pwd == null || pwd.isEmpty() ? null : Store.md5Hex(pwd);
    }

    /** The user as the app's UserInfo reads it, with the coupons granted since the last login. */
    private JsonObject userJson(Store.User user, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("username", user.username);
        json.addProperty("mobile", user.mobile);
        json.addProperty("user_id", user.user_id);
        json.addProperty("paypsw", user.paypsw);
        json.addProperty("isBusiness", user.isBusiness);
        json.add("grant_coupons", store.takeGrants(user));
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
        Store.User user = store.addUser(mobile, hashed(form.get("pwd")));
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

    /** Fields: mobile, pwd (plain), code, type (2: the pay password, else the login password), user_type. */
    private Reply forgetPsw(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!store.codeMatches(mobile, form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        Store.User user = store.user(mobile);
        if (user == null) {
            return Reply.refuse("该手机号未注册");
        }
        String pwd = hashed(form.get("pwd"));
        if (pwd == null) {
            return Reply.refuse("请输入密码");
        }
        store.useCode(mobile);
        if (PasswordApi.PAY.equals(form.get("type"))) {
            synchronized (store) {
                PasswordApi.setPassword(user, PasswordApi.PAY, form.get("pwd"));
            }
        } else {
            store.changePwd(user, pwd);
        }
        return Reply.ok("修改成功");
    }

    /**
     * Fields: client_type, auth_type, oauth_param, open_id. Logs in the user the account is bound
     * to; an account bound to nobody gets {@link Reply#NOT_BOUND}.
     */
    private Reply oAuthLogin(Map<String, String> form) {
        String openId = form.get("open_id");
        if (openId == null || openId.isEmpty()) {
            return Reply.refuse("授权信息错误");
        }
        Store.User user = store.userByOpenId(form.get("auth_type"), openId);
        if (user == null) {
            return Reply.notBound("请先绑定手机号");
        }
        return Reply.ok("登录成功", userJson(user, store.newToken(user)));
    }

    /**
     * Fields: mobile, user_type, client_type, auth_type, bind_type, pwd (plain, may be empty),
     * oauth_param, open_id, code, nickname, portrait. Binds the account to the user of the mobile,
     * registering that user (named by nickname, with portrait and pwd) when the mobile is new, and
     * logs the user in. bind_type (1 from the bind screen, 2 from its "later" screen) does not
     * change the outcome.
     */
    private Reply oAuthBind(Map<String, String> form) {
        String mobile = form.get("mobile");
        String authType = form.get("auth_type");
        String openId = form.get("open_id");
        if (openId == null || openId.isEmpty()) {
            return Reply.refuse("授权信息错误");
        }
        if (!store.codeMatches(mobile, form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        Store.User user = store.user(mobile);
        Store.User bound = store.userByOpenId(authType, openId);
        if (bound != null && bound != user) {
            return Reply.refuse("该账号已绑定其他手机号");
        }
        store.useCode(mobile);
        if (user == null) {
            user = store.addUser(mobile, hashed(form.get("pwd")), form.get("nickname"), form.get("portrait"));
        }
        store.bindOpenId(authType, openId, user);
        return Reply.ok("绑定成功", userJson(user, store.newToken(user)));
    }
}
