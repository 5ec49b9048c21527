/*
 * Check-in notice that shows the number passed to the constructor in tv_jifen_num, pinned to the
 * top of the screen at full width.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import com.dorvefen.reader.R;

/**
 * 首页签到
 */
public class SignDialog extends Dialog {

    private TextView tv_jifen_num;
    private String num;
    private Context context;


    public SignDialog(@NonNull Context context, String num) {
        super(context, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_sign);
        this.context = context;
        // num is stored before initView runs, because initView writes it into the label at once.
        this.num = num;
        initView();
    }

    private void initView() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(android.view.Gravity.TOP);
        // Clearing the decor padding together with the MATCH_PARENT width lets the content span
        // the whole screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tv_jifen_num = (TextView) findViewById(R.id.tv_jifen_num);
        tv_jifen_num.setText(num);
    }
}
