/*
 * Result screen shown after a task is published: opening it posts AnswerMineEvent(2), and its two
 * buttons either close it or start another publish flow.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PushPaySuccesActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.new_activity_push_result;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("发布任务");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Posted once each time initData runs, so subscribers learn about the new task as soon as
        // this screen opens.
        EventBus.getDefault().post(new AnswerMineEvent(2));
    }

    @OnClick({R.id.tv_back, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_fabu:
                // Starts a new publish screen and then finishes this one, so back from there does
                // not return to this result.
                startActivity(PushTaskActivity.class);
                finish();
                break;
        }
    }
}
