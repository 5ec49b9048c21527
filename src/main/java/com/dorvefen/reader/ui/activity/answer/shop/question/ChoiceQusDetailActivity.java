/*
 * Shows a list of choice questions that arrives as JSON under the "chooselist" extra, and lets the
 * user edit or delete them. Tapping a row stores its index in pos and opens EditQuestionActivity
 * with that question. The edited copy that comes back is written into the same list element in
 * onActivityResult. Every edit or deletion posts the whole list through sendEvent as a type-0
 * MessageEvent, which SelectQuestionActivity subscribes to, so both screens hold the same question
 * data. The toolbar subtitle closes the screen only when every question is complete.
 */
package com.dorvefen.reader.ui.activity.answer.shop.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ObjIntent;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;
import com.dorvefen.reader.event.MessageEvent;
import com.dorvefen.reader.ui.adapter.anwer.ChoiceQusDetailAdapter;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceQusDetailActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stays an empty list unless the intent carries a parsed ObjIntent, in which case it becomes
     * that object's list.
     */
    private List<SelfQuestion> objlist = new ArrayList<>();

    private ChoiceQusDetailAdapter testAdapter;
    /**
     * Index of the row last tapped. onActivityResult writes the edited fields into objlist at this
     * index, so it must still match that row when the editor returns.
     */
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_detail;
    }

    @Override
    protected void getIntent(Intent intent) {

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The empty-string default plus the isEmpty check skip parsing when the extra is
            // absent.
            String chooselist = bundle.getString("chooselist", "");
            if (!TextUtils.isEmpty(chooselist)) {
                ObjIntent objIntent = GsonUtils.getInstant().toObject(chooselist, ObjIntent.class);
                if (objIntent != null) {
                    objlist = objIntent.list;
                }
            }
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("设置选择题");
        setToolbarSubTitle("完成");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            // A question counts as complete only when option A, option B and the explanation are
            // all non-empty. EditQuestionActivity stores a placeholder explanation when none is
            // typed, so questions saved there pass the third check.
            if (objlist != null && objlist.size() >= 1) {
                boolean isnotall = false;
                for (int i = 0; i < objlist.size(); i++) {
                    if (TextUtils.isEmpty(objlist.get(i).questionOne)
                            || TextUtils.isEmpty(objlist.get(i).questionTwo)
                            || TextUtils.isEmpty(objlist.get(i).error_text)) {
                        isnotall = true;
                    }
                }
                if (isnotall) {
                    ToastUtils.showShort("请将问题答案设置完全！");
                } else {
                    finish();
                }

            } else {
                ToastUtils.showShort("至少选择1-5题");
            }

        });
        testAdapter = new ChoiceQusDetailAdapter(R.layout.item_choice_detail);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            Bundle bundle = new Bundle();
            // The question is passed as JSON under "questionBean", the same key
            // EditQuestionActivity reads and writes back.
            bundle.putString("questionBean", GsonUtils.getInstant().toJson(objlist.get(position)));
            Intent intent2 = new Intent(mActivity, EditQuestionActivity.class);
            intent2.putExtras(bundle);
            startActivityForResult(intent2, 101);
        });
        testAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            //删除
            objlist.remove(objlist.get(position));
            testAdapter.setNewData(objlist);
            sendEvent();
            // Returning true consumes the long click, so no normal click follows it.
            return true;
        });
        mRecyclerView.setAdapter(testAdapter);
        if (objlist != null && objlist.size() > 0) {
            testAdapter.setNewData(objlist);
        }
    }

    public void sendEvent() {
        // Wraps the current list in an ObjIntent and posts its JSON with type 0.
        // SelectQuestionActivity's Event handler acts only on type 0 and replaces its own list
        // with this one.
        ObjIntent objIntent = new ObjIntent();
        objIntent.list = objlist;
        EventBus.getDefault().post(new MessageEvent(GsonUtils.getInstant().toJson(objIntent), 0));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // 101 is the result code EditQuestionActivity sets when the user confirms. Leaving the
            // editor with back gives a different code and leaves the list untouched.
            case 101:
                if (data != null) {
                    String questionBean = data.getStringExtra("questionBean");
                    if (!TextUtils.isEmpty(questionBean)) {
                        SelfQuestion selfQuestion = GsonUtils.getInstant().toObject(questionBean, SelfQuestion.class);
                        if (selfQuestion != null) {
                            // Only the four editable fields are copied onto the existing element,
                            // so its other fields, such as the title, are kept.
                            objlist.get(pos).questionOne = selfQuestion.questionOne;
                            objlist.get(pos).questionTwo = selfQuestion.questionTwo;
                            objlist.get(pos).error_text = selfQuestion.error_text;
                            objlist.get(pos).check = selfQuestion.check;
                            if (testAdapter != null) {
                                sendEvent();
                                testAdapter.setNewData(objlist);
                            }

                        }

                    }

                }
                break;
        }
    }
}
