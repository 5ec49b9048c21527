/*
 * Drives the discover tab and the screens it leads to through Robolectric against the API served
 * by ApiStub. A bare Host screen carries the tab fragment, and discover() waits until both of its
 * lists are filled before the tests read them. Rows are compared as the joined text of each
 * laid-out row's visible TextViews. Taps go through click(), which idles the main looper before
 * and after. Started screens are taken from the shadow of the starting activity and then built
 * with that same intent. Each test begins with the saved location reset, and
 * qualityReviewAndItsShop relies on that.
 */
package com.dorvefen.reader.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.activity.find.BenefitActivity;
import com.dorvefen.reader.ui.activity.find.QualityEvaluationActivity;
import com.dorvefen.reader.ui.activity.find.RecreationActivity;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab, a quality review and its shop, charity activities and the
 * entertainment list, against the seed of find.json (no login needed).
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /** A plain screen holding the discover tab, standing in for the main screen's tab host. */
    public static class Host extends BaseActivity {
        /**
         * setTheme has to come before super.onCreate so that views inflated from there on use
         * AppTheme.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            // Any layout serves as long as the screen ends up with a base_content view, which
            // initView empties and the fragment is then added to.
            return R.layout.item_home_banner;
        }

        @Override
        protected void getIntent(Intent intent) {
        }

        /**
         * The base_content container is emptied so the discover fragment added later is its only
         * child, and row lookups under the fragment's view see nothing else.
         */
        @Override
        protected void initView() {
            ((ViewGroup) findViewById(R.id.base_content)).removeAllViews();
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * Set by discover() or directly by a test, and read by next() to find the screen a tap
     * started.
     */
    private Host host;

    @Before
    public void startApi() {
        ApiStub.shared();
        // Resetting the saved location means the review's shop link first runs without a known
        // position, which qualityReviewAndItsShop asserts before setting one.
        AppPreManager.setSaveLocationData("");
    }

    /** The discover tab in the host, once its categories and first articles have come. */
    private FindFrgment discover() {
        // Builds and fully sets up the host first, because the fragment transaction needs a
        // created activity with a base_content view.
        host = Robolectric.buildActivity(Host.class).setup().get();
        FindFrgment fragment = FindFrgment.getInstance();
        // commitNow makes the fragment's view exist on return, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_content, fragment).commitNow();
        // The category list is awaited before the article list. Callers pick rows by position, so
        // both must be filled before this returns.
        waitForRows(fragment.getView(), R.id.mRv_table, 3);
        waitForRows(fragment.getView(), R.id.mRecyclerView, 2);
        return fragment;
    }

    /**
     * Idling first runs any queued layout or responses so the view reacts to the tap, and idling
     * after lets the tap's effects (started screens, requests, popups) settle.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView.getChildCount counts only the row views currently laid out, not adapter items,
     * so a long list yields only its visible rows.
     */
    private static List<String> rows(View root, int list) {
        RecyclerView view = root.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            rows.add(texts(view.getChildAt(i)).trim());
        }
        return rows;
    }

    /**
     * Only a TextView's own visibility is checked: a visible TextView contributes its text plus a
     * space, a hidden one contributes nothing, and other leaf views contribute nothing. For a row
     * holding title A and date B this returns "A B ", which rows() trims to "A B".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * The count is checked again after the wait, with the row texts as the failure message, so a
     * mismatch shows what the list held.
     */
    private static List<String> waitForRows(View root, int list, int count) {
        Ui.idleUntil(() -> rows(root, list).size() == count);
        List<String> rows = rows(root, list);
        assertEquals(rows.toString(), count, rows.size());
        return rows;
    }

    /**
     * position is a child index among laid-out views, which matches the adapter position only
     * while the list is scrolled to its top.
     */
    private static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).getChildAt(position);
    }

    /**
     * peekNextStartedActivity leaves the intent in place for the wait; getNextStartedActivity then
     * removes it, so a later call sees only newer starts.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Ui.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pulls the list up for its next page and waits until the footer says there is none. */
    private static void loadMoreUntilEnd(SmartRefreshLayout refresh) {
        // autoLoadMore returns true when it starts a pull-up; pagingEndsAfterTheLastPage expects
        // false from it once the footer shows the end text.
        assertTrue(refresh.autoLoadMore());
        Ui.idleUntil(() -> texts(refresh).contains("没有更多数据了"));
        assertTrue(texts(refresh).contains("没有更多数据了"));
    }

    @Test
    public void discoverBannerCategoriesArticlesAndReviews() {
        FindFrgment fragment = discover();
        View root = fragment.getView();
        View banner = root.findViewById(R.id.imv_pic);
        // The banner keeps a 750:282 aspect in integer arithmetic; a width of 1080, for example,
        // gives 1080*282/750 = 406.
        assertEquals(banner.getLayoutParams().width * 282 / 750, banner.getLayoutParams().height);
        // The three categories, in the order the server lists them; the first is selected on load,
        // so the article list below holds its articles.
        assertEquals("[美食资讯, 精品评论, 生活百科]", rows(root, R.id.mRv_table).toString());
        // Each article row reads as its title followed by its date.
        assertEquals("[夏季必吃的五道凉菜 2025.01.03, 一碗好面的讲究 2025.01.01]", rows(root, R.id.mRecyclerView).toString());

        // Tapping an article opens the web screen with the article's url and title as string
        // extras.
        click(row(root, R.id.mRecyclerView, 1));
        Intent web = next(host, X5WebActivity.class);
        assertEquals("https://h5.find.example/article-2.html", web.getStringExtra("url"));
        assertEquals("一碗好面的讲究", web.getStringExtra("title"));
        // Building the web screen with the received intent checks that it sets up from those
        // extras without throwing.
        Robolectric.buildActivity(X5WebActivity.class, web).setup();

        // Another category shows its own articles.
        click(row(root, R.id.mRv_table, 2));
        // The wait is on the first title changing, because the row count stays at two when
        // switching categories.
        Ui.idleUntil(() -> rows(root, R.id.mRecyclerView).toString().startsWith("[厨房清洁小窍门"));
        assertEquals("[厨房清洁小窍门 2025.01.02, 冰箱食材保鲜指南 2024.12.31]", rows(root, R.id.mRecyclerView).toString());

        // The review category (index 1) lists reviews, which show under their shop names.
        click(row(root, R.id.mRv_table, 1));
        Ui.idleUntil(() -> rows(root, R.id.mRecyclerView).toString().startsWith("[一号小馆"));
        assertEquals("[一号小馆 2025.01.03, 二号面馆 2025.01.02]", rows(root, R.id.mRecyclerView).toString());
    }

    @Test
    public void qualityReviewAndItsShop() {
        FindFrgment fragment = discover();
        View root = fragment.getView();
        click(row(root, R.id.mRv_table, 1));
        Ui.idleUntil(() -> rows(root, R.id.mRecyclerView).toString().startsWith("[一号小馆"));
        // Tapping a review opens its detail screen with an intent that the test builds directly.
        click(row(root, R.id.mRecyclerView, 0));
        Intent intent = next(host, QualityEvaluationActivity.class);
        QualityEvaluationActivity review = Robolectric.buildActivity(QualityEvaluationActivity.class, intent).setup().get();
        assertEquals("吃货小王", text(review, R.id.tv_comment_name));
        assertEquals("菜量足，味道地道，上菜也快。", text(review, R.id.tv_comment));
        assertEquals("一号小馆", text(review, R.id.tv_goods_name));
        // The price line combines the amount with a currency sign and a per-person suffix, so it
        // is compared as the whole formatted string.
        assertEquals("¥13.50/人", text(review, R.id.tv_goods_price));

        // Without a known position the shop does not open; with one it opens at that position.
        click(review.findViewById(R.id.ll_quality));
        // With the location reset in startApi, the shop link starts nothing.
        assertNull(shadowOf(review).getNextStartedActivity());
        // The saved JSON uses the key "latitue", and the values reach the shop intent as strings:
        // 30.5 becomes "30.5" and 120.25 becomes "120.25".
        AppPreManager.setSaveLocationData("{\"latitue\":30.5,\"longitude\":120.25}");
        click(review.findViewById(R.id.ll_quality));
        Intent shop = next(review, ShopDetailActivity.class);
        assertEquals("1", shop.getStringExtra("shop_id"));
        assertEquals("120.25", shop.getStringExtra("longitude"));
        assertEquals("30.5", shop.getStringExtra("latitue"));
        ActivityController<ShopDetailActivity> shopScreen = Robolectric.buildActivity(ShopDetailActivity.class, shop).setup();
        Ui.idleUntil(() -> "一号小馆".equals(text(shopScreen.get(), R.id.tv_shopName)));
        assertEquals("一号小馆", text(shopScreen.get(), R.id.tv_shopName));
        // The shop screen is taken through pause, stop and destroy so its lifecycle ends before
        // the review screen is used again.
        shopScreen.pause().stop().destroy();

        click(review.findViewById(R.id.imv_back));
        // The back button finishes the review screen rather than starting another one.
        assertTrue(review.isFinishing());
    }

    @Test
    public void charityActivitiesOpenTheirPage() {
        // The charity list is a standalone screen, built without the discover tab.
        BenefitActivity benefit = Robolectric.buildActivity(BenefitActivity.class).setup().get();
        View root = benefit.getWindow().getDecorView();
        assertEquals("公益活动", benefit.getToolbarTitle().getText().toString());
        // Each row reads as the activity's title followed by its summary line.
        assertEquals("[爱心午餐计划 为环卫工人送一份热饭, 旧衣回收 闲置衣物捐给山区]", waitForRows(root, R.id.mRecyclerView, 2).toString());
        click(row(root, R.id.mRecyclerView, 1));
        Intent web = next(benefit, X5WebActivity.class);
        assertEquals("https://h5.find.example/benefit-2.html", web.getStringExtra("url"));
        // The page receives the activity's HTML body as the content extra, together with a type of
        // 1, in addition to its url.
        assertEquals("<p>把闲置的衣物送到山区的孩子手中。</p>", web.getStringExtra("content"));
        assertEquals(1, web.getIntExtra("type", 0));
        Robolectric.buildActivity(X5WebActivity.class, web).setup();
    }

    @Test
    public void entertainmentListOpensItsPage() {
        // Like the charity list, this screen loads its own list when set up.
        RecreationActivity recreation = Robolectric.buildActivity(RecreationActivity.class).setup().get();
        View root = recreation.getWindow().getDecorView();
        assertEquals("棋牌娱乐圈", recreation.getToolbarTitle().getText().toString());
        assertEquals("[象棋擂台赛 每周六晚八点开赛, 掼蛋高手榜 本月排名出炉]", waitForRows(root, R.id.mRecyclerView, 2).toString());
        click(row(root, R.id.mRecyclerView, 0));
        Intent web = next(recreation, X5WebActivity.class);
        assertEquals("https://h5.find.example/game-1.html", web.getStringExtra("url"));
        assertEquals("象棋擂台赛", web.getStringExtra("title"));
    }

    /** A pull-up before the categories have come asks for no category, which the server refuses. */
    @Test
    public void loadMoreBeforeTheCategoriesIsRefused() {
        // Unlike discover(), nothing is awaited here, so the pull-up below is sent before any
        // category has been selected.
        host = Robolectric.buildActivity(Host.class).setup().get();
        FindFrgment fragment = FindFrgment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_content, fragment).commitNow();
        assertTrue(((SmartRefreshLayout) fragment.getView().findViewById(R.id.mRefreshLayout)).autoLoadMore());
        // The server's refusal surfaces as a toast, which is awaited rather than read at once
        // because the response arrives asynchronously.
        Ui.idleUntil(() -> "该分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该分类不存在", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the tab usable: once the categories arrive, the first category's two
        // articles still fill the list.
        waitForRows(fragment.getView(), R.id.mRecyclerView, 2);
    }

    /** Each list has one page of two; pulling up for the next one ends the paging and keeps the rows. */
    @Test
    public void pagingEndsAfterTheLastPage() {
        FindFrgment fragment = discover();
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.mRefreshLayout);
        // Each list holds a single page of two, so the first pull-up already reaches the end text.
        loadMoreUntilEnd(refresh);
        // After the end has been reached, a further pull-up is not started.
        assertFalse(refresh.autoLoadMore());
        // The empty last page adds no rows and removes none.
        assertEquals(2, rows(fragment.getView(), R.id.mRecyclerView).size());

        // The same paging end is checked on the entertainment list, which pages on its own and not
        // through the discover tab.
        RecreationActivity recreation = Robolectric.buildActivity(RecreationActivity.class).setup().get();
        View root = recreation.getWindow().getDecorView();
        waitForRows(root, R.id.mRecyclerView, 2);
        SmartRefreshLayout list = recreation.findViewById(R.id.mRefreshLayout);
        loadMoreUntilEnd(list);
        assertEquals(2, rows(root, R.id.mRecyclerView).size());
    }
}
