/*
 * Prompt dialog with a single confirm view (sure_tv) whose tap is forwarded to
 * ReceiveClickListener.shareClick. The dialog does not dismiss itself, so the listener must close
 * it if needed.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class SettingPwdDialog extends Dialog implements View.OnClickListener {
    public ReceiveClickListener receiveClickListener;

    /**
     * Holds the sure_tv view despite its name; it is the only view given a click handler.
     */
    private TextView shareTv;

    public SettingPwdDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public SettingPwdDialog(@NonNull Context context, int theme) {
        super(context, theme);
        super.setContentView(R.layout.dialog_setting_paypwd);
        initView(context);
    }

    private void initView(Context context) {
        shareTv = findViewById(R.id.sure_tv);
        shareTv.setOnClickListener(this);
    }

    /**
     * 设置监听
     */
    public void setReceiveClickListener(ReceiveClickListener receiveClickListener) {
        this.receiveClickListener = receiveClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by id and have no effect while no listener has been set.
        if (v.getId() == R.id.sure_tv) {
            if (receiveClickListener != null) {
                receiveClickListener.shareClick();
            }
        }
    }

    /**
     * 监听
     */
    public interface ReceiveClickListener {
        /**
         *分享
         */
        void shareClick();

    }

}
