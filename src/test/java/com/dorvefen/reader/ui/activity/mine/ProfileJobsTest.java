/*
 * Checks profile editing, the message list and the about screen under Robolectric, each test with
 * a fresh user added to the ApiStub store and logged in by saving its token. The avatar test
 * writes a PNG into the app's pictures folder, picks it through PictureSelectorActivity and hands
 * the picker's result back to the profile screen. ApiStub serves the qiniu upload folder, so the
 * saved portrait URL can be fetched and compared byte for byte. The message tests check the local
 * MessageLocalManager cache alongside the list. The session test watches RxBus for a
 * LoginStatusEvent.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.MessageLocalManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.galsatra.baselibs.net.event.LoginStatusEvent;
import com.galsatra.baselibs.rx.RxBus;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile, messages and about us, each from its own screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private ApiStub api;
    private Store.User user;

    @Before
    public void logIn() {
        api = ApiStub.shared();
        // (int) (Math.random() * 8999) is 0 to 8998, so the suffix is 1000 to 9998 and the mobile
        // has 11 digits, e.g. 0.5 gives 1000 + 4499 = 5499 and "13700005499".
        user = api.store().addUser("1370000" + (1000 + (int) (Math.random() * 8999)), Store.md5Hex("abc12345"));
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        // The username saved here is the mobile.
        info.username = user.mobile;
        UserPrefManager.saveUserInfo(info);
    }

    /** ButterKnife lets one click through per frame: the main looper idles before and after each click. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        user.nickname = "老名字";
        MyFileActivity screen = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        Ui.idleUntil(() -> "老名字".equals(name.getText().toString()));
        assertEquals("老名字", name.getText().toString());

        // Saving with no avatar chosen is refused during the click itself; the toast is read at
        // once with no wait.
        click(screen.getSubTitle());
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        Ui.png(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "head.png", 0xFF3366CC);
        click(screen.findViewById(R.id.rl_mine_head));
        // One more idle so the photo dialog is showing before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is asked for a single image.
        assertEquals(1, request.intent.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 0));
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ListView list = Ui.find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Ui.find(picker.getWindow().getDecorView(), Button.class).performClick();
        // The picker's result Intent is delivered to the profile screen as the answer to its
        // startActivityForResult request.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Serves the folder the upload writes to; the uploaded file lands in qiniu/image, and the
        // wait below requires exactly one file there.
        api.serveFiles(new File(screen.getFilesDir(), "qiniu"));
        File uploaded = new File(screen.getFilesDir(), "qiniu/image");
        Ui.idleUntil(() -> uploaded.list() != null && uploaded.list().length == 1);
        // A nickname of only spaces counts as empty, and is checked only once the avatar upload
        // has finished.
        name.setText("  ");
        click(screen.getSubTitle());
        assertEquals("the nickname is checked once the avatar is up", "请输入用户名", ShadowToast.getTextOfLatestToast());

        name.setText("新名字");
        click(screen.getSubTitle());
        Ui.idleUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新名字", user.nickname);
        // The file base is the API base with "/api/" replaced by "/files/", and the portrait URL
        // must be that base plus "image/" plus the uploaded file's name.
        String base = api.baseUrl().replace("/api/", "/files/");
        assertEquals(base + "image/" + uploaded.list()[0], user.portrait);
        assertArrayEquals("the avatar is served", Files.readAllBytes(uploaded.listFiles()[0].toPath()), new URL(user.portrait).openStream().readAllBytes());
        // A name not in the served folder answers 404.
        assertEquals(404, ((HttpURLConnection) new URL(base + "image/absent.png").openConnection()).getResponseCode());
    }

    @Test
    public void messagesAreListedCachedAndOpened() {
        // The cache is emptied first so the counts below come only from this visit.
        MessageLocalManager.getInstance().deleteAllMessage();
        NotiMessageActivity screen = Robolectric.buildActivity(NotiMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("the two messages to every user, not the seeded user's own", 2, list.getAdapter().getItemCount());
        assertEquals(2, MessageLocalManager.getInstance().getListMessage().size());

        // Measured and laid out by hand so the rows that arrived after setup become child views
        // that can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("新店开业", ((TextView) first.findViewById(R.id.tv_serviceName)).getText().toString());
        click(first);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), page.getComponent().getClassName());
        // The URL carries the current token and the id of the first row's message.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("token=" + UserPrefManager.getToken() + "&id=2"));

        RecyclerView again = Robolectric.buildActivity(NotiMessageActivity.class).setup().get().findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> again.getAdapter().getItemCount() > 0);
        // The second visit loads from both the cache and the API, yet each message appears once.
        assertEquals("a second visit shows the kept rows once", 2, again.getAdapter().getItemCount());
    }

    @Test
    public void messagesNeedAValidSession() {
        UserInfo info = UserPrefManager.getUserInfo();
        // A token the store never issued, so the API rejects the request.
        info.token = "expired";
        UserPrefManager.saveUserInfo(info);
        List<LoginStatusEvent> events = new ArrayList<>();
        // Subscribed before the screen is built so the event cannot be missed, and disposed in
        // finally so later posts do not reach this list.
        Disposable watch = RxBus.getDefault().toObservable(LoginStatusEvent.class).subscribe(events::add);
        try {
            NotiMessageActivity screen = Robolectric.buildActivity(NotiMessageActivity.class).setup().get();
            Ui.idleUntil(() -> !events.isEmpty());
            assertEquals("the app is told the session is gone", 1, events.size());
            // A rejected session leaves the list empty.
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        } finally {
            watch.dispose();
        }
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensThePage() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("美天美顿  V1.1.2", ((TextView) screen.findViewById(R.id.tv_version_text)).getText().toString());
        assertFalse(((TextView) screen.findViewById(R.id.tv_phone)).getText().toString().isEmpty());
        click(screen.findViewById(R.id.rl_set_about));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("关于我们", page.getStringExtra("title"));
    }
}
