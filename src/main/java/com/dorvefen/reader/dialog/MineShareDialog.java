/*
 * Shows a centered, full-width dialog that displays a red-packet amount and is closed by its
 * delete icon. setMoney formats the amount into the label, and the dialog has no other actions.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class MineShareDialog extends Dialog implements View.OnClickListener {



    private ImageView mIvDel;
    private TextView mTvMoney;

    private Context context;

    public MineShareDialog(@NonNull Context context) {
        super(context, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_answer_mine_share);
        this.context = context;
        initView();
    }

    private void initView() {
        // Centers the window, removes the decor padding and sets full width with content height.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mTvMoney = findViewById(R.id.tv_money);

        mIvDel = findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public void setMoney(String money){
        // Null or empty input shows 0, so setMoney("") displays 红包0元 and setMoney("5") displays
        // 红包5元. The string is shown as given, with no check that it is a number.
        String s = TextUtils.isEmpty(money) ? "0" :money;
        mTvMoney.setText("红包" + s + "元");
    }

    @Override
    public void onClick(View view) {
        // Only iv_del has this listener. Any other id falls to the default branch and is ignored.
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            default:
                break;
        }
    }
}
