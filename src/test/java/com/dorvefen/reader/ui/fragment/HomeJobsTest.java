/*
 * Drives the home tab and every path from it to a shop page through Robolectric against the shared
 * ApiStub and its store. A bare Host screen carries the home fragment. Each test starts from
 * openHome(), which waits until the located home page has listed its two shops. List contents are
 * read from the adapter's data, while taps use laid-out row views found by their text. Screens
 * started by a tap are taken from the starting activity's shadow and built with the same intent.
 * Before each test, the per-process location task is cleared and ButterKnife's static click switch
 * is turned back on, so tests do not leak into each other.
 */
package com.dorvefen.reader.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.manager.SearchRecordManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.CityChooseActivity;
import com.dorvefen.reader.ui.activity.HomeBannerListActivity;
import com.dorvefen.reader.ui.activity.HomeSearchActivity;
import com.dorvefen.reader.ui.activity.HuoDongActivity;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.dorvefen.reader.ui.activity.SelectShopAddressActivity;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.activity.SortTypeShopActivity;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import apistub.ApiStub;
import apistub.HomeApi;
import apistub.ShopApi;
import apistub.Store;
import butterknife.internal.DebouncingOnClickListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the ways it leads to shops, against the stand-in's two shops. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Test-only host: the home tab belongs to the main screen; here a bare screen holds it. */
    public static class Host extends BaseActivity {
        /**
         * Only base_content matters in this layout; the home fragment is added there.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.item_home_banner;
        }

        @Override
        protected void getIntent(Intent intent) {
        }

        @Override
        protected void initView() {
            // commitNow adds the fragment synchronously, so its views exist by the time setup()
            // returns, and openHome can look up panel_top right away.
            getSupportFragmentManager().beginTransaction().add(R.id.base_content, HomeFrgment.getInstance()).commitNow();
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * Shared across all tests in the class; its store issues login tokens and counts searches,
     * which the tests read back.
     */
    private static ApiStub api;

    @BeforeClass
    public static void startApi() {
        api = ApiStub.shared();
    }

    @Before
    public void freshLocationAndClicks() throws ReflectiveOperationException {
        // The location task is one per process; each test's home page locates anew.
        LocationTask.getInstance(RuntimeEnvironment.getApplication()).clear();
        // ButterKnife's click switch is static; a test that ended right after a click leaves it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setBoolean takes null as its target; without this reset, clicks
        // in the next test could be dropped.
        enabled.setBoolean(null, true);
    }

    private static void logIn(Store.User user) {
        UserInfo info = new UserInfo();
        // The store issues a token for this user, and saving it is what makes screens treat the
        // user as logged in; the bell and saved addresses depend on this.
        info.token = api.store().newToken(user);
        UserPrefManager.saveUserInfo(info);
    }

    /**
     * ButterKnife lets one click through per frame (its switch is static), so the main looper idles
     * before each click and after it, leaving clicks on for the next test.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<HomeIndexBean.ShopListBean.RowsBean> rows(View root) {
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<HomeIndexBean.ShopListBean.RowsBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        for (HomeIndexBean.ShopListBean.RowsBean row : rows(root)) {
            names.add(row.getName());
        }
        return names;
    }

    /** Idles until the list under root shows exactly these shops, in this order. */
    private static void assertShops(View root, String... expected) {
        // Order matters: sorted results are compared element by element against the expected
        // names.
        List<String> want = java.util.Arrays.asList(expected);
        Ui.idleUntil(() -> names(root).equals(want));
        assertEquals(want, names(root));
    }

    /**
     * Matches on contains and ignores visibility, unlike exact matching in find(); a row matches
     * if any TextView in it contains the text.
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

    /** Lays the list out on a phone-sized screen and gives its row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // A RecyclerView creates child views only on layout, so without measuring and laying it
        // out on a fixed 1080 by 1920 screen, getChildCount could be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        // Unreachable, since fail throws; it is there only to satisfy the return type.
        return null;
    }

    /** Taps the shop's row; its page opens with the shop and the position, and shows the shop. */
    private static void openShop(Activity screen, View root, String name, String shopId, String latitude) {
        click(row(root.findViewById(R.id.mRecyclerView), name));
        ShopDetailActivity shop = start(screen, ShopDetailActivity.class);
        assertEquals(shopId, shop.getIntent().getStringExtra("shop_id"));
        // Home-side lists pass the position under the key "latitue", and the tests compare it as
        // the exact string the list was opened with.
        assertEquals(latitude, shop.getIntent().getStringExtra("latitue"));
        // The shop page fills its name from its own request, so the test waits until that response
        // has arrived.
        Ui.idleUntil(() -> name.equals(text(shop.getWindow().getDecorView(), R.id.tv_shopName)));
        assertEquals(name, text(shop.getWindow().getDecorView(), R.id.tv_shopName));
    }

    private static <T extends Activity> T start(Activity from, Class<T> screen) {
        // Takes and removes the next started intent; if the tap started nothing, intent is null
        // and the lookup below throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The latest popup's row that shows the text. */
    private static View popupRow(String text) {
        // Sort and filter choices open in a PopupWindow, and the most recently shown one is the
        // one just opened by the preceding tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View found = find(popup.getContentView(), text);
        assertTrue("popup shows " + text, found != null);
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Returns the TextView when it handles clicks itself and otherwise its parent, on the
            // basis that the enclosing item does. The search is depth-first and the first exact
            // match wins.
            return view.hasOnClickListeners() ? view : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The home tab in its host, once it has located and listed the nearby shops. */
    private static Host openHome() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // getRootView climbs to the window's root view, so rows() can search the whole screen for
        // the shop list.
        View home = host.findViewById(R.id.panel_top).getRootView();
        // Two rows means locating finished and the nearby shops were listed; every test reads the
        // list only after this.
        Ui.idleUntil(() -> rows(home).size() == 2);
        return host;
    }

    /** Lays the banner out and gives its page at this adapter position (-1: the one shown). */
    private static View page(View banner, int position) {
        // The banner pages through an inner RecyclerView. Scrolling first puts the wanted adapter
        // position among the views that the layout below creates.
        RecyclerView pages = Ui.find(banner, RecyclerView.class);
        if (position >= 0) {
            pages.scrollToPosition(position);
        }
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // With position -1 the first laid-out child is returned, which is the page currently
            // shown.
            if (position < 0 || pages.getChildAdapterPosition(pages.getChildAt(i)) == position) {
                return pages.getChildAt(i);
            }
        }
        fail("no banner page " + position);
        return null;
    }

    private static String km(String shopId, String latitude, String longitude) {
        ShopApi.Shop shop = ShopApi.of(api.store()).shop(shopId);
        // Formatted to two decimals with Locale.US, so the separator is a dot and matches the
        // row's distance string; a distance of 1.234 km, for example, gives "1.23".
        return String.format(Locale.US, "%.2f", ShopApi.distanceKm(shop, latitude, longitude));
    }

    @Test
    public void homeListsNearbyShopsWithBannerMenuChoicesSortsAndFilters() {
        Host host = openHome();
        View home = host.getWindow().getDecorView();
        assertEquals("the located place", "武林广场", text(home, R.id.tv_locationName));
        // Sort 1: open shops, best rated first.
        assertShops(home, "一号小馆", "二号面馆");
        HomeIndexBean.ShopListBean.RowsBean first = rows(home).get(0);
        // The distance is checked against the one computed from the device's located coordinates,
        // which are the same ones used for the shop page later.
        assertEquals(km("1", "30.271848", "120.164127"), first.getDistance());
        assertEquals("30", first.getDeli_time());
        assertEquals("4.5", first.getScore());
        // Checked on the laid-out row rather than the bean, because the monthly sales count is
        // shown as text combined with a label.
        assertTrue(shows(row(home.findViewById(R.id.mRecyclerView), "一号小馆"), "月售460"));
        // Eleven categories filling two menu pages means each page holds fewer than eleven.
        assertEquals("eleven categories: two menu pages", 2, ((ViewPager) home.findViewById(R.id.viewpage)).getAdapter().getCount());

        click(home.findViewById(R.id.rl_salesVolume_filtrate));
        // The sales-volume sort reverses the default order, and the distance sort restores it.
        assertShops(home, "二号面馆", "一号小馆");
        click(home.findViewById(R.id.rl_distance_filtrate));
        assertShops(home, "一号小馆", "二号面馆");
        click(home.findViewById(R.id.rl_all_filtrate));
        // The choice made in the sort popup becomes the label of the sort control.
        click(popupRow("人均低到高"));
        assertShops(home, "二号面馆", "一号小馆");
        assertEquals("人均低到高", text(home, R.id.tv_all_filtrate));

        // Filters: brand shops only, then new shops only, then none.
        click(home.findViewById(R.id.rl_filtrate));
        // Filters are checked in the popup and applied only by the confirm row. The label counts
        // the chosen filters, for example one chosen gives "(1)".
        click(popupRow("品牌商家"));
        click(popupRow("确定"));
        assertShops(home, "一号小馆");
        assertEquals("筛选(1)", text(home, R.id.tv_filtrate));
        click(home.findViewById(R.id.rl_filtrate));
        // Tapping a chosen filter again unchecks it, so this leaves only the new-shop filter
        // chosen.
        click(popupRow("品牌商家"));
        click(popupRow("新店"));
        click(popupRow("确定"));
        assertShops(home, "二号面馆");
        click(home.findViewById(R.id.rl_filtrate));
        click(popupRow("新店"));
        click(popupRow("确定"));
        assertShops(home, "二号面馆", "一号小馆");
        // With no filter chosen, the label drops its count and the full list returns in the price
        // order chosen earlier.
        assertEquals("筛选", text(home, R.id.tv_filtrate));

        openShop(host, home, "二号面馆", "2", "30.271848");
        click(home.findViewById(R.id.rl_noti_message));
        // Logged out, tapping the bell starts no screen, so the shadow has no started intent.
        assertNull("the bell needs a logged-in user", shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pickSavedAddressThenPlaceInAnotherDistrictThenLocateAgain() {
        // Logging in before opening home makes the bell open the messages screen and gives the
        // address picker one saved address.
        logIn(api.store().user("13800138000"));
        Host host = openHome();
        View home = host.getWindow().getDecorView();
        click(home.findViewById(R.id.rl_noti_message));
        assertEquals(NotiMessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A saved address.
        click(home.findViewById(R.id.tv_locationName));
        SelectShopAddressActivity pick = start(host, SelectShopAddressActivity.class);
        // The picker first shows the place that was located.
        assertEquals("武林广场", text(pick.getWindow().getDecorView(), R.id.tv_pointName));
        RecyclerView saved = pick.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> saved.getAdapter().getItemCount() == 1);
        click(row(saved, "浙江省杭州市拱墅区杭州大厦"));
        // Picking a saved address closes the picker and hands that address back to the home tab.
        assertTrue(pick.isFinishing());
        // The home list is requested again from the picked address's coordinates, so the first
        // shop's distance changes to the value computed from that point.
        Ui.idleUntil(() -> km("1", "30.2741", "120.1628").equals(rows(home).get(0).getDistance()));
        assertEquals("浙江省杭州市拱墅区杭州大厦", text(home, R.id.tv_locationName));
        assertEquals(km("1", "30.2741", "120.1628"), rows(home).get(0).getDistance());

        // Another district from the city list, then a place found there by keyword.
        click(home.findViewById(R.id.tv_locationName));
        pick = start(host, SelectShopAddressActivity.class);
        click(pick.findViewById(R.id.rl_address));
        CityChooseActivity city = start(pick, CityChooseActivity.class);
        RecyclerView cities = city.findViewById(R.id.rv_pick);
        // The city list is drilled down level by level: province, then city, then district, each
        // tap replacing the rows shown.
        click(row(cities, "浙江省"));
        click(row(cities, "杭州市"));
        click(row(cities, "西湖区"));
        // The idle delivers the chosen district back to the picker before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西湖区", text(pick.getWindow().getDecorView(), R.id.tv_address));
        ((EditText) pick.findViewById(R.id.et_keyword)).setText("断桥");
        RecyclerView found = pick.findViewById(R.id.mSearchclerView);
        Ui.idleUntil(() -> found.getAdapter().getItemCount() > 0);
        click(row(found, "断桥残雪"));
        Ui.idleUntil(() -> "断桥残雪".equals(text(home, R.id.tv_locationName)));
        assertEquals("断桥残雪", text(home, R.id.tv_locationName));
        // Choosing the found place re-lists the shops from its coordinates, so the distance
        // follows the new point.
        Ui.idleUntil(() -> km("1", "30.259", "120.1515").equals(rows(home).get(0).getDistance()));
        assertEquals(km("1", "30.259", "120.1515"), rows(home).get(0).getDistance());

        // Locating again goes back to where the device is.
        click(home.findViewById(R.id.tv_locationName));
        pick = start(host, SelectShopAddressActivity.class);
        click(pick.findViewById(R.id.rl_newLocation));
        // Asking to locate again closes the picker and restores the located place's name on the
        // home tab.
        Ui.idleUntil(pick::isFinishing);
        Ui.idleUntil(() -> "武林广场".equals(text(home, R.id.tv_locationName)));
        assertEquals("武林广场", text(home, R.id.tv_locationName));
    }

    @Test
    public void searchByHotWordAndTypedWordKeepsHistoryUntilCleared() {
        // The search history lives in a manager singleton that outlives screens, so it is emptied
        // for a known start.
        SearchRecordManager.getInstance().deleteAllRecord();
        Host host = openHome();
        click(host.findViewById(R.id.imv_search));
        HomeSearchActivity search = start(host, HomeSearchActivity.class);
        View page = search.getWindow().getDecorView();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        RecyclerView history = search.findViewById(R.id.rv_history);
        Ui.idleUntil(() -> hot.getAdapter().getItemCount() > 0);
        // Hot words are ordered with the most searched first.
        assertEquals("the most searched word first", "牛肉面", ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().get(0));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());

        // An empty word is refused before any request.
        int searchesOfNothing = HomeApi.of(api.store()).searchCount("");
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.mRefreshLayout).getVisibility());
        assertEquals(searchesOfNothing, HomeApi.of(api.store()).searchCount(""));
        assertEquals(0, history.getAdapter().getItemCount());

        // A typed word: shops by name or by dish, nearest first.
        ((EditText) search.findViewById(R.id.et_search)).setText("面");
        click(search.findViewById(R.id.tv_search));
        assertShops(page, "一号小馆", "二号面馆");
        // While results are shown, the hot-word and history panel is hidden; clearing the word
        // brings it back.
        assertEquals(View.GONE, search.findViewById(R.id.ll_record).getVisibility());

        // A hot word, tapped after clearing the word.
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_record).getVisibility());
        int before = HomeApi.of(api.store()).searchCount("片儿川");
        click(row(hot, "片儿川"));
        assertShops(page, "二号面馆");
        // Tapping a hot word sends exactly one search for that word.
        assertEquals(before + 1, HomeApi.of(api.store()).searchCount("片儿川"));
        openShop(search, page, "二号面馆", "2", "30.271848");

        // The history is kept for the next search page, until cleared.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class, search.getIntent()).setup().get();
        RecyclerView kept = again.findViewById(R.id.rv_history);
        assertEquals(2, kept.getAdapter().getItemCount());
        assertTrue(shows(row(kept, "片儿川"), "片儿川"));
        assertTrue(shows(row(kept, "面"), "面"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
        // Clearing the history empties the list, hides its section, and empties the stored records
        // too.
        click(again.findViewById(R.id.imv_clear_history));
        assertEquals(0, kept.getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
        assertTrue(SearchRecordManager.getInstance().getDescRecordList().isEmpty());
    }

    @Test
    public void shopsOfOneCategorySortedFilteredAndSwitched() {
        Host host = openHome();
        ViewPager menu = host.findViewById(R.id.viewpage);
        GridView firstPage = Ui.find(menu, GridView.class);
        // The menu cell is built directly from the grid adapter, so the pager need not be laid
        // out; index 1 is the second category.
        View noodles = firstPage.getAdapter().getView(1, null, firstPage);
        assertTrue(shows(noodles, "面食"));
        click(noodles);
        SortTypeShopActivity category = start(host, SortTypeShopActivity.class);
        // The tapped category reaches the category screen as the string cat_id.
        assertEquals("2", category.getIntent().getStringExtra("cat_id"));
        View page = category.getWindow().getDecorView();
        assertShops(page, "一号小馆", "二号面馆");
        assertEquals("面食", category.getToolbarTitle().getText().toString());
        RecyclerView cats = category.findViewById(R.id.rv_cat);
        // The side list offers all eleven categories, so the category can be switched on this
        // screen.
        assertEquals(11, cats.getAdapter().getItemCount());

        click(category.findViewById(R.id.rl_all_filtrate));
        click(popupRow("人均低到高"));
        assertShops(page, "二号面馆", "一号小馆");
        click(category.findViewById(R.id.rl_filtrate));
        click(popupRow("新店"));
        click(popupRow("确定"));
        assertShops(page, "二号面馆");

        click(category.findViewById(R.id.rl_filtrate));
        click(popupRow("新店"));
        click(popupRow("确定"));
        assertShops(page, "二号面馆", "一号小馆");
        // Switching category in the side list re-lists the shops and retitles the toolbar; the
        // filter was unchosen just before, so only the category limits the list.
        click(row(cats, "家常菜"));
        assertShops(page, "一号小馆");
        assertEquals("家常菜", category.getToolbarTitle().getText().toString());
        openShop(category, page, "一号小馆", "1", "30.271848");

        // A category with no shops here shows the empty page.
        click(row(cats, "甜品"));
        // An empty result clears the adapter data and shows the loading layout's empty text.
        Ui.idleUntil(() -> rows(page).isEmpty());
        assertTrue(shows(category.findViewById(R.id.mLoadingLayout), "暂无数据"));
    }

    @Test
    public void shopsOfOneBannerAndABannerWithoutShopsOpensNothing() {
        Host host = openHome();
        View banner = host.findViewById(R.id.banner);
        RecyclerView pages = Ui.find(banner, RecyclerView.class);
        // The shown page need not be at adapter position 0, so the other banners are addressed
        // relative to it.
        int first = pages.getChildAdapterPosition(page(banner, -1));
        // The third banner names no shops.
        click(page(banner, first + 2));
        // A banner that names no shops starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        click(page(banner, first));
        HomeBannerListActivity list = start(host, HomeBannerListActivity.class);
        View page = list.getWindow().getDecorView();
        assertShops(page, "一号小馆", "二号面馆");
        openShop(list, page, "二号面馆", "2", "30.271848");
    }

    @Test
    public void featuredPageListsItsShopsAndSharesToWechat() {
        Host host = openHome();
        // The first featured image opens its featured page.
        click(host.findViewById(R.id.imv_choice_one));
        HuoDongActivity featured = start(host, HuoDongActivity.class);
        View page = featured.getWindow().getDecorView();
        assertEquals("新店尝鲜", featured.getToolbarTitle().getText().toString());
        assertShops(page, "二号面馆");
        openShop(featured, page, "二号面馆", "2", "30.271848");

        List<Integer> shared = new ArrayList<>();
        // Records each completed action code from the ShareSDK platform named Wechat.NAME, so the
        // test can see that sharing finished.
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                shared.add(action);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        click(featured.getToolbarRightSubtitle());
        // Clicked directly rather than through click(), because the completion is awaited by the
        // idle condition below.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_wxchat).performClick();
        Ui.idleUntil(() -> !shared.isEmpty());
        assertEquals(1, shared.size());
        // Exactly one completed share is expected, and the share dialog has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A featured page the server does not know is refused.
        Intent unknown = new Intent(featured.getIntent()).putExtra("id", "99");
        Robolectric.buildActivity(HuoDongActivity.class, unknown).setup();
        Ui.idleUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }
}
