/*
 * Drives the voucher, points-mall and sign-in screens under Robolectric, logging a user in through
 * UserPrefManager before each screen is built so its requests carry that user's token. Each test
 * builds an activity and idles the main looper until rows, toasts or texts appear. It then follows
 * each started Intent with next(), which builds the following screen from that same Intent.
 * Assertions check both what is shown and the fields of the Store.User in the ApiStub store, so a
 * spent or earned point is seen where the server keeps it.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.dialog.SignDialog;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.activity.mine.integral.IntegralDetailsActivity;
import com.dorvefen.reader.ui.activity.mine.integral.IntegralRecordActivity;
import com.dorvefen.reader.ui.activity.mine.integral.IntegralShopActivity;
import com.dorvefen.reader.ui.activity.mine.integral.MyIntegralActivity;
import com.dorvefen.reader.ui.activity.mine.voucher.LoseVoucherActivity;
import com.dorvefen.reader.ui.activity.mine.voucher.MyVoucherActivity;
import com.dorvefen.reader.ui.activity.mine.voucher.PlatformVoucherActivity;
import com.dorvefen.reader.ui.activity.mine.voucher.ShopVoucherActivity;
import com.dorvefen.reader.ui.fragment.mine.PlaformVouCherFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vouchers, points and the points mall, daily sign-in, each from its own screen, against the API
 * stand-in. The seed user 13800138000 has the vouchers, history and exchanges of points.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PointsJobsTest {

    /**
     * Set once for the class and used by every test, so tests that change a balance or sign in
     * each add their own user with a distinct mobile rather than sharing one.
     */
    private static ApiStub api;

    @BeforeClass
    public static void startApi() {
        api = ApiStub.shared();
    }

    /**
     * Mints a fresh token in the store and saves it with the username, which is what the screens
     * read when they call the API; tests call it before building a screen and get the same user
     * back to adjust or check.
     */
    private static Store.User logIn(Store.User user) {
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = user.username;
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    private static Store.User newUser(String mobile) {
        // Every user made here shares one password hash; only the mobile tells them apart, so each
        // test passes its own number.
        return logIn(api.store().addUser(mobile, Store.md5Hex("abc12345")));
    }

    /**
     * ButterKnife lets one click through per frame, so the main looper idles before each click, and
     * after it, so that no test ends with clicks still held back.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // The assertion repeats the wait's condition so that a failure reports the text of the
        // toast that was actually shown.
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView (or subclass such as Button), otherwise the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows, one string per row. */
    private static List<String> rows(Activity activity, int list) {
        // Counts only the child views the RecyclerView has laid out, not the adapter's items, so
        // the screen size set in @Config bounds how many rows can appear.
        RecyclerView view = activity.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            rows.add(texts(view.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Walks the view tree depth-first in child order, appending each TextView's text plus a space
     * and nothing for other leaves such as images. A row with texts "积分兑换", a time and "- 100"
     * therefore reads "积分兑换 <time> - 100 ", which is why the history check below uses endsWith("-
     * 100 ") with the trailing space.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Idles until the list shows this many rows, and returns them. */
    private static List<String> waitForRows(Activity activity, int list, int count) {
        // Re-reads the rows after the wait and puts them in the failure message, so a wrong count
        // shows what did render.
        Ui.idleUntil(() -> rows(activity, list).size() == count);
        List<String> rows = rows(activity, list);
        assertEquals(rows.toString(), count, rows.size());
        return rows;
    }

    /**
     * peekNextStartedActivity leaves the Intent queued while waiting; getNextStartedActivity then
     * removes it, so each call consumes exactly one start from that activity and a later call sees
     * the next one.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Ui.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the started Intent passes its extras on to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void myVouchersPlatformShopAndExpired() {
        logIn(api.store().user("13800138000"));
        MyVoucherActivity mine = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        // The screen holds two lists, shop vouchers in mRecyclerView and platform vouchers in
        // mRecyclerView2; rows are matched by prefix because each row has more texts after the
        // ones checked.
        List<String> shop = waitForRows(mine, R.id.mRecyclerView, 2);
        assertTrue(shop.get(0), shop.get(0).startsWith("6 【外卖+到店自取】老街面馆 满25可用"));
        List<String> platform = waitForRows(mine, R.id.mRecyclerView2, 2);
        assertTrue(platform.get(1), platform.get(1).startsWith("10 【外卖】奶茶专享券 仅限【奶茶饮品】专用 满30可用"));

        click(mine.findViewById(R.id.tv_btn_platform));
        PlatformVoucherActivity plat = next(mine, PlatformVoucherActivity.class);
        waitForRows(plat, R.id.mRecyclerView, 2);
        TabLayout tabs = plat.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // Tab 2 is a category tab; selecting it narrows the list from two vouchers to the one of
        // that category.
        assertEquals("奶茶饮品", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertTrue(waitForRows(plat, R.id.mRecyclerView, 1).get(0).contains("奶茶专享券"));
        click(plat.findViewById(R.id.tv_check));
        LoseVoucherActivity lostPlatform = next(plat, LoseVoucherActivity.class);
        String lost = waitForRows(lostPlatform, R.id.mRecyclerView, 2).toString();
        assertTrue(lost, lost.contains("快餐立减券") && lost.contains("新人立减券"));

        // Clicks on the first screen again, which stays live; its earlier start was already
        // consumed by next(), so this next() picks up the shop screen.
        click(mine.findViewById(R.id.tv_btn_shop));
        ShopVoucherActivity shops = next(mine, ShopVoucherActivity.class);
        String valid = waitForRows(shops, R.id.mRecyclerView, 2).toString();
        assertTrue(valid, valid.contains("老街面馆") && valid.contains("鲜果时光"));
        click(shops.findViewById(R.id.tv_check));
        LoseVoucherActivity lostShop = next(shops, LoseVoucherActivity.class);
        lost = waitForRows(lostShop, R.id.mRecyclerView, 2).toString();
        assertTrue(lost, lost.contains("面馆周末券") && lost.contains("茶饮抵用券"));

        // The voucher list fragment opens the expired vouchers of its own type.
        PlaformVouCherFragment fragment = PlaformVouCherFragment.getInstance(2);
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        click(fragment.findViewById(R.id.tv_check));
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoseVoucherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("type"));
    }

    @Test
    public void pointsHistoryMallExchangeAndRecords() {
        Store.User user = newUser("13900000800");
        // The balance is set on the store's user before the screen loads, so the screen must show
        // 150.
        user.score = 150;
        MyIntegralActivity mine = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        Ui.idleUntil(() -> "150".equals(text(mine, R.id.tv_integral_balance)));
        assertEquals("150", text(mine, R.id.tv_integral_balance));

        click(mine.findViewById(R.id.tv_shop));
        IntegralShopActivity mall = next(mine, IntegralShopActivity.class);
        // Row 0 costs 50 points and row 1 costs 100: 150 − 50 = 100 after the first exchange and
        // 100 − 100 = 0 after the second.
        List<String> items = waitForRows(mall, R.id.mRecyclerView, 4);
        assertTrue(items.get(1), items.get(1).startsWith("10元代金券 奶茶10元券 奶茶饮品 100积分 仅剩：20份"));
        // Held so later clicks reach the same laid-out rows; getChildAt(0) is the first row on
        // screen.
        RecyclerView list = mall.findViewById(R.id.mRecyclerView);
        click(list.getChildAt(0).findViewById(R.id.tv_shop_exchange));
        waitForToast("兑换成功");
        assertEquals(100, user.score);
        // The mall reloads after an exchange and row 0 shows its stock one lower.
        Ui.idleUntil(() -> rows(mall, R.id.mRecyclerView).get(0).contains("仅剩：99份"));

        // Clicking the whole row, not its exchange button, opens the details screen.
        click(list.getChildAt(1));
        IntegralDetailsActivity detail = next(mall, IntegralDetailsActivity.class);
        Ui.idleUntil(() -> "奶茶10元券".equals(text(detail, R.id.tv_title)));
        assertEquals("100", text(detail, R.id.tv_num));
        click(detail.findViewById(R.id.tv_btn_next));
        // The earlier success toast is still the latest one, so it is cleared after the confirm
        // dialog opens; otherwise waitForToast would match the old toast before the second
        // exchange finished.
        ShadowToast.reset();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnsure));
        waitForToast("兑换成功");
        assertEquals(0, user.score);
        // The details screen reports RESULT_OK to the mall after an exchange.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        click(mall.getSubTitle());
        IntegralRecordActivity records = next(mall, IntegralRecordActivity.class);
        // Records list newest first: row 0 is the 100-point item exchanged second, row 1 the
        // 50-point item exchanged first.
        List<String> exchanged = waitForRows(records, R.id.mRecyclerView, 2);
        assertTrue(exchanged.get(0), exchanged.get(0).startsWith("10 奶茶10元券 仅限【奶茶饮品】专用 满30可用"));
        assertTrue(exchanged.get(1), exchanged.get(1).startsWith("5 全场通用5元券 全场通用 无门槛"));

        // A fresh screen loads the state after both exchanges; its expenditure is 50 + 100 = 150
        // and its newest history row is the 100-point spend.
        MyIntegralActivity after = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        List<String> history = waitForRows(after, R.id.mRecyclerView, 2);
        assertTrue(history.get(0), history.get(0).startsWith("积分兑换") && history.get(0).endsWith("- 100 "));
        assertEquals("0", text(after, R.id.tv_integral_balance));
        assertEquals("支出：150", text(after, R.id.tv_expenditure));
    }

    @Test
    public void tooFewPointsAreRefused() {
        Store.User user = newUser("13900000801");
        // 60 points: enough for row 0 at 50, not for row 3.
        user.score = 60;
        IntegralShopActivity mall = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        waitForRows(mall, R.id.mRecyclerView, 4);
        RecyclerView list = mall.findViewById(R.id.mRecyclerView);
        // Refused with the balance unchanged at 60.
        click(list.getChildAt(3).findViewById(R.id.tv_shop_exchange));
        waitForToast("积分不足");
        assertEquals(60, user.score);

        // 60 − 50 = 10 left, so the repeat of the same exchange below is refused and the balance
        // stays 10.
        click(list.getChildAt(0).findViewById(R.id.tv_shop_exchange));
        waitForToast("兑换成功");
        assertEquals(10, user.score);
        click(list.getChildAt(0).findViewById(R.id.tv_shop_exchange));
        waitForToast("积分不足");
        assertEquals(10, user.score);
    }

    @Test
    public void signInOnceADayAndReadTheRules() {
        Store.User user = newUser("13900000802");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The seventh-day reward label being filled marks that the sign-in data has loaded.
        Ui.idleUntil(() -> "+20".equals(text(sign, R.id.tv_sign_7)));
        assertEquals("0", text(sign, R.id.tv_sign_in_num));
        assertEquals("今日未签到", text(sign, R.id.tv_sign_in_status));

        // A first sign-in gives 5 points, shown in a SignDialog, on the screen and in the store's
        // score, with one day counted.
        click(sign.findViewById(R.id.tv_sign_in));
        Ui.idleUntil(() -> "已签到".equals(text(sign, R.id.tv_sign_in)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_jifen_num)).getText().toString());
        assertEquals("5", text(sign, R.id.tv_sign_in_num));
        assertEquals("今日已签到", text(sign, R.id.tv_sign_in_status));
        assertEquals("累计签到：1天", text(sign, R.id.tv_sign_in_accumulate_day));
        assertEquals(5, user.score);

        click(sign.findViewById(R.id.tv_sign_rule));
        assertEquals(X5WebActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // Built directly without the started Intent; it loads its rule text on its own.
        SignRulActivity rules = Robolectric.buildActivity(SignRulActivity.class).setup().get();
        Ui.idleUntil(() -> text(rules, R.id.tv_content).startsWith("1. 每天可签到一次"));
        assertTrue(text(rules, R.id.tv_content).startsWith("1. 每天可签到一次"));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        Store.User user = newUser("13900000803");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Waits on both texts so the click comes only after the screen has loaded its state.
        Ui.idleUntil(() -> "今日未签到".equals(text(sign, R.id.tv_sign_in_status)) && "0".equals(text(sign, R.id.tv_sign_in_num)));
        click(sign.findViewById(R.id.tv_sign_in));
        Ui.idleUntil(() -> user.score == 5 && "已签到".equals(text(sign, R.id.tv_sign_in)));

        // A new screen loads the already-signed state; clicking again only toasts and leaves the
        // score at 5.
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Ui.idleUntil(() -> "今日已签到".equals(text(again, R.id.tv_sign_in_status)));
        click(again.findViewById(R.id.tv_sign_in));
        waitForToast("今日已签到");
        assertEquals(5, user.score);
    }
}
