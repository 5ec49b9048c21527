/*
 * Drives the customer's order flow through its screens under Robolectric, against orders kept in
 * the shared ApiStub store: paying on the cashier screen, the order detail with its countdown,
 * rider and shop links, cancelling, refunds and reviews. Each test signs a user in, mostly a fresh
 * one from newUser with a chosen balance, and payScreen places an order in the store and opens the
 * pay screen with the cashier JSON the store returns. Moving between screens is followed through
 * the intents each shadow activity recorded. Results are checked both on screen and in the store's
 * order records, while payment SDK answers are caught as PayEventMessage posts on EventBus.
 */
package com.dorvefen.reader.ui.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.dialog.OrderTrackDialog;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.activity.CreateOrderPayActivity;
import com.dorvefen.reader.ui.activity.PaySuccessOrderActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingPayPwdActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;
import apistub.OrderApi;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying, the order detail, refunds and reviews, from their screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * orders reads the shared store's order records, which the tests look up by id.
     */
    private ApiStub api;
    private OrderApi orders;
    /** The order the last pay screen was opened for. */
    private long placed;

    /** What the payment stand-ins answered. */
    public static class PayResults {
        /**
         * Collects messages only while registered. Each test unregisters it once the count it
         * waits for is reached.
         */
        final List<PayEventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(PayEventMessage message) {
            got.add(message);
        }
    }

    @Before
    public void startApi() {
        api = ApiStub.shared();
        orders = OrderApi.of(api.store());
    }

    /** Logs the user in with a pay password of 123456 and the balance given. */
    private Store.User logIn(Store.User user, double balance) {
        // The password is kept as its MD5 hex with paypsw 1, and a fresh store token saved in
        // UserInfo signs the app in as this user.
        user.pay_pwd = Store.md5Hex("123456");
        user.paypsw = 1;
        user.balance = balance;
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    private Store.User newUser(double balance) {
        // The mobile is 1370000 followed by a number from 1000 to 9998: Math.random() stays below
        // 1, so the truncating cast gives at most 8998. Each call adds a user with its own login
        // password hash and then signs in as it.
        return logIn(api.store().addUser("1370000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345")), balance);
    }

    /** Places an order of 20 + 3 delivery at shop 1 (一号小馆) and opens its pay screen, as checkout does. */
    private CreateOrderPayActivity payScreen(Store.User user) {
        // One dish at 20 plus a delivery price of 3 makes 23, the price the pay screen shows and
        // the amount a balance payment takes.
        return payScreen(user, "{shop_id: 1, deli_type: 0, deli_price: 3, goods: [{name: '红烧肉饭', nums: 1, price: 20}],"
                + " address: {name: '张三', mobile: '13700000000', address: '体育场路10号', longitude: 120.1668, latitude: 30.2741}}");
    }

    private CreateOrderPayActivity payScreen(Store.User user, String orderJson) {
        // The JSON uses unquoted keys and single quotes, which Gson's fromJson accepts because it
        // reads leniently.
        JsonObject order = new Gson().fromJson(orderJson, JsonObject.class);
        // The store places the order and returns the cashier data. Its order_id goes into placed,
        // which the next call overwrites, so tests copy it first.
        JsonObject cashier = orders.addOrder(user, order);
        placed = cashier.get("order_id").getAsLong();
        // type 1 is added to the cashier data before it becomes the JSON string extra the pay
        // screen reads.
        cashier.addProperty("type", 1);
        Intent intent = new Intent().putExtra("createOrderBean", cashier.toString());
        return Robolectric.buildActivity(CreateOrderPayActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Idles before the tap only, so work the tap posts runs in the next idle or wait.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Pays with the balance, typing the password into the pay password dialog. */
    private static void payFromBalance(Activity screen, String pwd) {
        // Needs a pay method already chosen, or a free order. It waits for a dialog that is
        // showing, then taps each digit's key directly with no idle in between.
        click(screen, R.id.rl_pay);
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View pad = ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view);
        for (char digit : pwd.toCharArray()) {
            Ui.key(pad, String.valueOf(digit)).performClick();
        }
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next recorded start, which must be for this screen. If nothing was recorded,
        // getComponent is called on null and the test fails there.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T detail(Class<T> screen, String orderId) {
        // Opens the detail for an order id string and waits until the order number is filled in,
        // which marks the load as done.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("orderId", orderId)).setup().get();
        Ui.idleUntil(() -> text(activity, R.id.tv_order_num).length() > 0);
        return activity;
    }

    @Test
    public void payAnOrderFromTheBalance() {
        Store.User user = newUser(100);
        CreateOrderPayActivity pay = payScreen(user);
        long id = placed;
        // 23.0 is the 20 dish plus the 3 delivery price.
        assertEquals("23.0", text(pay, R.id.tv_real_price));
        // Two seconds of looper time move the countdown. Only the prefix is checked, so any
        // reading from 14:50 to 14:59 passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(pay, R.id.tv_time), text(pay, R.id.tv_time).startsWith("支付剩余时间14:5"));
        // No pay method is chosen yet, so paying is refused.
        click(pay, R.id.rl_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.imv_vi_money);
        // A wrong password leaves the order unpaid with status 0 and the balance at 100.
        payFromBalance(pay, "111111");
        waitForToast("支付密码错误");
        assertEquals(0, orders.order(id).status);
        assertEquals(100, user.balance, 0.001);

        // The right password takes 23, so 100 − 23 = 77, and the order moves to status 1.
        payFromBalance(pay, "123456");
        Ui.idleUntil(pay::isFinishing);
        assertEquals(77, user.balance, 0.001);
        assertEquals(1, orders.order(id).status);

        // The success screen shows the order's number and its price, and its meal number row is
        // hidden for this order.
        PaySuccessOrderActivity success = open(pay, PaySuccessOrderActivity.class);
        Ui.idleUntil(() -> text(success, R.id.tv_order_sn).length() > 0);
        assertEquals(orders.order(id).order_sn, text(success, R.id.tv_order_sn));
        assertEquals("¥23.00", text(success, R.id.tv_real_price));
        assertEquals(View.GONE, success.findViewById(R.id.rl_meal_num).getVisibility());
        click(success, R.id.tv_orderDetail);
        // The detail reached from the success screen shows the order as waiting to be accepted.
        OrderDetailMapActivity detail = open(success, OrderDetailMapActivity.class);
        Ui.idleUntil(() -> "待接单".equals(text(detail, R.id.tv_order_status)));
        assertEquals("待接单", text(detail, R.id.tv_order_status));
    }

    /** A free order hides the pay methods, and the pay button still pays it from the balance. */
    @Test
    public void aFreeOrderIsPaidWithoutChoosingAMethod() {
        Store.User user = newUser(0);
        // A zero price with deli_type 1 and no delivery price. The user has no balance, yet the
        // password dialog still completes the payment.
        CreateOrderPayActivity pay = payScreen(user, "{shop_id: 1, deli_type: 1, goods: [{name: '红烧肉饭', nums: 1, price: 0}]}");
        assertEquals(View.GONE, pay.findViewById(R.id.ll_pay_method).getVisibility());
        payFromBalance(pay, "123456");
        Ui.idleUntil(pay::isFinishing);
        assertEquals(1, orders.order(placed).status);
    }

    @Test
    public void balanceTooLowAndAlipayOrWechatLeaveTheOrderUnpaid() {
        Store.User user = newUser(100);
        CreateOrderPayActivity pay = payScreen(user);
        long id = placed;
        // The balance is lowered only after the screen has opened with 100, so choosing the
        // balance is allowed and the payment call does the refusing. The order stays at 0 and
        // nothing is taken.
        user.balance = 5;
        click(pay, R.id.imv_vi_money);
        payFromBalance(pay, "123456");
        waitForToast("余额不足");
        assertEquals(0, orders.order(id).status);
        assertEquals(5, user.balance, 0.001);

        // Alipay and WeChat each post one PayEventMessage, and waiting on the count keeps the two
        // attempts apart.
        PayResults results = new PayResults();
        EventBus.getDefault().register(results);
        click(pay, R.id.imv_alipay);
        click(pay, R.id.rl_pay);
        Ui.idleUntil(() -> results.got.size() == 1);
        click(pay, R.id.imv_wxchat);
        click(pay, R.id.rl_pay);
        Ui.idleUntil(() -> results.got.size() == 2);
        EventBus.getDefault().unregister(results);
        // Alipay answers first and WeChat second with the unpaid code. The screen stays, starts
        // nothing, and the order stays unpaid.
        assertEquals(PayWay.AL_PAY, results.got.get(0).payWay);
        assertEquals(PayWay.WECHAT_PAY, results.got.get(1).payWay);
        assertEquals(PayEventMessage.CODE_UNPAID, results.got.get(1).code);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, orders.order(id).status);

        // A screen opened while the balance is 5 refuses the balance method as soon as it is
        // tapped. The toast reset makes sure the toast checked is a new one.
        CreateOrderPayActivity poor = payScreen(user);
        ShadowToast.reset();
        click(poor, R.id.imv_vi_money);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // A user without a pay password gets a dialog instead of the pad, and confirming it starts
        // the set-password screen.
        Store.User noPwdUser = newUser(100);
        noPwdUser.pay_pwd = null;
        noPwdUser.paypsw = 0;
        CreateOrderPayActivity noPwd = payScreen(noPwdUser);
        click(noPwd, R.id.imv_vi_money);
        click(noPwd, R.id.rl_pay);
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        assertEquals(SettingPayPwdActivity.class.getName(), shadowOf(noPwd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followAnOrderUnderWayAndItsRider() {
        // The seeded user's order 1003 has a rider. Its detail shows one item, the prices, the
        // rider name and the rider button, with no pay button.
        logIn(api.store().user("13800138000"), 0);
        OrderDetailMapActivity detail = detail(OrderDetailMapActivity.class, "1003");
        assertEquals("骑手已接单", text(detail, R.id.tv_order_status));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("¥ 41.00", text(detail, R.id.tv_total_price));
        assertEquals("-¥ 5.00", text(detail, R.id.tv_discounts));
        assertEquals("王小明", text(detail, R.id.tv_rider_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_btnrider).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_btnpay).getVisibility());

        // Tapping the status opens the track dialog, which shows the rider rows and hides the shop
        // rows.
        click(detail, R.id.tv_order_status);
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderTrackDialog);
        Dialog track = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, track.findViewById(R.id.ll_rider_order).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.ll_rider_shop).getVisibility());

        click(detail, R.id.tv_contact_shop);
        // Contacting the shop starts an intent whose data is the shop's number as a tel: URI.
        assertEquals("tel:057188000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.tv_btnrider);
        RiderInfoActivity rider = open(detail, RiderInfoActivity.class);
        Ui.idleUntil(() -> "王小明".equals(text(rider, R.id.tv_rider_name)));
        assertEquals(3, ((RecyclerView) rider.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // A saved position is stored before the shop button is tapped, and the shop screen's start
        // then carries shop id 1.
        AppPreManager.setSaveLocationData(GsonUtils.getInstant().toJson(new PositionEntity(30.271848, 120.164127, "武林广场", "杭州市", "武林广场")));
        click(detail, R.id.tv_btnshop);
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("shop_id"));

        // Order 1006 is finished. The other detail screen shows it as done, with a red packet of 3
        // and no buttons.
        OrderDetailActivity finished = detail(OrderDetailActivity.class, "1006");
        assertEquals("已完成", text(finished, R.id.tv_order_status));
        assertEquals("-¥ 3.00", text(finished, R.id.tv_red_packet));
        assertEquals(View.GONE, finished.findViewById(R.id.ll_btn).getVisibility());

        // An unknown id shows only the not-found toast.
        Robolectric.buildActivity(OrderDetailMapActivity.class, new Intent().putExtra("orderId", "999")).setup();
        waitForToast("订单不存在");
    }

    @Test
    public void unpaidOrderDetailCountsDownPaysAndCancels() {
        Store.User user = newUser(100);
        // The pay screen is opened only to place the order, and its id, copied from placed, opens
        // the detail.
        payScreen(user);
        long id = placed;
        OrderDetailMapActivity detail = detail(OrderDetailMapActivity.class, String.valueOf(id));
        assertEquals("待支付", text(detail, R.id.tv_order_status));
        // The same countdown as on the pay screen, with a space before the minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(detail, R.id.tv_order_tip), text(detail, R.id.tv_order_tip).startsWith("支付剩余时间 14:5"));

        // Paying from the detail reopens the pay screen, whose shop line ends with the order
        // number.
        click(detail, R.id.tv_btnpay);
        Ui.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CreateOrderPayActivity pay = open(detail, CreateOrderPayActivity.class);
        assertTrue(text(pay, R.id.tv_shopinfo).endsWith(orders.order(id).order_sn));

        // Cancelling asks for confirmation. The order then moves to status 8, the detail reloads
        // as cancelled, and the pay button goes away.
        click(detail, R.id.tv_btncancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnsure).performClick();
        waitForToast("订单已取消");
        Ui.idleUntil(() -> "已取消".equals(text(detail, R.id.tv_order_status)));
        assertEquals(8, orders.order(id).status);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_btnpay).getVisibility());
    }

    @Test
    public void applyForARefundAndFollowIt() {
        logIn(api.store().user("13800138000"), 0);
        // Order 1004 offers a refund. The apply screen shows the shop and the 23.00 to return, and
        // refuses an empty description.
        OrderDetailMapActivity detail = detail(OrderDetailMapActivity.class, "1004");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_btnrefund).getVisibility());
        click(detail, R.id.tv_btnrefund);
        ApplyRefundActivity apply = open(detail, ApplyRefundActivity.class);
        assertEquals("二号面馆", text(apply, R.id.tv_shop_name));
        assertEquals("23.00", text(apply, R.id.tv_refund_price));
        click(apply, R.id.tv_btncommit);
        assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.shop_editor)).setText("不想要了");
        // The counter reads 46 after the four-character description.
        assertEquals("46", text(apply, R.id.tv_editnum));
        click(apply, R.id.tv_btncommit);
        Ui.idleUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // Submitting stores cancel_status 1 with the description, then opens the refund detail,
        // which shows the refund in progress and no platform row.
        assertEquals(1, orders.order(1004).cancel_status);
        assertEquals("不想要了", orders.order(1004).cancel_desc);
        RefundDetailActivity refund = open(apply, RefundDetailActivity.class);
        Ui.idleUntil(() -> text(refund, R.id.tv_refund_num).length() > 0);
        assertEquals("退款中", text(refund, R.id.tv_refund_status));
        assertEquals("¥ 23.00", text(refund, R.id.tv_refund_price));
        assertEquals(View.GONE, refund.findViewById(R.id.ll_plat_deal).getVisibility());

        // The apply screen still takes taps, and a second submit is refused because a refund
        // already exists.
        click(apply, R.id.tv_btncommit);
        waitForToast("已申请过退款");
    }

    @Test
    public void reviewADeliveredOrderWithStarsTagsTextAndAPhoto() throws Exception {
        logIn(api.store().user("13800138000"), 0);
        // Order 1005 is delivered. The review screen loads the shop and rider names and refuses to
        // send without a score.
        OrderEvaluationActivity review = Robolectric.buildActivity(OrderEvaluationActivity.class, new Intent().putExtra("order_id", "1005")).setup().get();
        Ui.idleUntil(() -> "一号小馆".equals(text(review, R.id.tv_shop_name)));
        assertEquals("王小明", text(review, R.id.tv_name));
        click(review, R.id.tv_order_evaluation_commit);
        assertEquals("请给商家评分", ShadowToast.getTextOfLatestToast());

        View stars = review.findViewById(R.id.starView);
        // The star view gets a 500 by 60 frame so that a touch at x 490 lands near its right end,
        // and the saved score below is 5.
        stars.layout(0, 0, 500, 60);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 490, 30, 0));
        click(review, R.id.tv_order_evaluation_commit);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.shop_editor)).setText("好吃，送得快");

        // Switching between the two choices changes the tag prompt, and the satisfied choice is
        // the one left selected.
        click(review, R.id.ll_nosatisfied);
        assertEquals("请选择不满意的原因", text(review, R.id.tv_satisfied_text));
        click(review, R.id.ll_satisfied);
        assertEquals("请选择满意的原因", text(review, R.id.tv_satisfied_text));
        RecyclerView tags = review.findViewById(R.id.mRecyclerView);
        // The tag list is measured and laid out at 1080 by 400 so that its first tag has a child
        // view to tap.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 400);
        tags.getChildAt(0).performClick();
        click(review, R.id.che_smooth);

        // A PNG is written into the external pictures folder for the picker to list.
        File gallery = review.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Ui.png(gallery, "dish.png", 0xFFFF8800);
        RecyclerView pictures = review.findViewById(R.id.mRecyPicclerView);
        addPicture(review, pictures);
        // Tapping the picture, then deleting it with a long press, leaves the add tile working.
        pictures.getChildAt(0).performClick();
        pictures.getChildAt(0).performLongClick();
        // After the long press only the add tile remains. Laying out again rebinds it, and it must
        // still take taps.
        assertEquals(1, pictures.getAdapter().getItemCount());
        pictures.layout(0, 0, 1080, 400);
        assertTrue(pictures.getChildAt(0).isClickable());
        addPicture(review, pictures);

        // The saved comment holds the score, the text, one picture, the rider choices and
        // anonymous set, and the order moves to status 7.
        click(review, R.id.tv_order_evaluation_commit);
        Ui.idleUntil(review::isFinishing);
        OrderApi.Comment comment = orders.order(1005).comment;
        assertEquals(5, comment.score);
        assertEquals("好吃，送得快", comment.content);
        assertEquals(1, comment.images.size());
        assertEquals(2, comment.rider_score_type);
        assertEquals("21", String.join(",", comment.rider_tags));
        assertTrue(comment.anonymous);
        assertEquals(7, orders.order(1005).status);
    }

    /** Taps the review's add tile, picks the gallery's picture and waits for it to join the list. */
    private static void addPicture(OrderEvaluationActivity review, RecyclerView pictures) {
        // The add tile is the last item, so before - 1 is its child index once the list has been
        // given a size.
        int before = pictures.getAdapter().getItemCount();
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 400);
        pictures.getChildAt(before - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery option starts the picker for a result. The picker is built from that
        // request, picks its first entry and must return exactly one selection, which is handed
        // back to the review screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(review).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ListView list = Ui.find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Ui.find(picker.getWindow().getDecorView(), Button.class).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(1, PictureSelector.obtainMultipleResult(result).size());
        shadowOf(review).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Waits until the review's picture list holds one more item than before.
        Ui.idleUntil(() -> pictures.getAdapter().getItemCount() == before + 1);
    }
}
