/*
 * Shows one published task, loaded by the id passed in as "taskId", and lets the owner delete it
 * when status is 5. initView reads the status field, so getIntent must have filled it before.
 * initData asks the presenter for the detail, and showDate fills the views and keeps the
 * question-list JSON and task id for the two clickable rows. Deletion runs through a popup, then a
 * confirm dialog, then the presenter's del_task. On success, del_task here shows a toast, posts
 * AnswerMineEvent(2) and closes the screen. The shared video player is released on stop and gets
 * the first chance to handle back.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.dialog.MoreTwoPopWindow;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.PushDateilContract;
import com.dorvefen.reader.mvp.presenter.answer.PushDateilPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.video.BannerView;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushDetailActivity extends BaseMvpActivity<PushDateilPresenter> implements PushDateilContract.View {
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_typ)
    TextView shopTyp;
    @BindView(R.id.shop_coupon)
    TextView shopCoupon;
    @BindView(R.id.et_apply_money)
    TextView etApplyMoney;
    @BindView(R.id.et_apply_date)
    TextView etApplyDate;
    @BindView(R.id.shop_juli)
    TextView shopJuli;
    @BindView(R.id.shop_sex)
    TextView shopSex;
    @BindView(R.id.shop_age)
    TextView shopAge;
    @BindView(R.id.shop_fenNum)
    TextView shopFenNum;
    @BindView(R.id.shop_stock)
    TextView shopStock;
    @BindView(R.id.shop_dianji_peo)
    TextView shopDianjiPeo;
    @BindView(R.id.shop_canyu_peo)
    TextView shopCanyuPeo;
    @BindView(R.id.llpush)
    LinearLayout llpush;
    @BindView(R.id.viewpage)
    BannerView bannerView;
    @BindView(R.id.tv_status_name)
    TextView tv_status_name;
    /**
     * Read from the extras and 0 when absent: 5 adds the more-menu to the toolbar, 2 shows the
     * status label, and any other value changes nothing.
     */
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pushedtask;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.id = bundle.getString("taskId");
            status = bundle.getInt("status");

        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("发布详情");
        if (status == 5) {
            getToolbarRightSubtitle().setBackgroundResource(R.drawable.ic_d_more);
            getToolbarRightSubtitle().setOnClickListener(view -> {
                showDialog();
            });
        } else if (status == 2) {
            tv_status_name.setVisibility(View.VISIBLE);
        }

    }

    private void showDialog() {
        MoreTwoPopWindow morePopWindow = new MoreTwoPopWindow(mActivity);
        morePopWindow.setEdit_more();
        morePopWindow.showPopupWindow(getToolbarRightSubtitle());
        morePopWindow.setLinstener(new MoreTwoPopWindow.OnClickLinstener() {
            @Override
            public void onEidt() {

            }

            @Override
            public void onDelete() {
                // Deletion needs a second confirmation; only the confirm button calls the
                // presenter.
                DualButtonDialog buttonDialog = new DualButtonDialog(mActivity);
                buttonDialog.setTvContext("是否确定删除详情");
                buttonDialog.setDualBtn("取消", "确定");
                buttonDialog.setSureListenter(new DualButtonDialog.OnSureListenter() {
                    @Override
                    public void onSure() {
                        // The presenter deletes using the id it received from the "taskId" extra;
                        // on success it calls del_task below.
                        mPresenter.del_task();

                    }
                });
                buttonDialog.show();
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by the NiceVideoPlayerManager singleton whenever this screen
        // stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();

    }

    @Override
    public void onBackPressed() {
        // If the player manager handles the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.getPushDateil();
    }

    @Override
    protected PushDateilPresenter createPresenter() {
        return new PushDateilPresenter();
    }

    /**
     * Empty until showDate runs; while it is empty, tapping the question row does nothing.
     */
    private String question_list = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void showDate(PushDateilBean bean) {
        List<String> show_images = bean.getShow_images();
        bannerView.showImages(show_images);
        question_list = bean.getQuestionListJson();
        // Replaces the field's empty default with the loaded task's id, which the participants row
        // passes on.
        id = bean.getId();
        shopName.setText(bean.getTitle());
        shopTyp.setText(bean.getQuestion_num() + "道");
        shopCoupon.setText(bean.getCoupon_name());
        etApplyMoney.setText(bean.getReward_price() + "元");
        // Treats validity_time as seconds and multiplies by 1000 for the millisecond formatter, so
        // 1000 becomes 1000000.
        etApplyDate.setText(TimeUtils.timeFormart_y_m_d_r(ConverterUtil.getLong(bean.getValidity_time())*1000));

        int is_push = bean.getIs_push();
        // Targeting rows are filled only when is_push is 1; otherwise llpush keeps the visibility
        // set in the layout.
        if (is_push == 1) {
            llpush.setVisibility(View.VISIBLE);
            int distance = bean.getPush_distance();
            // Distances above 5 show the whole-city label. For example, 3 gives "3km" and 6 gives
            // the city label.
            if (distance > 5) {
                shopJuli.setText("全城");
            } else {
                shopJuli.setText(distance + "km");
            }
            int sex = bean.getSex();
            // Codes outside 0 to 2 leave the sex text unchanged; the age codes below work the same
            // way for 0 to 4.
            if (sex == 0) {
                shopSex.setText("全部");
            } else if (sex == 1) {
                shopSex.setText("男");
            } else if (sex == 2) {
                shopSex.setText("女");
            }
            int age = bean.getAge();
            if (age == 0) {
                shopAge.setText("全部");
            } else if (age == 1) {
                shopAge.setText("00后");
            } else if (age == 2) {
                shopAge.setText("90后");
            } else if (age == 3) {
                shopAge.setText("80后");
            } else if (age == 4) {
                shopAge.setText("70后");
            }
        }
        shopFenNum.setText(bean.getNums() + "份");
        // Shows nums minus stock, never below zero: nums 10 with stock 4 shows 6, and nums 10 with
        // stock 12 shows 0.
        int stock = bean.getNums() - bean.getStock();
        if (stock < 0)
            stock = 0;
        shopStock.setText(stock + "份");
        shopDianjiPeo.setText(bean.getLook_num() + "人");
        shopCanyuPeo.setText(bean.getReceive_num() + "人");

    }

    @Override
    public void del_task() {
        showToast("删除成功");
        // Posted before finish so subscribers hear of the deletion while this screen closes.
        EventBus.getDefault().post(new AnswerMineEvent(2));
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    private String id = "";

    @OnClick({R.id.ll_shop_typ, R.id.ll_canyu_peo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_typ:
                if (!TextUtils.isEmpty(question_list)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("list", question_list);
                    startActivity(QuestionListActivity.class, bundle);
                }
                break;
            case R.id.ll_canyu_peo:
                // Opens the participants screen even if showDate has not yet set the id.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(ParticipateActListActivity.class, bundle);
                break;
        }
    }
}
