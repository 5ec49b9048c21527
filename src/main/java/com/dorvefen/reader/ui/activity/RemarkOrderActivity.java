/*
 * Lets the user write an order remark and hands it back to the calling screen. The toolbar
 * subtitle acts as the done button: it returns the trimmed text under "remark" with RESULT_OK and
 * closes the screen. Any "remark" passed in fills the field first, and a text watcher shows the
 * typed length against 50.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

public class RemarkOrderActivity extends BaseActivity {
    @BindView(R.id.et_edit_content)
    EditText etEditContent;
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("添加备注");
        setToolbarSubTitle("完成");
        getSubTitle().setVisibility(View.VISIBLE);
        // The result carries the trimmed text, so "ab " is returned as "ab".
        getSubTitle().setOnClickListener(v -> {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("remark", etEditContent.getText().toString().trim());
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        });

        // Calls Activity's own no-argument getIntent, not the overridden getIntent(Intent) above,
        // to read the remark passed in.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String remark = bundle.getString("remark");
                etEditContent.setText(remark);
            }
        }
    }

    @Override
    protected void initListener() {
        etEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "ab " shows 3/50; the text is not cut at 50 here.
                tvEditNum.setText(s.toString().length() + "/50");
            }
        });
    }

    @Override
    protected void initData() {

    }
}
