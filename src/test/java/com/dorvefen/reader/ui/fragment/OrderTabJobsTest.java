/*
 * Exercises the orders tab, its pay, cancel, detail and refund launches, and the recently-bought
 * strip and screen under Robolectric. Orders are created straight in the OrderApi store and the
 * app reads them back through its own requests. Each test logs in a new user, places orders with
 * order, then opens the tab inside Host. openTab replaces host and tab on every call, so next and
 * selectTab always act on the latest one. Rows are found by order id through the adapter's data
 * rather than by index, and every check polls with Ui.idleUntil before asserting.
 */
package com.dorvefen.reader.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.model.OrderModel;
import com.dorvefen.reader.mvp.model.RecentlyModel;
import com.dorvefen.reader.ui.activity.CreateOrderPayActivity;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.activity.order.OrderDetailActivity;
import com.dorvefen.reader.ui.activity.order.OrderDetailMapActivity;
import com.dorvefen.reader.ui.activity.order.OrderEvaluationActivity;
import com.dorvefen.reader.ui.activity.order.RecentlyActivity;
import com.dorvefen.reader.ui.activity.order.RefundDetailActivity;
import com.dorvefen.reader.ui.adapter.OrderInfoAdapter;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apistub.ApiStub;
import apistub.OrderApi;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab and the recently bought shops, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabJobsTest {

    /** A plain screen to hold the tab, as MainActivity does. */
    public static class Host extends BaseActivity {
        /**
         * Any layout will do: the tab is added to R.id.base_content, and this layout's own views
         * are never used.
         */
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        /**
         * All hooks are empty, so the host reads no extras and makes no requests of its own.
         */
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

    private ApiStub api;
    /**
     * Used both to create orders and to read back what the app changed on them.
     */
    private OrderApi orders;
    /**
     * host and tab are set by openTab and replaced on each call.
     */
    private Host host;
    private OrderFrgment tab;

    @Before
    public void startApi() {
        api = ApiStub.shared();
        orders = OrderApi.of(api.store());
    }

    private Store.User logIn() {
        // The mobile is 1360000 plus a suffix in 1000..9998. Only the token is saved, so the app
        // acts as this user from now on, and a second call switches it to the newer user.
        Store.User user = api.store().addUser("1360000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    /** Places an order of 20 + 3 delivery at the shop and moves it to the status (paid from the balance when above 0). */
    private long order(Store.User user, int shop, int status) {
        // Gson parses leniently here, accepting unquoted keys and single quotes. The order is one
        // item at 20 plus delivery 3, which the tab shows as 23.00.
        JsonObject order = new Gson().fromJson("{shop_id: " + shop + ", deli_type: 0, deli_price: 3, goods: [{name: '红烧肉饭', nums: 1, price: 20}],"
                + " address: {name: '张三', mobile: '13700000000', address: '体育场路10号', longitude: 120.1668, latitude: 30.2741}}", JsonObject.class);
        // addOrder answers with the new id, which is looked up again to reach the stored order.
        long id = orders.addOrder(user, order).get("order_id").getAsLong();
        OrderApi.Order o = orders.order(id);
        // Status 0 stays unpaid. Any other status is set directly with pay_type 1 and the real
        // price recorded as paid at creation time; for this order that is 23, which a later cancel
        // returns to the balance.
        if (status > 0) {
            o.status = status;
            o.pay_type = 1;
            o.paid = o.realPrice();
            o.paytime = o.createtime;
        }
        return id;
    }

    /** Shows the orders tab in the host and waits for its list. */
    private RecyclerView openTab(int rows) {
        // A new host on each call; next reads only from this newest one.
        host = Robolectric.buildActivity(Host.class).setup().get();
        tab = OrderFrgment.getInstance();
        // commitNow attaches the tab before its list is looked up.
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_content, tab).commitNow();
        return waitForRows(tab.findViewById(R.id.mRecyclerView), rows);
    }

    private static RecyclerView waitForRows(View view, int rows) {
        RecyclerView list = (RecyclerView) view;
        // Waits for an exact count, so 0 also waits for an attached, empty adapter.
        Ui.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        // Lays the list out so its rows exist as children for row and status.
        layOut(list);
        return list;
    }

    /** Lays the list out tall enough for all its rows. */
    private static void layOut(RecyclerView list) {
        // An exact 1080 by 6000 size makes the RecyclerView create a child for every row these
        // tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The row of the order with this id, or null. */
    private static View row(RecyclerView list, long id) {
        // Children are mapped to data through getChildAdapterPosition rather than by index; a
        // negative position means the child has no adapter item any more, and it is skipped.
        layOut(list);
        List<MyOrdersBean.ListBean.RowsBean> data = ((OrderInfoAdapter) list.getAdapter()).getData();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // The id is compared as text with the bean's id.
            if (position >= 0 && String.valueOf(id).equals(data.get(position).getId())) {
                return row;
            }
        }
        return null;
    }

    private static String status(RecyclerView list, long id) {
        View row = row(list, id);
        // Null when the order has no laid-out row, which the waits treat as not matching yet.
        return row == null ? null : text(row, R.id.tv_order_status);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Answers the tab's two cancel dialogs. */
    private static void confirmCancel() {
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling asks twice: first tv_btnsure in one dialog, then tv_btnconfirm in the next.
        // The idle between them lets the second dialog show, so getLatestDialog returns it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnsure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnconfirm).performClick();
    }

    private Intent next() {
        // Polls until a start is recorded, then consumes it so the next call sees the following
        // launch.
        Ui.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private Intent next(Class<? extends Activity> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks a status tab and waits for exactly these orders. */
    private void selectTab(int position, long... ids) {
        RecyclerView tabs = (RecyclerView) tab.findViewById(R.id.mRv_table);
        // The status tabs are a RecyclerView too, so they are laid out before the child at
        // position is clicked.
        layOut(tabs);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.mRecyclerView);
        click(tabs.getChildAt(position));
        // Each id is followed by a space to match shown; e.g. ids 7 and 9 give "7 9 ", and no ids
        // give "", an empty list.
        StringBuilder want = new StringBuilder();
        for (long id : ids) {
            want.append(id).append(' ');
        }
        Ui.idleUntil(() -> want.toString().equals(shown(list)));
        assertEquals(want.toString(), shown(list));
    }

    private static String shown(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        // Reads the adapter's data in order, so the comparison also checks the order of the rows.
        for (MyOrdersBean.ListBean.RowsBean row : ((OrderInfoAdapter) list.getAdapter()).getData()) {
            ids.append(row.getId()).append(' ');
        }
        return ids.toString();
    }

    @Test
    public void myOrdersPayCancelDetailShopAndReview() {
        Store.User user = logIn();
        // Three orders: unpaid at shop 1, delivered (6) at shop 2 and under way (3) at shop 1.
        long unpaid = order(user, 1, 0);
        long delivered = order(user, 2, 6);
        long underWay = order(user, 1, 3);
        RecyclerView list = openTab(3);
        // There are two distinct shops among the orders.
        assertEquals("查看2个商家", text(tab.getView(), R.id.tv_recently_num));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_order_tabtype).getVisibility());
        RecyclerView tabs = (RecyclerView) tab.findViewById(R.id.mRv_table);
        layOut(tabs);
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.imv_tip).getVisibility());

        View row = row(list, unpaid);
        assertEquals("待支付", text(row, R.id.tv_order_status));
        assertEquals("红烧肉饭等1件商品", text(row, R.id.tv_goods_info));
        // 20 for the item plus 3 delivery.
        assertEquals("23.00", text(row, R.id.tv_goods_total));
        // An order under way shows no action buttons.
        assertEquals(View.GONE, row(list, underWay).findViewById(R.id.ll_btn).getVisibility());

        click(row.findViewById(R.id.tv_btnpay));
        // The pay button hands the cashier a JSON extra with the order id and a type of 2.
        JsonObject cashier = new Gson().fromJson(next(CreateOrderPayActivity.class).getStringExtra("createOrderBean"), JsonObject.class);
        assertEquals(unpaid, cashier.get("order_id").getAsLong());
        assertEquals(2, cashier.get("type").getAsInt());

        click(row.findViewById(R.id.tv_btncancel));
        confirmCancel();
        // The store records the cancelled unpaid order as status 8 with cancel_type "1".
        Ui.idleUntil(() -> orders.order(unpaid).status == 8);
        assertEquals("1", orders.order(unpaid).cancel_type);
        // The tab reloads after the cancel; all three orders stay listed, and the cancelled one
        // shows "已取消".
        waitForRows(list, 3);
        Ui.idleUntil(() -> "已取消".equals(status(list, unpaid)));
        assertEquals("已取消", status(list, unpaid));

        // Rows are looked up again by id after the reload rather than reused.
        click(row(list, underWay).findViewById(R.id.ll_order));
        // An order under way opens the map detail and a delivered one the plain detail, both with
        // the id in orderId; the evaluation screen takes it as order_id.
        assertEquals(String.valueOf(underWay), next(OrderDetailMapActivity.class).getStringExtra("orderId"));
        click(row(list, delivered).findViewById(R.id.ll_order));
        assertEquals(String.valueOf(delivered), next(OrderDetailActivity.class).getStringExtra("orderId"));
        click(row(list, delivered).findViewById(R.id.tv_btnevaluation));
        assertEquals(String.valueOf(delivered), next(OrderEvaluationActivity.class).getStringExtra("order_id"));

        // The shop opens once a position has been saved.
        click(row(list, underWay).findViewById(R.id.ll_shop));
        assertNull(shadowOf(host).getNextStartedActivity());
        // A default PositionEntity is enough for the shop row to open the shop.
        AppPreManager.setSaveLocationData(GsonUtils.getInstant().toJson(new PositionEntity()));
        click(row(list, underWay).findViewById(R.id.ll_shop));
        assertEquals("1", next(ShopDetailActivity.class).getStringExtra("shop_id"));
    }

    @Test
    public void cancelAPaidOrderFollowTheRefundAndFilterByStatus() {
        Store.User user = logIn();
        long delivered = order(user, 2, 6);
        long paid = order(user, 1, 1);
        // One delivered order at shop 2 and one paid order at shop 1 with status 1.
        RecyclerView list = openTab(2);
        View row = row(list, paid);
        // A paid order has no pay button but can still be cancelled.
        assertEquals(View.GONE, row.findViewById(R.id.tv_btnpay).getVisibility());
        click(row.findViewById(R.id.tv_btncancel));
        confirmCancel();
        // cancel_status 2 marks the refund done; the 23 recorded as paid returns to the user's
        // balance.
        Ui.idleUntil(() -> orders.order(paid).cancel_status == 2);
        assertEquals(23, user.balance, 0.001);
        Ui.idleUntil(() -> "退款成功".equals(status(list, paid)));

        // Tab 2 lists only the refunded order; tab 1, further down, lists only the delivered one.
        selectTab(2, paid);
        row = row(list, paid);
        assertEquals("退款成功", text(row, R.id.tv_order_status));
        click(row.findViewById(R.id.tv_btnrefunddetail));
        Intent intent = next(RefundDetailActivity.class);
        assertEquals(String.valueOf(paid), intent.getStringExtra("orderId"));
        // Launches are only recorded, so the refund screen is built from the recorded intent to
        // check that it loads the same status.
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        Ui.idleUntil(() -> "退款成功".equals(text(refund.getWindow().getDecorView(), R.id.tv_refund_status)));
        assertEquals("退款成功", text(refund.getWindow().getDecorView(), R.id.tv_refund_status));

        selectTab(1, delivered);
        assertEquals("已送达", status(list, delivered));
    }

    @Test
    public void recentlyBoughtShops() {
        Store.User user = logIn();
        // Orders at shops 1 and 2 with status 7, one at shop 2 with 6, and an unpaid one at shop
        // 1; all four are on the tab.
        order(user, 1, 7);
        order(user, 2, 7);
        order(user, 2, 6);
        order(user, 1, 0);
        openTab(4);
        RecyclerView strip = (RecyclerView) tab.findViewById(R.id.mRv_recently);
        // One strip entry per shop: shop 2 twice and shop 1 once, so the unpaid order is not
        // counted, and the most-bought shop comes first.
        waitForRows(strip, 2);
        assertEquals("买过2次", text(strip.getChildAt(0), R.id.tv_buytimes));
        assertEquals("二号面馆", text(strip.getChildAt(0), R.id.tv_goodstitle));
        assertEquals("买过1次", text(strip.getChildAt(1), R.id.tv_buytimes));

        click(tab.findViewById(R.id.tv_recently_num));
        Intent intent = next(RecentlyActivity.class);
        // The recently screen gets the longitude as text with six decimals.
        assertEquals("120.164127", intent.getStringExtra("longitude"));
        RecentlyActivity recent = Robolectric.buildActivity(RecentlyActivity.class, intent).setup().get();
        RecyclerView shops = waitForRows(recent.findViewById(R.id.mRecyclerView), 2);
        assertEquals("二号面馆", text(shops.getChildAt(0), R.id.tv_name));
        // Shop 2 shows 1.11km and shop 1 shows 0.01km from that position.
        assertEquals("1.11km", text(shops.getChildAt(0), R.id.tv_distance));
        assertEquals("起送￥20", text(shops.getChildAt(0), R.id.tv_deli_price_start));
        assertEquals("40分钟", text(shops.getChildAt(0), R.id.tv_deli_time));
        assertEquals("0.01km", text(shops.getChildAt(1), R.id.tv_distance));
        click(shops.getChildAt(1));
        // This launch is read from the recently screen itself, since next reads only from the
        // host.
        Intent shop = shadowOf(recent).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shop_id"));
        assertEquals("30.271848", shop.getStringExtra("latitue"));
    }

    @Test
    public void staleOrdersOthersOrdersAndWrongRequestsAreRefused() {
        // Logged out, the tab hides its content layout and lists nothing.
        UserPrefManager.loginOut();
        openTab(0);
        assertEquals(View.GONE, tab.findViewById(R.id.mRefreshLayout).getVisibility());

        Store.User other = logIn();
        long othersOrder = order(other, 1, 0);
        // The second logIn replaces the saved token, so the tab lists only this user's two orders.
        Store.User user = logIn();
        long paidMeanwhile = order(user, 1, 0);
        long cancelledMeanwhile = order(user, 2, 0);
        RecyclerView list = openTab(2);
        View content = tab.findViewById(R.id.mRefreshLayout);
        // The stored orders change after the list loaded, so both rows still show unpaid while one
        // is paid and the other cancelled.
        orders.order(paidMeanwhile).status = 1;
        orders.order(cancelledMeanwhile).status = 8;

        // Paying an order paid meanwhile is refused: the tab shows its error state and no pay screen.
        click(row(list, paidMeanwhile).findViewById(R.id.tv_btnpay));
        // The refused payment hides the content layout, the tab's error state.
        Ui.idleUntil(() -> content.getVisibility() == View.GONE);
        assertEquals(View.GONE, content.getVisibility());
        assertNull(shadowOf(host).getNextStartedActivity());

        // Cancelling an order cancelled meanwhile is refused and the list reloads.
        click(row(list, cancelledMeanwhile).findViewById(R.id.tv_btncancel));
        confirmCancel();
        Ui.idleUntil(() -> content.getVisibility() == View.VISIBLE && "已取消".equals(status(list, cancelledMeanwhile)));
        assertEquals("已取消", status(list, cancelledMeanwhile));
        // No cancel_type was written, so the refused cancel changed nothing on the order.
        assertNull(orders.order(cancelledMeanwhile).cancel_type);

        OrderModel model = new OrderModel();
        // Called directly with this user's token, cancelling the other user's order answers
        // "订单不存在" and leaves it unpaid.
        BaseHttpResult<?> result = model.cencelOrder(UserPrefManager.getToken(), String.valueOf(othersOrder), "1", "").blockingFirst();
        assertEquals("订单不存在", result.getMessage());
        assertEquals(0, orders.order(othersOrder).status);
        // Order type "5" is rejected.
        assertEquals("订单类型错误", model.myOrders(UserPrefManager.getToken(), "1", "10", "5").blockingFirst().getMessage());
        // The literal text "null" for both coordinates is answered with the position error.
        assertEquals("无法获取您的位置", new RecentlyModel().latelyOrder(UserPrefManager.getToken(), "null", "null").blockingFirst().getMessage());
    }
}
