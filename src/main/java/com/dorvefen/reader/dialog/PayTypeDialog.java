/*
 * Bottom sheet for choosing between balance payment and two other payment types, then confirming
 * the choice. The three checkboxes act as one radio group: each click records the type code in
 * payType and setChecked clears all boxes before checking the clicked one. The pay button reports
 * payType through OnClickLinstener without dismissing, while the close icon calls the cancel
 * listener and dismisses.
 */
package com.dorvefen.reader.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class PayTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView close;
    private TextView btnpay;
    private TextView pay_balance;

    private CheckBox cbbalane;
    private CheckBox cbwx;
    private CheckBox cbali;
    private OnClickLinstener linstener;
    private OnCancelLinstener cancelLinstener;

    //1=余额支付 2=支付宝 3=微信
    private int payType = 1;//默认

    public PayTypeDialog(@NonNull Context mContext) {
        super(mContext, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_pay);
        context = mContext;
        initView();
    }

    private void initView() {
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        //去掉Dialog顶部默认的padding
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog的宽高
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);


        pay_balance = (TextView) findViewById(R.id.pay_balance);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        btnpay = (TextView) findViewById(R.id.btn_pay);
        btnpay.setOnClickListener(this);
        cbwx = (CheckBox) findViewById(R.id.cb_wx);
        cbwx.setOnClickListener(this);
        cbali = (CheckBox) findViewById(R.id.cb_ali);
        cbali.setOnClickListener(this);
        cbbalane = (CheckBox) findViewById(R.id.cb_balane);
        cbbalane.setOnClickListener(this);

    }

    /**
     * The clicked CheckBox has already toggled itself by the time onClick runs; clearing all three
     * and forcing it back to true means tapping the already checked box cannot leave none checked.
     */
    private void setChecked(CheckBox checkBox) {
        cbbalane.setChecked(false);
        cbali.setChecked(false);
        cbwx.setChecked(false);
        checkBox.setChecked(true);
    }

    @SuppressLint("SetTextI18n")
    public void setMoney(String str) {
        if (!TextUtils.isEmpty(str)) {
            pay_balance.setText("余额(" + str + ")");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                if (null != cancelLinstener) {
                    cancelLinstener.onCancel();
                }
                dismiss();
                break;
            case R.id.cb_balane:
                payType = 1;
                setChecked(cbbalane);
                break;
            case R.id.cb_ali:
                payType = 2;
                setChecked(cbali);
                break;
            case R.id.cb_wx:
                payType = 3;
                setChecked(cbwx);
                break;
            // The dialog stays open after confirming, and the tap does nothing when no listener is
            // set.
            case R.id.btn_pay:
                if (null != linstener) {
                    linstener.confirmPay(payType);
                }
                break;
        }
    }

    public interface OnClickLinstener {
        void confirmPay(int payType);
    }

    public void setLinstener(OnClickLinstener linstener) {
        this.linstener = linstener;
    }

    public void setCancelLinstener(OnCancelLinstener linstener) {
        this.cancelLinstener = linstener;
    }

    public interface OnCancelLinstener {
        void onCancel();
    }
}
