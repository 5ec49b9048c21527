/*
 * Shows a full-width dialog docked to the bottom of the screen where the user picks how to
 * withdraw. Tapping a row sets payType to that row's code (rl_ali 2, rl_wx 1, rl_balance 3). It
 * shows only that row's marker image and reports the code through OnClickLinstener.confirmPay if a
 * listener is set. The dialog then dismisses itself.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvefen.reader.R;

/**
 * 提现方式选择界面
 */
@SuppressWarnings("FieldCanBeLocal")
public class WithDraTypeDialog extends Dialog implements View.OnClickListener {

    private ImageView close;
    private RelativeLayout rlAli;
    private ImageView imvAli;
    private RelativeLayout rlWx;
    private ImageView imvWx;
    private RelativeLayout rlBalance;
    private ImageView imvBalance;
    /**
     * Code of the last chosen row; starts at 2, the value used for rl_ali.
     */
    private int payType = 2;
    private Context context;
    private OnClickLinstener linstener;

    public WithDraTypeDialog(@NonNull Context context) {
        super(context, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_withdraw);

        this.context = context;

        initView();

    }

    /**
     * Must run after setContentView in the constructor, since every findViewById here depends on
     * the inflated layout. The window attributes make the dialog span the screen width at the
     * bottom with no decor padding.
     */
    private void initView() {
        Window dialogWindow = this.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        rlAli = findViewById(R.id.rl_ali);
        rlAli.setOnClickListener(this);

        imvAli = findViewById(R.id.imv_ali);
        rlWx = findViewById(R.id.rl_wx);
        rlWx.setOnClickListener(this);
        imvWx = findViewById(R.id.imv_wx);

        rlBalance = findViewById(R.id.rl_balance);
        rlBalance.setOnClickListener(this);
        imvBalance = findViewById(R.id.imv_balance);
        // The rl_wx and rl_balance rows are hidden as soon as the dialog is built, so only rl_ali
        // and close can be tapped.
        rlWx.setVisibility(View.GONE);
        rlBalance.setVisibility(View.GONE);

    }

    /**
     * Hides all three marker images and then shows the given one, so at most one choice appears
     * selected.
     */
    private void setVisibility(ImageView imageView) {
        imvAli.setVisibility(View.GONE);
        imvWx.setVisibility(View.GONE);
        imvBalance.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.rl_ali:
                payType = 2;
                setVisibility(imvAli);
                if (linstener != null) {
                    // The listener runs before dismiss, and the dialog closes even when no
                    // listener is set.
                    linstener.confirmPay(payType);
                }
                dismiss();
                break;
            case R.id.rl_wx:
                payType = 1;
                setVisibility(imvWx);
                if (linstener != null) {
                    linstener.confirmPay(payType);
                }
                dismiss();
                break;
            case R.id.rl_balance:
                payType = 3;
                setVisibility(imvBalance);
                if (linstener != null) {
                    linstener.confirmPay(payType);
                }
                dismiss();
                break;
            default:
                break;

        }
    }


    public void setLinstener(OnClickLinstener linstener) {
        this.linstener = linstener;
    }

    public interface OnClickLinstener {
        void confirmPay(int type);
    }

}
