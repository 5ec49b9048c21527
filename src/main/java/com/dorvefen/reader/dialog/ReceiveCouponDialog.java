/*
 * Shows a reward dialog. setData fills two labels from a task info bean. The close area, the store
 * image and the share image each call one method of ReceiveClickListener. None of these handlers
 * dismisses the dialog, so closing it is left to the listener, and with no listener set the taps
 * do nothing.
 */
package com.dorvefen.reader.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerQuestionBean;

public class ReceiveCouponDialog extends Dialog implements View.OnClickListener {
    /**
     * Public and optional; every handler checks it for null before use, so it can be assigned at
     * any time before a tap.
     */
    public ReceiveClickListener receiveClickListener;

    private TextView tv_roward_price;
    private TextView tv_coupon_price;

    public ReceiveCouponDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public ReceiveCouponDialog(@NonNull Context context, int theme) {
        super(context, theme);
        super.setContentView(R.layout.receive_coupon_dialog);
        initView(context);
        // A tap outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
    }
    /**
     * 设置监听
     */
    public void setReceiveClickListener(ReceiveClickListener receiveClickListener) {
        this.receiveClickListener = receiveClickListener;
    }

    @SuppressLint("SetTextI18n")
    public void setData(AnswerQuestionBean.TaskInfoBean info) {

        // Each label joins the raw value to fixed text, so a reward price of 5 is shown as "5"
        // followed by the suffix; info must not be null, and both views must already have been
        // found by initView.
        tv_roward_price.setText(info.getReward_price() + "元红包");
        tv_coupon_price.setText("以及" + info.getCoupon_price() + "元优惠券");
    }

    private void initView(Context context) {
        tv_roward_price = findViewById(R.id.tv_roward_price);
        tv_coupon_price = findViewById(R.id.tv_coupon_price);
        findViewById(R.id.rl_close).setOnClickListener(view ->
        {
            if (receiveClickListener != null) {
                receiveClickListener.onDisClick();
            }
        });
        findViewById(R.id.imv_go_store).setOnClickListener(this);
        findViewById(R.id.imv_go_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by view id, and the two image ids are the only ones handled here.
        if (v.getId() == R.id.imv_go_store) {
            if (receiveClickListener != null) {
                receiveClickListener.expeseClick();
            }
        } else if (v.getId() == R.id.imv_go_share) {
            if (receiveClickListener != null) {
                receiveClickListener.shareClick();
            }
        }
    }

    /**
     * 监听
     */
    public interface ReceiveClickListener {

        void expeseClick();

        void shareClick();

        void onDisClick();
    }

}
