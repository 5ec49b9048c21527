/*
 * Robolectric tests that drive HomeAnswerActivity and its "mine" fragment by clicking real views.
 * ApiStub's shared store supplies the logged-in user and is read back to check what the screens
 * saved. The tabs and the circles inside the home tab are found through fragment tags ("home",
 * "find", "mine"), so a tag change in the activity breaks these tests. Started screens are read
 * from the host's started-intent queue, which each read consumes.
 */
package com.dorvefen.reader.ui.activity.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.dialog.MineUserDialog;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.ui.activity.answer.home.HomeAnswerActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyAnsterShopActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyCollectActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyCouponsActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShareOtherActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShopManageActivity;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import apistub.AnswerUserApi;
import apistub.ApiStub;
import apistub.Store;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer hub and its mine tab, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerHubJobsTest {

    private ApiStub api;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that it clears after
        // a click and only restores from a posted task. Forcing it back to true here keeps a click
        // left pending by an earlier test from swallowing this test's first click.
        api = ApiStub.shared();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Idling before the click runs the posted re-enable; idling after runs whatever the click
     * posted, so assertions see its effect.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fragment that was never added and one that was added but hidden both count as not shown.
     */
    private static boolean shown(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Reading takes the intent off the shadow's queue, so successive calls see successive starts;
     * null means nothing more was started.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Store.User logIn() {
        // The mobile is "1360000" plus four digits from 1000 to 9998, e.g. 13600004321, so each
        // run normally registers a new user; the password is stored as its MD5 hex, as the store
        // expects.
        Store.User user = api.store().addUser("1360000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345"));
        user.nickname = "答题人";
        UserInfo info = new UserInfo();
        // The token is minted by the store and saved through UserPrefManager, which is what makes
        // the app treat this user as logged in.
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    @Test
    public void hubTabsSwitchAndTheCirclesSwitchInside() {
        HomeAnswerActivity hub = Robolectric.buildActivity(HomeAnswerActivity.class).setup().get();
        FragmentManager fm = hub.getSupportFragmentManager();
        assertTrue(shown(fm, "home"));
        // The home tab holds its own child FragmentManager, and its circle fragments reuse the
        // tags "home" and "find" there.
        FragmentManager circles = fm.findFragmentByTag("home").getChildFragmentManager();
        assertTrue("the red-packet circle first", shown(circles, "home"));
        click(hub.findViewById(R.id.tv_business_circle));
        assertTrue(shown(circles, "find"));
        assertFalse(shown(circles, "home"));

        click(hub.findViewById(R.id.rl_merchant));
        assertTrue(shown(fm, "find"));
        assertFalse(shown(fm, "home"));
        click(hub.findViewById(R.id.rl_mine));
        assertTrue(shown(fm, "mine"));
        click(hub.findViewById(R.id.rl_red_packet));
        assertTrue(shown(fm, "home"));
        // The back arrow finishes the hub whichever tab is showing.
        click(hub.findViewById(R.id.imv_back));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void mineTabSetsSexAndAgeAndOpensItsRows() {
        Store.User user = logIn();
        HomeAnswerActivity hub = Robolectric.buildActivity(HomeAnswerActivity.class).setup().get();
        click(hub.findViewById(R.id.rl_mine));
        View mine = hub.getSupportFragmentManager().findFragmentByTag("mine").getView();
        // The profile arrives asynchronously, so the main looper is idled until the nickname
        // appears; the assertion then reports the actual text if it never did.
        Ui.idleUntil(() -> "答题人".equals(((TextView) mine.findViewById(R.id.user_name)).getText().toString()));
        assertEquals("答题人", ((TextView) mine.findViewById(R.id.user_name)).getText().toString());

        click(mine.findViewById(R.id.ll_mine_user));
        MineUserDialog dialog = (MineUserDialog) ShadowDialog.getLatestDialog();
        // Choosing ll_woman and the second age option is expected to show "女" and "90后" and to
        // store sex 2 and age 2, as sexAge returns {2, 2}.
        click(dialog.findViewById(R.id.ll_woman));
        click(dialog.findViewById(R.id.tv_2));
        click(dialog.findViewById(R.id.tv_sure));
        Ui.idleUntil(() -> "女".equals(((TextView) mine.findViewById(R.id.user_sex)).getText().toString()));
        assertEquals("女", ((TextView) mine.findViewById(R.id.user_sex)).getText().toString());
        assertEquals("the age bracket beside the sex", "90后", ((TextView) mine.findViewById(R.id.user_birthday)).getText().toString());
        assertArrayEquals(new int[]{2, 2}, AnswerUserApi.of(api.store()).sexAge(user));

        // rows and screens are paired by index; because started() consumes each intent, every
        // click must start exactly its own screen.
        int[] rows = {R.id.mine_answer_tv, R.id.mine_collect_tv, R.id.mine_share_tv, R.id.rl_mine_sale, R.id.rl_mine_bonus, R.id.mine_shop_ly};
        Class<?>[] screens = {MyAnsterShopActivity.class, MyCollectActivity.class, ShareOtherActivity.class, MyCouponsActivity.class,
                AnswerWalletActivity.class, ShopManageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(hub));
        }
    }

    @Test
    public void mineTabRowsAskToLogInWhenLoggedOut() {
        // With no saved user, the collect row routes to LoginActivity, while the shop row and the
        // profile header start nothing at all.
        UserPrefManager.loginOut();
        HomeAnswerActivity hub = Robolectric.buildActivity(HomeAnswerActivity.class).setup().get();
        click(hub.findViewById(R.id.rl_mine));
        View mine = hub.getSupportFragmentManager().findFragmentByTag("mine").getView();
        click(mine.findViewById(R.id.mine_collect_tv));
        assertEquals(LoginActivity.class.getName(), started(hub));
        click(mine.findViewById(R.id.mine_shop_ly));
        click(mine.findViewById(R.id.ll_mine_user));
        assertEquals("the shop row and the profile do nothing", null, started(hub));
    }
}
