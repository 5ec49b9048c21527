/*
 * Builds a dialog with a text area and two buttons that cannot be cancelled by touching outside
 * it. The text is filled in through setData. Taps on btn_submit and close are passed to
 * ReceiveClickListener when one is set; neither tap dismisses the dialog itself.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class WithDrawDialog extends Dialog {

    private TextView tv_content;
    public ReceiveClickListener receiveClickListener;

    public WithDrawDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public WithDrawDialog(@NonNull Context context, int themeResId) {

        super(context, themeResId);
        // The layout must be set before initView, whose findViewById calls rely on it.
        super.setContentView(R.layout.withdrww_dialog);
        initView(context);
        setCanceledOnTouchOutside(false);

    }

    /**
     * Usable only after construction, since tv_content is looked up in the constructor.
     */
    public void setData(String text) {
        tv_content.setText(text);
    }

    private void initView(Context context) {
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.btn_submit).setOnClickListener(view -> {
            if (receiveClickListener != null) {
                receiveClickListener.onDisClick();

            }
        });
        // The close button only notifies the listener; closing the dialog is left to onClose.
        findViewById(R.id.close).setOnClickListener(v -> {
            if (receiveClickListener != null) {
                receiveClickListener.onClose();
            }
        });
    }


    public void setReceiveClickListener(ReceiveClickListener receiveClickListener) {
        this.receiveClickListener = receiveClickListener;
    }

    public interface ReceiveClickListener {
        void onDisClick();
        void onClose();
    }
}
