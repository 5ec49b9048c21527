/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener: called when the options picker's
 * confirm button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 index of the chosen item in the list given to setPicker
     * @param options2 always 0 (one list only)
     * @param options3 always 0 (one list only)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
