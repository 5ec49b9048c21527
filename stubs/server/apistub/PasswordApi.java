// Stand-in for the app's backend: the password endpoints of a logged-in user in the local HTTP API.
package apistub;

import java.util.Map;

/**
 * public/user/set_password and public/user/update_password: setting the pay password, and changing
 * the login (type 1) or pay (type 2) password with the SMS code sent to the user's mobile. The app
 * sends these passwords plain; they are stored as MD5.
 */
final class PasswordApi {

    static final String LOGIN = "1";
    static final String PAY = "2";

    private final Store store;

    PasswordApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/user/set_password", this::setPassword);
        routes.put("public/user/update_password", this::updatePassword);
    }

    /** Sets the password of this type (type 1: login, type 2: pay). */
    static void setPassword(Store.User user, String type, String plain) {
        if (PAY.equals(type)) {
            user.pay_pwd = Store.md5Hex(plain);
            user.paypsw = 1;
        } else {
            user.pwd = Store.md5Hex(plain);
        }
    }

    /** Fields: token, type, pwd. */
    private Reply setPassword(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String pwd = form.get("pwd");
        if (pwd == null || pwd.length() < 6) {
            return Reply.refuse("密码长度不能小于6位");
        }
        synchronized (store) {
            setPassword(user, form.get("type"), pwd);
        }
        return Reply.ok("设置成功");
    }

    /** Fields: token, type, pwd, code. */
    private Reply updatePassword(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        if (!store.codeMatches(user.mobile, form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        String pwd = form.get("pwd");
        if (pwd == null || pwd.isEmpty()) {
            return Reply.refuse("请输入密码");
        }
        store.useCode(user.mobile);
        synchronized (store) {
            setPassword(user, form.get("type"), pwd);
        }
        return Reply.ok("修改成功");
    }
}
