/*
 * Shows a bottom-anchored, full-width payment password prompt around a PasswordView and turns its
 * three user actions into optional callbacks. The constructor inflates the layout, then setView
 * finds the view and sizes the window, then addListener wires the handlers, so the view exists
 * before any wiring. Each handler reads its listener field at event time, calls it if set and
 * dismisses the dialog in every case, so the setters may be called before or after the dialog is
 * shown.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.OnPasswordInputFinish;
import com.dorvefen.reader.widget.PasswordView;

public class PayPasswordDialog extends Dialog {
    private PasswordView pwdView;//密码输入框
    private Context context;
    private onRefreshUIListener mRefreshUIListener;
    private onCancelPayListener mCancelPayListener;
    private onForgetThePasswordListener moOForgetThePasswordListener;

    public PayPasswordDialog(@NonNull Context mContext) {
        super(mContext, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_pay_password);
        context = mContext;
        setView();
        addListener();
    }

    /**
     * Finds the password view first because addListener, run next by the constructor, dereferences
     * it; zero decor padding with a MATCH_PARENT width lets the dialog fill the screen width at
     * the bottom.
     */
    private void setView() {
        pwdView = (PasswordView) findViewById(R.id.pwd_view);

        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        //去掉Dialog顶部默认的padding
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog的宽高
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    private void addListener() {
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // The entered password goes to the listener before dismissing; with no listener
                // set, the input is dropped and the dialog still closes.
                if (mRefreshUIListener != null) {
                    mRefreshUIListener.onRefresh(pwdView.getStrPassword());
                }
                PayPasswordDialog.this.dismiss();
            }
        });
        pwdView.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelPayListener != null) {
                    mCancelPayListener.onCancelPay();
                }
                PayPasswordDialog.this.dismiss();
            }
        });
        pwdView.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moOForgetThePasswordListener != null) {
                    moOForgetThePasswordListener.onForgetThePassword();
                }
                PayPasswordDialog.this.dismiss();
            }
        });
    }


    /**
     * Receives the password string once PasswordView reports that input is finished.
     */
    public interface onRefreshUIListener {
        void onRefresh(String psw);
    }

    public void setCancelPay(onCancelPayListener onCancelPayListener) {
        mCancelPayListener = onCancelPayListener;
    }

    public interface onCancelPayListener {
        void onCancelPay();
    }

    public void setRefreshUI(onRefreshUIListener onRefreshUIListener) {
        mRefreshUIListener = onRefreshUIListener;
    }

    public void setForgetThePassword(onForgetThePasswordListener OnForgetThePasswordListener) {
        moOForgetThePasswordListener = OnForgetThePasswordListener;
    }

    public interface onForgetThePasswordListener {
        void onForgetThePassword();
    }
}
