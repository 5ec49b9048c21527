/*
 * Drives the settings, account, password, phone, feedback and complaint screens under Robolectric,
 * each test with a user whose mobile is not yet in the ApiStub store. Code flows ask ApiStub for
 * the last SMS code sent to the user's mobile, submit a different code first and the real one
 * after. Results are checked in the store (password hash, mobile, tokens, feedback), in
 * UserPrefManager and the local managers, and through the MainEvent posted on EventBus at logout.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.local.entity.Message;
import com.dorvefen.reader.data.local.entity.SearchRecord;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.MessageLocalManager;
import com.dorvefen.reader.manager.SearchRecordManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.mine.setting.AmendLoginPwdActivity;
import com.dorvefen.reader.ui.activity.mine.setting.AmendPhoneActivity;
import com.dorvefen.reader.ui.activity.mine.setting.ComplaintActivity;
import com.dorvefen.reader.ui.activity.mine.setting.FeedbackActivity;
import com.dorvefen.reader.ui.activity.mine.setting.MyAccountActivity;
import com.dorvefen.reader.ui.activity.mine.setting.MyAddressActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.AccountApi;
import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings jobs (T1, T2, T4, T6, T7), each from its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private ApiStub api;
    private Store.User user;

    @Before
    public void logIn() {
        api = ApiStub.shared();
        user = api.store().addUser(newMobile(), Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
    }

    /**
     * Draws again until the store has no user with that mobile; the suffix runs 1000 to 9998, the
     * same range as the profile tests.
     */
    private String newMobile() {
        String mobile;
        do {
            mobile = "1360000" + (1000 + (int) (Math.random() * 8999));
        } while (api.store().user(mobile) != null);
        return mobile;
    }

    /**
     * Setting the text runs the field's TextWatchers at once, so counters such as the feedback
     * length can be read straight after without idling.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife lets one click through per frame: the main looper idles before and after each click. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the send-code button and waits until ApiStub has recorded a code for the user's
     * mobile, then returns it.
     */
    private String sendCode(Activity activity) {
        click(activity, R.id.tv_code);
        Ui.idleUntil(() -> api.lastCode(user.mobile) != null);
        return api.lastCode(user.mobile);
    }

    /**
     * Always returns a six-digit code that differs from the given one: "000000" unless that is the
     * code, then "111111".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Catches the events the screens post. */
    public static final class Events {
        final List<MainEvent> main = new ArrayList<>();

        @Subscribe
        public void onMain(MainEvent event) {
            main.add(event);
        }
    }

    /**
     * Pops the next started Intent, so each click's start is consumed before the next click is
     * checked.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsMenuAndLogOut() {
        // A search record and a message are stored first so that logging out can be seen to clear
        // them.
        SearchRecordManager.getInstance().insertRecord(new SearchRecord("米线", "2026-01-01 10:00:00"));
        MessageLocalManager.getInstance().insertMessage(new Message("{\"id\":\"1\"}", "2026-01-01"));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_account);
        assertEquals(MyAccountActivity.class.getName(), started(settings));
        click(settings, R.id.rl_address);
        assertEquals(MyAddressActivity.class.getName(), started(settings));
        click(settings, R.id.rl_feedbook);
        assertEquals(FeedbackActivity.class.getName(), started(settings));
        click(settings, R.id.rl_complaint);
        assertEquals(ComplaintActivity.class.getName(), started(settings));

        // Kept to check after logout that the store no longer knows this token.
        String token = UserPrefManager.getToken();
        Events events = new Events();
        // Unregistered in finally so a failing step does not leave this catcher on the default bus
        // for later tests.
        EventBus.getDefault().register(events);
        try {
            click(settings, R.id.rl_go_out);
            MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
            confirm.getActionButton(DialogAction.POSITIVE).performClick();
            Ui.idleUntil(settings::isFinishing);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertNull("the token is no longer valid", api.store().userByToken(token));
        assertNull(UserPrefManager.getUserInfo());
        assertTrue(SearchRecordManager.getInstance().getDescRecordList().isEmpty());
        assertTrue(MessageLocalManager.getInstance().getListMessage().isEmpty());
        // Logging out posts exactly one MainEvent, with the type and fragType asserted below.
        assertEquals(1, events.main.size());
        assertEquals(4, events.main.get(0).type);
        assertEquals(2, events.main.get(0).fragType);
    }

    @Test
    public void changeLoginPasswordBySms() {
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals("设置支付密码", ((TextView) account.findViewById(R.id.tv_pay_pwd)).getText().toString());
        click(account, R.id.rl_login_pwd);
        // The started Intent carries the extras the password screen uses, such as the mobile shown
        // in tv_phone.
        Intent intent = shadowOf(account).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AmendLoginPwdActivity.class, intent).setup().get();
        assertEquals(user.mobile, ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        String code = sendCode(screen);
        type(screen, R.id.et_code, wrong(code));
        type(screen, R.id.et_pwd, "new12345");
        click(screen, R.id.tv_submit);
        waitForToast("验证码错误");

        type(screen, R.id.et_code, code);
        // Right code but a 5-character password: refused on the click itself against the 6 to 18
        // length rule.
        type(screen, R.id.et_pwd, "12345");
        click(screen, R.id.tv_submit);
        assertEquals("请输入6-18位长度密码", ShadowToast.getTextOfLatestToast());

        String token = UserPrefManager.getToken();
        type(screen, R.id.et_pwd, "new12345");
        click(screen, R.id.tv_submit);
        // A successful change closes both this screen and the account screen. The store keeps
        // md5Hex of the new password, the old token no longer resolves, and the saved user info is
        // cleared.
        Ui.idleUntil(() -> screen.isFinishing() && account.isFinishing());
        assertEquals(Store.md5Hex("new12345"), user.pwd);
        assertNull("logged out after the change", api.store().userByToken(token));
        assertNull(UserPrefManager.getUserInfo());
    }

    @Test
    public void changeBoundPhoneBySms() {
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        click(account, R.id.rl_phone_pwd);
        Intent intent = shadowOf(account).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AmendPhoneActivity.class, intent).setup().get();
        assertEquals(user.mobile, ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        String oldMobile = user.mobile;
        String token = UserPrefManager.getToken();
        // Adds a withdrawal account through the app's own Retrofit service, blocking for the
        // reply, so the check at the end can see it survives the mobile change.
        assertTrue(RetrofitUtils.getHttpService().addAccountInfo(token, "王五", "6222020200112233445", "3").blockingFirst().isSuccessFul());
        String code = sendCode(screen);
        // Registers another user on a free mobile, so that number is taken.
        String taken = api.store().addUser(newMobile(), null).mobile;
        type(screen, R.id.et_new_phone, taken);
        type(screen, R.id.et_code, wrong(code));
        // With both the code and the number wrong, the code error is the one reported.
        click(screen, R.id.tv_submit);
        waitForToast("验证码错误");

        type(screen, R.id.et_code, code);
        click(screen, R.id.tv_submit);
        waitForToast("该手机号已注册");

        String mobile = newMobile();
        type(screen, R.id.et_new_phone, mobile);
        click(screen, R.id.tv_submit);
        Ui.idleUntil(screen::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        // The same Store.User object now answers to the new mobile, and the old mobile finds no
        // one.
        assertSame(user, api.store().user(mobile));
        assertNull(api.store().user(oldMobile));
        assertEquals(mobile, UserPrefManager.getUserInfo().getUsername());
        // The old token still works after a mobile change, unlike after a password change, and the
        // account added above is still listed.
        assertEquals("the withdrawal account stays", 1, RetrofitUtils.getHttpService().withdrawInfo(token, "1", "20").blockingFirst().getData().getList().size());
    }

    @Test
    public void sendFeedbackAndComplain() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.tv_btnfeedback);
        // An empty feedback is refused on the click itself.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_editor, "配送太慢了");
        // Five characters typed against a limit of 500.
        assertEquals("5/500", ((TextView) feedback.findViewById(R.id.evaluation_editor_count)).getText().toString());
        click(feedback, R.id.tv_btnfeedback);
        Ui.idleUntil(feedback::isFinishing);

        Activity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        type(complaint, R.id.feedback_editor, "骑手态度不好");
        // A five-digit number is refused before any request is sent.
        type(complaint, R.id.phone_editor, "12345");
        click(complaint, R.id.tv_complaint);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.phone_editor, user.mobile);
        click(complaint, R.id.tv_complaint);
        Ui.idleUntil(complaint::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The two entries are read from the end of the list, in submit order: feedback
        // second-to-last with type "2", complaint last with type "1", the complaint also carrying
        // the user's phone and user_id.
        List<AccountApi.Feedback> received = api.account().feedback();
        AccountApi.Feedback sent = received.get(received.size() - 2);
        assertEquals("2", sent.type);
        assertEquals("配送太慢了", sent.desc);
        AccountApi.Feedback complained = received.get(received.size() - 1);
        assertEquals("1", complained.type);
        assertEquals(user.mobile, complained.user_phone);
        assertEquals(user.user_id, complained.user_id);
    }
}
