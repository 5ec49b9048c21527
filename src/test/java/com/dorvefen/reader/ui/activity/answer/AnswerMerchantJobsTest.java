/*
 * Robolectric tests drive the answer module's merchant screens (shop application, shop editing,
 * participants, collectors, coupon write-off by list and by QR scan, merchant centre) and the
 * answer wallet through real activities, while their network calls reach the ApiStub server and
 * the Store behind it, which the tests also seed and read directly. Before each test, setUp logs
 * in a seeded shop owner. logIn saves a fresh token into UserPrefManager so every screen started
 * afterwards acts as that user. Robolectric only records the activities a screen starts, so the
 * helpers pull each recorded intent with next or nextForResult, start it by hand, and for result
 * screens hand the finished screen's result back with returnResult. Asynchronous work is awaited
 * with Ui.idleUntil, and post sends form requests straight to the server, both to set up data and
 * to check the server's own rules.
 */
package com.dorvefen.reader.ui.activity.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.ui.activity.answer.home.HomeAnswerActivity;
import com.dorvefen.reader.ui.activity.answer.home.ShopDetailsActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShopManageActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplyFailedActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplySuccesActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApproveShopFacadeActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApproveShopIdentityActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.PersonalApplyThree;
import com.dorvefen.reader.ui.activity.answer.mine.manage.PersonalApplyTwo;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ShopApplyOne;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ShopApplyTwo;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerRechargeActivity;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWalletActivity;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWalletDetailsListActivity;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWithdrawalActivity;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWithdrawalAddTypeActivity;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWithdrawalSuccessActivity;
import com.dorvefen.reader.ui.activity.answer.shop.CouponDetailActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopCollectActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopMagerActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopParticipationActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopParticipationDetailActivity;
import com.dorvefen.reader.ui.activity.mine.AddressMapActivity;
import com.dorvefen.reader.ui.fragment.answer.home.ShopFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.qrcode.view.QrCodeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;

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
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import apistub.AnswerMerchantApi;
import apistub.AnswerShopApi;
import apistub.AnswerUserApi;
import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer module's merchant jobs and the answer wallet, each from its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerMerchantJobsTest {

    /**
     * Built in each setUp; the three API views below are all made over the same api.store()
     * object, so users, shops and orders the tests add or read through them are the data the
     * server answers with.
     */
    private ApiStub api;
    private AnswerShopApi shops;
    private AnswerMerchantApi merchant;
    private AnswerUserApi users;
    private Store.User owner;

    /**
     * Runs before every test, so owner is the logged-in user unless a test calls logIn for someone
     * else; tests that need the owner back call logIn(owner.mobile) again.
     */
    @Before
    public void setUp() {
        api = ApiStub.shared();
        shops = AnswerShopApi.of(api.store());
        merchant = AnswerMerchantApi.of(api.store());
        users = AnswerUserApi.of(api.store());
        // Tests such as editTheShop and merchantCentreFollowsTheShopStatus expect this user to own
        // the approved shop named 测试小店 in the store, since nothing here creates it.
        owner = logIn("13800138000");
    }

    /** Logs the app in as this user (registered if new), with the pay password 123456 and 100 yuan. */
    private Store.User logIn(String mobile) {
        // An existing user is reused so seeded data such as a take-out shop stays attached. Pay
        // password, paypsw flag and balance are reset on every call, so withdrawals start from 100
        // and the digits typed by enterPayPassword("123456") match the stored MD5.
        Store.User user = api.store().user(mobile);
        if (user == null) {
            user = api.store().addUser(mobile, Store.md5Hex("123456"));
        }
        user.pay_pwd = Store.md5Hex("123456");
        user.paypsw = 1;
        user.balance = 100;
        // Only the token, the username and the pay-password flag are saved client-side. The token
        // is new on each call, so logging in again replaces whatever token an earlier login left
        // in the preferences.
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        info.setPaypsw("1");
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    /** A customer who answered task 22 of the seeded shop right (on their own phone) and got its coupon. */
    private Store.User customerWithCoupon(String mobile) {
        // The nickname takes the characters from index 9 on, which for an 11-digit mobile such as
        // 13900001604 gives 04. The answer is posted with the customer's own token, not the
        // logged-in app user's, and receiving the coupon must answer status 200 or the test stops
        // here.
        Store.User customer = api.store().addUser(mobile, Store.md5Hex("123456"), "顾客" + mobile.substring(9), "");
        String token = api.store().newToken(customer);
        post("answer/user_home/add_question", "token", token, "task_id", "22",
                "question_list", "[{\"question_id\":\"1\",\"answer\":\"A\"}]");
        assertEquals(200, post("answer/task/receive", "token", token, "id", "22").get("status").getAsInt());
        return customer;
    }

    /** What the stand-in answers a form post to path. */
    private JsonObject post(String path, String... fields) {
        try {
            // fields are name/value pairs, and only the values are URL-encoded:
            // ("token","t","id","22") gives token=t&id=22. An odd count runs past the array and
            // surfaces below as an AssertionError.
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // The path is appended directly to baseUrl, so callers pass it without a leading
            // slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws on error HTTP statuses, and any such failure or non-object
            // body is rethrown as an AssertionError carrying the path, so a broken request fails
            // the test where it was sent.
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and its first loads have been started when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        // Idling again after the click runs the handlers the click posted, such as loads, dialogs
        // and started activities, before the caller checks for them.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitForToast(String text) {
        // The assertion repeats the wait's condition so that a timeout fails with the expected and
        // the actual toast text.
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The next activity started for this class (earlier starts of other screens are passed over). */
    private static Intent next(Activity from, Class<?> type) {
        // A one-element array lets the lambda hand its find back out.
        Intent[] found = new Intent[1];
        Ui.idleUntil(() -> {
            // Each recorded start is removed from the queue as it is read, so starts of other
            // classes seen while searching are lost; a later next for one of them will not find
            // it. The class is matched by the intent's explicit component.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        assertNotNull("no " + type.getSimpleName() + " started", found[0]);
        return found[0];
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> type) {
        // Works like next, but reads the startActivityForResult queue, which is separate from the
        // one next drains.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Ui.idleUntil(() -> {
            for (ShadowActivity.IntentForResult r; found[0] == null && (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                found[0] = type.getName().equals(r.intent.getComponent().getClassName()) ? r : null;
            }
            return found[0] != null;
        });
        assertNotNull("no " + type.getSimpleName() + " started for a result", found[0]);
        return found[0];
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, ShadowActivity.IntentForResult request, Activity done) {
        // done must already have called finish. Its result code and intent are delivered to from's
        // onActivityResult, matched by the request intent, and the idle lets the screen act on
        // them.
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the list, once the list shows at least count rows. */
    private static View row(RecyclerView list, int count, int i) {
        // Waiting for count children first means index i, which must be below count, refers to a
        // row that has been bound.
        Ui.idleUntil(() -> list.getChildCount() >= count);
        assertTrue("rows: " + list.getChildCount(), list.getChildCount() >= count);
        return list.getChildAt(i);
    }

    /**
     * Every list screen used here keeps its list under the id mRecyclerView.
     */
    private static View row(Activity activity, int count, int i) {
        return row((RecyclerView) activity.findViewById(R.id.mRecyclerView), count, i);
    }

    private static View dialog() {
        // Returns the window of the most recently shown dialog; it expects one to have been
        // opened.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for a dialog listing this item (laid out on a phone-sized screen) and taps the item. */
    private static void pickInDialog(String item) {
        View[] found = new View[1];
        Ui.idleUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest == null || !latest.isShowing()) {
                return false;
            }
            View decor = latest.getWindow().getDecorView();
            // The decor is measured at 1080 wide and up to 1920 tall and laid out on every poll,
            // so that the rows of any list in the dialog are created before Ui.key searches for
            // the item.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, 1080, decor.getMeasuredHeight());
            return (found[0] = Ui.key(decor, item)) != null;
        });
        assertNotNull("no dialog lists " + item, found[0]);
        click(found[0]);
    }

    /** Confirms the open time picker (hours and minutes) at this hour. */
    private static void pickHour(int hour) {
        // The first two visible pickers in view order are taken as hour and minute: pickHour(21)
        // sets 21 and 0 and confirms, which the screens show as 21:00.
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog(), NumberPicker.class, pickers);
        pickers.removeIf(picker -> picker.getVisibility() != View.VISIBLE);
        pickers.get(0).setValue(hour);
        pickers.get(1).setValue(0);
        click(Ui.key(dialog(), "确认"));
    }

    /**
     * Depth-first. A matching view is added without searching inside it, so pickers nested inside
     * a NumberPicker are not collected.
     */
    private static <T extends View> void collect(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    /** Picks the first picture the picker stand-in lists, for the screen that asked for one. */
    private static void pickPicture(Activity activity) {
        // The picker is started by hand from the recorded request. Tapping row 0 selects the first
        // listed picture and the first Button found confirms it, and the result is delivered as
        // RESULT_OK without idling afterwards, which upload does for its callers.
        ShadowActivity.IntentForResult request = nextForResult(activity, PictureSelectorActivity.class);
        Activity picker = start(PictureSelectorActivity.class, request.intent);
        ListView list = Ui.find(root(picker), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Ui.find(root(picker), Button.class).performClick();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Opens the screen's picture sheet from opener, picks a gallery picture and waits for its upload. */
    private static void upload(Activity activity, View opener) {
        // The count taken before the click lets the wait detect one new stored file, even on a
        // screen that has already uploaded pictures.
        int before = uploads(activity);
        click(opener);
        click(dialog().findViewById(R.id.tv_photo_gallery));
        // The picker lists the pictures folder, so gallery must have written shop.png beforehand;
        // the folder belongs to the app, so a file written from one screen is also listed for the
        // next.
        pickPicture(activity);
        Ui.idleUntil(() -> uploads(activity) > before);
        // The extra idle lets the screen show the uploaded picture before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Files the upload stand-in has kept for this app. */
    private static int uploads(Activity activity) {
        // Counts every file under files/qiniu of the app, in subfolders too.
        return count(new File(activity.getFilesDir(), "qiniu"));
    }

    private static int count(File dir) {
        // listFiles returns null when the folder does not exist yet, which counts as 0.
        File[] files = dir.listFiles();
        int n = 0;
        for (File f : files == null ? new File[0] : files) {
            n += f.isDirectory() ? count(f) : 1;
        }
        return n;
    }

    private static void gallery(Activity activity) throws Exception {
        // Writes a single-colour PNG named shop.png, replacing any earlier one, into the folder
        // the picture picker lists.
        Ui.png(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shop.png", 0xFFFF6908);
    }

    private static void enterPayPassword(String pwd) {
        // Each digit is tapped on the key labelled with it in the password pad of the latest
        // dialog, so the pad must be open before this is called.
        View pad = dialog().findViewById(R.id.pwd_view);
        for (char digit : pwd.toCharArray()) {
            click(Ui.key(pad, String.valueOf(digit)));
        }
    }

    /** What the payment SDK stand-ins answer. */
    public static class PayEvents {
        /**
         * Filled on the EventBus posting thread. Tests register an instance just before the pay
         * click and unregister it after the first message, so no instance outlives its test.
         */
        final List<PayEventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(PayEventMessage message) {
            got.add(message);
        }
    }


    /** A person applies (SMS code, category, hours, map address, pictures) and pays the bond, which Alipay leaves unpaid. */
    @Test
    public void applyAsAPersonAndPayTheBond() throws Exception {
        // A new number, so the application starts with no shop on the server.
        Store.User applicant = logIn("13900001602");
        ShopManageActivity manage = start(ShopManageActivity.class, new Intent());
        click(manage, R.id.shop_single);
        ShopApplyOne one = start(ShopApplyOne.class, next(manage, ShopApplyOne.class));
        // The single-shop entry opens the form in its personal layout.
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_personal).getVisibility());
        type(one, R.id.et_phone, applicant.mobile);
        click(one, R.id.tv_getcode);
        // The code is read from what the server recorded as sent to this number, once the request
        // has arrived.
        Ui.idleUntil(() -> api.lastCode(applicant.mobile) != null);
        type(one, R.id.edit_code, api.lastCode(applicant.mobile));
        type(one, R.id.edit_hor_name, "李四");
        type(one, R.id.et_shop_name, "李记奶茶");
        click(one, R.id.rl_shop_type);
        pickInDialog("饮品");
        assertEquals("饮品", text(root(one), R.id.tv_shop_type));
        click(one, R.id.rl_shop_time_start);
        pickHour(9);
        click(one, R.id.rl_shop_time_end);
        pickHour(21);
        assertEquals("21:00", text(root(one), R.id.tv_shop_time_end));
        click(one, R.id.ll_address);
        AddressMapActivity map = start(AddressMapActivity.class, next(one, AddressMapActivity.class));
        RecyclerView nearby = map.findViewById(R.id.mRecyclerView);
        // The nearby places load asynchronously, and rowShowing lays the list out on each poll so
        // its rows exist to be searched.
        Ui.idleUntil(() -> Ui.key(root(map), "杭州大厦") != null || rowShowing(nearby, "杭州大厦") != null);
        click(rowShowing(nearby, "杭州大厦"));
        assertTrue(map.isFinishing());
        assertTrue(text(root(one), R.id.tv_address).endsWith("杭州大厦"));
        type(one, R.id.et_doorplate, "2号铺");
        type(one, R.id.et_apply_jieshao, "现做奶茶");
        click(one, R.id.tv_next);
        // ShopApplyOne opens the second step for a result; PersonalApplyTwo is started here with
        // that request's intent.
        ShadowActivity.IntentForResult twoRequest = nextForResult(one, PersonalApplyTwo.class);
        PersonalApplyTwo two = start(PersonalApplyTwo.class, twoRequest.intent);
        click(two, R.id.tv_next);
        // Without pictures the second step refuses to go on.
        assertEquals("请上传店铺图片", ShadowToast.getTextOfLatestToast());

        click(two, R.id.ll_shop_photo);
        ShadowActivity.IntentForResult facadeRequest = nextForResult(two, ApproveShopFacadeActivity.class);
        ApproveShopFacadeActivity facade = start(ApproveShopFacadeActivity.class, facadeRequest.intent);
        gallery(facade);
        upload(facade, facade.findViewById(R.id.iv_facade));
        RecyclerView grid = facade.findViewById(R.id.mRecyclerView);
        // After the facade picture, one licence picture goes into the grid's first row. The wait
        // below checks that the grid's adapter then holds 2 items before the subtitle confirms the
        // screen.
        upload(facade, row(grid, 1, 0).findViewById(R.id.iv_licence));
        Ui.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        click(facade.getSubTitle());
        returnResult(two, facadeRequest, facade);
        click(two, R.id.ll_shop_identity);
        ShadowActivity.IntentForResult idRequest = nextForResult(two, ApproveShopIdentityActivity.class);
        ApproveShopIdentityActivity identity = start(ApproveShopIdentityActivity.class, idRequest.intent);
        // No gallery call is needed here: shop.png written for the facade screen is still in the
        // app's pictures folder.
        upload(identity, identity.findViewById(R.id.iv_identity_front));
        upload(identity, identity.findViewById(R.id.iv_identity_reverse));
        click(identity, R.id.tv_sure);
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
        // The picture is gone when it is sent, so its upload fails and is not taken as the photo.
        click(identity.findViewById(R.id.iv_identity_hand));
        click(dialog().findViewById(R.id.tv_photo_gallery));
        pickPicture(identity);
        // The picked file is deleted before the upload reads it.
        assertTrue(new File(identity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shop.png").delete());
        // The tip hides once the failed pick is back on the screen, and confirming then leaves the
        // screen open because no hand-held photo has been taken.
        Ui.idleUntil(() -> identity.findViewById(R.id.tv_hand_tip).getVisibility() == View.GONE);
        click(identity, R.id.tv_sure);
        assertFalse(identity.isFinishing());
        gallery(identity);
        upload(identity, identity.findViewById(R.id.iv_identity_hand));
        click(identity, R.id.tv_sure);
        returnResult(two, idRequest, identity);
        click(two, R.id.tv_next);

        // By the time the bond step starts, the application has been posted, so the server already
        // holds the shop and its fields.
        PersonalApplyThree bond = start(PersonalApplyThree.class, next(two, PersonalApplyThree.class));
        AnswerShopApi.Shop shop = shops.shop(applicant.user_id);
        assertEquals("owes the bond", -2, shop.status);
        assertEquals(1, shop.shop_type);
        AnswerMerchantApi.Application applied = merchant.application(applicant.user_id);
        assertEquals("李记奶茶", applied.name);
        // cat_id 2 is what the screen sent for the category picked by name in the dialog.
        assertEquals("2", applied.cat_id);
        assertEquals("09:00", applied.begin_business_time);
        assertEquals("2号铺", applied.door_number);
        // Only the grid's licence picture is listed in images; the facade picture is checked
        // separately as the logo.
        assertEquals(1, applied.images.size());
        assertFalse(applied.logo.isEmpty() || applied.card_image_hand.isEmpty());
        Ui.idleUntil(() -> "500.00".equals(text(root(bond), R.id.tv_input_money)));
        click(bond, R.id.tv_next);
        // The bond cannot be paid until the terms checkbox is ticked.
        assertEquals("请同意服务免责条款", ShadowToast.getTextOfLatestToast());
        click(bond, R.id.cb_shop);
        click(bond, R.id.checkAlipay);
        PayEvents payEvents = new PayEvents();
        EventBus.getDefault().register(payEvents);
        click(bond, R.id.tv_next);
        Ui.idleUntil(() -> !payEvents.got.isEmpty());
        EventBus.getDefault().unregister(payEvents);
        // The payment ends unpaid, so the bond screen stays open, the shop keeps status -2, and
        // the last order the server recorded is the 500.00 bond order.
        assertEquals(PayEventMessage.CODE_UNPAID, payEvents.got.get(0).code);
        assertFalse(bond.isFinishing());
        assertEquals(-2, shop.status);
        AnswerMerchantApi.PayOrder order = merchant.orders().get(merchant.orders().size() - 1);
        assertEquals("bond", order.kind);
        assertEquals("500.00", order.price);
    }

    /** A business applying: the licence is checked by the screen, and an application under review is not taken twice. */
    @Test
    public void businessNeedsItsLicenceAndIsReviewedOnce() {
        Store.User applicant = logIn("13900001603");
        // The business form, started with no extras, also refuses to go on without pictures.
        ShopApplyTwo two = start(ShopApplyTwo.class, new Intent());
        click(two, R.id.tv_next);
        assertEquals("请上传店铺图片", ShadowToast.getTextOfLatestToast());
        JsonObject form = applicationForm(applicant, "2");
        // The server's own check: the same form with the licence emptied is refused with the
        // licence message.
        assertEquals("请上传营业执照", post("answer/apply/apply_shop", form("business_licence", "", form)).get("message").getAsString());
        assertEquals(200, post("answer/apply/apply_shop", form(null, null, form)).get("status").getAsInt());
        // A business applicant owes no bond, so the accepted application goes straight to status
        // 0, and a second post while it is under review is refused.
        assertEquals("no bond: under review", 0, shops.shop(applicant.user_id).status);
        assertEquals("入驻申请审核中", post("answer/apply/apply_shop", form(null, null, form)).get("message").getAsString());

        // Status 2 rejects the application with this reason. Logging in again saves a fresh token
        // before the hub screen loads the user's shop.
        merchant.reviewShop(applicant, 2, "营业执照不清晰");
        logIn(applicant.mobile);
        HomeAnswerActivity hub = start(HomeAnswerActivity.class, new Intent());
        click(hub, R.id.rl_mine);
        // The hub shows the mine fragment under the tag mine once its tab is clicked.
        View mine = hub.getSupportFragmentManager().findFragmentByTag("mine").getView();
        Ui.idleUntil(() -> "已驳回".equals(text(mine, R.id.mine_shop_status_tv)));
        click(mine.findViewById(R.id.mine_shop_ly));
        // Tapping the rejected shop opens ApplyFailedActivity with the rejection reason as its
        // content extra.
        assertEquals("营业执照不清晰", next(hub, ApplyFailedActivity.class).getStringExtra("content"));
        // A rejected applicant may apply again. After approval with status 1, searching shops by
        // this name at the form's coordinates lists the new shop first, and shops are keyed by
        // their owner's user_id.
        assertEquals(200, post("answer/apply/apply_shop", form(null, null, applicationForm(applicant, "2"))).get("status").getAsInt());
        merchant.reviewShop(applicant, 1, "");
        JsonObject nearby = post("answer/shop/shopList", "longitude", "120.1", "latitude", "30.2", "name", "王记面馆").getAsJsonObject("data");
        assertEquals("the approved shop is listed to users", String.valueOf(applicant.user_id),
                nearby.getAsJsonObject("shop_list").getAsJsonArray("rows").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** A full application's fields for this user. */
    private JsonObject applicationForm(Store.User user, String type) {
        // Each call issues a new token for the user. Gson's JsonObject keeps insertion order, so
        // form posts the fields in this order.
        JsonObject form = new JsonObject();
        String[] fields = {"token", api.store().newToken(user), "type", type, "name", "王记面馆", "cat_id", "1", "logo", "image/wang.png",
                "images", "image/wang.png", "realname", "王五", "mobile", user.mobile, "province_name", "浙江省", "city_name", "杭州市",
                "area_name", "西湖区", "address", "文三路1号", "door_number", "1号", "begin_business_time", "08:00",
                "end_business_time", "20:00", "business_licence", "image/l1.png", "business_licence_1", "image/l2.png",
                "card_image_front", "image/c1.png", "card_image_opposite", "image/c2.png", "card_image_hand", "image/c3.png",
                "longitude", "120.1", "latitude", "30.2", "desc", "面条"};
        for (int i = 0; i < fields.length; i += 2) {
            form.addProperty(fields[i], fields[i + 1]);
        }
        return form;
    }

    /** The form as post fields, with one field replaced (none when name is null). */
    private static String[] form(String name, String value, JsonObject form) {
        // Every field is kept, and only the value under name is swapped. form("business_licence",
        // "", f) posts an empty licence; with null, or a name not in the form, nothing changes.
        List<String> fields = new ArrayList<>();
        for (String key : form.keySet()) {
            fields.add(key);
            fields.add(key.equals(name) ? value : form.get(key).getAsString());
        }
        return fields.toArray(new String[0]);
    }

    /** The list's row that shows this text, once the list is laid out. */
    private static View rowShowing(RecyclerView list, String text) {
        // An exact 1080 by 1920 layout makes the list bind as many rows as fit that height. Rows
        // below it are not checked, and null means no bound row shows the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Matches any TextView whose text contains the given text, searching children depth-first.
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

    /** The approved shop edits its information; an empty introduction is refused by the screen. */
    @Test
    public void editTheShop() {
        // type 2 with shop_type 1 opens the owner's approved shop for editing, the same extras the
        // merchant centre sends; the form is filled from the server asynchronously.
        ShopMagerActivity edit = start(ShopMagerActivity.class, new Intent().putExtra("type", 2).putExtra("shop_type", 1));
        Ui.idleUntil(() -> "测试小店".equals(text(root(edit), R.id.et_apply_name)));
        assertEquals("美食", text(root(edit), R.id.tv_apply_type));
        assertEquals("已上传", text(root(edit), R.id.shop_photo_status));
        // Saving refuses an empty introduction before anything is sent.
        type(edit, R.id.et_apply_jieshao, "");
        click(edit.getSubTitle());
        assertEquals("请输入店铺介绍", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_apply_jieshao, "手工拉面，十点打烊");
        click(edit, R.id.tv_apply_endtime);
        pickHour(22);
        click(edit.getSubTitle());
        waitForToast("编辑成功");
        assertTrue(edit.isFinishing());
        // The server keeps the seeded pictures in order and copies the new introduction to the
        // shop users see.
        AnswerMerchantApi.Application a = merchant.application(owner.user_id);
        assertEquals("手工拉面，十点打烊", a.desc);
        assertEquals("[image/shop.png, image/noodle.png]", a.images.toString());
        assertEquals("手工拉面，十点打烊", users.shop(owner.user_id).desc);
    }

    /** A take-out shop's owner completes an answer shop from the take-out shop. */
    @Test
    public void takeOutShopContinuesItsApplication() {
        // This user owns a take-out shop, and shop_type 2 opens the form prefilled from it.
        Store.User takeOut = logIn("13800138200");
        ShopMagerActivity form = start(ShopMagerActivity.class, new Intent().putExtra("shop_type", 2));
        Ui.idleUntil(() -> "好味快餐".equals(text(root(form), R.id.et_apply_name)));
        click(form.getSubTitle());
        // The take-out shop has no category, so saving is refused until one is picked.
        assertEquals("请选择店铺类型", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_apply_type);
        pickInDialog("美食");
        click(form, R.id.tv_apply_starttime);
        pickHour(10);
        click(form, R.id.tv_apply_endtime);
        pickHour(20);
        type(form, R.id.et_doorplate, "临街");
        type(form, R.id.et_apply_jieshao, "快餐盒饭");
        click(form.getSubTitle());
        waitForToast("完善成功");
        assertTrue(form.isFinishing());
        assertEquals("under review", 0, shops.shop(takeOut.user_id).status);
        // The application is under review with status 0, and its licence was taken from the
        // take-out shop rather than typed in this form.
        assertEquals("image/wang_licence.png", merchant.application(takeOut.user_id).business_licence);
    }

    /** People who answered, one's coupons of the shop, and writing one off; a coupon written off cannot be written off again. */
    @Test
    public void participantsCouponsAndWriteOff() {
        Store.User customer = customerWithCoupon("13900001604");
        AnswerUserApi.UserCoupon coupon = users.coupons(customer).get(0);
        logIn(owner.mobile);
        ShopParticipationActivity people = start(ShopParticipationActivity.class, new Intent());
        EditText search = people.findViewById(R.id.et_username);
        // A partial number is refused on the search action before anything is sent.
        search.setText("1390");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        search.setText(customer.mobile);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list must hold exactly one row, the searched customer.
        Ui.idleUntil(() -> ((RecyclerView) people.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1
                && customer.mobile.equals(text(row(people, 1, 0), R.id.person_tel)));
        click(row(people, 1, 0));
        ShopParticipationDetailActivity detail = start(ShopParticipationDetailActivity.class, next(people, ShopParticipationDetailActivity.class));
        Ui.idleUntil(() -> customer.mobile.equals(text(root(detail), R.id.user_phone)));
        click(row(detail, 1, 0));
        Intent open = next(detail, CouponDetailActivity.class);
        // Two screens are started from the same intent, so the second still shows the coupon as
        // unused after the first writes it off. Only the server refuses its second write-off, and
        // that screen stays open.
        CouponDetailActivity first = start(CouponDetailActivity.class, open);
        CouponDetailActivity stale = start(CouponDetailActivity.class, open);
        assertEquals("满￥100减￥30", text(root(first), R.id.tv_alljian));
        click(first, R.id.btn_ok);
        waitForToast("核销成功");
        assertTrue(first.isFinishing());
        assertTrue(coupon.used);
        click(stale, R.id.btn_ok);
        waitForToast("该优惠券已使用");
        assertFalse(stale.isFinishing());
    }

    /** The users who collected the shop; one is removed from the list. */
    @Test
    public void collectorsAndRemovingOne() {
        Store.User fan = customerWithCoupon("13900001605");
        // The customer collects the owner's shop with their own token before the owner logs back
        // in.
        assertEquals(200, post("answer/user_home/collectDo", "token", api.store().newToken(fan), "id", String.valueOf(owner.user_id)).get("status").getAsInt());
        logIn(owner.mobile);
        ShopCollectActivity collectors = start(ShopCollectActivity.class, new Intent());
        RecyclerView list = collectors.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> rowShowing(list, fan.mobile) != null);
        click(rowShowing(list, fan.mobile));
        // Tapping a row asks for confirmation in a dialog; after the removal, the server refuses
        // to remove the same collector again.
        click(dialog().findViewById(R.id.tv_btnsure));
        waitForToast("删除成功");
        Ui.idleUntil(() -> rowShowing(list, fan.mobile) == null);
        assertNull(rowShowing(list, fan.mobile));
        assertEquals("该用户未收藏本店", post("answer/shop_home/del_coll_user", "token", UserPrefManager.getToken(), "id",
                String.valueOf(fan.user_id)).get("message").getAsString());
    }

    /** The answer wallet: the balance and its details, withdrawing (a wrong pay password refused), the promotion fee left unpaid by Alipay. */
    @Test
    public void answerWallet() throws InterruptedException {
        // page 1 is the user's wallet, which hides the recharge button.
        AnswerWalletActivity wallet = start(AnswerWalletActivity.class, new Intent().putExtra("page", 1));
        Ui.idleUntil(() -> "¥100.00".equals(text(root(wallet), R.id.tv_balance)));
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_btnrecharge).getVisibility());
        click(wallet, R.id.tv_btnwithdrawal);
        AnswerWithdrawalActivity withdraw = start(AnswerWithdrawalActivity.class, next(wallet, AnswerWithdrawalActivity.class));
        assertEquals("可提现金额：¥100.00", text(root(withdraw), R.id.tv_withdrawal_total));
        // Waits for at least two rows in the withdrawal account list before entering an amount.
        row(withdraw, 2, 0);
        type(withdraw, R.id.edit_amount, "30");
        click(withdraw, R.id.tv_btnwithdrawal);
        // A wrong password is refused and leaves the balance at 100. The right one takes 30 off,
        // leaving 70, and the details list then shows -30.00 first.
        enterPayPassword("654321");
        waitForToast("支付密码错误");
        assertEquals(100, owner.balance, 0.001);
        click(withdraw, R.id.tv_btnwithdrawal);
        enterPayPassword("123456");
        Ui.idleUntil(withdraw::isFinishing);
        next(withdraw, AnswerWithdrawalSuccessActivity.class);
        assertEquals(70, owner.balance, 0.001);
        click(wallet.getSubTitle());
        AnswerWalletDetailsListActivity details = start(AnswerWalletDetailsListActivity.class, next(wallet, AnswerWalletDetailsListActivity.class));
        assertEquals("-30.00", text(row(details, 1, 0), R.id.tv_money));

        // page 2 is the shop's promotion-fee wallet, the one the merchant centre's purse tile
        // opens.
        AnswerWalletActivity fee = start(AnswerWalletActivity.class, new Intent().putExtra("page", 2));
        // The notice the recharge screen opens with comes in beside the balance.
        Intent rechargeIntent = null;
        // Each round clicks recharge and takes the started intent, retrying up to 100 times 20 ms
        // apart until its content extra is filled. The sleep gives the background load time, and
        // if it never arrives the startsWith check below fails.
        for (int i = 0; i < 100 && (rechargeIntent == null || rechargeIntent.getStringExtra("content").isEmpty()); i++) {
            Thread.sleep(20);
            click(fee, R.id.tv_btnrecharge);
            rechargeIntent = next(fee, AnswerRechargeActivity.class);
        }
        assertTrue(rechargeIntent.getStringExtra("content").startsWith("宣传费"));
        Ui.idleUntil(() -> !text(root(fee), R.id.tv_balance).isEmpty());
        assertEquals("no fee paid yet", "¥0.00", text(root(fee), R.id.tv_balance));
        // The recharge screen opens with the notice in a dialog, which is dismissed before the
        // amount is typed.
        AnswerRechargeActivity recharge = start(AnswerRechargeActivity.class, rechargeIntent);
        ShadowDialog.getLatestDialog().dismiss();
        type(recharge, R.id.edit_amount, "50");
        PayEvents payEvents = new PayEvents();
        EventBus.getDefault().register(payEvents);
        click(recharge, R.id.tv_btnrecharge);
        Ui.idleUntil(() -> !payEvents.got.isEmpty());
        EventBus.getDefault().unregister(payEvents);
        // The fee payment also ends unpaid, leaving the screen open and a 50.00 fee order as the
        // last order.
        assertEquals(PayEventMessage.CODE_UNPAID, payEvents.got.get(0).code);
        assertFalse(recharge.isFinishing());
        AnswerMerchantApi.PayOrder order = merchant.orders().get(merchant.orders().size() - 1);
        assertEquals("fee", order.kind);
        assertEquals("50.00", order.price);
        click(fee.getSubTitle());
        AnswerWalletDetailsListActivity paid = start(AnswerWalletDetailsListActivity.class, next(fee, AnswerWalletDetailsListActivity.class));
        assertTrue(text(row(paid, 1, 0), R.id.tv_pay_type_name).startsWith("发布红包"));
    }

    /** An approved personal shop takes its bond back to an account, and then owes it again. */
    @Test
    public void personalShopTakesItsBondBack() {
        Store.User person = logIn("13900001606");
        // An approved personal shop with its bond paid is put straight into the store.
        AnswerShopApi.Shop shop = new AnswerShopApi.Shop();
        shop.user_id = person.user_id;
        shop.name = "小张的店";
        shop.shop_type = 1;
        shop.bond_status = 1;
        shop.status = 1;
        shops.addShop(shop);
        ApplySuccesActivity approved = start(ApplySuccesActivity.class, new Intent().putExtra("page", 1).putExtra("service_tel", "400-000-0000"));
        // Taking the bond back opens the withdrawal screen prefilled with the 500.00 bond.
        click(approved, R.id.ll_exit_money);
        AnswerWithdrawalActivity refund = start(AnswerWithdrawalActivity.class, next(approved, AnswerWithdrawalActivity.class));
        Ui.idleUntil(() -> "500.00".equals(text(root(refund), R.id.edit_amount)));
        click(refund, R.id.tv_add_type);
        // An Alipay account is added and saved, and row waits for it to appear in the refund's
        // account list.
        click(dialog().findViewById(R.id.rl_ali));
        AnswerWithdrawalAddTypeActivity account = start(AnswerWithdrawalAddTypeActivity.class, next(refund, AnswerWithdrawalAddTypeActivity.class));
        type(account, R.id.edit_ali_name, "小张");
        type(account, R.id.edit_ali_account, "xiaozhang@example.com");
        click(account, R.id.tv_save);
        Ui.idleUntil(account::isFinishing);
        row(refund, 1, 0);
        click(refund, R.id.tv_btnwithdrawal);
        enterPayPassword("123456");
        Ui.idleUntil(refund::isFinishing);
        Intent done = next(refund, AnswerWithdrawalSuccessActivity.class);
        // The refund is marked as a fee in the success intent. It clears the bond, puts the shop
        // back to owing one with status -2, and leaves the wallet balance alone.
        assertTrue(done.getBooleanExtra("isFee", false));
        assertEquals(0, shop.bond_status);
        assertEquals(-2, shop.status);
        assertEquals("the balance stays", 100, person.balance, 0.001);
    }

    /** The merchant centre of the logged-in user, in its place under a screen. */
    private static ShopFragment merchantCentre(Activity[] host) {
        // host is an out parameter so callers can read the activity's started intents. commitNow
        // adds the fragment synchronously, so its view exists when this returns.
        host[0] = start(ShopManageActivity.class, new Intent());
        ShopFragment fragment = new ShopFragment();
        ((ShopManageActivity) host[0]).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static boolean shown(Fragment fragment, int id) {
        // Expects the fragment's view to exist, as merchantCentre ensures.
        return fragment.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The merchant centre by the shop's status: the approved shop's tiles, a newcomer's application, a take-out shop's continuation. */
    @Test
    public void merchantCentreFollowsTheShopStatus() {
        Activity[] host = new Activity[1];
        ShopFragment centre = merchantCentre(host);
        // The owner's approved shop shows its tiles in ll_shop_content_2, with the other content
        // block hidden.
        Ui.idleUntil(() -> shown(centre, R.id.ll_shop_content_2));
        assertFalse(shown(centre, R.id.ll_shop_content_1));
        click(centre.getView().findViewById(R.id.ll_purse));
        // The tiles open the fee wallet with page 2, the shop editor with the same extras
        // editTheShop uses, the participant and collector lists, and the scanner for a result.
        assertEquals(2, next(host[0], AnswerWalletActivity.class).getIntExtra("page", 0));
        click(centre.getView().findViewById(R.id.ll_store_selection));
        Intent store = next(host[0], ShopMagerActivity.class);
        assertEquals(1, store.getIntExtra("shop_type", 0));
        assertEquals(2, store.getIntExtra("type", 0));
        click(centre.getView().findViewById(R.id.ll_participation));
        next(host[0], ShopParticipationActivity.class);
        click(centre.getView().findViewById(R.id.ll_collection));
        next(host[0], ShopCollectActivity.class);
        click(centre.getView().findViewById(R.id.ll_qrcode));
        nextForResult(host[0], QrCodeActivity.class);

        // A user with no shop sees the application block, whose button opens ShopManageActivity.
        logIn("13900001601");
        ShopFragment newcomer = merchantCentre(host);
        Ui.idleUntil(() -> shown(newcomer, R.id.ll_ruzhu));
        assertFalse(shown(newcomer, R.id.ll_shop_content_2));
        click(newcomer.getView().findViewById(R.id.tv_submit_1));
        next(host[0], ShopManageActivity.class);

        // The take-out shop's owner sees the continuation block, which opens the editor with
        // shop_type 2 as in takeOutShopContinuesItsApplication.
        logIn("13800138200");
        ShopFragment takeOut = merchantCentre(host);
        Ui.idleUntil(() -> shown(takeOut, R.id.ll_wanshan));
        click(takeOut.getView().findViewById(R.id.tv_submit_2));
        assertEquals(2, next(host[0], ShopMagerActivity.class).getIntExtra("shop_type", 0));
    }

    /** A QR code of this text, as the picture the camera stand-in hands over next (the only one in its folder). */
    private static void qrPicture(Activity activity, String text) throws Exception {
        // One pixel per matrix cell in a 240 by 240 picture, black where the code is set and white
        // elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "scan.png"))) {
            // PNG is lossless, so the quality argument has no effect. The file is always named
            // scan.png, so each call replaces the previous code.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What a customer's coupon QR code holds: Base64 of the QrCoupon JSON. */
    private static String couponQr(Store.User customer, String userCouponId) {
        // Both ids are sent as JSON strings. NO_WRAP keeps the Base64 on one line, with no line
        // breaks in the scanned text.
        String json = "{\"user_id\":\"" + customer.user_id + "\",\"user_coupon_id\":\"" + userCouponId + "\"}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Taps the centre's scanner, lets the camera stand-in hand it a QR code of this text and returns the scanner's answer. */
    private static void scan(Activity host, ShopFragment centre, String text) throws Exception {
        // The scanner is opened for a result, handed the QR picture through the picture picker,
        // and its result is delivered back to host, which then opens whatever the code leads to.
        click(centre.getView().findViewById(R.id.ll_qrcode));
        ShadowActivity.IntentForResult request = nextForResult(host, QrCodeActivity.class);
        QrCodeActivity scanner = start(QrCodeActivity.class, request.intent);
        qrPicture(scanner, text);
        pickPicture(scanner);
        returnResult(host, request, scanner);
    }

    /** A customer's coupon QR is scanned and written off; scanned again it shows as used; a QR of no coupon of the shop is refused. */
    @Test
    public void scanACouponAndWriteItOff() throws Exception {
        Store.User customer = customerWithCoupon("13900001607");
        AnswerUserApi.UserCoupon coupon = users.coupons(customer).get(0);
        logIn(owner.mobile);
        Activity[] host = new Activity[1];
        ShopFragment centre = merchantCentre(host);
        Ui.idleUntil(() -> shown(centre, R.id.ll_shop_content_2));
        String qr = couponQr(customer, String.valueOf(coupon.id));
        scan(host[0], centre, qr);
        // A valid coupon QR opens the coupon detail, whose write-off button shows once the coupon
        // has loaded as unused.
        CouponDetailActivity detail = start(CouponDetailActivity.class, next(host[0], CouponDetailActivity.class));
        Ui.idleUntil(() -> detail.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
        assertEquals("满￥100减￥30", text(root(detail), R.id.tv_alljian));
        click(detail, R.id.btn_ok);
        waitForToast("核销成功");
        assertTrue(coupon.used);

        // Scanning the same code again opens the detail without the write-off button.
        scan(host[0], centre, qr);
        CouponDetailActivity used = start(CouponDetailActivity.class, next(host[0], CouponDetailActivity.class));
        Ui.idleUntil(() -> "满￥100减￥30".equals(text(root(used), R.id.tv_alljian)));
        assertEquals(View.GONE, used.findViewById(R.id.btn_ok).getVisibility());

        // A well-formed code for a coupon id the server does not know is refused with a toast.
        scan(host[0], centre, couponQr(customer, "99999"));
        waitForToast("优惠券不存在");
        scan(host[0], centre, "不是优惠券");
        // Text that is not a coupon code starts no coupon detail. Every started intent left in the
        // queue is drained and checked.
        for (Intent started; (started = shadowOf(host[0]).getNextStartedActivity()) != null; ) {
            assertFalse(CouponDetailActivity.class.getName().equals(started.getComponent().getClassName()));
        }

        click(centre.getView().findViewById(R.id.ll_qrcode));
        QrCodeActivity scanner = start(QrCodeActivity.class, nextForResult(host[0], QrCodeActivity.class).intent);
        // A plain white picture holds no code, so the scanner shows a toast and stays open.
        Ui.png(scanner.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "scan.png", 0xFFFFFFFF);
        pickPicture(scanner);
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }

    /** The merchant previews the own shop page. */
    @Test
    public void previewTheOwnShop() {
        // Where the home screen saved the user to be, which the shop page's task list is sorted from.
        AppPreManager.setSaveLocationData(GsonUtils.getInstant().toJson(new PositionEntity(30.271848, 120.164127, "武林广场", "杭州市", "武林广场")));
        // The saved location must be set before the shop page opens.
        Activity[] host = new Activity[1];
        ShopFragment centre = merchantCentre(host);
        Ui.idleUntil(() -> shown(centre, R.id.ll_shop_content_2));
        click(centre.getView().findViewById(R.id.imv_shop));
        Intent preview = next(host[0], ShopDetailsActivity.class);
        // Tapping the shop image opens the details page marked with isShop for the owner's
        // preview, and the page loads the shop's name.
        assertTrue(preview.getBooleanExtra("isShop", false));
        ShopDetailsActivity page = start(ShopDetailsActivity.class, preview);
        Ui.idleUntil(() -> "测试小店".equals(text(root(page), R.id.tv_shop_name)));
        assertEquals("测试小店", text(root(page), R.id.tv_shop_name));
    }
}
