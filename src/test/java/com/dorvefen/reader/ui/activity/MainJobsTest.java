/*
 * Tests the start screen and MainActivity end to end against ApiStub: the launcher's delayed
 * hand-off, tab switching and back-key handling, the update offer and download, and coupons
 * granted at login followed by logout. Before each test a hook forces ButterKnife's debounce flag
 * back on, and click idles the looper on both sides of each click so that handlers and posted work
 * finish before any check. Tab visibility is read by fragment tag, and results that arrive over
 * the network are awaited with Ui.idleUntil.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.service.X5InitService;
import com.dorvefen.reader.ui.activity.answer.home.HomeAnswerActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import apistub.ApiStub;
import apistub.Store;
import apistub.VersionApi;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the main screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private ApiStub api;

    @Before
    public void setUp() throws Exception {
        api = ApiStub.shared();
        // ButterKnife keeps this flag in a static field, clears it on each click and sets it again
        // from a posted task; forcing it true stops a flag left over from an earlier test from
        // swallowing the first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Idling after the click lets fragment transactions and posted work complete before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started and consumes the intent, so two calls in a row see
        // different starts.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean shown(FragmentManager fm, String tag) {
        // A fragment that exists but is hidden counts as not shown.
        return fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isVisible();
    }

    /** Whether the home tab on top (the one added last) shows the located place. */
    private static boolean located(MainActivity main) {
        // Each step is null-checked, so this can be polled before the tab or its view exists.
        android.support.v4.app.Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        TextView place = home == null || home.getView() == null ? null : home.getView().findViewById(R.id.tv_locationName);
        return place != null && "武林广场".equals(place.getText().toString());
    }

    @Test
    public void launcherStartsX5AndOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(OpenViewActivity.class.getName(), launch.getComponent().getClassName());
        Activity open = Robolectric.buildActivity(OpenViewActivity.class, launch).setup().get();
        // The X5InitService start is recorded immediately, while MainActivity has not been started
        // yet.
        assertEquals(X5InitService.class.getName(), shadowOf(open).getNextStartedService().getComponent().getClassName());
        assertNull(started(open));
        // Advancing the looper's clock by 1.5 s lets the delayed start of MainActivity run; before
        // this, started returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), started(open));
        assertTrue(open.isFinishing());
    }

    @Test
    public void bottomTabsSwitchAndBackAsksBeforeLeaving() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.idleUntil(() -> located(controller.get()));
        // Turning the phone re-creates the screen; its new home tab locates again.
        MainActivity main = controller.recreate().get();
        Ui.idleUntil(() -> located(main));
        assertTrue(located(main));
        FragmentManager fm = main.getSupportFragmentManager();
        Ui.idleUntil(() -> shown(fm, "home"));
        assertTrue(shown(fm, "home"));
        click(main, R.id.rl_search);
        assertTrue(shown(fm, "find"));
        assertFalse(shown(fm, "home"));
        click(main, R.id.rl_order);
        assertTrue(shown(fm, "order"));
        click(main, R.id.rl_mine);
        assertTrue(shown(fm, "mine"));
        click(main, R.id.rl_answer);
        assertEquals(HomeAnswerActivity.class.getName(), started(main));
        // The answer tab starts HomeAnswerActivity without switching fragments, so mine stays
        // shown.
        assertTrue("the answer tab leaves the shown tab", shown(fm, "mine"));
        click(main, R.id.rl_home);
        assertTrue(shown(fm, "home"));
        assertFalse(shown(fm, "mine"));

        // The first back press is consumed, returning true, and shows a toast instead of finishing
        // the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedAnEqualOneIsNot() {
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is never true waits the full ten seconds, giving the version check time
        // to answer before the test asserts that no dialog appeared.
        Ui.idleUntil(() -> false);
        assertNull(same.getFragmentManager().findFragmentByTag("checkVersion"));

        String url = api.baseUrl() + "files/reader-1.1.3.apk";
        // After version 7, 1.1.3 is published, the next MainActivity is offered an update, unlike
        // the one above.
        VersionApi.of(api.store()).publish(7, "1.1.3", url);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idleUntil(() -> main.getFragmentManager().findFragmentByTag("checkVersion") != null);
        Fragment dialog = main.getFragmentManager().findFragmentByTag("checkVersion");
        assertNotNull(dialog);
        // tv_update2 starts the download through DownloadManager, whose shadow records the request
        // and its URI.
        dialog.getView().findViewById(R.id.tv_update2).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // Restores version 6, 1.1.2, with no URL, which the first half of this test saw as not
        // newer, so later tests sharing the store are not offered an update.
        VersionApi.of(api.store()).publish(6, "1.1.2", "");
    }

    @Test
    public void grantedCouponsShowAfterLoginAndLogoutReturnsToLogin() {
        // The last four digits run from 1000 to 9998, so repeated runs against the shared store
        // will likely use a fresh user.
        String mobile = "1370000" + (1000 + (int) (Math.random() * 8999));
        api.store().addUser(mobile, Store.md5Hex("abc12345"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // MainActivity is paused while login happens in another activity; resume later runs its
        // onResume with the user logged in.
        controller.pause();

        Activity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        click(login, R.id.tv_code);
        Ui.idleUntil(() -> api.lastCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(api.lastCode(mobile));
        click(login, R.id.tv_submit);
        Ui.idleUntil(login::isFinishing);
        assertTrue(login.isFinishing());

        controller.resume();
        // After resume, the coupon dialog is the latest one shown, and its list must hold two
        // entries.
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        assertEquals(2, coupons.getAdapter().getItemCount());
        // takeGrants returning nothing for this user means no grants are left pending after the
        // app fetched them.
        assertEquals("granted once", 0, api.store().takeGrants(api.store().user(mobile)).size());

        click(main, R.id.rl_mine);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_go_out);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Ui.idleUntil(settings::isFinishing);
        assertNull(UserPrefManager.getUserInfo());
        // After logout, MainActivity itself is the one that starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
