/*
 * Drives each login-related screen the way a user would, typing into EditTexts and clicking
 * buttons, against ApiStub, whose store each test seeds with its own user. Requests finish on
 * other threads, so every check first waits with Ui.idleUntil for a toast, a finishing activity or
 * a code recorded by the stub. Verification codes are read back from api.lastCode after the send
 * button is clicked, and each wrong code is chosen so that it differs from the issued one. Every
 * test uses its own mobile number, so users left in the store by other tests do not collide.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.widget.SideBar;
import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login jobs, each from its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static ApiStub api;

    @BeforeClass
    public static void startApi() {
        api = ApiStub.shared();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is idled after the click; callers wait for the result themselves.
        activity.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        // Polls the text of the latest toast; the assertion after the wait gives a readable
        // failure if the ten seconds run out.
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String sendCode(Activity activity, int button, String mobile) {
        click(activity, button);
        // Both must hold: the stub has recorded a code for this number, and the button has been
        // disabled by its count-down.
        Ui.idleUntil(() -> api.lastCode(mobile) != null && !activity.findViewById(button).isEnabled());
        assertFalse("the count-down runs", activity.findViewById(button).isEnabled());
        // The code the stub issued is returned, so the test can type it as a user would.
        return api.lastCode(mobile);
    }

    @Test
    public void passwordLogin() {
        // The store holds the md5Hex of the password, while the screen is given the plain text.
        api.store().addUser("13900000001", Store.md5Hex("abc12345"));
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13900000001");
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.tv_btnlogin);
        waitForToast("密码错误");
        // A refused login leaves the screen open so the user can try again.
        assertFalse(login.isFinishing());

        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.tv_btnlogin);
        Ui.idleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        // The token the app saved must map to this number in the stub's store, which ties the
        // saved token to this login.
        assertEquals("13900000001", api.store().userByToken(UserPrefManager.getToken()).mobile);
    }

    @Test
    public void codeLogin() {
        api.store().addUser("13900000002", Store.md5Hex("abc12345"));
        Activity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        click(phone, R.id.tv_code);
        // With no number typed, the toast is checked without idling, so the refusal happens before
        // any request is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(phone, R.id.et_phone, "13900000002");
        String code = sendCode(phone, R.id.tv_code, "13900000002");
        // The wrong code is 111111 if the stub issued 000000, and 000000 otherwise, so it can
        // never match.
        type(phone, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.tv_submit);
        waitForToast("验证码错误");

        type(phone, R.id.et_code, code);
        click(phone, R.id.tv_submit);
        Ui.idleUntil(phone::isFinishing);
        assertEquals("13900000002", api.store().userByToken(UserPrefManager.getToken()).mobile);
    }

    @Test
    public void registerThenLogIn() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tv_three_agreement);
        // The agreement link opens X5WebActivity; getNextStartedActivity also removes that intent
        // from the queue.
        assertEquals(X5WebActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        type(register, R.id.et_phone, "13900000003");
        String code = sendCode(register, R.id.tv_code, "13900000003");
        type(register, R.id.et_code, code);
        click(register, R.id.tv_submit);
        // A code without a password is refused on the screen, and the toast is already there
        // without idling.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_pwd, "secret12");
        click(register, R.id.tv_submit);
        Ui.idleUntil(register::isFinishing);
        // The new user's password is stored as md5Hex of the typed text.
        assertEquals(Store.md5Hex("secret12"), api.store().user("13900000003").pwd);
    }

    @Test
    public void resetForgottenPassword() {
        api.store().addUser("13900000004", Store.md5Hex("old12345"));
        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_phone, "13900000004");
        String code = sendCode(forget, R.id.tv_code, "13900000004");
        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_pwd, "new12345");
        click(forget, R.id.tv_submit);
        waitForToast("验证码错误");

        type(forget, R.id.et_code, code);
        click(forget, R.id.tv_submit);
        // The stored password changes only after the correct code is sent.
        waitForToast("修改成功");
        assertEquals(Store.md5Hex("new12345"), api.store().user("13900000004").pwd);
    }

    @Test
    public void wechatLoginBindsAPhoneFirst() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.imv_login_wx);
        // The imv_login_wx tap opens a phone-binding screen; peek leaves the intent queued for the
        // get on the next line.
        Ui.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());

        // Built from the same intent, so it receives whatever extras LoginActivity attached.
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        type(bind, R.id.et_phone, "13900000005");
        String code = sendCode(bind, R.id.tv_code, "13900000005");
        type(bind, R.id.et_code, code);
        click(bind, R.id.tv_submit);
        Ui.idleUntil(bind::isFinishing);
        assertTrue(bind.isFinishing());

        // With a number now bound, a second tap finishes the login screen directly.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.imv_login_wx);
        Ui.idleUntil(again::isFinishing);
        assertEquals("13900000005", api.store().userByToken(UserPrefManager.getToken()).mobile);

        // Reuses bindIntent; binding a second number to the account that is already bound is
        // refused with a toast.
        Activity later = Robolectric.buildActivity(BindPhLaterActivity.class, bindIntent).setup().get();
        type(later, R.id.et_Phone, "13900000006");
        String laterCode = sendCode(later, R.id.tv_getcode, "13900000006");
        type(later, R.id.et_code, laterCode);
        click(later, R.id.tv_bindPhone);
        waitForToast("该账号已绑定其他手机号");
    }

    @Test
    public void countryPickerJumpsToALetterAndReturnsTheCode() {
        Activity picker = Robolectric.buildActivity(CountryCodeListActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_pick);
        SideBar side = picker.findViewById(R.id.side);
        // SideBar is laid out by hand as 80 by 1920 pixels so that touch positions can map to
        // letters.
        side.layout(1000, 0, 1080, 1920);
        // y = 1920*25/26 + 10 = 1846 + 10 = 1856 with integer division, just inside the last
        // twenty-sixth of the height, which the assertion expects to be Z.
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1040, 1920 * 25 / 26 + 10, 0));
        assertEquals("Z", ((TextView) picker.findViewById(R.id.tv_letter)).getText().toString());
        // The list is measured and laid out at full size so that it binds the rows around the
        // position it jumped to.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View china = null;
        // Only the rows currently attached are scanned, so finding 中国 among them shows that the
        // list scrolled to the Z section.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "中国".contentEquals(name.getText())) {
                china = list.getChildAt(i);
            }
        }
        assertNotNull("the list jumped to Z, where 中国 (Zhongguo) stands", china);
        china.performClick();
        // Clicking the row sets the activity result; the code extra carries the dialling code.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("86", shadowOf(picker).getResultIntent().getStringExtra("code"));
    }
}
