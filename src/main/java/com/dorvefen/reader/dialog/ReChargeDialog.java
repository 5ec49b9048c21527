/*
 * Bottom sheet that picks one of two payment type codes, 2 and 3, and reports the choice as soon
 * as a row is tapped. Tapping a row stores the code in payType, moves the check icon with
 * setVisibility and, when a listener is set, dismisses and calls confirmPay; without a listener
 * the dialog stays open showing the moved icon. The close icon only dismisses.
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
import android.widget.RelativeLayout;

import com.dorvefen.reader.R;

public class ReChargeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView close;
    private RelativeLayout rlAli;
    private ImageView imvAli;
    private RelativeLayout rlWx;
    private ImageView imvWx;
    private OnClickLinstener linstener;
    //2=支付宝 3=微信
    private int payType = 2;//默认

    public ReChargeDialog(@NonNull Context mContext) {
        super(mContext, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_recharge);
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

        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        rlAli = (RelativeLayout) findViewById(R.id.rl_ali);
        rlAli.setOnClickListener(this);
        imvAli = (ImageView) findViewById(R.id.imv_ali);
        rlWx = (RelativeLayout) findViewById(R.id.rl_wx);
        rlWx.setOnClickListener(this);
        imvWx = (ImageView) findViewById(R.id.imv_wx);
    }

    /**
     * Hides both icons, then shows the one for 2 or 3; any other value leaves both hidden. It
     * changes the icons only and does not update payType.
     */
    public void setVisibility(int i) {
        imvAli.setVisibility(View.GONE);
        imvWx.setVisibility(View.GONE);
        if (i == 2) {
            imvAli.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            imvWx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.rl_ali:
                payType = 2;
                setVisibility(payType);
                if (null != linstener) {
                    // Dismissed before the callback, so the dialog is already closing when
                    // confirmPay runs.
                    dismiss();
                    linstener.confirmPay(payType);
                }
                break;
            case R.id.rl_wx:
                payType = 3;
                setVisibility(payType);
                if (null != linstener) {
                    dismiss();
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
}
