/*
 * Stand-in for Android-PickerView's OptionsPickerView: a dialog with one NumberPicker over the
 * items given to setPicker (shown by toString); confirm reports the chosen index to the
 * OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptionsItems = new ArrayList<>();
    private NumberPicker mPicker;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /**
     * @param optionsItems the choices, shown by their toString
     */
    public void setPicker(List<T> optionsItems) {
        mOptionsItems = optionsItems == null ? new ArrayList<T>() : optionsItems;
        if (mPicker != null) {
            bindItems();
        }
    }

    @Override
    protected View createContentView(Context context) {
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        bindItems();
        LinearLayout row = new LinearLayout(context);
        int padding = dp2px(context, 10);
        row.setPadding(padding, padding, padding, padding);
        row.addView(mPicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPicker.getValue(), 0, 0, submitView);
        }
    }

    private void bindItems() {
        String[] values = new String[Math.max(1, mOptionsItems.size())];
        values[0] = "";
        for (int i = 0; i < mOptionsItems.size(); i++) {
            values[i] = String.valueOf(mOptionsItems.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(values.length - 1);
        mPicker.setDisplayedValues(values);
        mPicker.setValue(0);
        mPicker.setWrapSelectorWheel(mPickerOptions.cyclic);
    }
}
