/*
 * Checks that ShowPictureActivity opens on the picture its position extra names. A plain activity
 * is built only for its cache directory, where Ui.png writes two PNG files. Their paths go in as a
 * JSON list under imgdatas, along with the layout extras the screen reads. After setup the main
 * looper is idled so the pager's posted work runs. Position 1 must then show as pager item 1 and
 * as the 1-based index 2/2.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowPictureActivityTest {

    @Test
    public void startsAtTheGivenPosition() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        File first = Ui.png(from.getCacheDir(), "p1.png", 0xFFFF0000);
        File second = Ui.png(from.getCacheDir(), "p2.png", 0xFF00FF00);
        Intent intent = new Intent(from, ShowPictureActivity.class)
                .putExtra("imgdatas", new Gson().toJson(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath())))
                .putExtra("position", 1).putExtra("x", 10).putExtra("y", 300).putExtra("width", 132).putExtra("hight", 132)
                .putExtra("column_num", 3).putExtra("horizontal_space", 6).putExtra("vertical_space", 6);
        ShowPictureActivity show = Robolectric.buildActivity(ShowPictureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) show.findViewById(R.id.show_picture_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) show.findViewById(R.id.show_picture_index)).getText().toString());
    }
}
