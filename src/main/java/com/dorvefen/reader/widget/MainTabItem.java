/*
 * Tab view that builds an image and a single-line label in code and lets callers set the icon, its
 * pixel size, the label and its sp size. Both children take their look from the selected state,
 * which a LinearLayout passes down to its children when it is itself selected.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the main screen's bottom bar: an icon over a label. The icon is a state list, and
 * the label turns orange, when the tab is selected (the tab layout selects the tab's view).
 */
public class MainTabItem extends LinearLayout {
    private ImageView iconView;
    private TextView textView;

    public MainTabItem(Context context) {
        this(context, null);
    }

    public MainTabItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Centres the icon and label within the tab.
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // The first matching state set wins, so the empty set, which matches every state, must
        // stay last: selected gives orange, anything else grey.
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#FF6908"), Color.parseColor("#7F7F7F")}));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 2 dp gap before the label.
        textParams.topMargin = (int) (2 * getResources().getDisplayMetrics().density);
        addView(textView, textParams);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Icon size in pixels.
     */
    public void setIcoSize(int width, int height) {
        // The cast holds because the icon was added with LinearLayout params in the constructor.
        LayoutParams params = (LayoutParams) iconView.getLayoutParams();
        params.width = width;
        params.height = height;
        iconView.setLayoutParams(params);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Label size in sp.
     */
    public void setTextSize(int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
