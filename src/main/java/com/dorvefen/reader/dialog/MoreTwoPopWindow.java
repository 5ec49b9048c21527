/*
 * A small anchored popup with edit and delete entries that forward taps to an OnClickLinstener and
 * then close. showPopupWindow toggles it under an anchor view, and setEdit_more can hide the edit
 * entry so only delete remains.
 */
package com.dorvefen.reader.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.utils.ValuesUtil;

public class MoreTwoPopWindow extends PopupWindow {

    private OnClickLinstener linstener;
    private TextView tv_edit_more;

    @SuppressLint("InflateParams")
    public MoreTwoPopWindow(Activity context) {
        // Inflated with a null root because a PopupWindow has no parent view to attach to. The
        // size comes from the x193 and x212 dimension resources.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow_two_add, null);
        // 设置弹出窗体的View
        setContentView(view);
        // 设置弹出窗体的宽
        setWidth((int)ValuesUtil.getDimensResources(context,R.dimen.x193));
        // 设置弹出窗体的高
        setHeight((int)ValuesUtil.getDimensResources(context,R.dimen.x212));
        // 设置弹出窗体可点击
        setFocusable(true);
        // Being focusable and accepting outside touches, together with the transparent background
        // set below, lets a tap outside close the popup.
        setOutsideTouchable(true);
        // 刷新状态
        update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        tv_edit_more = (TextView) view.findViewById(R.id.tv_edit_more);
        // Each entry closes the popup even when no listener is set; the listener, if there is one,
        // runs first.
        tv_edit_more.setOnClickListener(v -> {
            if (linstener != null) {
                linstener.onEidt();
            }
            dismiss();
        });
        view.findViewById(R.id.tv_delete_more).setOnClickListener(v -> {
            if (linstener != null) {
                linstener.onDelete();
            }
            dismiss();
        });

    }


    public void setEdit_more(){
        tv_edit_more.setVisibility(View.GONE);
    }
    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Drops below parent, shifted by -60 and 15 pixels. A second call while the popup is
            // showing closes it instead.
            this.showAsDropDown(parent, -60, 15);
        } else {
            this.dismiss();
        }
    }

    public void setLinstener(OnClickLinstener linstener) {
        this.linstener = linstener;
    }

    public interface OnClickLinstener {
        void onEidt();

        void onDelete();
    }

}
