/*
 * Drives the answer module's user-facing screens under Robolectric, each test logging in a fresh
 * user against the shared ApiStub store and then checking both what the screens show and what the
 * store records. The @Before method stores a token and a saved location in preferences, which
 * every screen reads for its requests and its distances. Shared helpers start activities or host
 * fragments, click with the main looper idled, wait for rows, dialogs, toasts and started intents,
 * and answer question sets option by option. Tests read balances, coupons, collects and answer
 * sheets straight from the store through AnswerUserApi to confirm what the server side saw.
 */
package com.dorvefen.reader.ui.activity.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.dialog.MapDialog;
import com.dorvefen.reader.dialog.MapRedDialog;
import com.dorvefen.reader.dialog.MineShareDialog;
import com.dorvefen.reader.dialog.MineUserDialog;
import com.dorvefen.reader.dialog.ReceiveCouponDialog;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.answer.home.AnswerActivity;
import com.dorvefen.reader.ui.activity.answer.home.ProdectDetailsActivity;
import com.dorvefen.reader.ui.activity.answer.home.ShopDetailsActivity;
import com.dorvefen.reader.ui.activity.answer.home.ShopSoldOutActivity;
import com.dorvefen.reader.ui.activity.answer.home.SurroundProcutActivity;
import com.dorvefen.reader.ui.activity.answer.mine.AnswerRecordActivity;
import com.dorvefen.reader.ui.activity.answer.mine.AnswerRecordDetailActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyAnsterShopActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyCollectActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyCouponsActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShareOtherActivity;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.ui.fragment.answer.home.RedPacketAnswerFragment;
import com.dorvefen.reader.ui.fragment.answer.home.ShopInforFragment;
import com.dorvefen.reader.ui.fragment.answer.redpacket.RedPacketFragment;
import com.dorvefen.reader.ui.fragment.answer.redpacket.SurroundFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.qrcode.view.QrcodeEnDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.AnswerShopApi;
import apistub.AnswerUserApi;
import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer module's user jobs, each from its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerUserJobsTest {

    /** The seeded shops: 测试小店 (answer.json's, user 1) and 街角奶茶 (answer_user.json's, at the fixed location). */
    private static final String NOODLE = "1";
    /**
     * Counts logins across the whole run; it is static because JUnit builds a new instance per
     * test, so every test gets an unused mobile number.
     */
    private static int users;

    /**
     * Shared across tests, so data written by earlier tests stays; each test uses its own user to
     * keep balances and records apart.
     */
    private ApiStub api;
    private AnswerUserApi answers;
    /**
     * The user logged in for the current test; its balance field is read directly to check
     * payouts.
     */
    private Store.User user;
    /**
     * The user id of the account with mobile 13800138101, used as the shop id of 街角奶茶, since shops
     * are keyed by their owner's user id.
     */
    private String tea;

    /** A fresh user, standing at the location stand-in's fixed position (as the home screen saves it). */
    @Before
    public void logIn() {
        api = ApiStub.shared();
        answers = AnswerUserApi.of(api.store());
        tea = String.valueOf(api.store().user("13800138101").user_id);
        // Pre-increment makes the first number 13915000001, the second 13915000002, and so on; the
        // five-digit pad keeps every number the same length.
        user = api.store().addUser(String.format("139150%05d", ++users), Store.md5Hex("123456"));
        UserInfo info = new UserInfo();
        // The token comes from the store, so app requests carrying it resolve to this user.
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
        // Distances on the nearby list are measured from this saved position, which is why 街角奶茶
        // later shows 0.0m.
        AppPreManager.setSaveLocationData(GsonUtils.getInstant().toJson(new PositionEntity(30.271848, 120.164127, "武林广场", "杭州市", "武林广场")));
    }

    /** Hosts a fragment of the answer hub (the hub itself comes later). */
    public static class Host extends BaseActivity {
        /**
         * Every hook is left empty, so the activity loads nothing itself and only the hosted
         * fragment fetches data.
         */
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void getIntent(Intent intent) {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * commitNow attaches the fragment synchronously; the idle afterwards runs whatever its views
     * posted, such as the first data load.
     */
    private static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() walks the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * keyValues must come in key, value pairs; an odd count would index past the end on the last
     * key.
     */
    private static Intent extras(Class<?> type, String... keyValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // The second idle lets work posted by the click, such as a request result or a dialog,
        // reach the screen before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitForToast(String text) {
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Asserting after the wait reports the expected and the latest toast when the wanted one
        // never appears.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search matching by substring, so a TextView inside any nested group, including
     * buttons, counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next activity started for this class (earlier starts of other screens are passed over). */
    private static Intent next(Activity from, Class<?> type) {
        // One-element array because the lambda cannot assign a local; the loop consumes each
        // queued start, dropping those for other screens, and stops once a match is held.
        Intent[] found = new Intent[1];
        Ui.idleUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        assertTrue("no " + type.getSimpleName() + " started", found[0] != null);
        return found[0];
    }

    /** The rows a list shows once it shows count of them (exactly count when exact). */
    private static List<View> rows(RecyclerView list, int count) {
        // getChildCount counts views laid out, not adapter items, so this checks what is on
        // screen; an assert follows the wait so a wrong count fails with both numbers.
        Ui.idleUntil(() -> list.getChildCount() == count);
        assertEquals(count, list.getChildCount());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<View> rows(View root, int count) {
        // The list may be inflated only after data arrives, so its existence is awaited before
        // counting rows.
        Ui.idleUntil(() -> root.findViewById(R.id.mRecyclerView) != null);
        return rows((RecyclerView) root.findViewById(R.id.mRecyclerView), count);
    }

    /**
     * Returns the view of the first attached fragment of that type, failing with the type's simple
     * name when none is attached.
     */
    private static View fragment(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        // Both type and isShowing are checked, so a dismissed dialog of the right type is not
        // mistaken for a new one.
        Ui.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue("no " + type.getSimpleName(), type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static View view(Dialog dialog, int id) {
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    /** Taps option A or B of the question shown; a right one moves on by itself after half a second. */
    private static void choose(AnswerActivity screen, String option) {
        click(option(screen, option));
        // 600 ms of looper time covers the half-second auto-advance after a right answer, so the
        // next question is already shown on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static View option(AnswerActivity screen, String option) {
        View row = null;
        // Each of the two rows is checked and the last one whose text starts with the letter plus
        // a space is kept; if neither matches the result is null.
        for (View r : rows((RecyclerView) screen.findViewById(R.id.question_recycler), 2)) {
            row = text(r, R.id.question_view).startsWith(option + " ") ? r : row;
        }
        return row;
    }

    /** Answers the open task, one option per question; after a wrong one it taps the next button. */
    private static void answer(AnswerActivity screen, String... options) {
        for (String option : options) {
            choose(screen, option);
            // The next button is visible only after a wrong answer, so right answers skip the
            // click and rely on the auto-advance.
            if (screen.findViewById(R.id.next_question_btn).getVisibility() == View.VISIBLE) {
                click(screen.findViewById(R.id.next_question_btn));
            }
        }
    }

    private AnswerActivity openTask(String id) {
        AnswerActivity screen = start(AnswerActivity.class, extras(AnswerActivity.class, "id", id));
        // The numbered prefix appears only once the task's questions have loaded, so callers start
        // answering on a filled screen.
        Ui.idleUntil(() -> text(root(screen), R.id.question_tv).startsWith("1."));
        return screen;
    }

    /** Answers every question of the task right and waits for the red packet. */
    private ReceiveCouponDialog answerRight(String id, String... options) {
        answer(openTask(id), options);
        return dialog(ReceiveCouponDialog.class);
    }

    private static void tapMap(MapView map) {
        float x = map.getWidth() / 2f;
        // The tap lands 3 pixels above centre, down and up at the same point 50 ms apart with no
        // meta state, so the map reads it as a single tap.
        float y = map.getHeight() / 2f - 3;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the red packet at the middle of the map (街角奶茶 once the map has its shops) and claims it. */
    private static void claim(MapView map) {
        // The tap is repeated inside the wait because markers appear only once the map has loaded
        // its shops; earlier taps simply miss.
        Ui.idleUntil(() -> {
            tapMap(map);
            return ShadowDialog.getLatestDialog() instanceof MapRedDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(view(dialog(MapRedDialog.class), R.id.iv_red));
    }

    /** The red-packet map: a shop's red packet, completing sex and age first, then answering it. */
    @Test
    public void redPacketMapClaimsAfterTheProfile() {
        Host host = host(RedPacketFragment.getInstance());
        MapView map = host.findViewById(R.id.map);
        claim(map);
        // A new user has no sex or age, so the first claim asks for the profile instead of opening
        // the task.
        MineUserDialog profile = dialog(MineUserDialog.class);
        click(view(profile, R.id.ll_woman));
        click(view(profile, R.id.tv_3));
        click(view(profile, R.id.tv_sure));
        // Zero in the first slot means sex is still unset, so this waits for the profile save to
        // reach the store; the chosen woman and third age option are stored as {2, 3}.
        Ui.idleUntil(() -> answers.sexAge(user)[0] != 0);
        assertArrayEquals(new int[]{2, 3}, answers.sexAge(user));

        // With the profile complete, the same tap now starts the answer screen for 街角奶茶's red
        // packet.
        claim(map);
        Intent intent = next(host, AnswerActivity.class);
        assertEquals(tea, intent.getStringExtra("shop_id"));
        assertTrue(intent.getBooleanExtra("redpacket", false));
        AnswerActivity screen = start(AnswerActivity.class, intent);
        Ui.idleUntil(() -> text(root(screen), R.id.question_tv).startsWith("1."));
        assertEquals("1.本店的招牌饮品是？", text(root(screen), R.id.question_tv));
        answer(screen, "A", "A");
        assertEquals("1.00元红包", text(dialog(ReceiveCouponDialog.class).getWindow().getDecorView(), R.id.tv_roward_price));
        // Two right answers pay the 1.00 shown in the dialog, so the balance goes from 0 to 1.0.
        assertEquals(1.0, user.balance, 0.001);
    }

    /** Nearby shops by distance with the banner and categories; a category's shops, its tabs and the sort menu. */
    @Test
    public void nearbyShopsByCategoryAndSort() {
        Host host = host(SurroundFragment.getInstance());
        View page = fragment(host, SurroundFragment.class);
        List<View> shops = rows(page, 2);
        assertEquals("街角奶茶", text(shops.get(0), R.id.tv_title));
        // 街角奶茶 sits at the saved position, so its distance is zero; 测试小店 is farther and comes
        // second.
        assertEquals("0.0m", text(shops.get(0), R.id.tv_des));
        assertEquals("测试小店", text(shops.get(1), R.id.tv_title));
        Ui.idleUntil(() -> Ui.key(page, "饮品") != null);
        click(Ui.key(page, "饮品"));
        Intent intent = next(host, SurroundProcutActivity.class);
        // The 饮品 category is passed on by its id, 2.
        assertEquals("2", intent.getStringExtra("id"));

        SurroundProcutActivity list = start(SurroundProcutActivity.class, intent);
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // The tabs are awaited first because the category list arrives with a request after the
        // activity starts.
        Ui.idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("饮品", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("街角奶茶", text(rows(root(list), 1).get(0), R.id.nearby_item_name));
        // Building the tabs selects the first one too, so the category is loaded twice; both land first.
        long settle = System.currentTimeMillis() + 500;
        Ui.idleUntil(() -> System.currentTimeMillis() > settle);
        // The second tab lists only 测试小店, so its name appearing proves the switch landed before
        // the row is counted.
        tabs.getTabAt(1).select();
        Ui.idleUntil(() -> shows(list.findViewById(R.id.mRecyclerView), "测试小店"));
        assertEquals("测试小店", text(rows(root(list), 1).get(0), R.id.nearby_item_name));
        tabs.getTabAt(0).select();
        // Back on the first tab both shops show again.
        rows(root(list), 2);

        click(list.findViewById(R.id.llNearby));
        // The sort choices are in a popup window, found through the application shadow rather than
        // in the activity's views.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(Ui.key(menu, "红包最多"));
        assertEquals("红包最多", text(root(list), R.id.tvNearby));
        // After sorting by 红包最多 the second row is 测试小店, whose page is opened with id 1.
        click(rows(root(list), 2).get(1));
        assertEquals(NOODLE, next(list, ShopDetailsActivity.class).getStringExtra("id"));
    }

    /** A shop's page: its tasks and products, collecting, calling and the map; an unknown or removed shop. */
    @Test
    public void shopPageTasksProductsCollectCall() {
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, extras(ShopDetailsActivity.class, "id", NOODLE));
        Ui.idleUntil(() -> "测试小店".equals(text(root(shop), R.id.tv_shop_name)));
        assertEquals("营业时间：08:00-22:00", text(root(shop), R.id.shop_time_tv));
        List<View> tasks = rows(fragment(shop, RedPacketAnswerFragment.class), 2);
        assertEquals("2元", text(tasks.get(0), R.id.tv_money));
        assertEquals("1.5元", text(tasks.get(1), R.id.tv_money));
        List<String> onSale = new ArrayList<>();
        // The expected product list is built from the store: on-sale products of shop user 1, and
        // the page shows at most the first three.
        for (AnswerShopApi.Product p : AnswerShopApi.of(api.store()).products()) {
            if (p.shop_user_id == 1 && p.status == 1) {
                onSale.add(p.name);
            }
        }
        List<View> products = rows(fragment(shop, ShopInforFragment.class), Math.min(3, onSale.size()));
        assertEquals(onSale.get(0), text(products.get(0), R.id.product_name_tv));
        click(products.get(0));
        next(shop, ProdectDetailsActivity.class);

        // The collect button toggles: the first tap stores shop 1 as collected, the second removes
        // it.
        click(shop.findViewById(R.id.imv_contrl_index));
        Ui.idleUntil(() -> answers.collects(user).size() == 1);
        assertEquals("[1]", answers.collects(user).toString());
        click(shop.findViewById(R.id.imv_contrl_index));
        Ui.idleUntil(() -> answers.collects(user).isEmpty());
        assertTrue(answers.collects(user).isEmpty());

        click(shop.findViewById(R.id.shop_phone_iv));
        // The phone icon starts a dial intent with the shop's number, not a call.
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getDataString());
        click(shop.findViewById(R.id.shop_address_tv));
        // The map dialog opened from the address is dismissed so later clicks reach the activity.
        dialog(MapDialog.class).dismiss();
        click(tasks.get(1));
        // The second task of 测试小店 has id 21.
        assertEquals("21", next(shop, AnswerActivity.class).getStringExtra("id"));

        start(ShopDetailsActivity.class, extras(ShopDetailsActivity.class, "id", "999"));
        // An unknown shop id only shows a toast.
        waitForToast("店铺不存在");
        // The sold-out screen needs no extras and shows a fixed title and notice.
        ShopSoldOutActivity gone = start(ShopSoldOutActivity.class, new Intent());
        assertEquals("店铺详情", gone.getToolbarTitle().getText().toString());
        assertTrue(shows(root(gone), "该店铺已下架"));
    }

    /** A task from the shop's page answered right: red packet and coupon, then sharing for more. */
    @Test
    public void answerRightGetsRedPacketCouponAndShare() {
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, extras(ShopDetailsActivity.class, "id", tea));
        // The second task of 街角奶茶 is the two-question one paying 1.00 and a 5元 coupon.
        List<View> tasks = rows(fragment(shop, RedPacketAnswerFragment.class), 2);
        click(tasks.get(1));
        AnswerActivity screen = start(AnswerActivity.class, next(shop, AnswerActivity.class));
        Ui.idleUntil(() -> text(root(screen), R.id.question_tv).startsWith("1."));
        assertTrue(text(root(screen), R.id.answer_text_info).contains("共2道题，全部答完获得1.00元红包及5元优惠券"));
        answer(screen, "A", "A");
        ReceiveCouponDialog got = dialog(ReceiveCouponDialog.class);
        assertEquals("以及5元优惠券", text(got.getWindow().getDecorView(), R.id.tv_coupon_price));
        assertEquals(1.0, user.balance, 0.001);
        assertEquals(1, answers.coupons(user).size());
        // The coupon stored for the user carries the 5 reduction shown in the dialog.
        assertEquals("5", answers.coupons(user).get(0).reduce_price);

        click(view(got, R.id.imv_go_share));
        // The share dialog opened from the red packet is the latest one; choosing a share target
        // pays the 0.50 share red packet.
        click(view(ShadowDialog.getLatestDialog(), R.id.rl_wxmonent));
        assertEquals("红包0.50元", text(dialog(MineShareDialog.class).getWindow().getDecorView(), R.id.tv_money));
        // 1.0 from the answers plus 0.5 from sharing gives 1.5.
        assertEquals(1.5, user.balance, 0.001);
    }

    /** Error path: one wrong answer, a second tap right after it not counted: the analysis shows, the set can be finished, but no red packet. */
    @Test
    public void wrongAnswerGetsNoRedPacket() {
        AnswerActivity screen = openTask("911");
        // B is wrong on question 1; the immediate A tap through choose is ignored, so the error
        // panel stays and the score is not changed.
        click(option(screen, "B"));
        choose(screen, "A");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_error).getVisibility());
        assertEquals("解析:招牌是杨枝甘露", text(root(screen), R.id.tv_eoerr_text));
        // After a wrong answer the set waits for the next button instead of moving on by itself.
        click(screen.findViewById(R.id.next_question_btn));
        assertEquals("2.第二杯饮品怎么算？", text(root(screen), R.id.question_tv));
        answer(screen, "A");
        waitForToast("答错了1题，没有获得红包");
        assertEquals(0.0, user.balance, 0.001);
        assertTrue(answers.coupons(user).isEmpty());
        // Only question 2 was answered right, so the stored sheet has a right count of 1 and no
        // payout.
        assertEquals(1, answers.sheets(user).get(0).rightNum());
    }

    /** Error path: a task answered once shows no questions again, and its shop no longer offers it. */
    @Test
    public void taskCannotBeAnsweredTwice() {
        // Task 912 has one question and pays 0.80.
        answerRight("912", "A");
        assertEquals(0.8, user.balance, 0.001);
        AnswerActivity again = start(AnswerActivity.class, extras(AnswerActivity.class, "id", "912"));
        // A second opening shows the no-answer image and hides the question list.
        Ui.idleUntil(() -> again.findViewById(R.id.imv_noanswer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.question_recycler).getVisibility());
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, extras(ShopDetailsActivity.class, "id", tea));
        // 街角奶茶 listed two tasks before; with 912 done only the 1.00元 one remains.
        assertEquals("1.00元", text(rows(fragment(shop, RedPacketAnswerFragment.class), 1).get(0), R.id.tv_money));
        // Still one answer sheet and the same balance, so the second opening recorded and paid
        // nothing.
        assertEquals(1, answers.sheets(user).size());
        assertEquals(0.8, user.balance, 0.001);
    }

    /** Shops I answered, a shop's answer records, a record's answers and what it paid. */
    @Test
    public void myAnswersRecordsAndDetail() {
        answerRight("912", "A");
        answerRight("911", "A", "A");
        // Task 21 answered wrong still adds 测试小店 to the answered shops, as a sheet without reward.
        answer(openTask("21"), "B", "B");
        waitForToast("答错了1题，没有获得红包");
        MyAnsterShopActivity shops = start(MyAnsterShopActivity.class, new Intent());
        List<View> rows = rows(root(shops), 2);
        // 测试小店, answered last, comes first.
        assertEquals("测试小店", text(rows.get(0), R.id.title_tv));
        assertEquals("街角奶茶", text(rows.get(1), R.id.title_tv));
        click(rows.get(1));
        Intent intent = next(shops, AnswerRecordActivity.class);
        assertEquals(tea, intent.getStringExtra("shop_id"));
        AnswerRecordActivity records = start(AnswerRecordActivity.class, intent);
        List<View> sheets = rows(root(records), 2);
        // Task 911, answered after 912, is listed first with both of its questions right.
        assertEquals("答题正确率：2/2", text(sheets.get(0), R.id.title_tv));
        assertEquals("答题正确率：1/1", text(sheets.get(1), R.id.title_tv));
        click(sheets.get(0));
        AnswerRecordDetailActivity detail = start(AnswerRecordDetailActivity.class, next(records, AnswerRecordDetailActivity.class));
        // The detail fills in after a request, so the paid amount is awaited before the coupon and
        // questions are read.
        Ui.idleUntil(() -> "1.00元".equals(text(root(detail), R.id.reward_price)));
        assertEquals("5元", text(root(detail), R.id.reduce_price));
        assertEquals("本店的招牌饮品是？", text(rows((RecyclerView) detail.findViewById(R.id.receive_recycle), 2).get(0), R.id.title_tv));
        // The shop header at the top of the records opens that shop's page.
        click(records.findViewById(R.id.rl_top));
        assertEquals(tea, next(records, ShopDetailsActivity.class).getStringExtra("id"));
    }

    /** My collected shops; a shop dropped on its page leaves the list. */
    @Test
    public void myCollectedShops() {
        // Both shops are collected from their own pages, 测试小店 first, then 街角奶茶.
        for (String id : new String[]{NOODLE, tea}) {
            ShopDetailsActivity shop = start(ShopDetailsActivity.class, extras(ShopDetailsActivity.class, "id", id));
            Ui.idleUntil(() -> !text(root(shop), R.id.tv_shop_name).isEmpty());
            click(shop.findViewById(R.id.imv_contrl_index));
        }
        Ui.idleUntil(() -> answers.collects(user).size() == 2);
        MyCollectActivity collected = start(MyCollectActivity.class, new Intent());
        List<View> rows = rows(root(collected), 2);
        // 街角奶茶, collected last, is listed first.
        assertEquals("街角奶茶", text(rows.get(0), R.id.nearby_item_name));
        assertEquals("测试小店", text(rows.get(1), R.id.nearby_item_name));
        click(rows.get(1));
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, next(collected, ShopDetailsActivity.class));
        Ui.idleUntil(() -> "测试小店".equals(text(root(shop), R.id.tv_shop_name)));
        click(shop.findViewById(R.id.imv_contrl_index));
        // Dropping 测试小店 on its page leaves one row on the still-open collect screen.
        assertEquals("街角奶茶", text(rows(root(collected), 1).get(0), R.id.nearby_item_name));
    }

    /** My coupons, usable and used, and a coupon's QR code for the shop to scan. */
    @Test
    public void myCouponsWithQrCode() {
        answerRight("912", "A");
        answerRight("911", "A", "A");
        MyCouponsActivity coupons = start(MyCouponsActivity.class, new Intent());
        // Tasks 912 and 911 each leave a usable coupon, so two rows show.
        List<View> rows = rows(root(coupons), 2);
        assertTrue(shows(rows.get(0), "街角奶茶"));
        assertTrue(shows(rows.get(0), "立即使用"));
        click(rows.get(0));
        QrcodeEnDialog qr = dialog(QrcodeEnDialog.class);
        assertEquals("街角奶茶", text(qr.getWindow().getDecorView(), R.id.title));
        // The tip starts with the coupon's condition and reduction, 满20减5.
        assertTrue(text(qr.getWindow().getDecorView(), R.id.tip).startsWith("满20减5"));
        qr.dismiss();

        // The coupon is marked used directly in the store, so the next list request reports it
        // under the used tab.
        answers.coupons(user).get(0).used = true;
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        Ui.idleUntil(() -> shows(coupons.findViewById(R.id.mRecyclerView), "已使用"));
        rows(root(coupons), 1);
        tabs.getTabAt(0).select();
        // The usable tab is awaited until the used coupon is gone, leaving one row.
        Ui.idleUntil(() -> !shows(coupons.findViewById(R.id.mRecyclerView), "已使用"));
        rows(root(coupons), 1);
        // The mine summary is fetched through the app's own service with the saved token and must
        // count only the remaining usable coupon.
        assertEquals("the mine tab counts the usable one", "1",
                RetrofitUtils.getHttpAnswerService().userIndex(UserPrefManager.getToken()).blockingFirst().getData().getCoupon_num());
    }

    /** Sharing the app pays the share red packet once a day. */
    @Test
    public void shareTheAppOnceADay() {
        ShareOtherActivity share = start(ShareOtherActivity.class, new Intent());
        Ui.idleUntil(() -> "答题领红包".equals(text(root(share), R.id.tv_share_title)));
        click(share.findViewById(R.id.shareBtn));
        // The share dialog is the latest one, and the share target inside it pays the share red
        // packet.
        click(view(ShadowDialog.getLatestDialog(), R.id.rl_wxchat));
        assertEquals("红包0.50元", text(dialog(MineShareDialog.class).getWindow().getDecorView(), R.id.tv_money));
        assertEquals(0.5, user.balance, 0.001);
        click(share.findViewById(R.id.shareBtn));
        // A second share on the same day is refused with a toast and pays nothing.
        click(view(ShadowDialog.getLatestDialog(), R.id.rl_wxchat));
        waitForToast("今天已经领过分享红包了");
        assertEquals(0.5, user.balance, 0.001);
    }

    /**
     * With the user's profile sent through updateUserInfo first, opening the answer screen in
     * red-packet mode for an unknown shop shows a toast and finishes the screen.
     */
    @Test
    public void aShopWithNoRedPacketLeftClosesTheAnswerScreen() {
        RetrofitUtils.getHttpAnswerService().updateUserInfo(UserPrefManager.getToken(), "2", "1").blockingFirst();
        Intent intent = extras(AnswerActivity.class, "shop_id", "999").putExtra("redpacket", true);
        AnswerActivity screen = start(AnswerActivity.class, intent);
        Ui.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("该店铺暂无可领的红包", ShadowToast.getTextOfLatestToast());
    }
}
