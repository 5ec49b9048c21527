/*
 * Hosts two question fragments in a ViewPager with swiping turned off, so the two image buttons
 * are the only way to switch pages. The selfQuestions list is loaded from the JSON extra
 * "ObjIntent" and shared with the fragments through getSelfQuestions. Type-0 MessageEvents from
 * ChoiceQusDetailActivity replace that list and refresh both fragments' question counts. The
 * toolbar subtitle checks that every question is complete, posts the list as a type-1 event and
 * closes the screen.
 */
package com.dorvefen.reader.ui.activity.answer.shop.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ObjIntent;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;
import com.dorvefen.reader.event.MessageEvent;
import com.dorvefen.reader.ui.adapter.TaskFragmentAdapter;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.ui.fragment.answer.shop.ChoiceQusFragment;
import com.dorvefen.reader.ui.fragment.answer.shop.WiegetQusFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ZNViewPager;
import com.galsatra.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectQuestionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.imv_question_left)
    ImageView imvQuestionLeft;
    @BindView(R.id.imv_question_right)
    ImageView imvQuestionRight;
    @BindView(R.id.vp_task_viewpager)
    ZNViewPager vpTaskViewpager;

    private WiegetQusFragment wiegetQusFragment;
    private ChoiceQusFragment choiceQusFragment;
    /**
     * The parsed intent payload. setDate copies its list into selfQuestions, and nothing here
     * reads it after that.
     */
    private ObjIntent obj;
    /**
     * Public and returned by getSelfQuestions, so fragments may read it. The Event handler swaps
     * in a different list object, so a reference taken earlier stops being the current one.
     */
    public List<SelfQuestion> selfQuestions = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_question;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String objIntent = bundle.getString("ObjIntent", "");
            if (!TextUtils.isEmpty(objIntent)) {
                obj = GsonUtils.getInstant().toObject(objIntent, ObjIntent.class);

            }
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("设置选择题");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("完成");
        getSubTitle().setOnClickListener(v -> {
            // Uses the same completeness rule as ChoiceQusDetailActivity: each question needs
            // option A, option B and an explanation, and at least one question must exist.
            if (selfQuestions != null && selfQuestions.size() >= 1) {
                boolean isnotall = false;
                for (int i = 0; i < selfQuestions.size(); i++) {
                    if (TextUtils.isEmpty(selfQuestions.get(i).questionOne)
                            || TextUtils.isEmpty(selfQuestions.get(i).questionTwo)
                            || TextUtils.isEmpty(selfQuestions.get(i).error_text)) {
                        isnotall = true;
                    }
                }
                if (isnotall) {
                    ToastUtils.showShort("请将问题答案设置完全！");
                } else {
                    ObjIntent objIntent=new ObjIntent();
                    objIntent.list=selfQuestions;
                    // Type 1 separates this final result from the type-0 updates that Event
                    // handles, so this screen ignores its own post.
                    EventBus.getDefault().post(new MessageEvent(GsonUtils.getInstant().toJson(objIntent),1));
                    finish();
                }

            } else {
                ToastUtils.showShort("至少选择1-5题");
            }
        });
        setDate();
    }

    private void setDate() {
        if (obj != null) {
            // Clearing first means an absent or empty payload list leaves selfQuestions empty.
            // Entries are copied into this activity's own list rather than sharing the parsed one.
            selfQuestions.clear();
            List<SelfQuestion> list = obj.list;
            if (list != null && list.size() > 0) {
                selfQuestions.addAll(list);
            }
        }

    }


    @Override
    protected void initListener() {
        setUseEventBus();

    }

    @Override
    protected void initData() {
        initTabLayoutData();
        // With only two pages, a limit of 2 keeps both within range of the current page, so
        // switching does not tear either one down.
        vpTaskViewpager.setOffscreenPageLimit(2);
        vpTaskViewpager.addOnPageChangeListener(this);
    }


    @OnClick({R.id.imv_question_left, R.id.imv_question_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_question_left:
                vpTaskViewpager.setCurrentItem(0);
                break;
            case R.id.imv_question_right:
                vpTaskViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void initTabLayoutData() {
        TaskFragmentAdapter pagerAdapter = new TaskFragmentAdapter(getSupportFragmentManager());
        ArrayList<Fragment> datas = new ArrayList<>();
         // The order of datas fixes the page indexes: ChoiceQusFragment is page 0 and
         // WiegetQusFragment is page 1, matching onViewClicked and onPageSelected.
         choiceQusFragment = new ChoiceQusFragment();
        datas.add(choiceQusFragment);
         wiegetQusFragment = new WiegetQusFragment();
        datas.add(wiegetQusFragment);

        pagerAdapter.setDatas(datas);
        vpTaskViewpager.setScrollEnable(false);
        vpTaskViewpager.setAdapter(pagerAdapter);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swaps the two button images so the selected side shows its check image, then passes the
        // current question count to the fragment on that page.
        if (position == 0) {
            imvQuestionLeft.setBackgroundResource(R.drawable.randowm_left_check);
            imvQuestionRight.setBackgroundResource(R.drawable.randowm_right_normal);
            if (choiceQusFragment!=null) {
                choiceQusFragment.setQuestionTips(selfQuestions.size());
            }
        } else {
            imvQuestionLeft.setBackgroundResource(R.drawable.randowm_left_normal);
            imvQuestionRight.setBackgroundResource(R.drawable.randowm_right_check);
            if (wiegetQusFragment!=null) {
                wiegetQusFragment.setQuestionTips(selfQuestions.size());
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public List<SelfQuestion> getSelfQuestions() {
        return selfQuestions;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getType() == 0) {
            // The message is the ObjIntent JSON built by ChoiceQusDetailActivity.sendEvent. The
            // handler runs on the main thread, so it can update fragments directly.
            ObjIntent objIntent = GsonUtils.getInstant().toObject(messageEvent.getMessage(), ObjIntent.class);
            if (objIntent != null) {
                // The event's list object replaces the field itself, not just its contents.
                selfQuestions=objIntent.list;
            }

            if (choiceQusFragment!=null) {
                choiceQusFragment.setQuestionTips(selfQuestions.size());
                // Only the choice fragment is asked to reload its list; the other fragment only
                // gets the new count.
                choiceQusFragment.onEventDataList();
            }
            if (wiegetQusFragment!=null) {
                wiegetQusFragment.setQuestionTips(selfQuestions.size());
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Result code 101 carries question JSON under "questionBean", in the form
            // EditQuestionActivity returns. Here it goes to WiegetQusFragment rather than into
            // selfQuestions.
            case 101:
                if (data != null) {
                    String questionBean = data.getStringExtra("questionBean");
                    if (!TextUtils.isEmpty(questionBean)) {
                        SelfQuestion selfQuestion = GsonUtils.getInstant().toObject(questionBean, SelfQuestion.class);
                        if (selfQuestion != null) {
                            if (wiegetQusFragment!=null) {
                                wiegetQusFragment.setSelfQuestion(selfQuestion);
                            }
                        }

                    }

                }
                break;
        }
    }

}
