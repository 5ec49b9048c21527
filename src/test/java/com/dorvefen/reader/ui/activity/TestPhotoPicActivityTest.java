/*
 * Takes TestPhotoPicActivity's gallery button through the picture picker to finished uploads. The
 * test writes two PNGs into the app's external pictures directory, taps the gallery option of the
 * sheet, and builds PictureSelectorActivity from the intent the activity launched for a result. It
 * selects both items, lets the picker's button return them, and feeds that result back through
 * receiveResult. Uploads are seen only through log lines, which uploads() gathers from ShadowLog.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picks two pictures in the picker stand-in and uploads them through BasePhotoMvpActivity. */
@RunWith(RobolectricTestRunner.class)
public class TestPhotoPicActivityTest {

    @BeforeClass
    public static void startApi() {
        // The shared ApiStub is started first; its base URL also gives the address the uploaded
        // files are served from.
        ApiStub.shared();
    }

    private static List<String> uploads() {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each upload logs 上传成功=key=<key>=path=<url>, and only those lines are kept.
            if (item.msg != null && item.msg.startsWith("上传成功=key=")) {
                found.add(item.msg);
            }
        }
        return found;
    }

    @Test
    public void picksTwoPicturesAndUploadsThem() throws Exception {
        TestPhotoPicActivity activity = Robolectric.buildActivity(TestPhotoPicActivity.class).setup().get();
        File gallery = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Ui.png(gallery, "a.png", 0xFFFF0000);
        Ui.png(gallery, "b.png", 0xFF00FF00);

        activity.findViewById(R.id.testMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_photo_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request asks for at most 5 pictures.
        assertEquals(5, request.intent.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 0));

        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        // Ui.find takes the first ListView in the picker's views, which must list exactly the two
        // PNGs written above.
        ListView list = Ui.find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(2, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Ui.find(picker.getWindow().getDecorView(), Button.class).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(2, PictureSelector.obtainMultipleResult(result).size());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The test waits for both upload log lines before reading them.
        Ui.idleUntil(() -> uploads().size() >= 2);
        List<String> uploads = uploads();
        assertEquals(2, uploads.size());
        String base = ApiStub.shared().baseUrl().replace("/api/", "/files/");
        for (String line : uploads) {
            // The key is cut from between the prefix and =path=. Each path must be the API base
            // URL, with /api/ replaced by /files/, followed by that key, and the file must exist
            // under the files directory at the path built from the key.
            String key = line.substring("上传成功=key=".length(), line.indexOf("=path="));
            assertTrue(line, line.endsWith("=path=" + base + key));
            assertTrue(key, new File(activity.getFilesDir(), "qiniu/" + key).isFile());
        }
    }
}
