/*
 * Shows a read-only list of questions that arrive as one JSON string in the "list" extra.
 * getIntent parses that string with Gson into ShopQuestListBean objects, and initView hands them
 * to a QuestionListAdapter in a vertical RecyclerView; if the extra is missing or empty, questions
 * stays null and the list stays empty.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ShopQuestListBean;
import com.dorvefen.reader.ui.adapter.anwer.QuestionListAdapter;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：任务的题目。PushDetailActivity把任务的题目列表以JSON（"list"）传来，逐题显示两个选项，正确答案标红。
 */
public class QuestionListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private List<ShopQuestListBean> questions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String list = bundle.getString("list");
            if (!TextUtils.isEmpty(list)) {
                // The anonymous TypeToken subclass keeps the generic type List<ShopQuestListBean>,
                // so Gson builds beans rather than untyped maps.
                questions = new Gson().fromJson(list, new TypeToken<List<ShopQuestListBean>>() {
                }.getType());
            }
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("题目");
        QuestionListAdapter questionListAdapter = new QuestionListAdapter(R.layout.item_question_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(questionListAdapter);
        // questions is null when no list extra came, and the adapter then keeps its empty data.
        if (questions != null) {
            questionListAdapter.setNewData(questions);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
