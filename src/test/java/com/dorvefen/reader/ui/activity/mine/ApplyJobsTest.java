/*
 * Walks the rider and shop application flows screen by screen and checks the resulting application
 * status screens. Each test first logs in a fresh user with a random mobile and a token saved
 * through UserPrefManager. Form tests build every step from the intent or for-result request the
 * previous step started, and pass child results back with back or photosFor. Their picture uploads
 * go through pick, which writes a PNG, drives the gallery dialog and PictureSelectorActivity, and
 * waits for a new file under files/qiniu. Status tests send applications through
 * RetrofitUtils.getHttpService(), review them through ApplyApi, and open the audit screens. Every
 * test checks both what the screens show and what ApplyApi recorded.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.mine.horseman.CheckHorseHealthActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.CheckHorseIdentityActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseAuditFailureActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseAuditSuccessActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseHealthActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseIdentityActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManOneActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManThreeActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManTwoActivity;
import com.dorvefen.reader.ui.activity.mine.shop.CheckShopBusinessActivity;
import com.dorvefen.reader.ui.activity.mine.shop.CheckShopFacadeActivity;
import com.dorvefen.reader.ui.activity.mine.shop.CheckShopIdentityActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopAuditFailureActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopAuditSuccessActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopBusinessActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopDatumActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopEnterReqActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopFacadeActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopIdentityActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopOneActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopThreeActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopTwoActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apistub.ApiStub;
import apistub.ApplyApi;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1–A4: apply to be a shop or a rider and see the application's status, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobsTest {

    private ApiStub api;
    private ApplyApi applies;
    private Store.User user;

    @Before
    public void logIn() {
        api = ApiStub.shared();
        applies = ApplyApi.of(api.store());
        // The suffix runs from 1000 to 9998: Math.random()*8999 lies in [0, 8999), the cast gives
        // 0..8998, and adding 1000 shifts it. A draw of 0.5, for example, gives 4499 + 1000 =
        // 5499, an eleven-digit mobile ending in 5499.
        user = api.store().addUser("1370000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        // The username is saved with the token, set to the mobile the user was registered with.
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // As in AddressJobsTest, the main looper idles before every click so earlier posted work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen the activity asked for a result from. */
    private static <T extends Activity> T open(Class<T> type, ShadowActivity.IntentForResult request) {
        // Checking the target class first makes a wrong next screen fail here instead of building
        // the wrong activity.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Hands the finished child's result back to the activity that started it. */
    private static void back(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        // The child must already be finishing. Its own result code and data intent are then
        // delivered as the reply to the parent's original request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** How many files are under dir (the upload stand-in keeps each under qiniu/<key>). */
    private static int count(File dir) {
        // listFiles returns null for a directory that does not exist yet, which counts as 0, so
        // the first pick starts from 0.
        File[] files = dir.listFiles();
        int n = 0;
        for (File file : files == null ? new File[0] : files) {
            // Counts files in nested directories too, since each upload sits in a folder under
            // qiniu.
            n += file.isDirectory() ? count(file) : 1;
        }
        return n;
    }

    /** Taps the picture view, picks a picture in the picker stand-in and waits for its upload. */
    private static void pick(Activity screen, int id) throws IOException {
        // A single picture in the app's pictures folder gives the picker exactly one item, which
        // is why item 0 is picked below.
        Ui.png(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png", 0xFF3366CC);
        File uploads = new File(screen.getFilesDir(), "qiniu");
        // The count is taken before the tap so the wait at the end needs a new file; without it, a
        // second pick on the same screen would pass at once on the first upload.
        int before = count(uploads);
        click(screen, id);
        // The tap opens a dialog, and its gallery option starts the picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ListView list = Ui.find(picker.getWindow().getDecorView(), ListView.class);
        // Selects the first list item, then the picker's first Button confirms the choice.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Ui.find(picker.getWindow().getDecorView(), Button.class).performClick();
        // The picker's result is handed back with RESULT_OK, which starts the upload.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Ui.idleUntil(() -> count(uploads) > before);
    }

    private String sendCode(Activity screen) {
        // The previous code is kept so the wait ends only when a new code is issued; lastCode is
        // null before the first send.
        String before = api.lastCode(user.mobile);
        type(screen, R.id.et_phone, user.mobile);
        click(screen, R.id.tv_getcode);
        // The wait needs a non-null code that differs from the one before.
        Ui.idleUntil(() -> api.lastCode(user.mobile) != null && !api.lastCode(user.mobile).equals(before));
        return api.lastCode(user.mobile);
    }

    private static String wrong(String code) {
        // Returns a six-digit string that always differs from the given code: "000000" becomes
        // "111111", and anything else becomes "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started, so started(activity) can be compared with an
        // expected class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A rider application sent through the app's own API service, as step two sends it. */
    private void applyRider(String name) {
        // A fresh code is issued straight in the store, so no screen has to request one.
        String code = api.store().newCode(user.mobile);
        // blockingFirst waits for the response, so the application exists before the caller
        // reviews it.
        RetrofitUtils.getHttpService().applyRider(UserPrefManager.getToken(), name, user.mobile, code,
                "front.png", "back.png", "hand.png", "health.png").blockingFirst();
    }

    /** Lays the list out on a phone-sized screen and gives the row (or its label) that shows the text first. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the first TextView in each row is compared, and it must equal the text exactly,
            // unlike the contains match in AddressJobsTest.
            View label = Ui.find(row, TextView.class);
            if (label != null && text.equals(((TextView) label).getText().toString())) {
                // When the label has its own click listener it is returned, so a performClick
                // reaches the listener that handles the choice.
                return label.hasOnClickListeners() ? label : row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A shop application sent through the app's own API service, as step two sends it. */
    private void applyShop(String code) {
        // The code is a parameter so a caller can send a fresh valid code for each application.
        RetrofitUtils.getHttpService().shopApplyTenants(UserPrefManager.getToken(), "王店主", user.mobile, code, "王记面馆", "1",
                "浙江省", "杭州市", "拱墅区", "浙江省杭州市拱墅区杭州大厦", "3楼301", "120.16", "30.27",
                "door.png", "inside.png", "front.png", "back.png", "hand.png", "license.png", "letter.png").blockingFirst();
    }

    /** Step two of the shop application, opened with what step one hands it. */
    private ShopTwoActivity shopStepTwo(String code) {
        Bundle bundle = new Bundle();
        // These keys are the extras step two reads from step one; here the address is the bare
        // place name, without province, city and district.
        for (String[] pair : new String[][] {{"horName", "王店主"}, {"phone", user.mobile}, {"code", code}, {"shopName", "王记面馆"},
                {"catId", "1"}, {"mProvince", "浙江省"}, {"mCity", "杭州市"}, {"mArea", "拱墅区"}, {"address", "杭州大厦"}, {"doorplate", "3楼301"}}) {
            bundle.putString(pair[0], pair[1]);
        }
        ShopTwoActivity two = Robolectric.buildActivity(ShopTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopTwoActivity.class).putExtras(bundle)).setup().get();
        // The photo pages hand back their upload keys (and where the pictures are) as A1 shows.
        photosFor(two, R.id.ll_shop_photo, "storePic", "door.png", "inside.png");
        photosFor(two, R.id.ll_shop_identity, "photo", "front.png", "back.png", "hand.png");
        photosFor(two, R.id.ll_shop_business, "businessPic", "license.png", "letter.png");
        ((CheckBox) two.findViewById(R.id.cb_shop)).setChecked(true);
        return two;
    }

    private static void photosFor(Activity two, int row, String prefix, String... keys) {
        // The row tap starts its photo page for a result, but the page is never built; its answer
        // is made up right here.
        click(two, row);
        ArrayList<String> list = new ArrayList<>(Arrays.asList(keys));
        // The same list serves as both upload keys and paths, under names built from the prefix,
        // e.g. "storePic" gives "storePicKey" and "storePicPath".
        Intent data = new Intent().putExtra(prefix + "Key", list).putExtra(prefix + "Path", list);
        // The request just started is answered with RESULT_OK and the photo data.
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    @Test
    public void applyToBeARider() throws IOException {
        HorseManOneActivity one = Robolectric.buildActivity(HorseManOneActivity.class).setup().get();
        type(one, R.id.edit_hor_name, "张骑手");
        String code = sendCode(one);
        // The wrong code is refused by the server, so the test waits for the toast and not for a
        // new screen.
        type(one, R.id.edit_code, wrong(code));
        click(one, R.id.tv_next);
        Ui.idleUntil(() -> "验证码错误".equals(toast()));
        // peek leaves the queue alone, and null shows that no step two was started.
        assertNull(shadowOf(one).peekNextStartedActivityForResult());

        type(one, R.id.edit_code, code);
        click(one, R.id.tv_next);
        // A correct code starts step two for a result once the check comes back.
        Ui.idleUntil(() -> shadowOf(one).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toTwo = shadowOf(one).getNextStartedActivityForResult();
        HorseManTwoActivity two = open(HorseManTwoActivity.class, toTwo);
        // With nothing uploaded, the first missing item is the ID card.
        click(two, R.id.tv_sure);
        assertEquals("请上传骑手身份证", toast());

        click(two, R.id.ll_hor_identity);
        ShadowActivity.IntentForResult toId = shadowOf(two).getNextStartedActivityForResult();
        Activity identity = open(HorseIdentityActivity.class, toId);
        // Front and back are uploaded but the hand-held photo is not, so the identity page refuses
        // to confirm.
        pick(identity, R.id.iv_identity_front);
        pick(identity, R.id.iv_identity_reverse);
        click(identity, R.id.tv_sure);
        assertEquals("请上传手持身份证照", toast());
        pick(identity, R.id.iv_identity_hand);
        click(identity, R.id.tv_sure);
        back(two, toId, identity);

        click(two, R.id.tv_sure);
        assertEquals("请上传健康证", toast());
        click(two, R.id.ll_hor_health);
        ShadowActivity.IntentForResult toHealth = shadowOf(two).getNextStartedActivityForResult();
        Activity health = open(HorseHealthActivity.class, toHealth);
        pick(health, R.id.iv_health);
        click(health, R.id.tv_sure);
        back(two, toHealth, health);

        click(two, R.id.tv_sure);
        assertEquals("请同意服务免责条款", toast());
        ((CheckBox) two.findViewById(R.id.cb_hor)).setChecked(true);
        click(two, R.id.tv_sure);
        // Sending is asynchronous, and step two finishes once the server accepts.
        Ui.idleUntil(two::isFinishing);
        // Step three, the waiting page, is started without a result request.
        assertEquals(HorseManThreeActivity.class.getName(), started(two));
        // Step two's result reaches step one, which then closes itself, as the next assertion
        // shows.
        back(one, toTwo, two);
        assertTrue("step one closes after the application", one.isFinishing());

        assertEquals(ApplyApi.PENDING, applies.riderStatus(user));
        Map<String, String> sent = applies.rider(user);
        assertEquals("张骑手", sent.get("name"));
        assertEquals(user.mobile, sent.get("mobile"));
        for (String key : new String[] {"id_img_1", "id_img_2", "id_img_3", "health_img"}) {
            // Each image key the server received names a file that really was uploaded under
            // files/qiniu.
            assertTrue(key, new File(one.getFilesDir(), "qiniu/" + sent.get(key)).isFile());
        }
        // Different keys for the first two ID pictures show that each pick uploaded its own file
        // and not the same one twice.
        assertFalse("three different ID pictures", sent.get("id_img_1").equals(sent.get("id_img_2")));
    }

    @Test
    public void riderApplicationStatus() {
        applyRider("李骑手");
        assertEquals(ApplyApi.PENDING, applies.riderStatus(user));
        // Refuses the application with a reason, which riderReply then returns for the failure
        // screen.
        applies.reviewRider(user, false, "身份证照片不清晰");

        // What the mine tab opens for a refused application, with the reason it read.
        Intent refused = new Intent(RuntimeEnvironment.getApplication(), HorseAuditFailureActivity.class)
                .putExtra("riderReplyContent", applies.riderReply(user));
        HorseAuditFailureActivity failure = Robolectric.buildActivity(HorseAuditFailureActivity.class, refused).setup().get();
        // The screen shows the reason after a fixed prefix.
        assertEquals("失败原因：身份证照片不清晰", text(failure, R.id.tv_refused));
        click(failure, R.id.tv_again_commit);
        // Applying again goes back to the first step.
        assertEquals(HorseManOneActivity.class.getName(), started(failure));

        // A new application after a refusal is accepted and is pending again.
        applyRider("李骑手");
        assertEquals(ApplyApi.PENDING, applies.riderStatus(user));
        applies.reviewRider(user, true, null);
        // Started with no extras, the success screen loads the application itself, hence the wait
        // for the name.
        HorseAuditSuccessActivity success = Robolectric.buildActivity(HorseAuditSuccessActivity.class).setup().get();
        Ui.idleUntil(() -> text(success, R.id.tv_name).length() > 0);
        assertEquals("李骑手", text(success, R.id.tv_name));
        assertEquals(user.mobile, text(success, R.id.tv_phone));
        click(success, R.id.ll_hor_identity);
        Intent check = shadowOf(success).getNextStartedActivity();
        assertEquals(CheckHorseIdentityActivity.class.getName(), check.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<String> photos = (List<String>) check.getSerializableExtra("photoPath");
        // The third identity photo is the hand-held one, and its path ends in the uploaded name
        // under the app's files folder.
        assertTrue(photos.get(2), photos.get(2).endsWith("/files/hand.png"));
        // Opening the check screen with that intent only shows it can be built with these extras.
        Robolectric.buildActivity(CheckHorseIdentityActivity.class, check).setup();
        click(success, R.id.ll_hor_health);
        check = shadowOf(success).getNextStartedActivity();
        assertEquals(CheckHorseHealthActivity.class.getName(), check.getComponent().getClassName());
        assertTrue(check.getStringExtra("healthPath").endsWith("/files/health.png"));
        Robolectric.buildActivity(CheckHorseHealthActivity.class, check).setup();
    }

    @Test
    public void applyToBeAShop() throws IOException {
        ShopEnterReqActivity enter = Robolectric.buildActivity(ShopEnterReqActivity.class).setup().get();
        // Idling lets the tabs be added before their titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = enter.findViewById(R.id.tab_layout);
        assertEquals("入驻流程", tabs.getTabAt(0).getText().toString());
        assertEquals("入驻要求", tabs.getTabAt(1).getText().toString());
        click(enter, R.id.tv_next);
        Intent toDatum = shadowOf(enter).getNextStartedActivity();
        assertEquals(ShopDatumActivity.class.getName(), toDatum.getComponent().getClassName());
        ShopDatumActivity datum = Robolectric.buildActivity(ShopDatumActivity.class, toDatum).setup().get();
        click(datum, R.id.tv_next);
        // The notice box must be ticked before step one opens.
        assertEquals("请同意开店说明", toast());
        ((CheckBox) datum.findViewById(R.id.cb_shop)).setChecked(true);
        click(datum, R.id.tv_next);

        // Step one is built from the plain intent the notice screen started.
        ShopOneActivity one = Robolectric.buildActivity(ShopOneActivity.class, shadowOf(datum).getNextStartedActivity()).setup().get();
        type(one, R.id.edit_hor_name, "王店主");
        String code = sendCode(one);
        type(one, R.id.edit_code, code);
        type(one, R.id.et_shop_name, "王记面馆");
        click(one, R.id.tv_next);
        // Name, code and shop name are filled, so the category is the first thing missing.
        assertEquals("请输入经营类目", toast());
        click(one, R.id.tv_shop_type);
        // The category dialog fills its list from the API, so the test waits until a dialog is
        // showing with that list in it.
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView) != null);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        // The dialog row is tapped directly, without the click helper's looper idle.
        row(types, "甜点饮品").performClick();
        assertEquals("甜点饮品", text(one, R.id.tv_shop_type));
        click(one, R.id.tv_next);
        assertEquals("请输入店铺地址", toast());
        click(one, R.id.tv_address);
        Intent toMap = shadowOf(one).getNextStartedActivity();
        assertEquals(AddressMapActivity.class.getName(), toMap.getComponent().getClassName());
        AddressMapActivity map = Robolectric.buildActivity(AddressMapActivity.class, toMap).setup().get();
        RecyclerView nearby = map.findViewById(R.id.mRecyclerView);
        // Waits for nearby places from the API before laying out and tapping one.
        Ui.idleUntil(() -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        row(nearby, "杭州大厦").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浙江省杭州市拱墅区杭州大厦", text(one, R.id.tv_address));
        type(one, R.id.et_doorplate, "3楼301");
        // With every field set, next starts step two for a result.
        click(one, R.id.tv_next);
        ShadowActivity.IntentForResult toTwo = shadowOf(one).getNextStartedActivityForResult();

        ShopTwoActivity two = open(ShopTwoActivity.class, toTwo);
        click(two, R.id.tv_next);
        // The store pictures are the first thing step two checks.
        assertEquals("请上传店铺图片", toast());
        click(two, R.id.ll_shop_photo);
        ShadowActivity.IntentForResult toFacade = shadowOf(two).getNextStartedActivityForResult();
        Activity facade = open(ShopFacadeActivity.class, toFacade);
        // The facade page takes two pictures, iv_facade and iv_licence, before it confirms.
        pick(facade, R.id.iv_facade);
        pick(facade, R.id.iv_licence);
        click(facade, R.id.tv_sure);
        back(two, toFacade, facade);
        click(two, R.id.ll_shop_identity);
        ShadowActivity.IntentForResult toId = shadowOf(two).getNextStartedActivityForResult();
        Activity identity = open(ShopIdentityActivity.class, toId);
        pick(identity, R.id.iv_identity_front);
        pick(identity, R.id.iv_identity_reverse);
        pick(identity, R.id.iv_identity_hand);
        click(identity, R.id.tv_sure);
        back(two, toId, identity);
        click(two, R.id.tv_next);
        // Store pictures and ID are done, so the licence is the next thing missing.
        assertEquals("请上传营业执照", toast());
        click(two, R.id.ll_shop_business);
        ShadowActivity.IntentForResult toBusiness = shadowOf(two).getNextStartedActivityForResult();
        Activity business = open(ShopBusinessActivity.class, toBusiness);
        pick(business, R.id.iv_buss);
        click(business, R.id.tv_sure);
        // The licence alone is not enough; the business page also needs the authorization picture.
        assertEquals("请上传授权书", toast());
        pick(business, R.id.iv_licence);
        click(business, R.id.tv_sure);
        back(two, toBusiness, business);

        click(two, R.id.tv_next);
        assertEquals("请同意服务免责条款", toast());
        ((CheckBox) two.findViewById(R.id.cb_shop)).setChecked(true);
        click(two, R.id.tv_next);
        Ui.idleUntil(two::isFinishing);
        assertEquals(ShopThreeActivity.class.getName(), started(two));
        back(one, toTwo, two);
        assertTrue("step one closes after the application", one.isFinishing());

        assertEquals(ApplyApi.PENDING, applies.shopStatus(user));
        Map<String, String> sent = applies.shop(user);
        assertEquals("王记面馆", sent.get("shop_name"));
        // The server got the category's name, the same text picked in the dialog.
        assertEquals("甜点饮品", sent.get("cat_name"));
        assertEquals("浙江省", sent.get("province_name"));
        assertEquals("3楼301", sent.get("house_number"));
        // Every image field the server received names an uploaded file.
        for (String key : new String[] {"shop_img_1", "shop_img_2", "id_img_1", "id_img_2", "id_img_3", "lincense_1", "lincense_2"}) {
            assertTrue(key, new File(one.getFilesDir(), "qiniu/" + sent.get(key)).isFile());
        }
    }

    @Test
    public void shopApplicationStatus() {
        // Each application uses a freshly issued code.
        applyShop(api.store().newCode(user.mobile));
        applies.reviewShop(user, false, "营业执照已过期");
        // What the mine tab opens for a refused application, with the reason it read.
        Intent refused = new Intent(RuntimeEnvironment.getApplication(), ShopAuditFailureActivity.class)
                .putExtra("shopReplyContent", applies.shopReply(user));
        ShopAuditFailureActivity failure = Robolectric.buildActivity(ShopAuditFailureActivity.class, refused).setup().get();
        assertEquals("失败原因：营业执照已过期", text(failure, R.id.tv_refused));
        click(failure, R.id.tv_again_commit);
        // Reapplying starts again from the entry screen.
        assertEquals(ShopEnterReqActivity.class.getName(), started(failure));

        applyShop(api.store().newCode(user.mobile));
        applies.reviewShop(user, true, null);
        ShopAuditSuccessActivity success = Robolectric.buildActivity(ShopAuditSuccessActivity.class).setup().get();
        Ui.idleUntil(() -> text(success, R.id.tv_name).length() > 0);
        assertEquals("王店主", text(success, R.id.tv_name));
        assertEquals("王记面馆", text(success, R.id.tv_shop_name));
        assertEquals("3楼301", text(success, R.id.et_doorplate));
        // applyShop sent catId "1", and the success screen shows category text for it rather than
        // the id.
        assertEquals("美食", text(success, R.id.tv_shop_type));
        // Only province, city and district appear here, not the full address applyShop sent.
        assertEquals("浙江省杭州市拱墅区", text(success, R.id.tv_address));
        // Each entry gives the row to tap, the check screen it must open, the extra that holds the
        // photo list, and the file the first photo path must end with.
        Object[][] pages = {{R.id.ll_shop_photo, CheckShopFacadeActivity.class, "storePicPath", "door.png"},
                {R.id.ll_shop_identity, CheckShopIdentityActivity.class, "photoPath", "front.png"},
                {R.id.ll_shop_business, CheckShopBusinessActivity.class, "businessPicPath", "license.png"}};
        for (Object[] page : pages) {
            click(success, (Integer) page[0]);
            Intent check = shadowOf(success).getNextStartedActivity();
            assertEquals(((Class<?>) page[1]).getName(), check.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            List<String> photos = (List<String>) check.getSerializableExtra((String) page[2]);
            // Paths end in the uploaded key under the app's files folder, e.g. "door.png" becomes
            // ".../files/door.png".
            assertTrue(photos.get(0), photos.get(0).endsWith("/files/" + page[3]));
            // The class comes out of the table as Class<?>, so this cast to an Activity class is
            // unchecked.
            Robolectric.buildActivity((Class<? extends Activity>) page[1], check).setup();
        }
    }

    @Test
    public void shopSubmissionWithAWrongCodeOrWhilePendingIsRefused() {
        // A valid code is issued but not used, so the first submission fails only on the code.
        String code = api.store().newCode(user.mobile);
        ShopTwoActivity two = shopStepTwo(wrong(code));
        click(two, R.id.tv_next);
        Ui.idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(two.isFinishing());
        // The refused submission leaves no application on record.
        assertEquals(ApplyApi.NONE, applies.shopStatus(user));

        applyShop(code);
        // This time the code is valid, so the refusal that follows comes from the application
        // already pending.
        ShopTwoActivity again = shopStepTwo(api.store().newCode(user.mobile));
        click(again, R.id.tv_next);
        Ui.idleUntil(() -> "申请审核中，请勿重复提交".equals(toast()));
        assertFalse(again.isFinishing());
        // The status stays at the first application's PENDING, and no second one replaces it.
        assertEquals(ApplyApi.PENDING, applies.shopStatus(user));
    }
}
