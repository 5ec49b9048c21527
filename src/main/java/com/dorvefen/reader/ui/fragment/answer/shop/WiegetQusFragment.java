/*
 * Lets the user write a two-option question and append it to the selection list owned by the host
 * SelectQuestionActivity, the same list that ChoiceQusFragment fills. The add button validates the
 * form, caps the list at five entries and builds a SelfQuestion. setQuestionTips then redraws the
 * list and the count tip from that shared list. Tapping a listed question opens
 * EditQuestionActivity with the entry as JSON under request code 101, and setSelfQuestion writes
 * an edited copy back by id. No presenter is built; all work runs in the fragment.
 */
package com.dorvefen.reader.ui.fragment.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ObjIntent;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;
import com.dorvefen.reader.ui.activity.answer.shop.question.ChoiceQusDetailActivity;
import com.dorvefen.reader.ui.activity.answer.shop.question.EditQuestionActivity;
import com.dorvefen.reader.ui.activity.answer.shop.question.SelectQuestionActivity;
import com.dorvefen.reader.ui.adapter.anwer.QuestionSelfAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WiegetQusFragment extends BaseFragment {

    @BindView(R.id.imv_arrow_right)
    ImageView imvArrowRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_question_one)
    EditText etQuestionOne;
    @BindView(R.id.et_question_two)
    EditText etQuestionTwo;
    @BindView(R.id.et_question_three)
    EditText etQuestionThree;
    @BindView(R.id.et_question_four)
    EditText etQuestionFour;
    @BindView(R.id.cb_select_A)
    CheckBox cbSelectA;
    @BindView(R.id.ll_choose_one)
    LinearLayout llChooseOne;
    @BindView(R.id.cb_select_B)
    CheckBox cbSelectB;
    @BindView(R.id.ll_choose_two)
    LinearLayout llChooseTwo;
    @BindView(R.id.cb_select_C)
    CheckBox cbSelectC;
    @BindView(R.id.ll_choose_three)
    LinearLayout llChooseThree;
    @BindView(R.id.cb_select_D)
    CheckBox cbSelectD;
    @BindView(R.id.ll_choose_four)
    LinearLayout llChooseFour;
    @BindView(R.id.appcompatButton)
    TextView appcompatButton;
    @BindView(R.id.tv_choose_question_tips)
    TextView tvChooseQuestionTips;
    @BindView(R.id.rl_question_detail)
    RelativeLayout rlQuestionDetail;
    @BindView(R.id.pullListView)
    RecyclerView pullListView;
    @BindView(R.id.et_error_text)
    EditText et_error_text;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;

    /**
     * Shows the shared selection list itself, so its positions are indexes into
     * getParListSelfQuestion().
     */
    private QuestionSelfAdapter testAdapter;

    /**
     * Boxes treated as one group: setCheckListDefault clears exactly these before one is checked,
     * which gives single-choice behaviour. Only A and B are added.
     */
    List<CheckBox> listCheck = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_widgetqus;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A starts checked, so the form opens with an answer already chosen.
        cbSelectA.setChecked(true);
        listCheck.add(cbSelectA);
        listCheck.add(cbSelectB);


        tvChooseQuestionTips.setText("已选择" + getParListSelfQuestion().size() + "题");

        testAdapter = new QuestionSelfAdapter(R.layout.item_selfquestion);
        pullListView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        pullListView.setNestedScrollingEnabled(false);
        pullListView.setVerticalScrollBarEnabled(true);
        pullListView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The entry at the tapped position is sent as JSON under "questionBean", and the
            // activity is started for a result with request code 101.
            bundle.putString("questionBean", GsonUtils.getInstant().toJson(getParListSelfQuestion().get(position)));
            Intent intent = new Intent(getBaseActivity(), EditQuestionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 101);
        });
    }

    @Override
    protected void initListener() {
        et_error_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the whole field's length, not the size of the change; for
                // example, 12 characters show as "12/100".
                int length = et_error_text.getText().toString().length();
                tv_error_count.setText(length + "/100");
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
    public void showError(String msg) {

    }

    @OnClick({R.id.cb_select_A, R.id.ll_choose_one, R.id.cb_select_B, R.id.ll_choose_two, R.id.appcompatButton, R.id.rl_question_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the box or its row selects that answer: every grouped box is cleared first,
            // then only the chosen one is checked.
            case R.id.cb_select_A:
            case R.id.ll_choose_one:
                setCheckListDefault();
                cbSelectA.setChecked(true);
                break;
            case R.id.cb_select_B:
            case R.id.ll_choose_two:
                setCheckListDefault();
                cbSelectB.setChecked(true);
                break;
            case R.id.appcompatButton:
                    // The five-entry cap counts every entry in the shared list, including those
                    // picked in ChoiceQusFragment. It is checked before the form is read.
                    if (getParListSelfQuestion().size() >= 5) {
                        ToastUtils.showShort("最多只能选择5题");
                    } else {
                        String title = etTitle.getText().toString().trim();
                        String question_one = etQuestionOne.getText().toString().trim();
                        String question_two = etQuestionTwo.getText().toString().trim();
                        String error_text = et_error_text.getText().toString().trim();
                        // The title and options A and B are required and checked in that order.
                        // The first empty one stops the add with a toast. Input is trimmed, so
                        // spaces alone count as empty.
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showShort("请输入问题标题");
                            return;
                        }
                        if (TextUtils.isEmpty(question_one)) {
                            ToastUtils.showShort("请输入选项A");
                            return;
                        }
                        if (TextUtils.isEmpty(question_two)) {
                            ToastUtils.showShort("请输入选项B");
                            return;
                        }
                        // An empty explanation is not an error; a fixed placeholder text is stored
                        // instead.
                        if (TextUtils.isEmpty(error_text)) {
                            error_text = "暂无解析";
                        }
                        // -1 from getCheckDefault means no box is checked, which stops the add.
                        int check = getCheckDefault();
                        if (check < 0) {
                            ToastUtils.showShort("请至少选择一个正确答案");
                            return;
                        }

                        SelfQuestion selfQuestion = new SelfQuestion();
                        // The id is one past the current size, for example 3 when two entries
                        // exist, and setSelfQuestion later finds the entry by this id. listId is
                        // left unset, so ChoiceQusFragment can match this entry only by title.
                        selfQuestion.id = getParListSelfQuestion().size() + 1;
                        selfQuestion.title = title;
                        selfQuestion.questionOne = question_one;
                        selfQuestion.questionTwo = question_two;
                        selfQuestion.error_text = error_text;
                        selfQuestion.check = check;
                        getParListSelfQuestion().add(selfQuestion);
                        setQuestionTips(getParListSelfQuestion().size());

                        // The form is reset for the next question, with A checked again as at the
                        // start.
                        etTitle.setText("");
                        etQuestionOne.setText("");
                        etQuestionTwo.setText("");
                        et_error_text.setText("");
                        setCheckListDefault();
                        cbSelectA.setChecked(true);
                        etTitle.setFocusable(true);
                        etTitle.setFocusableInTouchMode(true);
                    }
                break;
            case R.id.rl_question_detail:
                // Same hand-off as the detail row in ChoiceQusFragment: a non-empty selection goes
                // as JSON under "chooselist".
                if (getParListSelfQuestion() != null && getParListSelfQuestion().size() > 0) {
                    ObjIntent object = new ObjIntent();
                    object.list = getParListSelfQuestion();
                    Bundle bundle = new Bundle();
                    bundle.putString("chooselist", GsonUtils.getInstant().toJson(object));
                    startActivity(ChoiceQusDetailActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Clears only the boxes held in listCheck.
     */
    public void setCheckListDefault() {
        for (CheckBox checkBox : listCheck) {
            checkBox.setChecked(false);
        }
    }

    /**
     * Maps the checked box to the stored answer number: A gives 1, B gives 2, and none gives -1. A
     * is tested first, so it wins if both are checked.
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

    /**
     * Copies the options, explanation and answer from an edited entry onto the shared entry with
     * the same id and stops at the first match. The title is left as it was. An id with no match
     * changes nothing, but the list is still redrawn.
     */
    public void setSelfQuestion(SelfQuestion selfQuestion) {
        for (int i = 0; i < getParListSelfQuestion().size(); i++) {
            SelfQuestion self = getParListSelfQuestion().get(i);
            if (self.id == (selfQuestion.id)) {
                getParListSelfQuestion().get(i).questionOne = selfQuestion.questionOne;
                getParListSelfQuestion().get(i).questionTwo = selfQuestion.questionTwo;
                getParListSelfQuestion().get(i).error_text = selfQuestion.error_text;
                getParListSelfQuestion().get(i).check = selfQuestion.check;
                break;
            }
        }
        if (testAdapter != null) {
            testAdapter.setNewData(getParListSelfQuestion());
        }
    }


    /**
     * Redraws the list from the shared selection as well as updating the tip, so callers need only
     * this one call after changing the list.
     */
    public void setQuestionTips(int size) {
        if (testAdapter != null) {
            testAdapter.setNewData(getParListSelfQuestion());
        }
        if (tvChooseQuestionTips != null) {
            tvChooseQuestionTips.setText("已选择" + size + "题");
        }
    }

    /**
     * Reads the selection through the host activity on every call. The cast throws unless the host
     * is a SelectQuestionActivity.
     */
    public List<SelfQuestion> getParListSelfQuestion() {
        SelectQuestionActivity selectQuestionActivity = (SelectQuestionActivity) getActivity();
        return selectQuestionActivity.getSelfQuestions();
    }
}
