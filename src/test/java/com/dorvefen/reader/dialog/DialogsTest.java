/*
 * Checks that DualButtonDialog and PayPasswordDialog report the user's choice to their caller and
 * then close. Each test hosts the dialog in a bare AppCompatActivity, shows it, clicks its views
 * directly, and idles the main looper so that posted dismissals finish before isShowing is read.
 */
package com.dorvefen.reader.dialog;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs report what was chosen to their caller. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void dualButtonReportsSureAndNotCancel() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DualButtonDialog sure = new DualButtonDialog(activity);
        AtomicInteger sureClicks = new AtomicInteger();
        sure.setDualBtn("取消", "确定");
        // Both halves set only a sure listener; in the cancel half the count must stay at zero
        // even though the dialog closes.
        sure.setSureListenter(sureClicks::incrementAndGet);
        sure.show();
        sure.findViewById(R.id.tv_btnsure).performClick();
        // Idling runs anything the click posted, so isShowing reflects a dismissal even if it does
        // not happen immediately.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sureClicks.get());
        assertFalse(sure.isShowing());

        DualButtonDialog cancel = new DualButtonDialog(activity);
        AtomicInteger cancelClicks = new AtomicInteger();
        cancel.setDualBtn("取消", "确定");
        cancel.setSureListenter(cancelClicks::incrementAndGet);
        cancel.show();
        cancel.findViewById(R.id.tv_btncancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cancelClicks.get());
        assertFalse(cancel.isShowing());
    }

    @Test
    public void payPasswordReportsOnlyTheFullPassword() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayPasswordDialog dialog = new PayPasswordDialog(activity);
        dialog.show();
        List<String> reported = new ArrayList<>();
        // The callback is set after show and dismisses the dialog itself, so the final isShowing
        // check also shows that this callback ran.
        dialog.setRefreshUI(pwd -> {
            reported.add(pwd);
            dialog.dismiss();
        });
        View pad = dialog.findViewById(R.id.pwd_view);
        // Five digits, a delete and then 9 leave 1234 plus 9, which is five characters, so nothing
        // is reported yet; the 0 makes six, and the single report is 123490.
        for (String digit : new String[] {"1", "2", "3", "4", "5"}) {
            Ui.key(pad, digit).performClick();
        }
        Ui.key(pad, "删除").performClick();
        Ui.key(pad, "9").performClick();
        assertTrue(reported.isEmpty());
        Ui.key(pad, "0").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("123490"), reported);
        assertFalse(dialog.isShowing());
    }
}
