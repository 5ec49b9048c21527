/*
 * Drives one quiz question's answer options. setAnswers loads a new option set and clears the
 * previous pick. convert draws each option and, once reveal mode is on, marks the correct one.
 * SelectAnswer remembers the option view the user picked, so isRight can highlight it and report
 * whether it was correct.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.AnswerBean;
import com.dorvefen.reader.widget.QuestionView;

import java.util.List;

public class AnwerQuestionAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    public SelectAnswer selectAnswer;
    public int index;
    public String right_key;

    public AnwerQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean isshow = false;

    /**
     * hideAnswer runs before selectAnswer is cleared, so the old option view gets its white
     * background back before the reference is dropped.
     */
    public void setAnswers(int index, String right_key, List<AnswerBean> data) {
        hideAnswer();
        selectAnswer = null;
        this.index = index;
        this.right_key = right_key;
        setNewData(data);
    }

    /**
     * Only stores the flag; rows change at their next bind, such as after setNewData.
     */
    public void setIsAnswer(boolean isshow) {
        this.isshow = isshow;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        QuestionView question_view = helper.getView(R.id.question_view);
        question_view.setQuestion(item.getId() + " " + item.getName());
        // The reset comes first because views are recycled, so an option never keeps a mark from
        // an earlier question.
        question_view.setChecked(false, false);

        if (isshow) {
            if (item.getId().equals(right_key)) {
                question_view.setChecked(true, true);
            } else {
                question_view.setChecked(false, true);
            }

        }
    }

    public void setSelectAnswer(QuestionView view, boolean isRight) {
        selectAnswer = new SelectAnswer(view, isRight);
    }

    /**
     * Needs setSelectAnswer to have been called since the last setAnswers, because selectAnswer is
     * null otherwise; it paints the chosen view, then returns the stored result.
     */
    public boolean isRight() {
        selectAnswer.answer();
        return selectAnswer.isRight;
    }

    public void hideAnswer() {
        if (selectAnswer != null) {
            selectAnswer.hide();
        }
    }

    class SelectAnswer {

        public QuestionView view;
        public boolean isRight;

        public SelectAnswer(QuestionView view, boolean isRight) {
            this.view = view;
            this.isRight = isRight;
        }

        public void answer() {
            view.setChecked(isRight, true);
            view.setBackgroundResource(R.drawable.question_select_bg);
        }

        public void hide() {
            view.setBackgroundResource(R.drawable.question_select_white_bg);
        }
    }

}
