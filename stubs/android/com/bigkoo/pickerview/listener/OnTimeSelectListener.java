/*
 * Stand-in for Android-PickerView's OnTimeSelectListener: called when the time picker's confirm
 * button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the chosen date and time; columns not shown keep the values of the moment the
     *             picker was built
     * @param v    the confirm button
     */
    void onTimeSelect(Date date, View v);
}
