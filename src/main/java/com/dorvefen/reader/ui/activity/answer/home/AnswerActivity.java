/*
 * Runs one quiz task. initData asks the presenter for questions, and the addAnswer callback hands
 * them to answerRequest, which fills the rules text, banner and first question and fires the
 * view-record and share-info requests. Each option tap appends an AddAnswer marked "1" or "0". A
 * right answer advances after 500 ms, while a wrong one reveals the analysis and the next button.
 * After the last question the collected answers go to the presenter as JSON, followed by the
 * reward and participation requests. The receive callback opens a coupon dialog whose share path
 * ends in shareReceive. isCheck lets only one tap count per question.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShareBaseClickListener;
import com.dorvefen.reader.data.entity.answer.AnswerQuestionBean;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.data.entity.answer.bean.AddAnswer;
import com.dorvefen.reader.data.entity.answer.bean.AnswerBean;
import com.dorvefen.reader.dialog.MineShareDialog;
import com.dorvefen.reader.dialog.ReceiveCouponDialog;
import com.dorvefen.reader.dialog.ShareMethodDialog;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.AnswerContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerPresenter;
import com.dorvefen.reader.share.ShareInitUtils;
import com.dorvefen.reader.ui.adapter.anwer.AnwerQuestionAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.QuestionView;
import com.dorvefen.reader.widget.video.BannerView;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 答题
 */
public class AnswerActivity extends BaseMvpActivity<AnswerPresenter> implements AnswerContract.View {
    @BindView(R.id.imv_noanswer)
    ImageView imvNoanswer;

