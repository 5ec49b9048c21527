/*
 * Lets the user pick ready-made questions, one category at a time, into a selection list that the
 * host SelectQuestionActivity owns. initData asks the presenter for categories. questionTypeList
 * marks the first category as chosen, stores its id in mPresenter.id and requests its questions.
 * questionList shows those questions and, when the shared list already has entries,
 * onEventDataList marks the matching rows. Tapping a row adds or removes a SelfQuestion in the
 * shared list and refreshes the count tip, and the detail row sends the whole list as JSON to
 * ChoiceQusDetailActivity. The host must be a SelectQuestionActivity, or the cast in
 * getParListSelfQuestion throws.
 */
package com.dorvefen.reader.ui.fragment.answer.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.QuestionCatListBean;
import com.dorvefen.reader.data.entity.answer.QuestionListsBean;
import com.dorvefen.reader.data.entity.answer.bean.ObjIntent;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;
import com.dorvefen.reader.mvp.contract.answer.QuestionListContract;
import com.dorvefen.reader.mvp.presenter.answer.QuestionListPresenter;
import com.dorvefen.reader.ui.activity.answer.shop.question.ChoiceQusDetailActivity;
import com.dorvefen.reader.ui.activity.answer.shop.question.SelectQuestionActivity;
import com.dorvefen.reader.ui.adapter.anwer.QuestionChoAdapter;
import com.dorvefen.reader.ui.adapter.anwer.QuestionChoTypeAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceQusFragment extends BaseFragment<QuestionListPresenter> implements QuestionListContract.View {

    @BindView(R.id.lv_horizaontal)
    RecyclerView lvHorizaontal;
    @BindView(R.id.rltop)
    LinearLayout rltop;
    @BindView(R.id.imv_change)
    ImageView imvChange;
    @BindView(R.id.pullListView)
    RecyclerView pullListView;
    @BindView(R.id.tv_choose_question_tips)
    TextView tvChooseQuestionTips;
    @BindView(R.id.imv_arrow_right)
    ImageView imvArrowRight;
    @BindView(R.id.rl_question_detail)
    RelativeLayout rlQuestionDetail;
    @BindView(R.id.panelTop)
    RelativeLayout panelTop;

    /**
     * Horizontal category strip; its items' choose flags mark the category whose questions are
     * shown, one at a time.
     */
    private QuestionChoTypeAdapter questionChoTypeAdapter;
    /**
     * Vertical question list; each row's choose flag mirrors whether the shared selection holds
     * that question.
     */
    private QuestionChoAdapter testAdapter;

    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosequs;
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter();
    }

    @Override
    protected void initView() {

        questionChoTypeAdapter = new QuestionChoTypeAdapter(R.layout.item_claoag);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvHorizaontal.setLayoutManager(linearLayoutManager);
        lvHorizaontal.setAdapter(questionChoTypeAdapter);
        // Single-choice behaviour: every category is unmarked and then the tapped one is marked.
        // Its id goes into mPresenter.id before loadData(), so the id is already in place when
        // questionList() is called.
        questionChoTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<QuestionCatListBean.DataBean> beanList = questionChoTypeAdapter.getData();
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).setChoose(false);
            }
            beanList.get(position).setChoose(true);
            questionChoTypeAdapter.notifyDataSetChanged();
            mPresenter.id = beanList.get(position).getId();
            loadData();
        });

        testAdapter = new QuestionChoAdapter(R.layout.item_question);
        pullListView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        pullListView.setNestedScrollingEnabled(false);
        pullListView.setVerticalScrollBarEnabled(true);
        pullListView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<QuestionListsBean.DataBean> list = testAdapter.getData();
            // Guards the index lookups below against an empty adapter.
            if (list.size() > 0) {
                // A marked row is deselected by removing every shared entry that matches it by
                // listId or title. An unmarked row is selected by appending a new entry.
                if (list.get(position).isChoose()) {
                    removeParList(list.get(position).getId(), list.get(position).getTitle());
                    list.get(position).setChoose(false);
                } else {
                    SelfQuestion selfQuestion = new SelfQuestion();
                    // The new entry's id is one past the current list size; for example, with two
                    // entries already chosen it gets id 3. check is fixed at 1, the option texts
                    // stay empty, and listId keeps the link back to this row.
                    selfQuestion.id = getParListSelfQuestion().size() + 1;
                    selfQuestion.title = list.get(position).getTitle();
                    selfQuestion.questionOne = "";
                    selfQuestion.questionTwo = "";
                    selfQuestion.error_text = "";
                    selfQuestion.check = 1;
                    selfQuestion.listId = list.get(position).getId();
                    getParListSelfQuestion().add(selfQuestion);
                    list.get(position).setChoose(true);
                }
                // The tip and the rows are refreshed after either branch, so both show the new
                // state.
                setQuestionTips(getParListSelfQuestion().size());
                testAdapter.notifyDataSetChanged();
            }
        });

        // Shows the count already in the shared list, which WiegetQusFragment also writes to when
        // it has the same host.
        setQuestionTips(getParListSelfQuestion().size());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Loading starts with categories only. The question list is requested from
        // questionTypeList once the first category is known.
        loadTypeDate();
    }

    private void loadTypeDate() {
        mPresenter.questionTypeList();
    }

    private void loadData() {
        mPresenter.questionList();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.imv_change, R.id.rl_question_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_question_detail:
                // Nothing opens while the selection is empty.
                if (getParListSelfQuestion() != null && getParListSelfQuestion().size() > 0) {
                    ObjIntent object = new ObjIntent();
                    object.list = getParListSelfQuestion();
                    Bundle bundle = new Bundle();
                    // The list is wrapped in an ObjIntent and sent as one JSON string under the
                    // key "chooselist".
                    bundle.putString("chooselist", GsonUtils.getInstant().toJson(object));
                    startActivity(ChoiceQusDetailActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void questionTypeList(QuestionCatListBean listBean) {
        List<QuestionCatListBean.DataBean> beanList = listBean.getData();
        // A null or empty category result leaves the strip, mPresenter.id and the question list
        // untouched.
        if (beanList != null && beanList.size() > 0) {
            // The first category is preselected, matching the strip's single-choice rule.
            beanList.get(0).setChoose(true);
            questionChoTypeAdapter.setNewData(beanList);
            mPresenter.id = beanList.get(0).getId();
            loadData();
        }
    }

    @Override
    public void questionList(QuestionListsBean listBean) {
        List<QuestionListsBean.DataBean> beanList = listBean.getData();
        // An empty or null result keeps whatever rows the adapter already shows.
        if (beanList != null && beanList.size() > 0) {
            testAdapter.setNewData(beanList);
            List<SelfQuestion> questionList = getParListSelfQuestion();
            // The new rows are matched against the shared list only when something is already
            // selected.
            if (questionList != null && questionList.size() > 0) {
                onEventDataList();
            }
        }
    }

    /**
     * Removes every shared entry whose listId equals id or whose title equals title; empty or null
     * values on either side never match. For example, removing a row with title "Q" also removes a
     * self-written entry titled "Q". An entry that matches on both id and title is collected
     * twice, and removeAll still removes it, because it drops every element contained in the
     * collection.
     */
    public void removeParList(String id, String title) {
        // Matches are gathered first and removed afterwards, so the loop's indexes stay valid
        // while it runs.
        List<SelfQuestion> selfQuestions = new ArrayList<>();
        List<SelfQuestion> questionList = getParListSelfQuestion();
        if (questionList != null && questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                String listId = questionList.get(i).listId;
                if (!TextUtils.isEmpty(listId) && !TextUtils.isEmpty(id)) {
                    if (listId.equals(id)) {
                        selfQuestions.add(getParListSelfQuestion().get(i));
                    }
                }
                String listTitle = questionList.get(i).title;
                if (!TextUtils.isEmpty(listTitle) && !TextUtils.isEmpty(title)) {
                    if (listTitle.equals(title)) {
                        selfQuestions.add(getParListSelfQuestion().get(i));
                    }
                }
            }
            questionList.removeAll(selfQuestions);
        }
    }

    /**
     * The null check covers calls made while the tip view is not bound.
     */
    public void setQuestionTips(int size) {
        if (tvChooseQuestionTips != null) {
            tvChooseQuestionTips.setText("已选择" + size + "题");
        }
    }

    /**
     * Every read and write of the selection goes through the host activity, so this fragment keeps
     * no copy of its own.
     */
    public List<SelfQuestion> getParListSelfQuestion() {
        SelectQuestionActivity selectQuestionActivity = (SelectQuestionActivity) getActivity();
        return selectQuestionActivity.getSelfQuestions();
    }

    /**
     * Sets every row's choose flag again from the shared list, then hands the rows back to the
     * adapter so they are redrawn.
     */
    public void onEventDataList() {
        List<SelfQuestion> list = getParListSelfQuestion();
        if (list != null && list.size() > 0) {
            List<QuestionListsBean.DataBean> questionlist = testAdapter.getData();
            if (questionlist.size() > 0) {
                // Each loaded question counts as chosen when any shared entry has an equal listId,
                // or a title equal to its title.
                for (int i = 0; i < questionlist.size(); i++) {
                    boolean isExistence = false;
                    for (SelfQuestion selfQuestion : list) {
                        String listId = selfQuestion.listId;
                        if (!TextUtils.isEmpty(listId)) {
                            if (questionlist.get(i).getId().equals(listId)) {
                                isExistence = true;
                            }
                        }
                        String title = selfQuestion.title;
                        if(!TextUtils.isEmpty(title)){
                            if (questionlist.get(i).getTitle().equals(title)) {
                                isExistence = true;
                            }
                        }
                    }
                    if (isExistence) {
                        questionlist.get(i).setChoose(true);
                    } else {
                        questionlist.get(i).setChoose(false);
                    }
                }
                // The same row list is passed back to setNewData to refresh the display.
                testAdapter.setNewData(questionlist);
            }
        } else {
            List<QuestionListsBean.DataBean> questionlist = testAdapter.getData();
            if (questionlist.size() > 0) {
                for (int i = 0; i < questionlist.size(); i++) {
                    questionlist.get(i).setChoose(false);
                }
                testAdapter.setNewData(questionlist);
            }
        }
    }
}
