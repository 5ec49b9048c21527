/*
 * Static helpers for the Robolectric tests: a bounded wait that keeps running main-looper tasks,
 * depth-first view searches, and a small PNG writer for fixture files.
 */
package com.dorvefen.reader;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: idle the main looper while requests run on other threads, find views, make pictures. */
public final class Ui {

    private Ui() {
    }

    /** Idles the main looper until done holds or 10 s have passed. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline uses the wall clock, not the looper's clock, because the work being waited
        // on runs on real background threads.
        long end = System.currentTimeMillis() + 10000;
        // done is checked first, so a condition that already holds costs no idle; one that never
        // holds, such as () -> false, waits the full ten seconds.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, skipping the final idle.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last idle runs callbacks posted between the last check and the exit, including after
        // a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root of the given type, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Pre-order search: root itself is tested before its children, so a matching ViewGroup is
        // returned ahead of any matching descendant.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The clickable TextView under root whose text is text, or null. */
    public static View key(View root, String text) {
        // All three conditions must hold, so a plain label with the same text but no click
        // listener is passed over; the first match in pre-order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = key(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes a small one-colour PNG. */
    public static File png(File dir, String name, int color) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // Always 20 by 20 pixels; eraseColor fills every pixel with the given ARGB colour.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
