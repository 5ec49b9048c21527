/*
 * These tests drive the delivery-address screens under Robolectric against the store behind
 * ApiStub. They log a user in by saving a token through UserPrefManager, then build each activity
 * from the intent the previous screen started. Wherever a screen fills from the API, they idle the
 * main looper until the expected rows appear. openForm, openMap and save chain the small helpers
 * so one test walks list, form, map, optional city list, form and back to the list in that order.
 * After every save, both the list rows and the addresses held in the store are checked.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.AddShopAddressActivity;
import com.dorvefen.reader.ui.activity.CityChooseActivity;
import com.dorvefen.reader.ui.activity.mine.setting.MyAddressActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apistub.AddressApi;
import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** T5: the delivery addresses, from the list through the form, the map picker and the city list. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Set once before any test runs, so both tests share one store; they stay apart only because
     * each logs in with a different mobile.
     */
    private static ApiStub api;

    @BeforeClass
    public static void startApi() {
        api = ApiStub.shared();
    }

    private static Store.User logIn(String mobile) {
        // The password is kept as an MD5 hex string, but no screen ever types it, because the
        // login below goes straight through a token.
        Store.User user = api.store().addUser(mobile, Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        // The token issued by the store is what marks this user as logged in; saving it through
        // UserPrefManager makes every later screen act for this user until another call replaces
        // it.
        info.token = api.store().newToken(user);
        UserPrefManager.saveUserInfo(info);
        return user;
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        // Running pending main-thread tasks first also lets earlier posted work, such as a finish
        // or a list reload, settle before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0 rather than throwing, so the idleUntil conditions
        // can poll a screen that has not loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static boolean shows(View view, String text) {
        // Uses contains, not equals, so a row matches when any text view in it holds the text as
        // part of a longer string.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches the subtree depth first and stops at the first match.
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
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls getChildCount would stay 0; only rows that fit in the 1080x1920 frame can be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        // Never reached, because fail throws; the return exists only to satisfy the compiler.
        return null;
    }

    /** Taps 新增地址 on the list and opens the form it starts. */
    private static AddShopAddressActivity openForm(MyAddressActivity list) {
        click(Ui.key(list.getWindow().getDecorView(), "新增地址"));
        // The form is started for a result, which is what lets save hand RESULT_OK back to the
        // list later.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddShopAddressActivity.class.getName(), intent.getComponent().getClassName());
        AddShopAddressActivity form = Robolectric.buildActivity(AddShopAddressActivity.class, intent).setup().get();
        // Lets work the form posts during setup finish before the caller types into its fields.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** Taps the address row of the form and opens the map picker it starts. */
    private static AddressMapActivity openMap(AddShopAddressActivity form) {
        click(form.findViewById(R.id.rl_address));
        // Started without a result request. The map pick still shows up in the form's address text
        // with no receiveResult, so the tests read the form directly after a pick.
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressMapActivity.class.getName(), intent.getComponent().getClassName());
        AddressMapActivity map = Robolectric.buildActivity(AddressMapActivity.class, intent).setup().get();
        RecyclerView nearby = map.findViewById(R.id.mRecyclerView);
        // The nearby-place list fills from the API, so rows can only be tapped once it has at
        // least one item.
        Ui.idleUntil(() -> count(nearby) > 0);
        return map;
    }

    /** Fills in the door number, saves, and hands the form's result back to the list. */
    private static void save(MyAddressActivity list, AddShopAddressActivity form, String doorplate, int rows) {
        type(form, R.id.edit_address, doorplate);
        click(form.findViewById(R.id.tv_btnsave));
        // Saving completes asynchronously; the form finishing marks that the request came back.
        Ui.idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Passing the form's own starting intent matches the pending for-result request, so the
        // list treats it as that screen's answer and reloads.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        RecyclerView listRows = list.findViewById(R.id.mRecyclerView);
        // rows is the total expected after this save, not the number added: 1 after the first add,
        // 2 after the second, and still 2 after an edit.
        Ui.idleUntil(() -> count(listRows) == rows);
        assertEquals(rows, count(listRows));
    }

    @Test
    public void addTwoAddressesByMapAndCityThenEditAndDeleteOne() {
        // Each test uses its own mobile so the addresses it reads from the shared store are only
        // its own.
        Store.User user = logIn("13900000101");
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View page = list.findViewById(R.id.mLoadingLayout);
        // The loading layout's empty text shows only after the first load returns nothing, so
        // waiting for it also means the request is done.
        Ui.idleUntil(() -> shows(page, "暂无数据"));
        assertEquals("nothing saved yet: the empty page shows", View.GONE, rows.getVisibility());

        // First: a place near the located position, picked on the map.
        AddShopAddressActivity form = openForm(list);
        type(form, R.id.edit_name, "张三");
        // The gender box must be ticked; theFormRefusesMissingOrWrongFields shows save stops
        // without it.
        click(form.findViewById(R.id.che_smooth_boy));
        type(form, R.id.edit_phone, "13912345678");
        AddressMapActivity map = openMap(form);
        // One tap on a nearby row both finishes the map and writes province, city, district and
        // place into the form.
        click(row(map.findViewById(R.id.mRecyclerView), "杭州大厦"));
        assertTrue(map.isFinishing());
        assertEquals("浙江省杭州市拱墅区杭州大厦", text(form, R.id.tv_address));
        // This tag is what later shows up as tag_id "1" on the older of the two stored addresses.
        click(form.findViewById(R.id.tv_home));
        save(list, form, "3楼301", 1);

        // Second: another district from the city list, then a place found by keyword there.
        form = openForm(list);
        type(form, R.id.edit_name, "李四");
        click(form.findViewById(R.id.che_smooth_girl));
        type(form, R.id.edit_phone, "13912345679");
        map = openMap(form);
        click(map.findViewById(R.id.tv_address));
        // Tapping the area text on the map starts the city list without a result request.
        Intent cityIntent = shadowOf(map).getNextStartedActivity();
        assertEquals(CityChooseActivity.class.getName(), cityIntent.getComponent().getClassName());
        CityChooseActivity city = Robolectric.buildActivity(CityChooseActivity.class, cityIntent).setup().get();
        RecyclerView pick = city.findViewById(R.id.rv_pick);
        // Each tap replaces the rows with the next level down, province, then city, then district,
        // so row lays the list out again before each search; the district tap closes the list.
        click(row(pick, "浙江省"));
        click(row(pick, "杭州市"));
        click(row(pick, "西湖区"));
        assertTrue(city.isFinishing());
        // Idling lets the district reach the map before its area text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西湖区", text(map, R.id.tv_address));
        // Typing the keyword alone triggers the search; no button is pressed, and results land in
        // a separate list from the nearby one.
        type(map, R.id.et_keyword, "断桥");
        RecyclerView found = map.findViewById(R.id.mSearchclerView);
        Ui.idleUntil(() -> count(found) > 0);
        click(row(found, "断桥残雪"));
        assertTrue(map.isFinishing());
        assertEquals("浙江省杭州市西湖区断桥残雪", text(form, R.id.tv_address));
        save(list, form, "1号", 2);

        // The store lists the newer address first, so index 0 is the second address and index 1
        // the first.
        List<JsonObject> stored = AddressApi.of(api.store()).addresses(user);
        assertEquals("李四", stored.get(0).get("name").getAsString());
        assertEquals("西湖区", stored.get(0).get("area_name").getAsString());
        // The latitude comes from the keyword result and is compared within 0.001, so 30.259
        // matches anything from 30.258 to 30.260.
        assertEquals(30.259, stored.get(0).get("latitude").getAsDouble(), 0.001);
        assertEquals("1", stored.get(1).get("tag_id").getAsString());
        assertTrue(shows(row(rows, "张三"), "浙江省杭州市拱墅区杭州大厦"));

        // A tap opens the address for editing; the edit replaces it.
        click(row(rows, "李四"));
        // A row tap starts the same form for a result with that address in the intent, so its
        // fields open filled in, as the phone check shows.
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        form = Robolectric.buildActivity(AddShopAddressActivity.class, editIntent).setup().get();
        assertEquals("13912345679", text(form, R.id.edit_phone));
        type(form, R.id.edit_name, "李四娘");
        // The count stays at 2, which shows that an edit replaces the address rather than adding
        // one.
        save(list, form, "2号", 2);
        assertEquals("李四娘", AddressApi.of(api.store()).addresses(user).get(0).get("name").getAsString());

        // A long press deletes.
        row(rows, "张三").performLongClick();
        Ui.idleUntil(() -> count(rows) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        stored = AddressApi.of(api.store()).addresses(user);
        assertEquals(1, stored.size());
        assertEquals("李四娘", stored.get(0).get("name").getAsString());
    }

    @Test
    public void theFormRefusesMissingOrWrongFields() {
        Store.User user = logIn("13900000102");
        // Built with no intent, this is the form for a new address.
        AddShopAddressActivity form = Robolectric.buildActivity(AddShopAddressActivity.class).setup().get();
        View save = form.findViewById(R.id.tv_btnsave);
        // Each save shows the first failing check and leaves the rest unchecked, so the toasts
        // arrive in order: name, gender, phone, phone format, address.
        click(save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_name, "王五");
        click(save);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.che_smooth_boy));
        click(save);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is present but wrong, so it gets the format message and not the
        // missing-phone one.
        type(form, R.id.edit_phone, "1234567");
        click(save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_phone, "13912345670");
        click(save);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Idling first means a finish that had been posted would already show as isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertTrue(AddressApi.of(api.store()).addresses(user).isEmpty());
    }
}
