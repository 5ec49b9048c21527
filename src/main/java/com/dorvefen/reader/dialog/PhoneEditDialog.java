/*
 * Alert-style dialog with an editable text field and either one confirm button or a cancel and
 * sure pair. Both constructors end in the two-argument one, which inflates the layout and wires
 * the three buttons, so the mode setters and setTvContext can be called right after construction.
 * Sure and confirm each dismiss first and then pass the trimmed text to the OnSureListenter;
 * cancel only dismisses, with no callback.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class PhoneEditDialog extends Dialog implements View.OnClickListener {


    private LinearLayout llDualbtn;
    private TextView tvBtnCancel;
    private TextView tvBtnSure;
    private LinearLayout llBtn;//包裹单个btn的ll。
    private TextView tvBtnConfirm;
    private OnSureListenter onSureListenter;
    private EditText tvContext;

    public PhoneEditDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public PhoneEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        super.setContentView(R.layout.dialog_phone_edit);
        initView(context);
    }

    private void initView(Context context) {
        tvBtnConfirm = (TextView) findViewById(R.id.tv_btnconfirm);
        llBtn = (LinearLayout) findViewById(R.id.ll_btn);
        llDualbtn = (LinearLayout) findViewById(R.id.ll_dual_btn);
        tvBtnSure = (TextView) findViewById(R.id.tv_btnsure);
        tvBtnCancel = (TextView) findViewById(R.id.tv_btncancel);
        tvContext = (EditText) findViewById(R.id.tv_context);
        tvBtnCancel.setOnClickListener(this);
        tvBtnSure.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }


    /**
     * 设置弹窗内容
     */
    public void setTvContext(String msg) {
        tvContext.setText(msg);
    }

    /**
     * 设置单个按钮
     */
    public void setSingleBtn(String confirmMsg) {
        // Switches to the single-button container; a null or empty label keeps the layout's text.
        llDualbtn.setVisibility(View.GONE);
        llBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(confirmMsg)) {
            tvBtnConfirm.setText(confirmMsg);
        }
    }


    /**
     * 设置两个按钮
     */
    public void setDualBtn(String cancle, String sure) {
        // Shows the two-button container. Each non-empty label replaces its own button's text, and
        // when both are null or empty neither button changes, so the three branches amount to
        // setting each label only when it is non-empty.
        llDualbtn.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(cancle) && !TextUtils.isEmpty(sure)) {
            tvBtnCancel.setText(cancle);
            tvBtnSure.setText(sure);
        } else if (!TextUtils.isEmpty(cancle) && TextUtils.isEmpty(sure)) {
            tvBtnCancel.setText(cancle);
        } else if (TextUtils.isEmpty(cancle) && !TextUtils.isEmpty(sure)) {
            tvBtnSure.setText(sure);
        }
    }

    @Override
    public void onClick(View v) {

        // Cancel dismisses without notifying the listener, so the edited text is not delivered.
        if (v.getId() == R.id.tv_btncancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_btnsure) {//带有编辑框
            dismiss();
            if (null != onSureListenter) {
                // The text is trimmed, so input of "  abc  " is delivered as "abc"; an empty field
                // delivers an empty string.
                onSureListenter.onSure(tvContext.getText().toString().trim());
            }
        } else if (v.getId() == R.id.tv_btnconfirm) {
            dismiss();
            if (null != onSureListenter) {
                onSureListenter.onSure(tvContext.getText().toString().trim());
            }
        }
    }


    public void setSureListenter(OnSureListenter onSureListenter) {
        this.onSureListenter = onSureListenter;
    }

    public interface OnSureListenter {
        void onSure(String msg);
    }

}
