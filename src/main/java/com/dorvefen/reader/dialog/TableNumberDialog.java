/*
 * Input dialog with an editable field and either one confirm button or a cancel and sure pair.
 * setSingleBtn or setDualBtn chooses which button row is visible and can relabel it. Either
 * confirming button dismisses the dialog and passes the trimmed input to OnSureListenter.onSure.
 * Cancel only dismisses.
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

public class TableNumberDialog extends Dialog implements View.OnClickListener {

    private LinearLayout llBtn;
    private LinearLayout llDualbtn;
    /**
     * Despite its prefix this is an EditText, so the user can change the text that onSure later
     * receives; setTvContext only fills it in beforehand.
     */
    private EditText tvContext;
    private TextView tvBtnSure;
    private TextView tvBtnCancel;
    private TextView tvBtnConfirm;
    private TableNumberDialog.OnSureListenter onSureListenter;

    public TableNumberDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public TableNumberDialog(@NonNull Context context, int theme) {
        super(context, theme);
        super.setContentView(R.layout.dialog_tabnuber_edit);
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

    public void setTvContext(String str) {
        tvContext.setText(str);
    }

    /**
     * 设置单个确定按钮
     */
    public void setSingleBtn(String str) {
        llDualbtn.setVisibility(View.GONE);
        llBtn.setVisibility(View.VISIBLE);
        // A null or empty label keeps the button text from the layout.
        if (!TextUtils.isEmpty(str)) {
            tvBtnConfirm.setText(str);
        }
    }

    /**
     * 设置双按钮
     */
    public void setDualBtn(String strCancel, String strSure) {
        llDualbtn.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.GONE);
        // Each label is replaced only when its string is non-empty, so with both empty both
        // buttons keep their layout text; setDualBtn("", "OK") changes only the sure button.
        if (!TextUtils.isEmpty(strCancel) && !TextUtils.isEmpty(strSure)) {
            tvBtnCancel.setText(strCancel);
            tvBtnSure.setText(strSure);
        } else if (!TextUtils.isEmpty(strCancel) && TextUtils.isEmpty(strSure)) {
            tvBtnCancel.setText(strCancel);
        } else if (TextUtils.isEmpty(strCancel) && !TextUtils.isEmpty(strSure)) {
            tvBtnSure.setText(strSure);
        }
    }

    @Override
    public void onClick(View view) {

        // Cancel closes the dialog without calling the listener, so callers get no event for it.
        if (view.getId() == R.id.tv_btncancel) {//取消
            dismiss();


        } else if (view.getId() == R.id.tv_btnsure) {//确定
            // Text is read after dismiss, which leaves the field's content in place; trimming
            // turns "  12 " into "12".
            dismiss();
            if (onSureListenter != null) {
                onSureListenter.onSure(tvContext.getText().toString().trim());
            }

        } else if (view.getId() == R.id.tv_btnconfirm) {
            dismiss();
            if (onSureListenter != null) {
                onSureListenter.onSure(tvContext.getText().toString().trim());
            }

        }
    }

    public void setSureListenter(TableNumberDialog.OnSureListenter onSureListenter) {
        this.onSureListenter = onSureListenter;
    }

    public interface OnSureListenter {
        void onSure(String str);
    }
}
