/*
 * Submits general feedback text through FeedbackPresenter, with a live character count beside the
 * editor. It follows ComplaintActivity's flow without the phone field: one button sends the text,
 * and the presenter answers through onaddFeedback or showError.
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

/**
    意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View{
    @BindView(R.id.feedback_editor)
    EditText feedbackEditor;
    @BindView(R.id.evaluation_editor_count)
    TextView evaluationEditorCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("意见反馈");
    }

    @Override
    protected void initListener() {
        feedbackEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length of the full current text, shown as "n/500", e.g. clearing the editor
                // gives "0/500".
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

    @OnClick(R.id.tv_btnfeedback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btnfeedback:
                // Taken untrimmed, so only a completely empty editor is rejected.
                String desc = feedbackEditor.getText().toString();
                if (TextUtils.isEmpty(desc)) {
                    showToast("请输入反馈意见");
                } else {
                    // Sends "2" and an empty phone string with the text; this screen collects no
                    // contact number.
                    mPresenter.addFeedback("2","",desc);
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
