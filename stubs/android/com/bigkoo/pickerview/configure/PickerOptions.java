/*
 * Stand-in for Android-PickerView's PickerOptions: the settings a builder collects and its picker
 * reads.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Unit after each column, in the order of type. */
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    /** true: each unit is shown once beside its column; false: after every value. */
    public boolean isCenterLabel = true;
    public boolean cyclic;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    /** sp */
    public int textSizeTitle = 18;
    /** sp, of the cancel and confirm buttons */
    public int textSizeSubmitCancel = 17;
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = Color.BLACK;
    public int textColorCancel = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;

    public boolean cancelable = true;
    /** true: a centred dialog; false: a panel along the bottom of the screen. */
    public boolean isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
