/*
 * Shows a message with either one confirm button or a cancel and sure pair, switching between two
 * button rows by visibility. Callers set the message with setTvContext, pick a row with
 * setSingleBtn or setDualBtn, and register an OnSureListenter. Cancel only closes the dialog,
 * while sure and confirm close it and then call the listener if one is set.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class DualButtonDialog extends Dialog implements View.OnClickListener{

    private TextView tvBtnCancel,tvBtnSure,tvBtnConfirm;
    private TextView tvContext;
    private LinearLayout llDualbtn,llBtn;

    //确定监听类
    private OnSureListenter onSureListenter;
    public DualButtonDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public DualButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initView, because findViewById there looks up views inside
        // this content view.
        super.setContentView(R.layout.dialog_dual_button);
        initView(context);
    }

    private void initView(Context context) {
        tvBtnConfirm = findViewById(R.id.tv_btnconfirm);
        llBtn = findViewById(R.id.ll_btn);
        llDualbtn = findViewById(R.id.ll_dual_btn);
        tvBtnSure = findViewById(R.id.tv_btnsure);
        tvBtnCancel = findViewById(R.id.tv_btncancel);
        tvContext = findViewById(R.id.tv_context);
        tvBtnCancel.setOnClickListener(this);
        tvBtnSure.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }
    /**
     * 设置显示内容
     */
    public void setTvContext(String content){
        tvContext.setText(content);
    }
    /**
     * 设置单按钮
     */
    public void setSingleBtn(String text){
        llDualbtn.setVisibility(View.GONE);
        llBtn.setVisibility(View.VISIBLE);
        // Null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)){
            tvBtnConfirm.setText(text);
        }
    }
    /**
     * 设置双按钮
     */
    public void setDualBtn(String strCancel,String strSure){
        llDualbtn.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.GONE);

        // Each label changes only when its own text is non-empty. setDualBtn("", "OK") keeps the
        // cancel label from the layout and sets sure to OK, and two empty strings change neither
        // label.
        if (!TextUtils.isEmpty(strCancel)&&!TextUtils.isEmpty(strSure)){
            tvBtnCancel.setText(strCancel);
            tvBtnSure.setText(strSure);
        }else if(!TextUtils.isEmpty(strCancel)&&TextUtils.isEmpty(strSure)){
            tvBtnCancel.setText(strCancel);
        }else if(TextUtils.isEmpty(strCancel)&&!TextUtils.isEmpty(strSure)){
            tvBtnSure.setText(strSure);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_btncancel){
            dismiss();
        } else if(v.getId() == R.id.tv_btnsure){
            // The callback runs after the dismiss call, so it cannot rely on the dialog still
            // being on screen.
            dismiss();
            if(onSureListenter!=null){
                onSureListenter.onSure();
            }
        } else if(v.getId() == R.id.tv_btnconfirm){
            dismiss();
            if(onSureListenter!=null){
                onSureListenter.onSure();
            }
        }
    }

    public void setSureListenter(OnSureListenter onSureListenter){
        this.onSureListenter = onSureListenter;
    }


    /**
     * Called after the sure button or the single confirm button closes the dialog; cancel never
     * calls it.
     */
    public interface OnSureListenter{
        /**
         * 确定
         */
        void onSure();
    }
}
