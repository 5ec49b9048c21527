/*
 * Shows a centered, full-width image dialog with a close icon and a tappable image that reports to
 * an OnSureListenter. Tapping the image with no listener set does nothing and leaves the dialog
 * open. With a listener, the callback runs before the dialog is dismissed.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dorvefen.reader.R;

public class MapRedDialog extends Dialog {

    private ImageView iv_red;
    private ImageView iv_del;

    private  Context context;
    //确定监听类
    private OnSureListenter onSureListenter;
    public MapRedDialog(@NonNull Context context) {
        super(context, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_map_red);
        this.context = context;
        initView();
    }

    private void initView() {
        // Clears the decor padding and sets MATCH_PARENT width so the content spans the screen
        // width, while the height follows the content.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        iv_red = findViewById(R.id.iv_red);
        iv_del = findViewById(R.id.iv_del);
        //dismiss
        iv_del.setOnClickListener(view -> {
            dismiss();
        });
        //领取
        iv_red.setOnClickListener(view -> {
            // Dismiss sits inside the null check, unlike the close icon, which always dismisses.
            if (onSureListenter != null) {
                onSureListenter.onSure();
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes the image do nothing again.
     */
    public void setSureListenter(OnSureListenter onSureListenter){
        this.onSureListenter = onSureListenter;
    }


    public interface OnSureListenter{
        /**
         * 确定
         */
        void onSure();
    }
}
