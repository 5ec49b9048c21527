/*
 * Edits one two-option choice question passed in as JSON under "questionBean". initData fills the
 * fields from it, and the toolbar subtitle validates the input and returns the updated question.
 * Options A and B are required, exactly one correct answer must be ticked, and an empty
 * explanation is replaced with a placeholder text before saving. The two check boxes act as a
 * single choice through onViewClicked, and the tick is stored in the question's check field as 1
 * for A or 2 for B. The result goes back with result code 101 under the same extra key.
 */
package com.dorvefen.reader.ui.activity.answer.shop.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditQuestionActivity extends BaseActivity {
    @BindView(R.id.tv_questiontext)
    TextView tvQuestiontext;
    @BindView(R.id.et_question_one)
    EditText etQuestionOne;
    @BindView(R.id.et_question_two)
    EditText etQuestionTwo;
    @BindView(R.id.cb_select_A)
    CheckBox cbSelectA;
    @BindView(R.id.cb_select_B)
    CheckBox cbSelectB;

    @BindView(R.id.et_error_text)
    EditText etErrorText;


    /**
     * Holds both answer check boxes once initData adds them, so setCheckListDefault can clear them
     * together.
     */
    List<CheckBox> listCheck = new ArrayList<>();
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    /**
     * The question being edited. If it stays null, the confirm button does nothing and the fields
     * stay blank.
     */
    private SelfQuestion selfQuestion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editquestion;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String questionBean = bundle.getString("questionBean", "");
            if (questionBean != null) {
                selfQuestion = GsonUtils.getInstant().toObject(questionBean, SelfQuestion.class);
            }

        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("设置选择题");
        setToolbarSubTitle("完成");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            if (selfQuestion != null) {
                String question_one = etQuestionOne.getText().toString().trim();
                String question_two = etQuestionTwo.getText().toString().trim();
                String error_text = etErrorText.getText().toString().trim();
                if (TextUtils.isEmpty(question_one)) {
                    ToastUtils.showShort("请输入选项A");
                } else if (TextUtils.isEmpty(question_two)) {
                    ToastUtils.showShort("请输入选项B");
                } else {
                    // initData recognises this placeholder and leaves the explanation box empty,
                    // so the user never sees it as prefilled text when editing again.
                    if (TextUtils.isEmpty(error_text)) {
                        error_text = "暂无解析";
                    }
                    // getCheckDefault returns -1 when neither box is ticked, and that blocks
                    // saving.
                    int check = getCheckDefault();
                    if (check < 0) {
                        ToastUtils.showShort("请至少选择一个正确答案");
                    } else {
                        selfQuestion.questionOne = question_one;
                        selfQuestion.questionTwo = question_two;
                        selfQuestion.error_text = error_text;
                        selfQuestion.check = check;

                        Intent intent = new Intent();
                        intent.putExtra("questionBean", GsonUtils.getInstant().toJson(selfQuestion));
                        // Both ChoiceQusDetailActivity and SelectQuestionActivity switch on result
                        // code 101 in onActivityResult.
                        setResult(101, intent);
                        finish();

                    }
                }
            }


        });
        etErrorText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text rather than the change: 37 characters show as
                // "37/100". The counter itself does not limit the input.
                int length = etErrorText.getText().toString().length();

                tvErrorCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        listCheck.add(cbSelectA);
        listCheck.add(cbSelectB);

        if (selfQuestion != null) {
            tvQuestiontext.setText(selfQuestion.getTitle());
            etQuestionOne.setText(selfQuestion.getQuestionOne());
            // Placing the cursor at the end of the restored text lets the user keep typing after
            // it.
            etQuestionOne.setSelection(selfQuestion.getQuestionOne().length());
            etQuestionTwo.setText(selfQuestion.getQuestionTwo());

            etQuestionTwo.setSelection(selfQuestion.getQuestionTwo().length());
            String errorText = selfQuestion.getError_text();
            // The placeholder saved for an empty explanation is kept out of the box. Confirming
            // again without typing therefore stores the placeholder again rather than user text.
            if (!TextUtils.isEmpty(errorText) && !errorText.contains("暂无解析")) {
                etErrorText.setText(selfQuestion.getError_text());
                etErrorText.setSelection(selfQuestion.getError_text().length());
            }

            setCheckChoose(selfQuestion.getCheck());
        }

    }


    @OnClick({R.id.cb_select_A, R.id.cb_select_B, R.id.ll_choose_one, R.id.ll_choose_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_A:
            case R.id.ll_choose_one:
                // A clicked check box has already toggled itself before this runs. Clearing all
                // boxes and then ticking the clicked one leaves only that box ticked. For example,
                // tapping an already ticked A still ends with A ticked and B clear.
                setCheckListDefault();
                cbSelectA.setChecked(true);

                break;
            case R.id.cb_select_B:
            case R.id.ll_choose_two:
                setCheckListDefault();
                cbSelectB.setChecked(true);
                break;
            default:
                break;
        }
    }


    public void setCheckListDefault() {
        for (CheckBox item : listCheck) {
            item.setChecked(false);
        }
    }

    public void setCheckChoose(int choose) {

        // Any value other than 1 or 2 ticks nothing and leaves both boxes clear.
        if (choose == 1) {
            cbSelectA.setChecked(true);
        } else if (choose == 2) {
            cbSelectB.setChecked(true);
        }
    }

    /**
     * A is checked first, so if both boxes were ever ticked the result would be 1.
     */
    public int getCheckDefault() {
        if (cbSelectA.isChecked()) {
            return 1;
        } else if (cbSelectB.isChecked()) {
            return 2;
        } else {
            return -1;
        }

    }


}
