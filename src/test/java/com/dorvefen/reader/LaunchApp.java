/*
 * Runs the real app startup under Robolectric with native graphics and reports what happens
 * instead of asserting. It starts ApiStub and hands it a directory in the app's files, prints
 * whether App set up its context, city data and image loader, and then starts the manifest's
 * launcher activity. If that activity starts another one within two simulated seconds, the test
 * builds the new activity and pumps the main looper for ten real seconds so that background
 * requests can complete. Finally it prints every visible text on the last screen and writes a PNG
 * of its decor view under target/screenshots.
 */
package com.dorvefen.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.reader.app.App;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: `mvn -B test -Dtest=LaunchApp`. Its name is outside surefire's default patterns,
 * so the normal test run skips it. It starts the API stand-in, lets Robolectric boot {@link App},
 * launches the manifest's launcher activity, follows it to the screen it opens (the main screen),
 * prints what that screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiStub api = ApiStub.shared();
        System.out.println("API stand-in at " + api.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The directory comes from the running Application, so this call has to follow
        // getApplication.
        api.serveFiles(new File(app.getFilesDir(), "qiniu"));
        System.out.println("Application " + app.getClass().getName() + " created; context "
                + (App.getContext() != null ? "set" : "missing"));
        System.out.println("city.json: " + (App.getListAggregateEntity() == null ? "not read"
                : App.getListAggregateEntity().size() + " provinces"));
        System.out.println("image loader initialised: " + ImageLoader.getInstance().isInited());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A manifest without a launcher activity gives null, and the run then ends after the
        // startup report instead of failing.
        if (intent == null) {
            System.out.println("no launcher activity in the manifest yet");
            return;
        }
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Launched " + launcher.getName());
        // idleFor advances the looper's clock by two seconds and runs whatever becomes due, such
        // as a delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the started intent and does not launch it, so the next activity
        // is built by hand below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> main = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(main, next).setup().get();
            System.out.println("It opened " + main.getName());
            // This loop uses the wall clock because network replies arrive on other threads;
            // idling every 100 ms for ten seconds runs the callbacks they post to the main thread.
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        }
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("The screen shows: " + String.join(" | ", texts));
        // Math.max keeps both sides at least 1, because createBitmap rejects a zero width or
        // height when the decor view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/launch.png");
        // The directory is relative to the working directory; the mkdirs result is ignored, so a
        // failure shows up as an exception from FileOutputStream.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + png.getAbsolutePath());
    }

    /** The shown, non-empty texts under the view, in layout order. */
    private static void collectTexts(View view, List<String> texts) {
        // An INVISIBLE or GONE view is skipped along with its whole subtree, so hidden tabs and
        // pages contribute no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
