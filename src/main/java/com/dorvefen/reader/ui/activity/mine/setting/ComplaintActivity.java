/*
 * Submits a complaint with a contact phone number through FeedbackPresenter. A TextWatcher keeps a
 * live character count next to the text box, and the submit button checks the text and then the
 * phone. The presenter reports success through onaddFeedback, which closes the screen, or failure
 * through showError.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.FeedbackContract;
import com.dorvefen.reader.mvp.presenter.FeedbackPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.RegularUtils;

/**
    投诉反馈
 */
public class ComplaintActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View{
    @BindView(R.id.feedback_editor)
    EditText feedbackEditor;
    @BindView(R.id.evaluation_editor_count)
    TextView evaluationEditorCount;
    @BindView(R.id.phone_editor)
    EditText phoneEditor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("投诉骑手/商家");
    }

    @Override
    protected void initListener() {
        // Added once in initListener; the count follows every edit, including deletions.
        feedbackEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole editor text rather than the change arguments, so the label
                // matches the current length, e.g. 12 characters gives "12/500"; the 500 is only
                // label text in this class.
                int mEvaluationEditorCount = feedbackEditor.getText().toString().length();
                evaluationEditorCount.setText(mEvaluationEditorCount + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @OnClick(R.id.tv_complaint)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint:
                // Both values are taken untrimmed, so spaces count as content.
                String desc = feedbackEditor.getText().toString();
                String phone = phoneEditor.getText().toString();
                // Nested checks run in order: empty text, then empty phone, then phone format.
                // Feedback is sent only when all three pass, and each failure shows one toast.
                if (TextUtils.isEmpty(desc)) {
                    showToast("请输入内容");
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                    }else{
                        if(!RegularUtils.isMobile(phone)) {
                            showToast("请输入正确的手机号");
                        }else{
                            // "1" is the first argument here, while the general feedback screen
                            // passes "2" with an empty phone.
                            mPresenter.addFeedback("1",phone,desc);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onaddFeedback(){
        showToast("提交成功");
        finish();
    }
}
