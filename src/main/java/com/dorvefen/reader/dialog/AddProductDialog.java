/*
 * Two-button dialog in which the cancel_tv and sure_tv views report expeseClick and shareClick to
 * an optional listener and then close the dialog. The content is set in the constructor, so the
 * views exist as soon as the object is built.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class AddProductDialog extends Dialog implements View.OnClickListener {

    private TextView expenseTv;
    private TextView shareTv;

    /**
     * Falls back to the bottom-dialog style when no theme is given.
     */
    public AddProductDialog(@NonNull Context context) {
        this(context, R.style.ios_bottom_dialog);
    }

    public AddProductDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        super.setContentView(R.layout.dialog_add_product);
        initView(context);

    }

    private void initView(Context contextImpl) {
        expenseTv = findViewById(R.id.cancel_tv);
        shareTv = findViewById(R.id.sure_tv);
        expenseTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss(), so it runs while the dialog is still showing;
        // without a listener either button only closes the dialog.
        if (v.getId() == R.id.cancel_tv) {

            if (receiveClickListener != null) {
                receiveClickListener.expeseClick();
            }
            dismiss();

        } else if (v.getId() == R.id.sure_tv) {

            if (receiveClickListener != null) {
                receiveClickListener.shareClick();
            }
            dismiss();
        }
    }


    /**
     * The listener can be assigned directly or through the setter; it is read on each click.
     */
    public ReceiveClickListener receiveClickListener;

    public void setReceiveClickListener(ReceiveClickListener receiveClickListener) {
        this.receiveClickListener = receiveClickListener;
    }

    public interface ReceiveClickListener {
        void expeseClick();

        void shareClick();
    }
}