    @BindView(R.id.panda_iv)
    TextView pandaIv;
    @BindView(R.id.question_tv)
    TextView questionTv;
    @BindView(R.id.question_recycler)
    RecyclerView questionRecycler;
    @BindView(R.id.tv_eoerr_text)
    TextView tvEoerrText;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.answer_text_info)
    TextView answerTextInfo;
    @BindView(R.id.imv_share_index)
    ImageView imvShareIndex;
    @BindView(R.id.next_question_btn)
    TextView next_question_btn;

    @BindView(R.id.viewpage)
    BannerView bannerView;

    private AnwerQuestionAdapter questionAdapter;

    //是否做过题
    private boolean isCheck = false;

    /**
     * Set by answerRequest and null until the presenter answers; both the option handler and the
     * next button return early while it is null or empty.
     */
    private List<AnswerQuestionBean.QuestionListBean> questions;
    /**
     * Created in initView and only appended to here, one entry per answered question in answer
     * order; the whole list is serialized once the last question is finished.
     */
    private ArrayList<AddAnswer> addAnswers;
    /**
     * Supplies task_id to the presenter, the rules text and banner, and the data shown in the
     * receive dialog.
     */
    private AnswerQuestionBean.TaskInfoBean taskInfo;
    /**
     * Stays null until the shareIndex callback arrives; both share entry points check it before
     * opening the share dialog.
     */
    private AnswerShareIndexBean.ShareInfoBean share_info;
    /**
     * Read from the launch extras; it picks the load call in initData and makes receive post an
     * AnswerMineEvent.
     */
    private boolean redpacket = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Copies id and shop_id into the presenter's fields. Without extras, those fields and
        // redpacket keep their defaults.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.id = bundle.getString("id");
            mPresenter.shop_id = bundle.getString("shop_id");
            redpacket = bundle.getBoolean("redpacket", false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player whenever the screen stops, so playback does not carry
        // on behind other screens.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the first chance at the back key, and the activity only handles
        // it when that call returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        questionAdapter = new AnwerQuestionAdapter(R.layout.activity_answer_item);
        // Vertical scrolling is switched off here and in nested scrolling, so the option list
        // never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        questionRecycler.setLayoutManager(layoutManager);
        questionRecycler.setNestedScrollingEnabled(false);
        questionRecycler.setAdapter(questionAdapter);
        addAnswers = new ArrayList<>();
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (questions == null || questions.size() == 0) {
                return;
            }

            // A tap is ignored until the next question is prepared or the next button resets the
            // flag.
            if (isCheck) {
                return;
            }
            isCheck = true;
            AnswerBean answer = (AnswerBean) questionAdapter.getData().get(position);
            QuestionView questionView = view.findViewById(R.id.question_view);
            // Correctness is decided by comparing the tapped option's id with the adapter's
            // right_key, so that id must be non-null.
            questionAdapter.setSelectAnswer(questionView, answer.getId().equals(questionAdapter.right_key));

            //当前题目
            AnswerQuestionBean.QuestionListBean questionAnswer = questions.get(questionAdapter.index);
            // Status "1" marks a right answer and "0" a wrong one; either way the question and
            // chosen option ids are recorded.
            if (questionAdapter.isRight()) {
                addAnswers.add(new AddAnswer(questionAnswer.getId(), answer.getId(), "1"));
            } else {
                addAnswers.add(new AddAnswer(questionAnswer.getId(), answer.getId(), "0"));
            }

            if (questionAdapter.isRight()) {
                // After 500 ms the adapter moves on. With 3 questions and index 0: 0 < 2, so the
                // label becomes "02", the title "2.<title>" and setAnswers gets index 1. isCheck
                // is reset to false only after the new options are set.
                new Handler().postDelayed(() -> {
                    isCheck = true;
                    if (questionAdapter.index < questions.size() - 1) {
                        // index + 2 is the next question's 1-based number, zero-padded below 10.
                        // Index 7 gives "09" and index 8 gives "10".
                        if (questionAdapter.index + 2 < 10) {
                            pandaIv.setText("0" + (questionAdapter.index + 2));
                        } else {
                            pandaIv.setText(String.valueOf(questionAdapter.index + 2));
                        }
                        AnswerQuestionBean.QuestionListBean question = questions.get(questionAdapter.index + 1);
                        questionTv.setText(questionAdapter.index + 2 + "." + question.getTitle());
                        tvEoerrText.setText("解析:" + question.getAnalysis());
                        questionAdapter.setAnswers(questionAdapter.index + 1, question.getRight_key(), question.getAnswer());
                        isCheck = false;
                    } else {
                        // On the last question isCheck stays true, so no more taps count. The JSON
                        // is sent, then the reward and participation requests follow.
                        String json = GsonUtils.getInstant().toJson(addAnswers);
                        addQuestion(json);
                        //领取红包
                        loadReceive();
                        //参与记录
                        addParticipants();
                    }
                }, 500);
            } else {
                new Handler().postDelayed(() -> {
                    // A wrong answer leaves isCheck true. Only the next button moves on, and on
                    // the last question its text changes to the reward label.
                    next_question_btn.setVisibility(View.VISIBLE);
                    llError.setVisibility(View.VISIBLE);
                    isCheck = true;
                    if (questionAdapter.index >= questions.size() - 1) {
                        next_question_btn.setText("领取奖励");
                    }
                }, 500);
            }
        });
    }

    private void loadReceive() {
        mPresenter.receive();
    }

    private void addQuestion(String json) {
        // The JSON is stored on the presenter before the request is made.
        mPresenter.question_list = json;
        mPresenter.addQuestion();
    }

    /**
     * 添加浏览记录
     */
    private void addLooks() {
        mPresenter.addLook();
    }

    /**
     * 添加参与记录
     */
    private void addParticipants() {
        mPresenter.addParticipants();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // With the redpacket extra the presenter loads through addAnswers, which gets this
        // activity; otherwise it uses addAnswer.
        if (redpacket) {
            mPresenter.addAnswers(this);
        } else {
            mPresenter.addAnswer();
        }
    }

    private void shareReceive() {
        mPresenter.shareReceive();
    }

    @OnClick({R.id.imv_back_left, R.id.imv_share_index, R.id.next_question_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back_left:
                finish();
                break;
            case R.id.imv_share_index:
                if (share_info != null) {
                    shareIndexDialog();
                }
                break;
            case R.id.next_question_btn:
                if (questions == null || questions.size() == 0) {
                    return;
                }
                // Re-enables taps, then either shows the next question the same way the delayed
                // right-answer path does, or, on the last question, locks taps and sends the
                // results.
                isCheck = false;
                if (questionAdapter.index < questions.size() - 1) {
                    // Hides the next button and analysis again so the new question starts clean.
                    next_question_btn.setVisibility(View.INVISIBLE);
                    llError.setVisibility(View.GONE);
                    if (questionAdapter.index + 2 < 10) {
                        pandaIv.setText("0" + (questionAdapter.index + 2));
                    } else {
                        pandaIv.setText(String.valueOf(questionAdapter.index + 2));
                    }
                    AnswerQuestionBean.QuestionListBean question = questions.get(questionAdapter.index + 1);
                    questionTv.setText(questionAdapter.index + 2 + "." + question.getTitle());
                    tvEoerrText.setText("解析:" + question.getAnalysis());
                    questionAdapter.setAnswers(questionAdapter.index + 1, question.getRight_key(), question.getAnswer());
                } else {
                    isCheck = true;
                    //一组答题完成 添加答题记录
                    String json = GsonUtils.getInstant().toJson(addAnswers);
                    addQuestion(json);
                    loadReceive();
                    addParticipants();
                }
                break;
        }
    }

    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter();
    }

    @SuppressLint("SetTextI18n")
    private void answerRequest(AnswerQuestionBean bean) {
        // A null bean leaves the screen unchanged.
        if (bean == null) return;
        questions = bean.getQuestion_list();
        taskInfo = bean.getTask_info();

        if (taskInfo != null) {
            // task_id is set first, ahead of the view-record and share-info requests that follow.
            mPresenter.task_id = taskInfo.getId();
            //添加浏览记录
            addLooks();
            //分享
            shareIndex();
            bannerView.showImages(taskInfo.getImages());
            // The question count falls back to 0 when the list is null.
            answerTextInfo.setText("规则说明:\n1.共" + (questions == null ? 0 : questions.size()) + "道题，全部答完获得" + taskInfo.getReward_price() + "元红包及" +
                    taskInfo.getCoupon_price() + "元优惠券\n2.红包可提现\n3.优惠券需到店消费-[" + taskInfo.getShop_name() + "]");
            if (questions != null && questions.size() > 0) {
                AnswerQuestionBean.QuestionListBean question = questions.get(0);
                questionTv.setText("1." + question.getTitle());
                tvEoerrText.setText("解析:" + question.getAnalysis());
                questionAdapter.setAnswers(0, question.getRight_key(), question.getAnswer());
            }

            // is_get == 1 hides the question area and shows the no-answer image; any other value
            // only hides that image.
            if (taskInfo.getIs_get() == 1) {
                pandaIv.setVisibility(View.GONE);
                questionTv.setVisibility(View.GONE);
                questionRecycler.setVisibility(View.GONE);
                imvNoanswer.setVisibility(View.VISIBLE);
            } else {
                imvNoanswer.setVisibility(View.GONE);
            }
        }
    }

    private void shareIndex() {
        mPresenter.shareIndex();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void addAnswer(AnswerQuestionBean answerQuestionBean) {
        answerRequest(answerQuestionBean);
    }

    @Override
    public void receive(AnswerReceiveBean answerReceiveBean) {
        if (redpacket) {
            // Only the red-packet entry posts AnswerMineEvent(5). The coupon dialog is shown in
            // both cases, using the shop_id from the response.
            EventBus.getDefault().post(new AnswerMineEvent(5));
        }
        showReceiveDialog(answerReceiveBean.getShop_id());
    }

    @Override
    public void shareReceive(AnswerShareReceiveBean content) {
        // Shows the price returned for the completed share in a MineShareDialog.
        String contentPrice = content.getPrice();
        MineShareDialog mineShareDialog = new MineShareDialog(mActivity);
        mineShareDialog.setMoney(contentPrice);
        mineShareDialog.show();
    }

    @Override
    public void shareIndex(AnswerShareIndexBean answerShareIndexBean) {
        share_info = answerShareIndexBean.getShare_info();
    }

    private void showReceiveDialog(String shop_id) {
        ReceiveCouponDialog dialog = new ReceiveCouponDialog(this);
        // Spending opens the shop details for shop_id and closes this screen. Sharing only reacts
        // when share info has loaded, and dismissing the dialog also finishes the activity.
        dialog.setReceiveClickListener(new ReceiveCouponDialog.ReceiveClickListener() {
            @Override
            public void expeseClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", shop_id);
                startActivity(ShopDetailsActivity.class, bundle);
                finish();
            }

            @Override
            public void shareClick() {
                if (share_info != null) {
                    shareIndexDialog();
                    dialog.dismiss();
                }
            }

            @Override
            public void onDisClick() {
                finish();
            }
        });
        // The same taskInfo that built the rules text is passed to the dialog.
        dialog.setData(taskInfo);
        dialog.show();
    }

    /**
     * 分享
     */
    private void shareIndexDialog() {
        ShareMethodDialog shareMethodDialog = new ShareMethodDialog(this);
        shareMethodDialog.show();
        // The two choices map to platform codes 3 and 4 for ShareInitUtils.
        shareMethodDialog.setLinstener(new ShareBaseClickListener() {
            @Override
            public void wxchat() {
                onShareContent(3);
            }

            @Override
            public void wxmonent() {
                onShareContent(4);
            }
        });
    }

    private void onShareContent(int sharePlatform) {
        // Reads share_info without a null check. It is reached only through shareIndexDialog,
        // whose callers check it first. A completed share triggers shareReceive, while errors and
        // cancels are ignored.
        ShareInitUtils.onShareContent(sharePlatform,
                share_info.getDesc(),
                share_info.getTitle(),
                share_info.getLink(),
                share_info.getPicture(),
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareReceive();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
    }

}
