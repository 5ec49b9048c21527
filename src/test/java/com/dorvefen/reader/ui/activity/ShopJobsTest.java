/*
 * Drives the shop screens end to end under Robolectric. Each test logs a user into the shared
 * ApiStub store, opens ShopDetailActivity for a shop and a location, then clicks through menus,
 * cart, goods detail, vouchers and the confirm screen, checking both the views and what the store
 * recorded. Every started ActivityController is kept so teardown can destroy it, and the static
 * cart map App.listMap is cleared before each test, because both outlive a single screen. Android
 * never launches follow-on screens here: a test pops the intent a screen started and builds that
 * activity itself, and for-result screens hand their result back by hand.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.dialog.MapDialog;
import com.dorvefen.reader.dialog.ShareMethodDialog;
import com.dorvefen.reader.dialog.SpecificationsDialog;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.fragment.BusinessFragment;
import com.dorvefen.reader.ui.fragment.ConfirmShopGetFragment;
import com.dorvefen.reader.ui.fragment.ConfirmTakeOutFragment;
import com.dorvefen.reader.ui.fragment.EvaluateFragment;
import com.dorvefen.reader.ui.fragment.ParishFragment;
import com.dorvefen.reader.ui.fragment.TakeFoodFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;
import apistub.OrderApi;
import apistub.ShopApi;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open a shop, fill the cart, goods detail, vouchers and confirming an order, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** Where the user is: beside shop 1 and 1 km from shop 2. */
    private static final String LON = "120.1641";
    /**
     * Every test shares this latitude; only the longitude is changed to move the user out of shop
     * 2's range.
     */
    private static final String LAT = "30.2718";

    /**
     * One ApiStub serves the whole class, and its store keeps users, coupons and orders across
     * tests. Tests that change shop data therefore put it back, and tests that read per-user
     * records use users no other test touches.
     */
    private static ApiStub api;
    /**
     * JUnit creates a new instance for each test, so this list only ever holds the current test's
     * controllers.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs once before any test, so every test reads the same store through the static field.
     */
    @BeforeClass
    public static void startApi() {
        api = ApiStub.shared();
    }

    @Before
    public void emptyCarts() {
        // Carts live in the static App.listMap and survive screen destruction, so without this a
        // test could start with goods left by the previous one.
        App.listMap.clear();
    }

    /** Screens subscribe to EventBus, so every one is destroyed before the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // The calls follow the Android lifecycle order, so each screen runs its onPause and
            // onStop teardown before onDestroy instead of being destroyed while resumed.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity with the given intent and records the controller for teardown. setup()
     * then takes it through create, start, resume and becoming visible before the instance is
     * returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /**
     * Creates a store user with a hashed password, issues a token and saves token and mobile into
     * UserPrefManager, so screens started afterwards act as that user. It returns the store record
     * so a test can check what the API saved.
     */
    private static Store.User login(String mobile) {
        Store.User user = api.store().addUser(mobile, Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = mobile;
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    /**
     * Passes the shop id and the user's coordinates as extras.
     */
    private ShopDetailActivity openShop(String id, String lon, String lat) {
        Intent intent = new Intent().putExtra("shop_id", id).putExtra("longitude", lon).putExtra("latitue", lat);
        ShopDetailActivity shop = start(ShopDetailActivity.class, intent);
        // A filled shop name shows the shop request has answered, so the lists read next are
        // populated.
        Ui.idleUntil(() -> text(shop, R.id.tv_shopName).length() > 0);
        return shop;
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling again runs whatever the click posted to the main looper, so the caller can assert
        // straight after the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * The cast is unchecked, so an id that is not a TextView fails with a ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static void waitForToast(String text) {
        // The assert after the wait reports the actual latest toast if the wait ended without a
        // match.
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The list of a page of the shop. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        // Takes the first support fragment of the given class. That page must already have a view,
        // because getView() would otherwise be null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so wait conditions on it simply
        // stay false until data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out on a phone screen and gives its rows. */
    private static List<View> rows(RecyclerView list) {
        // Exact 1080 by 5000 pixel specs make RecyclerView bind and lay out rows as a tall phone
        // screen would. Only rows that fit in those 5000 pixels become children, so a longer list
        // is cut off.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of the list whose view textId shows text. */
    private static View row(RecyclerView list, int textId, String text) {
        // The list is laid out afresh on every call, so after a click changes the data a new call
        // sees the rebound rows. This is why the tests look a row up again instead of keeping an
        // old view.
        for (View row : rows(list)) {
            View name = row.findViewById(textId);
            // Rows that lack textId, or hold it as a non-text view, are skipped rather than
            // failing.
            if (name instanceof TextView && text.equals(text(name))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static Intent nextStarted(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next launch
        // in order and the same launch cannot be checked twice.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openAShopSeeItsMenusReviewsAndInfoFollowAndShareIt() {
        Store.User user = login("13900010001");
        ShopDetailActivity shop = openShop("1", LON, LAT);
        // Header clicks switch pages of this pager. The asserts below tie index 1 to the in-store
        // page and index 2 to the reviews page.
        ViewPager pager = shop.findViewById(R.id.vierpager);
        RecyclerView menu = list(shop, TakeFoodFragment.class);
        // Shop 1 lists four delivery goods. The menu price keeps one decimal (￥28.0), unlike the
        // cart totals, which use two.
        assertEquals(4, count(menu));
        assertEquals("￥28.0", text(row(menu, R.id.tv_name, "红烧肉").findViewById(R.id.tv_price)));

        click(shop, R.id.imv_tangshi);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView inStore = list(shop, ParishFragment.class);
        // The in-store page loads its own list only after it is shown, so the test waits for three
        // rows, against four on the menu.
        Ui.idleUntil(() -> count(inStore) == 3);
        assertEquals("the spring rolls are not served in the shop", 3, count(inStore));

        click(shop, R.id.rl_evaluate);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView reviews = list(shop, EvaluateFragment.class);
        Ui.idleUntil(() -> count(reviews) == 2);
        // Looks the review up by reviewer name and checks the shop's reply, prefix included.
        assertEquals("商家回复：谢谢光临", text(row(reviews, R.id.tv_evaluate_name, "小王").findViewById(R.id.tv_evaluate_reply)));

        click(shop, R.id.rl_business);
        View business = findPage(shop, BusinessFragment.class);
        assertEquals("杭州市西湖区文三路100号", text(business.findViewById(R.id.tv_address)));
        // The trailing space is part of the text the screen shows.
        assertEquals("营业时间：08:00-22:00 ", text(business.findViewById(R.id.tv_time)));
        assertEquals("配送信息：商家配送", text(business.findViewById(R.id.tv_deli_expert)));
        click(business.findViewById(R.id.rl_locaiont));
        // The location row opens a MapDialog rather than starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(business.findViewById(R.id.rl_archives));
        // Builds the archives screen from the intent the business page launched. Its second
        // thumbnail then opens the picture viewer at position 1, with a JSON list of paths
        // containing that picture.
        Activity archives = start(FoodArchivesActivity.class, nextStarted(shop, FoodArchivesActivity.class));
        click(archives, R.id.imv_pic_two);
        Intent picture = nextStarted(archives, ShowPictureActivity.class);
        assertEquals(1, picture.getIntExtra("position", -1));
        assertTrue(picture.getStringExtra("imgdatas").contains("shop1_license_b.png"));

        // Following toggles: the subtitle text and the store's follow record change together, and
        // a second click undoes both.
        assertEquals("关注", shop.getSubTitle().getText().toString());
        click(shop.getSubTitle());
        Ui.idleUntil(() -> "已关注".contentEquals(shop.getSubTitle().getText()));
        ShopApi shops = ShopApi.of(api.store());
        assertTrue(shops.follows(user, shops.shop("1")));
        click(shop.getSubTitle());
        Ui.idleUntil(() -> "关注".contentEquals(shop.getSubTitle().getText()));
        assertFalse(shops.follows(user, shops.shop("1")));

        // The share option of ShareMethodDialog ends in a toast once the share completes.
        click(shop, R.id.imv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareMethodDialog);
        click(share.findViewById(R.id.rl_wxmonent));
        waitForToast("分享成功");
    }

    /**
     * Runs the same search as list but returns the fragment's root view, for pages checked through
     * views other than mRecyclerView.
     */
    private static View findPage(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Picks a spec value in the open SpecificationsDialog. */
    private static void chooseSpec(Dialog dialog, String value) {
        // The dialog's list holds one row per spec group, each with its own nested list of
        // options, and rows() lays out both levels. The first option whose tv_flax text matches is
        // clicked, so a value shared by two groups picks the earlier group.
        for (View group : rows(dialog.findViewById(R.id.mRecyclerView))) {
            for (View option : rows(group.findViewById(R.id.mRecyclerView))) {
                if (value.equals(text(option.findViewById(R.id.tv_flax)))) {
                    click(option.findViewById(R.id.tv_flax));
                    return;
                }
            }
        }
        throw new AssertionError("no spec " + value);
    }

    @Test
    public void fillTheCartWithSpecsAndChangeIt() {
        login("13900010002");
        ShopDetailActivity shop = openShop("1", LON, LAT);
        // Confirming with an empty cart only shows a toast.
        click(shop, R.id.tv_confirm_order);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        RecyclerView menu = list(shop, TakeFoodFragment.class);
        // A goods without specs is added straight from its menu row. Two clicks give one cart line
        // with count 2.
        click(row(menu, R.id.tv_name, "红烧肉").findViewById(R.id.rl_specifications));
        click(row(menu, R.id.tv_name, "红烧肉").findViewById(R.id.rl_specifications));
        assertEquals("2", text(row(menu, R.id.tv_name, "红烧肉").findViewById(R.id.tv_shop_count)));

        click(row(menu, R.id.tv_name, "牛肉面").findViewById(R.id.rl_specifications));
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue(spec instanceof SpecificationsDialog);
        // Choosing 大份 and 特辣 raises the dialog price from ￥18 to ￥22. The dialog shows whole yuan,
        // while the cart shows two decimals.
        assertEquals("￥18", text(spec.findViewById(R.id.tv_price)));
        chooseSpec(spec, "大份");
        chooseSpec(spec, "特辣");
        assertEquals("￥22", text(spec.findViewById(R.id.tv_price)));
        click(spec.findViewById(R.id.tv_commit));

        // Worked total: 2 x 28 + 22 = 78 for three goods, with the packing fee shown on its own
        // line.
        assertEquals("3", text(shop, R.id.tv_shop_car_num));
        assertEquals("￥78.00", text(shop, R.id.tv_all_money));
        assertEquals("另需打包费￥3.00", text(shop, R.id.tv_all_pack_price));
        // The shop 1 cart map holds two entries: the 红烧肉 line with count 2 and the specced 牛肉面
        // line.
        assertEquals(2, App.listMap.get("1_0").size());

        // Adds 春卷 so the cart has a line to remove: 4 goods, ￥84.
        add(menu, "春卷");
        click(shop, R.id.rl_shop_car);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_shop_car_list).getVisibility());
        RecyclerView car = shop.findViewById(R.id.rv_shop_car);
        // The open cart lies over the menu, which keeps its size.
        shadowOf(Looper.getMainLooper()).idle();
        // The looper idle just above lets the cart panel lay out, so the compared heights are
        // measured ones.
        assertTrue(shop.findViewById(R.id.vierpager).getHeight() > car.getHeight());
        // Trace of the cart: removing 春卷 gives 3 goods at ￥78, one more 牛肉面 with the same specs
        // gives 4 at ￥100, and one less 红烧肉 gives 3 at ￥72. The menu row follows the cart and
        // shows 1.
        click(row(car, R.id.tv_name, "春卷").findViewById(R.id.rl_specifications_jian));
        // The cart row shows the chosen specs joined with a plus sign.
        assertEquals("大份+特辣", text(row(car, R.id.tv_name, "牛肉面").findViewById(R.id.tv_norm_list)));
        click(row(car, R.id.tv_name, "牛肉面").findViewById(R.id.rl_specifications));
        click(row(car, R.id.tv_name, "红烧肉").findViewById(R.id.rl_specifications_jian));
        assertEquals("3", text(shop, R.id.tv_shop_car_num));
        assertEquals("￥72.00", text(shop, R.id.tv_all_money));
        assertEquals("1", text(row(menu, R.id.tv_name, "红烧肉").findViewById(R.id.tv_shop_count)));

        // Minus on the menu row of a goods with specs only shows a toast. Such lines are lowered
        // from the cart list instead.
        click(row(menu, R.id.tv_name, "牛肉面").findViewById(R.id.rl_specifications_jian));
        assertEquals("多规格的商品需在购物车中删除", ShadowToast.getTextOfLatestToast());

        // Clearing empties the shop's cart map and hides both the count badge and the open cart
        // panel.
        click(shop, R.id.tv_clear_car);
        assertTrue(App.listMap.get("1_0").isEmpty());
        assertEquals(View.GONE, shop.findViewById(R.id.tv_shop_car_num).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.ll_shop_car_list).getVisibility());
    }

    @Test
    public void aShopTooFarAwayTakesNoGoods() {
        // Longitude 120.3000 puts the user about 0.136 degrees east of the shared point, which is
        // outside shop 2's delivery range.
        ShopDetailActivity shop = openShop("2", "120.3000", "30.2718");
        RecyclerView menu = list(shop, TakeFoodFragment.class);
        click(row(menu, R.id.tv_name, "片儿川").findViewById(R.id.rl_specifications));
        // The add is refused with a toast, and shop 2's cart stays empty. This shop also shows no
        // in-store tab button.
        assertEquals("不在配送范围", ShadowToast.getTextOfLatestToast());
        assertTrue(App.listMap.get("2_0").isEmpty());
        assertEquals(View.GONE, shop.findViewById(R.id.imv_tangshi).getVisibility());
    }

    @Test
    public void goodsDetailWithPagedReviewsAddsToTheShopsCart() {
        ShopApi shops = ShopApi.of(api.store());
        // Adds ten comments on goods 1003 with rising createtime. The detail screen lists them
        // newest first, so 第10条 heads the first page, which holds all ten.
        for (int i = 1; i <= 10; i++) {
            ShopApi.Comment comment = new ShopApi.Comment();
            comment.nickname = "食客" + i;
            comment.content = "第" + i + "条";
            comment.createtime = 1700300000L + i;
            shops.addGoodsComment("1003", comment);
        }
        ShopDetailActivity shop = openShop("1", LON, LAT);
        RecyclerView menu = list(shop, TakeFoodFragment.class);
        // Clicking the row itself, not its add button, opens the goods detail.
        click(row(menu, R.id.tv_name, "春卷"));
        Activity detail = start(ShopStoreDetailActivity.class, nextStarted(shop, ShopStoreDetailActivity.class));
        assertEquals("春卷", text(detail, R.id.tv_name));
        assertEquals("￥6.0", text(detail, R.id.tv_price));
        RecyclerView firstPage = detail.findViewById(R.id.rv_goods_eva);
        RecyclerView morePages = detail.findViewById(R.id.rv_goods_eva_more);
        Ui.idleUntil(() -> count(firstPage) == 10);
        assertEquals(10, count(firstPage));
        assertEquals("第10条", text(rows(firstPage).get(0).findViewById(R.id.tv_evaluate_content)));

        ((SmartRefreshLayout) detail.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        // The autoLoadMore call just above requests the next page. The second list receives the
        // two comments that come after the first ten, the first of them 很脆.
        Ui.idleUntil(() -> count(morePages) == 2);
        assertEquals("很脆", text(rows(morePages).get(0).findViewById(R.id.tv_evaluate_content)));

        // The shop screen is still alive in screens, so an add from the detail screen shows on its
        // badge and on the 春卷 menu row.
        click(detail, R.id.tv_add_car);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(shop, R.id.tv_shop_car_num));
        assertEquals("1", text(row(menu, R.id.tv_name, "春卷").findViewById(R.id.tv_shop_count)));
    }

    @Test
    public void receiveAShopsVoucherOnce() {
        // The shop opens first and the user logs out afterwards, so the coupon click itself must
        // check login, and it sends the guest to LoginActivity.
        ShopDetailActivity guest = openShop("1", LON, LAT);
        UserPrefManager.loginOut();
        click(guest, R.id.tv_coupon);
        nextStarted(guest, LoginActivity.class);

        // After login, the same shop screen, not restarted, now opens the voucher list for shop 1.
        Store.User user = login("13900010004");
        click(guest, R.id.tv_coupon);
        Intent intent = nextStarted(guest, CashCouponListActivity.class);
        assertEquals("1", intent.getStringExtra("shop_id"));
        Activity coupons = start(CashCouponListActivity.class, intent);
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> count(list) == 2);
        assertEquals("满20可用", text(row(list, R.id.tv_name, "一号小馆5元代金券").findViewById(R.id.tv_fullprice)));

        // The button text changes once the receive request returns, and the store then holds one
        // coupon for the user.
        click(row(list, R.id.tv_name, "一号小馆5元代金券").findViewById(R.id.tv_button));
        Ui.idleUntil(() -> "已领取".equals(text(row(list, R.id.tv_name, "一号小馆5元代金券").findViewById(R.id.tv_button))));
        assertEquals(1, ShopApi.of(api.store()).userCoupons(user).size());

        // A second tap is refused with a toast and the count stays at 1, so a user can receive
        // each voucher only once.
        click(row(list, R.id.tv_name, "一号小馆5元代金券").findViewById(R.id.tv_button));
        waitForToast("您已领取过该代金券");
        assertEquals(1, ShopApi.of(api.store()).userCoupons(user).size());
    }

    /**
     * Works like login but for an existing store user, issuing a fresh token each time.
     */
    private static void loginAs(Store.User user) {
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
    }

    /**
     * Sets the text directly instead of typing; text watchers still fire, as they do for any
     * setText.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Adds a goods without specs from the shown menu list. */
    private static void add(RecyclerView menu, String name) {
        // For a goods with specs, this opens SpecificationsDialog instead of adding.
        click(row(menu, R.id.tv_name, name).findViewById(R.id.rl_specifications));
    }

    /** The page of the confirm screen once the confirm request has filled it. */
    private static View confirmPage(ConfirmTakeFoodActivity confirm, Class<? extends Fragment> page) {
        // The presenter sets orderConfirmBean when the confirm request answers. A filled shop name
        // shows the page has been bound to it.
        Ui.idleUntil(() -> confirm.getPresenter().orderConfirmBean != null);
        View view = findPage(confirm, page);
        Ui.idleUntil(() -> text(view.findViewById(R.id.tv_shopName)).length() > 0);
        return view;
    }

    /** Starts the screen a page of the confirm screen opened for a result, lets act finish it and hands the result back. */
    private <T extends Activity> void result(ConfirmTakeFoodActivity confirm, Class<T> screen, java.util.function.Consumer<T> act) {
        // Pops the next for-result launch of the confirm screen, so exactly one should be pending,
        // and checks that it targets the expected screen.
        Intent intent = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = start(screen, intent);
        act.accept(opened);
        // act must make the screen finish itself, as a user's choice would. Its result code and
        // intent then reach the confirm screen through receiveResult, which matches the request by
        // the same intent.
        assertTrue(opened.isFinishing());
        shadowOf(confirm).receiveResult(intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Idling lets the page redraw from the result before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row of the open SelectSendTimeDialog that shows text. */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.mRecyclerView), R.id.tv_content, text));
    }

    @Test
    public void confirmADeliveryOrderWithAddressVoucherTimeTablewareAndRemarkThenGoOnToPay() {
        // 13800138000 is already in the store with an address, which the confirm page shows by
        // default.
        Store.User user = api.store().user("13800138000");
        loginAs(user);
        ShopDetailActivity shop = openShop("1", LON, LAT);
        click(shop, R.id.tv_coupon);
        Activity coupons = start(CashCouponListActivity.class, nextStarted(shop, CashCouponListActivity.class));
        RecyclerView couponList = coupons.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> count(couponList) == 2);
        // Receives the 10 yuan shop voucher first so it can be picked on the confirm page; the
        // wait checks the store, not the button.
        click(row(couponList, R.id.tv_name, "一号小馆10元代金券").findViewById(R.id.tv_button));
        Ui.idleUntil(() -> ShopApi.of(api.store()).userCoupons(user).size() == 1);

        RecyclerView menu = list(shop, TakeFoodFragment.class);
        add(menu, "红烧肉");
        add(menu, "红烧肉");
        // 牛肉面 is committed with its default specs at ￥18.
        click(row(menu, R.id.tv_name, "牛肉面").findViewById(R.id.rl_specifications));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        click(shop, R.id.tv_confirm_order);
        Intent intent = nextStarted(shop, ConfirmTakeFoodActivity.class);
        // order_type 1 marks a delivery order, against 2 for the in-store order in the last test.
        assertEquals("1", intent.getStringExtra("order_type"));
        ConfirmTakeFoodActivity confirm = start(ConfirmTakeFoodActivity.class, intent);
        View page = confirmPage(confirm, ConfirmTakeOutFragment.class);
        // 28 x 2 + 18 = 74, less 12 off from 60, plus packing 3 and delivery 3
        assertEquals("浙江省杭州市拱墅区杭州大厦", text(page.findViewById(R.id.tv_address)));
        assertEquals("-¥ 12.0", text(page.findViewById(R.id.tv_discounts)));
        assertEquals("¥ 68.00", text(page.findViewById(R.id.tv_total_price)));
        // Two lines: 红烧肉 x2 and 牛肉面.
        assertEquals(2, count(page.findViewById(R.id.mRecyclerView)));

        click(page.findViewById(R.id.rl_choose_address));
        result(confirm, AddressListActivity.class, list -> {
            RecyclerView rows = list.findViewById(R.id.mRecyclerView);
            Ui.idleUntil(() -> count(rows) > 0);
            click(rows(rows).get(0));
        });
        // A filled address_id shows the confirm screen took the address picked from the list.
        Ui.idleUntil(() -> confirm.getPresenter().address_id.length() > 0);

        click(page.findViewById(R.id.ll_shop_daicoupon));
        result(confirm, MyOrderCouponActivity.class, list -> {
            RecyclerView rows = list.findViewById(R.id.mRecyclerView);
            Ui.idleUntil(() -> count(rows) == 1);
            click(rows(rows).get(0));
        });
        // With the voucher, the total is 74 - 10 + 3 + 3 = 70: the voucher takes the place of the
        // 12 off instead of adding to it.
        assertEquals("-¥10", text(page.findViewById(R.id.tv_red_packet)));
        assertEquals("¥ 70.00", text(page.findViewById(R.id.tv_total_price)));

        click(page.findViewById(R.id.rl_send_immediately));
        pick("立即配送");
        assertEquals("立即配送", text(page.findViewById(R.id.tv_send_text)));
        // The 2人 tableware choice is later stored as pack_num 2.
        click(page.findViewById(R.id.rl_dingCount));
        pick("2人");
        assertEquals("2人", text(page.findViewById(R.id.tv_dingValue)));
        click(page.findViewById(R.id.rl_remark));
        // The remark screen saves on its subtitle click and finishes with the typed text.
        result(confirm, RemarkOrderActivity.class, remark -> {
            type(remark, R.id.et_edit_content, "少放辣");
            click(remark.getSubTitle());
        });
        assertEquals("少放辣", text(page.findViewById(R.id.tv_order_remark)));

        // Creating the order finishes the confirm screen and starts payment with the order bean as
        // JSON.
        click(page.findViewById(R.id.tv_createOrder));
        Ui.idleUntil(confirm::isFinishing);
        Intent pay = nextStarted(confirm, CreateOrderPayActivity.class);
        assertTrue(pay.getStringExtra("createOrderBean").contains("\"real_price\":70.0"));
        // The store's order keeps the remark, the tableware count, the shop voucher and the
        // address. The voucher is marked used, and the cart is emptied.
        OrderApi.Order order = OrderApi.of(api.store()).orders(user).get(0);
        assertEquals("少放辣", order.desc);
        assertEquals(2, order.pack_num);
        assertEquals(10, order.shop_coupon, 0.001);
        assertEquals("浙江省杭州市拱墅区杭州大厦", order.address.address);
        assertTrue(ShopApi.of(api.store()).userCoupons(user).get(0).used);
        assertTrue("the cart was emptied", App.listMap.get("1_0").isEmpty());
    }

    @Test
    public void platformVouchersLowerTheOrderAndAreUsedUp() {
        // A random mobile from 13500001000 to 13500009998 gives a user with no earlier orders or
        // coupons in the shared store. orders(user).get(0) is therefore this order, and the
        // voucher list starts empty.
        Store.User user = api.store().addUser("1350000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345"));
        loginAs(user);
        // Points are set on the store record before exchanging them for platform voucher 1.
        user.score = 50;
        String token = UserPrefManager.getToken();
        // Both calls go straight to the HTTP service with the saved token and block for the
        // answer, setting up the voucher and an address without any screen.
        assertTrue(RetrofitUtils.getHttpService().scoreMallCoupon(token, "1").blockingFirst().isSuccessFul());
        assertTrue(RetrofitUtils.getHttpService().addAdderss(token, "", "1", "王五", user.mobile, "浙江省", "杭州市", "拱墅区",
                "杭州大厦", "1号", "1", LON, LAT).blockingFirst().isSuccessFul());

        ShopDetailActivity shop = openShop("1", LON, LAT);
        RecyclerView menu = list(shop, TakeFoodFragment.class);
        add(menu, "红烧肉");
        add(menu, "红烧肉");
        click(shop, R.id.tv_confirm_order);
        ConfirmTakeFoodActivity confirm = start(ConfirmTakeFoodActivity.class, nextStarted(shop, ConfirmTakeFoodActivity.class));
        View page = confirmPage(confirm, ConfirmTakeOutFragment.class);
        click(page.findViewById(R.id.rl_choose_address));
        result(confirm, AddressListActivity.class, list -> {
            RecyclerView rows = list.findViewById(R.id.mRecyclerView);
            Ui.idleUntil(() -> count(rows) > 0);
            click(rows(rows).get(0));
        });
        // Total texts look like "¥ 70.00"; substring(2) drops the sign and the space, leaving a
        // number to compare.
        String before = text(page.findViewById(R.id.tv_total_price));
        // Platform vouchers are ticked with imv_choose and confirmed with the subtitle, unlike the
        // shop voucher, which closes on a row click.
        click(page.findViewById(R.id.ll_shop_redpackage));
        result(confirm, MyOrderCouponActivity.class, list -> {
            RecyclerView rows = list.findViewById(R.id.mRecyclerView);
            Ui.idleUntil(() -> count(rows) == 1);
            click(rows(rows).get(0).findViewById(R.id.imv_choose));
            click(list.getSubTitle());
        });
        // The platform voucher lowers the total by exactly 5.
        assertEquals(Double.parseDouble(before.substring(2)) - 5, Double.parseDouble(text(page.findViewById(R.id.tv_total_price)).substring(2)), 0.001);

        click(page.findViewById(R.id.tv_createOrder));
        Ui.idleUntil(confirm::isFinishing);
        assertEquals(5, OrderApi.of(api.store()).orders(user).get(0).plat_coupon, 0.001);
        // Reopens the voucher list for shop 1 at price 56, the goods total of 2 x 28. It shows
        // nothing, because the order spent the voucher.
        Intent again = new Intent().putExtra("type", "1").putExtra("shop_id", "1").putExtra("scene", "1").putExtra("price", "56");
        MyOrderCouponActivity used = start(MyOrderCouponActivity.class, again);
        Ui.idleUntil(() -> false);
        assertEquals("the voucher is used up", 0, count(used.findViewById(R.id.mRecyclerView)));
    }

    /** A shop whose delivery times have no interval offers its first time alone instead of hanging. */
    @Test
    public void aShopWithoutATimeIntervalOffersOneDeliveryTime() {
        // differ is changed on the shared store's shop 1, so the finally block restores it even
        // when an assert fails, keeping the change out of other tests.
        ShopApi.Shop one = ShopApi.of(api.store()).shop("1");
        long differ = one.differ;
        one.differ = 0;
        try {
            login("13900010005");
            ShopDetailActivity shop = openShop("1", LON, LAT);
            add(list(shop, TakeFoodFragment.class), "红烧肉");
            click(shop, R.id.tv_confirm_order);
            ConfirmTakeFoodActivity confirm = start(ConfirmTakeFoodActivity.class, nextStarted(shop, ConfirmTakeFoodActivity.class));
            click(confirmPage(confirm, ConfirmTakeOutFragment.class).findViewById(R.id.rl_send_immediately));
            // The time dialog offers exactly one delivery time.
            assertEquals(1, count(ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView)));
        } finally {
            one.differ = differ;
        }
    }

    @Test
    public void checkoutWithoutAnAddressIsRefusedAndAnInStoreOrderNeedsAPhone() {
        // 13900010005 has no address in the store, so the delivery page shows an empty address.
        login("13900010005");
        ShopDetailActivity shop = openShop("1", LON, LAT);
        add(list(shop, TakeFoodFragment.class), "红烧肉");
        click(shop, R.id.tv_confirm_order);
        ConfirmTakeFoodActivity delivery = start(ConfirmTakeFoodActivity.class, nextStarted(shop, ConfirmTakeFoodActivity.class));
        View page = confirmPage(delivery, ConfirmTakeOutFragment.class);
        assertEquals("", text(page.findViewById(R.id.tv_address)));
        // Creating the order is refused with a toast, and the confirm screen stays open.
        click(page.findViewById(R.id.tv_createOrder));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(delivery.isFinishing());

        // Back on the still-live shop screen, the in-store tab has its own cart. Egg plus 红烧肉
        // totals ￥30.00, so the 红烧肉 in the delivery cart is not counted and the egg costs 2.
        click(shop, R.id.imv_tangshi);
        RecyclerView inStore = list(shop, ParishFragment.class);
        Ui.idleUntil(() -> count(inStore) == 3);
        add(inStore, "茶叶蛋");
        add(inStore, "红烧肉");
        assertEquals("￥30.00", text(shop, R.id.tv_all_money));
        click(shop, R.id.tv_confirm_order);
        Intent intent = nextStarted(shop, ConfirmTakeFoodActivity.class);
        // order_type 2 marks an in-store order.
        assertEquals("2", intent.getStringExtra("order_type"));
        ConfirmTakeFoodActivity confirm = start(ConfirmTakeFoodActivity.class, intent);
        View table = confirmPage(confirm, ConfirmShopGetFragment.class);
        // no packing in the shop, and no 满减 with a discounted goods (the egg) in the cart
        assertEquals("¥ 30.0", text(table.findViewById(R.id.tv_total_price)));
        // The reserved phone defaults to the logged-in mobile.
        assertEquals("13900010005", text(table.findViewById(R.id.tv_user_tel)));

        // Table number and phone are entered in a text dialog, set directly and confirmed with
        // tv_btnsure.
        click(table.findViewById(R.id.rl_table_number));
        Dialog tableDialog = ShadowDialog.getLatestDialog();
        ((TextView) tableDialog.findViewById(R.id.tv_context)).setText("A3");
        click(tableDialog.findViewById(R.id.tv_btnsure));
        assertEquals("A3", text(table.findViewById(R.id.tv_table_number)));
        click(table.findViewById(R.id.rl_edit_phone));
        Dialog phoneDialog = ShadowDialog.getLatestDialog();
        ((TextView) phoneDialog.findViewById(R.id.tv_context)).setText("12345");
        click(phoneDialog.findViewById(R.id.tv_btnsure));
        // The five-digit phone fails the check when the order is created, not when the dialog
        // closes.
        click(table.findViewById(R.id.tv_createOrder));
        assertEquals("请输入正确的预留电话", ShadowToast.getTextOfLatestToast());

        click(table.findViewById(R.id.rl_edit_phone));
        phoneDialog = ShadowDialog.getLatestDialog();
        ((TextView) phoneDialog.findViewById(R.id.tv_context)).setText("13900010006");
        click(phoneDialog.findViewById(R.id.tv_btnsure));
        // With a valid mobile the order goes through at 30.0.
        click(table.findViewById(R.id.tv_createOrder));
        Ui.idleUntil(confirm::isFinishing);
        Intent pay = nextStarted(confirm, CreateOrderPayActivity.class);
        assertTrue(pay.getStringExtra("createOrderBean").contains("\"real_price\":30.0"));
    }
}
