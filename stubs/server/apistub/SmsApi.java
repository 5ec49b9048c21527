// Stand-in for the app's backend: the SMS code endpoints of the local HTTP API.
package apistub;

import java.util.Map;

/**
 * public/sms/*: sending and checking SMS codes.
 */
final class SmsApi {

    private final Store store;

    SmsApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/sms/sendCode", this::sendCode);
        routes.put("public/sms/checkCode", this::checkCode);
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** Fields: mobile, type, user_type. */
    private Reply sendCode(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!isMobile(mobile)) {
            return Reply.refuse("请输入正确的手机号");
        }
        String code = store.newCode(mobile);
        System.out.println("[api-stub] SMS code for " + mobile + ": " + code);
        return Reply.ok("验证码已发送");
    }

    /** Fields: mobile, type, code. */
    private Reply checkCode(Map<String, String> form) {
        if (!store.codeMatches(form.get("mobile"), form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        return Reply.ok("验证成功");
    }
}
