/*
 * Drives the mine tab and the followed-shops, footprints and my-reviews screens under Robolectric
 * against ApiStub's Store, each test with a newly registered user whose token is saved in
 * UserPrefManager. Tests change server-side state in one of two ways: through the app's Retrofit
 * service, or by setting Store fields directly. They then make a screen reload and poll with
 * Ui.idleUntil for the expected text. Every activity goes through start, which records its
 * controller so closeScreens can tear all of them down after the test. Navigation is checked by
 * consuming, in order, the next intent started from the launching activity.
 */
package com.dorvefen.reader.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.activity.mine.AboutActivity;
import com.dorvefen.reader.ui.activity.mine.MyCollectActivity;
import com.dorvefen.reader.ui.activity.mine.MyEvaluateActivity;
import com.dorvefen.reader.ui.activity.mine.MyFileActivity;
import com.dorvefen.reader.ui.activity.mine.MyFootprintActivity;
import com.dorvefen.reader.ui.activity.mine.SignInActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseAuditFailureActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseAuditSuccessActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManOneActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManThreeActivity;
import com.dorvefen.reader.ui.activity.mine.integral.MyIntegralActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopEnterReqActivity;
import com.dorvefen.reader.ui.activity.mine.voucher.MyVoucherActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.MyWalletActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apistub.ApiStub;
import apistub.ApplyApi;
import apistub.OrderApi;
import apistub.ShopApi;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, followed shops, footprints and my reviews, each for a new user. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {

    private ApiStub api;
    private Store.User user;
    private String token;
    /**
     * Controllers of every activity started through start, in start order; closeScreens walks only
     * this list, so an activity built directly with Robolectric.buildActivity would not be torn
     * down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void logIn() {
        api = ApiStub.shared();
        String mobile;
        do {
            // Math.random() * 8999 truncates to 0..8998, so the suffix is 1000..9998 and the
            // mobile always has 11 digits; e.g. 0.5 gives 4499 + 1000 = 5499 and 13500005499. The
            // loop draws again while the store already has that mobile, so each test gets an
            // account with no orders, follows or reviews.
            mobile = "1350000" + (1000 + (int) (Math.random() * 8999));
        } while (api.store().user(mobile) != null);
        // The password is stored as its MD5 hex, and the display name is the one the tab and the
        // reviews screen are later expected to show.
        user = api.store().addUser(mobile, Store.md5Hex("abc12345"), "小明", "");
        UserInfo info = new UserInfo();
        // The token goes both into the saved UserInfo, for the app, and into the token field, for
        // the service calls the test makes itself.
        info.token = token = api.store().newToken(user);
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
        // Where the lists open a shop from.
        AppPreManager.setSaveLocationData("{\"latitue\":30.27,\"longitude\":120.16}");
    }

    /** Screens subscribe to EventBus, so every one is destroyed before the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Runs the rest of the lifecycle for every screen the test started, including hosts
            // that launched others.
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent may be null for screens that need no extras; the controller is recorded
        // before setup runs.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The mine tab in a plain host, as MainActivity shows it. */
    private MineFragment openMineTab(AppCompatActivity[] host) {
        // host is a one-element array used as an out-parameter: callers need the host activity to
        // read the intents it starts, while the method returns the fragment.
        host[0] = start(AppCompatActivity.class, null);
        MineFragment mine = MineFragment.getInstance();
        // commitNow attaches the fragment synchronously, so getView is non-null as soon as this
        // returns.
        host[0].getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Polls until some start has been recorded, then consumes it with getNextStartedActivity,
        // so consecutive calls check consecutive launches; a launch of a different class fails the
        // assertion rather than being skipped.
        Ui.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list out and gives each row's texts, joined by "|". */
    private static List<String> rows(RecyclerView list) {
        // An exact 1080 by 5000 pixel size makes the RecyclerView create and bind its rows; only
        // laid-out rows are children, so rows beyond that height would not be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A hidden TextView counts as empty, and the join below skips empty texts, so a row
            // with texts A, a hidden label and B gives "A|B" rather than "A||B".
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder sb = new StringBuilder();
        // A ViewGroup's own visibility is not checked, so texts inside a hidden container still
        // appear; views that are neither kind, such as images, add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : "|").append(t);
                }
            }
        }
        return sb.toString();
    }

    private static int backgroundRes(View view) {
        // Needs a non-null background, which is why the icon test waits for one before comparing
        // ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachRow() {
        // Balance and points are set straight on the stored user; the API reports these values
        // when the tab loads.
        user.balance = 88.5;
        user.score = 170;
        // 50 points buy a voucher in the points mall.
        RetrofitUtils.getHttpService().scoreMallCoupon(token, "1").blockingFirst();
        MyCouponBean coupons = RetrofitUtils.getHttpService().myCoupon(token).blockingFirst().getData();
        // The tab's discount count is expected to equal shop and platform coupons together.
        int usable = coupons.shop_list.size() + coupons.platform_list.size();
        assertTrue(usable > 0);
        AppCompatActivity[] host = new AppCompatActivity[1];
        MineFragment mine = openMineTab(host);
        View root = mine.getView();
        // The tab loads the user asynchronously; the balance is shown with two decimals, 88.5 as
        // "88.50".
        Ui.idleUntil(() -> "88.50".equals(text(root, R.id.tv_wallet_num)));
        assertEquals("88.50", text(root, R.id.tv_wallet_num));
        // 170 points minus the 50 spent on the voucher leaves 120.
        assertEquals("120", text(root, R.id.tv_integral_num));
        assertEquals(String.valueOf(usable), text(root, R.id.tv_discounts_num));
        assertEquals("小明", text(root, R.id.tv_mine_name));

        // LinkedHashMap keeps insertion order, so rows are clicked and their launches consumed one
        // after another in this order.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.iv_setting, SettingActivity.class);
        rows.put(R.id.rl_sign_in, SignInActivity.class);
        rows.put(R.id.ll_mine_top_head, MyFileActivity.class);
        rows.put(R.id.ll_wallet, MyWalletActivity.class);
        rows.put(R.id.ll_discounts, MyVoucherActivity.class);
        rows.put(R.id.ll_integral, MyIntegralActivity.class);
        rows.put(R.id.rl_collect, MyCollectActivity.class);
        rows.put(R.id.rl_footprint, MyFootprintActivity.class);
        rows.put(R.id.rl_evaluate, MyEvaluateActivity.class);
        rows.put(R.id.rl_about, AboutActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            // Each click is paired with its own next, so exactly one launch is consumed per row;
            // host[0] records the starts made by the fragment.
            click(root.findViewById(row.getKey()));
            next(host[0], row.getValue());
        }

        // A recharge elsewhere posts WalletEvent 1 and the tab reloads.
        user.balance = 100;
        EventBus.getDefault().post(new WalletEvent(1));
        // The wait ends only once the reloaded value, 100 shown as "100.00", replaces the earlier
        // "88.50".
        Ui.idleUntil(() -> "100.00".equals(text(root, R.id.tv_wallet_num)));
        assertEquals("100.00", text(root, R.id.tv_wallet_num));
    }

    /** The rider row after the tab reloaded the user (seen by a new balance). */
    private Intent openRiderRow(AppCompatActivity host, View root, Class<?> expected) {
        // Raising the balance by one gives a value the tab has not shown yet, so the wait can only
        // end after a reload of the user; e.g. 0 becomes 1 and the wait is for "1.00".
        user.balance += 1;
        // Locale.ROOT keeps the decimal point a dot whatever the JVM's default locale.
        String balance = String.format(java.util.Locale.ROOT, "%.2f", user.balance);
        EventBus.getDefault().post(new WalletEvent(1));
        Ui.idleUntil(() -> balance.equals(text(root, R.id.tv_wallet_num)));
        click(root.findViewById(R.id.rl_recruit));
        return next(host, expected);
    }

    @Test
    public void riderAndShopRowsOpenByApplicationStatus() {
        AppCompatActivity[] host = new AppCompatActivity[1];
        View root = openMineTab(host).getView();
        // Waiting for the name means the first load of the user has finished; with no application
        // yet, the shop row opens the request form and the rider row the first step.
        Ui.idleUntil(() -> "小明".equals(text(root, R.id.tv_mine_name)));
        click(root.findViewById(R.id.rl_shop_enter));
        next(host[0], ShopEnterReqActivity.class);
        click(root.findViewById(R.id.rl_recruit));
        next(host[0], HorseManOneActivity.class);

        ApplyApi applications = ApplyApi.of(api.store());
        // Two rounds: the first application is refused and the failure screen shows its reason;
        // the second stays pending and is approved after the loop. Each round asks the store for a
        // new code.
        for (int attempt = 0; attempt < 2; attempt++) {
            String code = api.store().newCode(user.mobile);
            // Applies through the app's service, after which the stored status is PENDING and the
            // rider row opens HorseManThreeActivity.
            RetrofitUtils.getHttpService().applyRider(token, "小明", user.mobile, code, "a.png", "b.png", "c.png", "d.png").blockingFirst();
            assertEquals(ApplyApi.PENDING, applications.riderStatus(user));
            openRiderRow(host[0], root, HorseManThreeActivity.class);
            if (attempt == 0) {
                applications.reviewRider(user, false, "照片不清晰");
                Intent refused = openRiderRow(host[0], root, HorseAuditFailureActivity.class);
                // The refusal reason reaches the failure screen as the riderReplyContent extra.
                assertEquals("照片不清晰", refused.getStringExtra("riderReplyContent"));
            }
        }
        applications.reviewRider(user, true, "");
        // Once approved, the same row opens the success screen.
        openRiderRow(host[0], root, HorseAuditSuccessActivity.class);
    }

    @Test
    public void messageIconLightsUntilTheMessagesAreRead() {
        AppCompatActivity[] host = new AppCompatActivity[1];
        MineFragment mine = openMineTab(host);
        View msg = mine.getView().findViewById(R.id.iv_msg);
        // The icon shows its selected drawable while there are unread messages; the null check
        // comes first because backgroundRes needs a background.
        Ui.idleUntil(() -> msg.getBackground() != null && backgroundRes(msg) == R.drawable.ic_mine_msg_select);
        assertEquals(R.drawable.ic_mine_msg_select, backgroundRes(msg));

        click(msg);
        // Robolectric only records the launch, so the recorded intent is used to build
        // NotiMessageActivity for real; the test expects loading its list to leave the messages
        // read.
        Activity messages = start(NotiMessageActivity.class, next(host[0], NotiMessageActivity.class));
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A WalletEvent makes the tab request the user again and pick up the read state.
        EventBus.getDefault().post(new WalletEvent(1));
        Ui.idleUntil(() -> backgroundRes(msg) == R.drawable.ic_mine_msg);
        assertEquals(R.drawable.ic_mine_msg, backgroundRes(msg));
    }

    @Test
    public void loggedOutRowsOpenTheLoginScreen() {
        // Logged out before the tab opens, so its first load has no token.
        UserPrefManager.logOut();
        AppCompatActivity[] host = new AppCompatActivity[1];
        MineFragment mine = openMineTab(host);
        View root = mine.getView();
        // There is no text to wait for, so the looper is drained once before the balance is read
        // as "0.00".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00", text(root, R.id.tv_wallet_num));
        // Each of these rows must launch LoginActivity; consuming each launch keeps them from
        // being mistaken for launches by the application rows below.
        for (int id : new int[]{R.id.rl_collect, R.id.rl_footprint, R.id.rl_evaluate, R.id.ll_wallet}) {
            click(root.findViewById(id));
            next(host[0], LoginActivity.class);
        }
        // The application rows need the user's status first, so they stay put.
        click(root.findViewById(R.id.rl_recruit));
        click(root.findViewById(R.id.rl_shop_enter));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means neither application row started anything after the four login launches were
        // consumed.
        assertNull(shadowOf(host[0]).getNextStartedActivity());
    }

    /** A shop's page, opened as the lists open it. */
    private ShopDetailActivity openShop(String id) {
        // The coordinates match the location saved in logIn.
        Intent intent = new Intent().putExtra("shop_id", id).putExtra("longitude", "120.16").putExtra("latitue", "30.27");
        ShopDetailActivity shop = start(ShopDetailActivity.class, intent);
        // A non-empty shop name means the detail request answered; the footprints test relies on
        // each opened page adding a visit.
        Ui.idleUntil(() -> text(shop.getWindow().getDecorView(), R.id.tv_shopName).length() > 0);
        return shop;
    }

    private static void waitForToast(String text) {
        // Looks only at the latest toast, so an earlier toast with the same text satisfies it at
        // once.
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followedShopsFollowTheShopPage() {
        MyCollectActivity collect = start(MyCollectActivity.class, null);
        RecyclerView list = collect.findViewById(R.id.mRecyclerView);
        // An empty page shows the loading layout's empty view in place of the list.
        Ui.idleUntil(() -> !list.isShown());
        assertFalse(list.isShown());

        ShopDetailActivity shop = openShop("1");
        // The shop page's subtitle toggles following; this first click follows shop 1.
        click(shop.getSubTitle());
        // The followed-shops screen is still running, so the wait checks that it picked up the
        // follow and shows one row instead of the empty view.
        Ui.idleUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 1);
        String row = rows(list).get(0);
        // Texts joined by "|": name, monthly sales, minimum order, delivery fee, average spend and
        // delivery time. The distance that follows varies, so only the start and the end are
        // fixed.
        assertTrue(row, row.startsWith("一号小馆|月售460|起送¥15.00|配送¥3.00|人均¥13.50|30分钟|"));
        assertTrue(row, row.endsWith("km|折|券|堂食|外卖"));

        click(list.getChildAt(0));
        Intent opened = next(collect, ShopDetailActivity.class);
        assertEquals("1", opened.getStringExtra("shop_id"));
        // The row opens shop 1 with latitude 30.271848, not the 30.27 saved in logIn.
        assertEquals(String.valueOf(30.271848), opened.getStringExtra("latitue"));

        // Unfollowed on the shop's page, the shop leaves the list.
        click(shop.getSubTitle());
        Ui.idleUntil(() -> !list.isShown());
        assertFalse(list.isShown());
        ShopApi shops = ShopApi.of(api.store());
        // The store is checked as well as the screen, so the unfollow is shown to have reached the
        // server and not just the list.
        assertTrue(shops.followedShops(user).isEmpty());
    }

    @Test
    public void footprintsListVisitedShopsAndDeleteTheChosenOnes() {
        openShop("1");
        openShop("2");
        MyFootprintActivity footprint = start(MyFootprintActivity.class, null);
        RecyclerView list = footprint.findViewById(R.id.mRecyclerView);
        // Both visits are listed; the newest comes first, so shop 2, opened last, is row 0.
        Ui.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).startsWith("二号面馆|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("一号小馆|"));

        click(list.getChildAt(1));
        // Row 1 is shop 1.
        assertEquals("1", next(footprint, ShopDetailActivity.class).getStringExtra("shop_id"));

        View bar = footprint.findViewById(R.id.ll_foot_content);
        // The subtitle switches the screen into edit mode: its text becomes "取消" and the delete
        // bar shows.
        click(footprint.getSubTitle());
        assertEquals("取消", footprint.getSubTitle().getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(footprint.findViewById(R.id.tv_del));
        // Deleting with nothing checked only gives the "请选择" toast and removes nothing.
        waitForToast("请选择");

        // Lays the list out again so child 0 exists before its checkbox is clicked.
        rows(list);
        // Checks row 0, shop 2, so shop 1 is the row left afterwards.
        click(list.getChildAt(0).findViewById(R.id.cb_check));
        click(footprint.findViewById(R.id.tv_del));
        waitForToast("删除成功");
        Ui.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).startsWith("一号小馆|"));
        // After a successful delete the bar is hidden again.
        assertEquals(View.GONE, bar.getVisibility());

        // Select all, then delete: the list is empty.
        click(footprint.getSubTitle());
        click(footprint.findViewById(R.id.cb_all));
        assertTrue(((android.widget.CheckBox) footprint.findViewById(R.id.cb_all)).isChecked());
        // The latest toast is already "删除成功", so without a reset the wait below would end before
        // the second delete answers.
        ShadowToast.reset();
        click(footprint.findViewById(R.id.tv_del));
        waitForToast("删除成功");
        Ui.idleUntil(() -> !list.isShown());
        assertFalse(list.isShown());

        // A shop opened again comes back.
        openShop("2");
        // A refresh is started in code so the screen requests its footprints again and shows the
        // shop just visited.
        footprint.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.mRefreshLayout).autoRefresh();
        Ui.idleUntil(() -> list.isShown());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rows(list).get(0).startsWith("二号面馆|"));
    }

    /** A delivered order of the new user at shop 1, reviewed through the app's API. */
    private void reviewOrder(String content, String riderScoreType) {
        // Shop 1, delivery type 0, one item at 18, and an address carrying the user's own mobile.
        JsonObject order = JsonParser.parseString("{\"shop_id\":1,\"deli_type\":0,\"goods\":[{\"name\":\"牛肉面\",\"nums\":1,\"price\":18}],"
                + "\"address\":{\"name\":\"小明\",\"mobile\":\"" + user.mobile + "\",\"address\":\"示例路1号\",\"longitude\":120.16,\"latitude\":30.27}}").getAsJsonObject();
        OrderApi orders = OrderApi.of(api.store());
        orders.addOrder(user, order);
        OrderApi.Order placed = orders.orders(user).get(0);
        // Status 6 with rider 1 is set straight on the stored order so it can be reviewed without
        // going through delivery.
        placed.status = 6;
        placed.rider_id = 1;
        // Reviews with a score of "4" through the app's service. The list later shows rider type
        // "2" as "配送：满意" and "1" as "配送：不满意".
        RetrofitUtils.getHttpService().commentDo(token, String.valueOf(placed.order_id), "4", content, "", riderScoreType, "", "0").blockingFirst();
    }

    @Test
    public void myReviewsListTheUsersReviewsAndOpenTheShop() {
        reviewOrder("面很筋道", "2");
        reviewOrder("送得太慢", "1");
        MyEvaluateActivity evaluate = start(MyEvaluateActivity.class, null);
        RecyclerView list = evaluate.findViewById(R.id.mRecyclerView);
        // Reviews are listed newest first, so row 0 is the second one, "送得太慢".
        Ui.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小明", text(evaluate.getWindow().getDecorView(), R.id.tv_name));
        // The header counts the user's reviews.
        assertEquals("已贡献2条评价", text(evaluate.getWindow().getDecorView(), R.id.tv_eva_num));
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("一号小馆|小明|"));
        assertTrue(rows.get(0), rows.get(0).endsWith("|送得太慢|配送：不满意"));
        assertTrue(rows.get(1), rows.get(1).endsWith("|面很筋道|配送：满意"));

        click(list.getChildAt(0));
        // A review row opens its shop, here shop 1.
        assertEquals("1", next(evaluate, ShopDetailActivity.class).getStringExtra("shop_id"));
    }

    @Test
    public void noReviewsShowsTheEmptyPage() {
        MyEvaluateActivity evaluate = start(MyEvaluateActivity.class, null);
        // The wait is on the header text because the adapter count is already 0 before the request
        // answers.
        Ui.idleUntil(() -> "已贡献0条评价".equals(text(evaluate.getWindow().getDecorView(), R.id.tv_eva_num)));
        assertEquals("已贡献0条评价", text(evaluate.getWindow().getDecorView(), R.id.tv_eva_num));
        assertEquals(0, ((RecyclerView) evaluate.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
