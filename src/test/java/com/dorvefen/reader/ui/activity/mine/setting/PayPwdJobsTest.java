/*
 * Sets, changes and resets the pay password through their activities, checking the MD5 hex stored
 * on the stub's store user. Setup creates a new user with only a login password, so each test
 * starts without a pay password. The change and reset tests first request an SMS code with
 * sendCode and read it back from the stub, then submit.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** T3: set, change and reset the pay password, each from its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdJobsTest {

    private ApiStub api;
    private Store.User user;

    @Before
    public void logIn() {
        api = ApiStub.shared();
        // The mobile is "1390000" followed by a number from 1000 to 9998, eleven digits in all, so
        // lastCode finds codes by this user's own number.
        user = api.store().addUser("1390000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper before each click, as the wallet helpers do, so one click per frame
     * gets through.
     */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Waits until the stub has recorded a code for this user's number, then returns it.
     */
    private String sendCode(Activity activity) {
        click(activity, R.id.tv_code);
        Ui.idleUntil(() -> api.lastCode(user.mobile) != null);
        return api.lastCode(user.mobile);
    }

    @Test
    public void setPayPassword() {
        Activity screen = Robolectric.buildActivity(SettingPayPwdActivity.class).setup().get();
        type(screen, R.id.et_one_pwd, "123456");
        type(screen, R.id.et_sec_pwd, "123457");
        click(screen, R.id.tv_submit);
        // Mismatched entries are refused on the click, before any request, so the store still
        // holds no pay password.
        assertEquals("两次支付密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(user.pay_pwd);

        type(screen, R.id.et_sec_pwd, "123456");
        click(screen, R.id.tv_submit);
        Ui.idleUntil(screen::isFinishing);
        assertEquals(Store.md5Hex("123456"), user.pay_pwd);
        // After success both sides agree: the store has the hash of "123456", the client flag
        // reads 1, and the caller gets RESULT_OK.
        assertEquals(1, UserPrefManager.getUserInfo().getPaypsw());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void changePayPasswordWithTheSmsCode() {
        Activity screen = Robolectric.buildActivity(AmendPayPwdActivity.class).setup().get();
        String code = sendCode(screen);
        // The wrong code is whichever of "000000" and "111111" differs from the real one, so this
        // submit always fails with the code toast.
        type(screen, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.et_pwd, "654321");
        click(screen, R.id.tv_submit);
        Ui.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_code, code);
        click(screen, R.id.tv_submit);
        Ui.idleUntil(screen::isFinishing);
        assertEquals(Store.md5Hex("654321"), user.pay_pwd);
        // Only the pay password changes; the login hash written at setup stays.
        assertEquals("the login password stays", Store.md5Hex("abc12345"), user.pwd);
    }

    @Test
    public void resetForgottenPayPassword() {
        Activity screen = Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
        String code = sendCode(screen);
        type(screen, R.id.et_code, code);
        // A five-digit password is refused locally with a length toast.
        type(screen, R.id.et_pwd, "12345");
        click(screen, R.id.tv_submit);
        assertEquals("请输入6位长度密码", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_pwd, "888888");
        click(screen, R.id.tv_submit);
        Ui.idleUntil(screen::isFinishing);
        assertEquals(Store.md5Hex("888888"), user.pay_pwd);
        assertEquals(Store.md5Hex("abc12345"), user.pwd);
    }
}
