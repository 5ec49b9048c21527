/*
 * Drives the screen for creating a task, or opening an existing one by id, and then paying for it.
 * Intent extras pick the mode. initData builds the date and option pickers and the image grid,
 * then asks the presenter for the user's index data and, when a task id is present, for the task's
 * saved fields. Form state lives in activity fields such as logoKey, coupon_id, validity_time,
 * objIntent, is_push and the pv codes, which pickers, upload callbacks, event handlers and
 * activity results fill in. commit checks that state in order, copies it onto the presenter and
 * calls pushTask. The release callback stores the task id and opens the pay-type dialog, whose
 * choice reaches presenter.onPay, and success events close the screen and open the pay-success
 * page.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.answer.PulshTaskBean;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.data.entity.answer.bean.AddPicBean;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.data.entity.answer.bean.ObjIntent;
import com.dorvefen.reader.data.entity.answer.bean.QuestionList;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;
import com.dorvefen.reader.data.entity.answer.bean.ShopQuestListBean;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.dialog.MoreTwoPopWindow;
import com.dorvefen.reader.dialog.PayPasswordDialog;
import com.dorvefen.reader.dialog.PayTypeDialog;
import com.dorvefen.reader.dialog.SettingPwdDialog;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.event.MessageEvent;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.PushTaskContract;
import com.dorvefen.reader.mvp.presenter.answer.PushTaskPresenter;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.activity.answer.shop.question.SelectQuestionActivity;
import com.dorvefen.reader.ui.activity.mine.setting.ForgetPayPwdActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingPayPwdActivity;
import com.dorvefen.reader.ui.adapter.anwer.GridImageAdapter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.FullyGridLayoutManager;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：发布任务
 */
public class PushTaskActivity extends BasePhotoMvpActivity<PushTaskPresenter> implements PushTaskContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_typ)
    TextView tvShopTyp;
    @BindView(R.id.tv_shop_coupon)
    TextView tvShopCoupon;
    @BindView(R.id.et_apply_money)
    EditText etApplyMoney;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.turn_switch)
    Switch turnSwitch;
    @BindView(R.id.tv_shop_juli)
    TextView tvShopJuli;
    @BindView(R.id.tv_shop_sex)
    TextView tvShopSex;
    @BindView(R.id.tv_shop_age)
    TextView tvShopAge;
    /**
     * Holds the distance, sex and age rows; the switch listener hides it when pushing is turned
     * off, and commit checks those rows only while is_push is 1.
     */
    @BindView(R.id.llpush)
    LinearLayout llpush;
    @BindView(R.id.et_shop_fenNum)
    EditText etShopFenNum;
    /**
     * initView makes this row visible only when status is 4, with tv_jujue showing the reason
     * extra.
     */
    @BindView(R.id.ll_jujue)
    LinearLayout ll_jujue;
    @BindView(R.id.tv_jujue)
    TextView tv_jujue;
    private GridImageAdapter gridImageAdapter;
    private TimePickerView pvOptions;
    private OptionsPickerView pvNoLinkOptions;//设置推送距离
    private OptionsPickerView pvSexOptions;//设置推送性别
    private OptionsPickerView pvAgeOptions;//设置推送年龄
    /**
     * Numeric codes sent to the presenter as strings. pvDist is 1, 3 or 5, or 100 for the whole
     * city. pvSex is 0 for all, 1 for male and 2 for female. pvAge is 0 for all and 1 to 4 for the
     * 00s to 70s cohorts. All start at 0, and commit sends them even when pushing is off.
     */
    private int pvDist = 0, pvSex = 0, pvAge = 0;
    /**
     * 1 when push targeting is on and 0 when it is off; it starts at 1, so the targeting rows stay
     * required until the switch is turned off or showDate loads a task with pushing off.
     */
    private int is_push = 1;
    @BindView(R.id.push_task_money)
    TextView pushTaskMoney;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    /**
     * Extras read in getIntent; status selects the toolbar mode in initView and stays 0 when no
     * extras arrive, which keeps the plain create title.
     */
    private String reason;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pushtask;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Each value comes from the extras bundle; a missing taskId key leaves the presenter id
        // null, which loadDate treats as a new task, and a missing status key reads as 0.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.id = bundle.getString("taskId");
            reason = bundle.getString("reason");
            status = bundle.getInt("status");
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        setToolBarTitle("发布任务");
        // Status 1 and 4 switch to the detail title and add a more button on the right of the
        // toolbar, which opens the popup built in showDialog.
        if (status == 1 || status == 4) {
            setToolBarTitle("发布详情");
            this.getToolbarRightSubtitle().setBackgroundResource(R.drawable.ic_d_more);
            this.getToolbarRightSubtitle().setOnClickListener((View v) -> {
                showDialog();
            });
        }
        // Only status 4 also shows the reason row; the "" + prefix turns a null reason into the
        // word null rather than passing null to setText.
        if (status == 4) {
            ll_jujue.setVisibility(View.VISIBLE);
            tv_jujue.setText("" + reason);
        }
    }


    /**
     * Anchors the popup on the toolbar's right subtitle; delete asks for confirmation before
     * calling presenter.del_task, and the del_task view callback below then toasts, posts its
     * event and finishes.
     */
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
                DualButtonDialog buttonDialog = new DualButtonDialog(mActivity);
                buttonDialog.setTvContext("是否确定删除任务");
                buttonDialog.setDualBtn("取消", "确定");
                buttonDialog.setSureListenter(new DualButtonDialog.OnSureListenter() {
                    @Override
                    public void onSure() {
                        mPresenter.del_task();
                    }
                });
                buttonDialog.show();
            }
        });
    }


    /**
     * Validates the form in screen order and stops at the first gap with a toast: logo, grid
     * images, title, questions, coupon, reward, validity date, copy count, then the three
     * targeting rows when is_push is 1. Only after every check passes are the values copied onto
     * the presenter fields and pushTask called, so a failed check sends nothing.
     */
    private void commit() {
        if (TextUtils.isEmpty(logoKey)) {
            showToast("请上传缩略图片");
            return;
        }
        // The grid adapter's image key string; an empty result fails the check even when local
        // items are listed.
        String imgKey = gridImageAdapter.getImgKey();
        if (TextUtils.isEmpty(imgKey)) {
            showToast("请上传图片");
            return;
        }

        String shopName = etShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            showToast("请输入任务名称");
            return;
        }
        // objIntent is set either by the MessageEvent handler or by getQuestionDate after loading
        // an existing task, so an edited task passes this check without reopening the question
        // screen.
        if (objIntent == null) {
            showToast("请设置选择题");
            return;
        }
        if (TextUtils.isEmpty(coupon_id)) {
            showToast("请设置优惠券");
            return;
        }

        String applyMoney = etApplyMoney.getText().toString().trim();
        if (TextUtils.isEmpty(applyMoney)) {
            showToast("请设置奖励金");
            return;
        }

        // Double.valueOf throws NumberFormatException on text that is not a number, such as a lone
        // ".", which is then treated as a missing reward. Only an exact zero is rejected; a negative
        // amount gets through.
        if (!TextUtils.isEmpty(applyMoney)) {
            Double aDouble;
            try {
                aDouble = Double.valueOf(applyMoney);
            } catch (NumberFormatException e) {
                showToast("请设置奖励金");
                return;
            }
            if (aDouble == 0) {
                showToast("奖励金要大于0");
                return;
            }
        }
        if (TextUtils.isEmpty(validity_time)) {
            showToast("有效期不能为空");
            return;
        }
        // The copy count must parse to at least 1; for example "0" is rejected, while "3" passes
        // and is sent as the text typed.
        String fenNum = etShopFenNum.getText().toString().trim();
        if (TextUtils.isEmpty(fenNum)) {
            showToast("请设置发布份数");
            return;
        } else {
            if (Integer.valueOf(fenNum) < 1) {
                showToast("发布份数最少为1");
                return;
            }
        }
        // These checks read the displayed labels that the pickers or showDate fill in; the numeric
        // codes actually sent are the pv fields set below.
        if (is_push == 1) {
            String juli = tvShopJuli.getText().toString().trim();
            if (TextUtils.isEmpty(juli)) {
                showToast("请设置推送距离");
                return;
            }
            String sex = tvShopSex.getText().toString().trim();
            if (TextUtils.isEmpty(sex)) {
                showToast("请设置推送性别");
                return;
            }
            String age = tvShopAge.getText().toString().trim();
            if (TextUtils.isEmpty(age)) {
                showToast("请设置推送年龄");
                return;
            }
        }

        // Every value goes across as a string: reward_price and nums are the trimmed field text,
        // question_list is the JSON from getQuestionList, and the three codes are stringified
        // ints, so pvDist 100 becomes "100".
        mPresenter.title = (shopName);
        mPresenter.images = (imgKey);
        mPresenter.question_list = (getQuestionList());
        mPresenter.coupon_id = (coupon_id);
        mPresenter.reward_price = (applyMoney);
        mPresenter.nums = (fenNum);
        mPresenter.is_push = ("" + is_push);
        mPresenter.logo = (logoKey);
        mPresenter.validity_time = (validity_time);
        mPresenter.sex = ("" + pvSex);
        mPresenter.age = ("" + pvAge);
        mPresenter.push_distance = ("" + pvDist);
        mPresenter.pushTask();
    }


    @Override
    protected void initListener() {
        setUseEventBus();
        // Keeps is_push and the visibility of the targeting block in step; setChecked in showDate
        // also fires this listener whenever it changes the switch state.
        turnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                is_push = 1;
                llpush.setVisibility(View.VISIBLE);
            } else {
                is_push = 0;
                llpush.setVisibility(View.GONE);
            }
        });
        // Both the reward watcher and the copy-count watcher recompute the total after every edit,
        // so the amount label follows typing in either field.
        etApplyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changePushMoney();
            }
        });
        etShopFenNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changePushMoney();
            }
        });

    }


    /**
     * Multiplies the reward by the copy count, treating an empty field as 0, and shows the product
     * after passing it through ConverterUtil.getFloat with 2 as the second argument. For example,
     * a reward of 2.5 and 4 copies give 10.0. Text that does not parse, such as a lone "." while
     * typing, throws and returns early, leaving the previous amount on screen.
     */
    public void changePushMoney() {
        try {
            String applym = etApplyMoney.getText().toString().trim();
            double apply_money = 0d;

            if (!TextUtils.isEmpty(applym)) {
                apply_money = Double.parseDouble(applym);
            }
            int fenNum = 0;
            String fenNumstr = etShopFenNum.getText().toString().trim();
            if (!TextUtils.isEmpty(fenNumstr)) {
                fenNum = Integer.parseInt(fenNumstr);
            }

            double money = apply_money * fenNum;

            float aFloat = ConverterUtil.getFloat("" + money, 2);
            String str = "金额：￥" + aFloat;
            pushTaskMoney.setText(str);

        } catch (NumberFormatException e) {
            return;
        }
    }

    @Override
    protected void initData() {
        // The pickers and the grid adapter are created before loadDate so that showDate, which
        // writes into the adapter and reads the picker-backed fields, finds them in place.
        shoeTimePicker();
        initNoLinkOptionsPicker();
        initNoLinkOptionsSexPicker();
        initAgeOptionsSexPicker();
        setImg();
        loadDate();
    }


    /**
     * Sets up a four-column grid capped at six items. The add tile opens the media sheet with the
     * current video count, and each finished upload appends the local path and the returned key to
     * the adapter's list.
     */
    private void setImg() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(mActivity, () -> showMoreLitActSheetVideoDialog(gridImageAdapter.getVideoCount(), mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
            @Override
            public void onUploadInfo(String key, boolean isOk, String path) {
                // Adapter and dialog work is posted to the UI thread. An empty key skips the
                // append but still refreshes the grid and hides the loading dialog.
                runOnUiThread(() -> {
                    hideLoading();
                    Uplist = gridImageAdapter.getListData();
                    if (!TextUtils.isEmpty(key)) {
                        Uplist.add(new AddPicBean(path, key));
                    }
                    gridImageAdapter.setDatas(Uplist);
                });

            }

            @Override
            public void onUploadProgress(String key, int progress) {
                // Progress updates reuse the loading dialog with a percent label; a progress of 40
                // shows 40%.
                showLoadingDialog((progress) + "%");
            }
        }, 1));
        gridImageAdapter.setSelectMax(6);
        // Mime type 1 opens the image preview at the tapped position over the adapter's media
        // list, and type 2 plays the video from its path; any other type does nothing.
        gridImageAdapter.setOnItemClickListener((position, v) -> {
            // 预览图片 可以多张
            AddPicBean bean = gridImageAdapter.getListData().get(position);
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style);
            if (bean.getMimtype() == 1) {
                List<LocalMedia> mediaList = gridImageAdapter.getMediaData();
                pictureSelectionModel.openExternalPreview(position, mediaList);
            } else if (bean.getMimtype() == 2) {
                PictureSelector.create(mActivity).externalPictureVideo(bean.getPath());
            }

        });
        mRecyclerView.setAdapter(gridImageAdapter);
    }

    /**
     * The user index request always runs, while task details are requested only when a task id is
     * set, that is, when an existing task is opened.
     */
    private void loadDate() {
        mPresenter.getUserInex();
        if (!TextUtils.isEmpty(mPresenter.id)) {
            mPresenter.getPushDateil();
        }

    }

    /**
     * The current question set. The MessageEvent handler sets it, or getQuestionDate rebuilds it
     * from loaded details, and commit requires it to be non-null.
     */
    private ObjIntent objIntent;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only type 1 messages carry the question set, as JSON. The label shows the count only for
        // a non-empty list, so three questions show 已选择3道题, yet objIntent is replaced whenever
        // decoding yields an object.
        if (messageEvent.getType() == 1) {
            objIntent = GsonUtils.getInstant().toObject(messageEvent.getMessage(), ObjIntent.class);
            if (objIntent != null) {
                List<SelfQuestion> questionList = objIntent.list;
                if (questionList != null && questionList.size() > 0) {
                    tvShopTyp.setText("已选择" + questionList.size() + "道题");
                }
            }

        }
    }

    /**
     * Converts the selected questions to the request format. Each one gets its title, error_text
     * as analysis, answers A and B from questionOne and questionTwo, and right_key A or B from
     * check 1 or 2. Any other check leaves right_key unset, and a null entry still adds an empty
     * item. With no objIntent the JSON of an empty list is returned.
     */
    public String getQuestionList() {
        List<QuestionList> lists = new ArrayList<>();
        QuestionList takerelase;
        if (objIntent != null) {

            List<SelfQuestion> selfQuestions = objIntent.list;
            if (selfQuestions != null && selfQuestions.size() > 0) {
                for (int i = 0; i < selfQuestions.size(); i++) {
                    takerelase = new QuestionList();
                    SelfQuestion selfQuestion = selfQuestions.get(i);
                    if (selfQuestion != null) {
                        takerelase.title = (selfQuestion.title);
                        takerelase.analysis = (selfQuestion.error_text);
                        List<QuestionList.answer> answerList = new ArrayList<>();
                        QuestionList.answer answer1 = new QuestionList.answer();
                        answer1.id = ("A");
                        answer1.name = (selfQuestion.questionOne);
                        answerList.add(answer1);

                        QuestionList.answer answertwo = new QuestionList.answer();
                        answertwo.id = ("B");
                        answertwo.name = (selfQuestion.questionTwo);
                        answerList.add(answertwo);

                        takerelase.answer = (answerList);

                        if (selfQuestion.check == 1) {
                            takerelase.right_key = ("A");
                        } else if (selfQuestion.check == 2) {
                            takerelase.right_key = ("B");
                        }
                    }
                    lists.add(takerelase);
                }
            }
        }

        return GsonUtils.getInstant().toJson(lists);
    }


    /**
     * Rebuilds objIntent from loaded task details, the reverse of getQuestionList. The ids are
     * positions 0, 1, 2 and so on, answers A and B come from each item's JSON answer string, other
     * answer ids are ignored, and right_key A or B becomes check 1 or 2. A missing or empty list
     * still leaves objIntent non-null, holding an empty list.
     */
    public void getQuestionDate(PushDateilBean bean) {
        objIntent = new ObjIntent();
        List<SelfQuestion> listobj = new ArrayList<>();
        List<ShopQuestListBean> question_list = bean.getQuestion_list();
        if (question_list != null && question_list.size() > 0) {
            for (ShopQuestListBean questionListBean : question_list) {
                SelfQuestion selfQuestion = new SelfQuestion();
                selfQuestion.id = listobj.size();
                selfQuestion.title = questionListBean.getTitle();
                selfQuestion.error_text = questionListBean.getAnalysis();
                Gson gson = new Gson();
                List<QuestionList.answer> listan = gson.fromJson(questionListBean.getAnswer(), new TypeToken<List<QuestionList.answer>>() {
                }.getType());
                for (QuestionList.answer answerbean : listan) {
                    if (answerbean.id.equals("A")) {
                        selfQuestion.questionOne = answerbean.name;
                    } else if (answerbean.id.equals("B")) {
                        selfQuestion.questionTwo = answerbean.name;
                    }
                }
                if (questionListBean.getRight_key().equals("A")) {
                    selfQuestion.check = 1;
                } else if (questionListBean.getRight_key().equals("B")) {
                    selfQuestion.check = 2;
                }
                listobj.add(selfQuestion);
            }
        }
        objIntent.list = listobj;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. 101 is expected with a couponsEntity JSON extra, whose
        // id becomes coupon_id and whose name is shown.
        if (resultCode == 101) {
            String couponsEntity = data.getStringExtra("couponsEntity");
            if (!TextUtils.isEmpty(couponsEntity)) {
                coupons = GsonUtils.getInstant().toObject(couponsEntity, CouponBean.class);
                if (coupons != null) {
                    coupon_id = coupons.getId();
                    tvShopCoupon.setText(coupons.getName());
                }
            }
        }
    }

    @OnClick({R.id.iv_logo, R.id.tv_apply_date, R.id.tv_confrim_Compit, R.id.tv_shop_typ, R.id.tv_shop_coupon, R.id.tv_shop_juli, R.id.tv_shop_sex, R.id.tv_shop_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The distance, sex and age rows open the pickers built in initData; only the distance
            // and date cases guard against a null picker.
            case R.id.tv_shop_juli:
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.tv_shop_sex:
                pvSexOptions.show();
                break;
            case R.id.tv_shop_age:
                pvAgeOptions.show();
                break;
            case R.id.tv_confrim_Compit:
                commit();
                break;
            // 有效期
            case R.id.tv_apply_date:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_shop_typ:
                Bundle bundle = new Bundle();
                // The current set is passed as JSON under the ObjIntent key so the selection
                // screen can start from it.
                bundle.putString("ObjIntent", GsonUtils.getInstant().toJson(objIntent));
                startActivity(SelectQuestionActivity.class, bundle);
                break;
            case R.id.tv_shop_coupon:
                //设置优惠券
                Intent intent = new Intent(mActivity, ShopCouponsActivity.class);
                // Opened for a result with request code 101 and isSettingCoupon true; the choice
                // comes back through onActivityResult.
                intent.putExtra("isSettingCoupon", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_logo:
                // Uploads a single logo. The returned key is stored straight away, while the
                // preview load and hiding the loading dialog run on the UI thread.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {
                        logoKey = key;
                        runOnUiThread(() -> {
                            GlideUtils.getInstance().loadImage(mActivity, iv_logo, path, R.drawable.addimg_1x);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {
                        showLoading();
                    }

                }, 1);
                break;
        }
    }

    /**
     * Working list shared by the grid upload callback and showDate; showDate sets it to null after
     * handing its items to the adapter.
     */
    private List<AddPicBean> Uplist = new ArrayList<>();
    /**
     * Form values filled by the date picker, the logo upload, the coupon result or showDate;
     * commit treats an empty string as unset.
     */
    private String validity_time = "";
    private String logoKey = "";

    private String coupon_id = "";
    private CouponBean coupons;

    /**
     * TimePicker
     */
    private void shoeTimePicker() {
        //时间选择器
        pvOptions = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are enabled in this picker; the chosen date is
                // formatted by TimeUtils into validity_time, which commit requires and sends.
                String y_m_d = TimeUtils.timeFormart_y_m_d_re(date.getTime());
                validity_time = y_m_d;
                tvApplyDate.setText(validity_time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setTitleSize(20).setTitleText("").setOutSideCancelable(false).isCyclic(true).setTitleColor(Color.WHITE).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setLabel("年", "月", "日", "点", "分", "秒").isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false).build();

    }

    //设置范围类型
    private void initNoLinkOptionsPicker() {
        // Labels map to distance codes by text: 1km, 3km and 5km become 1, 3 and 5, and the whole
        // city becomes 100. showDate maps back and shows any code above 5 as the whole city.
        List<String> typeArry = new ArrayList<>();
        typeArry.add("1km");
        typeArry.add("3km");
        typeArry.add("5km");
        typeArry.add("全城");

        pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (typeArry == null || typeArry.size() == 0) {
                return;
            }
            String shoptype = typeArry.get(options1);
            tvShopJuli.setText(shoptype);
            if (shoptype.equals("全城")) {
                pvDist = 100;
            } else if (shoptype.equals("1km")) {
                pvDist = 1;
            } else if (shoptype.equals("3km")) {
                pvDist = 3;
            } else if (shoptype.equals("5km")) {
                pvDist = 5;
            }

        }).setCancelColor(ValuesUtil.getColorResources(this, R.color.colorDA3035))//取消按钮文字颜色
                .setSubmitColor(ValuesUtil.getColorResources(this, R.color.colorDA3035))//确定按钮文字颜色
                .build();
        pvNoLinkOptions.setPicker(typeArry);
    }

    private void initNoLinkOptionsSexPicker() {
        // Codes follow the list order here: all is 0 and male is 1, while the final else makes any
        // other label 2.
        List<String> typeArry = new ArrayList<>();
        typeArry.add("全部");
        typeArry.add("男");
        typeArry.add("女");

        pvSexOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (typeArry == null || typeArry.size() == 0) {
                return;
            }
            String shoptype = typeArry.get(options1);
            tvShopSex.setText(shoptype);
            if (shoptype.equals("全部")) {
                pvSex = 0;
            } else if (shoptype.equals("男")) {
                pvSex = 1;
            } else {
                pvSex = 2;
            }
        }).setCancelColor(ValuesUtil.getColorResources(this, R.color.colorDA3035))//取消按钮文字颜色
                .setSubmitColor(ValuesUtil.getColorResources(this, R.color.colorDA3035))//确定按钮文字颜色
                .build();
        pvSexOptions.setPicker(typeArry);
    }

    private void initAgeOptionsSexPicker() {
        // The list order differs from the codes, so the handler matches by text: the last entry,
        // all, is 0, and the 00s to 70s are 1 to 4. Picking index 0 gives 00后 and code 1.
        List<String> typeArry = new ArrayList<>();
        typeArry.add("00后");
        typeArry.add("90后");
        typeArry.add("80后");
        typeArry.add("70后");
        typeArry.add("全部");


        pvAgeOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (typeArry == null || typeArry.size() == 0) {
                return;
            }
            String shoptype = typeArry.get(options1);
            if (shoptype.equals("全部")) {
                pvAge = 0;
            } else if (shoptype.equals("00后")) {
                pvAge = 1;
            } else if (shoptype.equals("90后")) {
                pvAge = 2;
            } else if (shoptype.equals("80后")) {
                pvAge = 3;
            } else if (shoptype.equals("70后")) {
                pvAge = 4;
            }
            tvShopAge.setText(shoptype);
        }).setCancelColor(ValuesUtil.getColorResources(this, R.color.colorDA3035))//取消按钮文字颜色
                .setSubmitColor(ValuesUtil.getColorResources(this, R.color.colorDA3035))//确定按钮文字颜色
                .build();
        pvAgeOptions.setPicker(typeArry);
    }

    @Override
    protected PushTaskPresenter createPresenter() {
        return new PushTaskPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Fills the form from a loaded task. Server images become grid items, and the logo and coupon
     * keys are restored so commit's checks pass. The validity time is multiplied by 1000, turning
     * seconds into milliseconds for TimeUtils, and the targeting labels are rebuilt from the
     * codes. getQuestionDate runs last to rebuild objIntent.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDate(PushDateilBean bean) {
        List<String> images = bean.getShow_images();
        if (images != null && images.size() > 0) {
            AddPicBean picBean;
            String img;
            for (int i = 0; i < images.size(); i++) {
                img = images.get(i);
                picBean = new AddPicBean(img);
                Uplist.add(picBean);
            }
            gridImageAdapter.setDatas(Uplist);
            // After the handover the list reference is cleared; later uploads read the adapter's
            // own list instead.
            Uplist = null;
        }
        logoKey = (bean.getLogo());
        String logo_show = bean.getLogo_show();
        GlideUtils.getInstance().loadImage(mActivity, iv_logo, logo_show, R.drawable.addimg_1x);
        coupon_id = bean.getCoupon_id();
        etShopName.setText(bean.getTitle());
        etShopName.setSelection(etShopName.getText().length());
        tvShopTyp.setText(bean.getQuestion_num() + "道");
        tvShopCoupon.setText("" + bean.getCoupon_name());
        etApplyMoney.setText("" + bean.getReward_price());
        etApplyMoney.setSelection(etApplyMoney.getText().length());
        validity_time = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(bean.getValidity_time()) * 1000);
        tvApplyDate.setText(validity_time);
        // Targeting codes are restored only when is_push is 1. Otherwise the switch is unchecked,
        // and if that changes its state the listener hides the targeting block.
        is_push = bean.getIs_push();
        if (is_push == 1) {
            turnSwitch.setChecked(true);
            pvDist = bean.getPush_distance();
            if (pvDist > 5) {
                tvShopJuli.setText("全城");
            } else {
                tvShopJuli.setText(pvDist + "km");
            }

            pvSex = bean.getSex();
            if (pvSex == 0) {
                tvShopSex.setText("全部");
            } else if (pvSex == 1) {
                tvShopSex.setText("男");
            } else if (pvSex == 2) {
                tvShopSex.setText("女");
            }
            pvAge = bean.getAge();
            if (pvAge == 0) {
                tvShopAge.setText("全部");
            } else if (pvAge == 1) {
                tvShopAge.setText("00后");
            } else if (pvAge == 2) {
                tvShopAge.setText("90后");
            } else if (pvAge == 3) {
                tvShopAge.setText("80后");
            } else if (pvAge == 4) {
                tvShopAge.setText("70后");
            }

        } else {
            turnSwitch.setChecked(false);
        }

        etShopFenNum.setText("" + bean.getNums());
        etShopFenNum.setSelection(etShopFenNum.getText().length());

        getQuestionDate(bean);

    }

    @Override
    public void release(PulshTaskBean taskBean) {
        // Keeps the returned task id so that pushOnPay pays for this task, then asks for a payment
        // type.
        mPresenter.id = taskBean.getTask_id();
        setPayType();
    }

    @Override
    public void paySuccess() {
        startActivity(PushPaySuccesActivity.class);
        finish();
    }

    @Override
    public void del_task() {
        showToast("删除成功");
        // Posts AnswerMineEvent(2) for other subscribers before closing the screen.
        EventBus.getDefault().post(new AnswerMineEvent(2));
        finish();
    }

    private String acct_income = "";

    @Override
    public void getUserInfo(AnswerUserIndexBean indexBean) {
        // Writes the pay-password flag into the stored user info, which setPayType reads back to
        // choose between the password and setup dialogs, and keeps acct_income for the pay
        // dialog's amount.
        UserInfo urserinfo = UserPrefManager.getUserInfo();
        urserinfo.setPaypsw(indexBean.getPaypsw());
        UserPrefManager.saveUserInfo(urserinfo);
        acct_income = indexBean.getAcct_income();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final PayEventMessage payEventMessage) {
        // Both branches act the same way on code 0: close this screen, post WalletEvent(1) and
        // open the success page. Non-zero codes are ignored.
        if (payEventMessage.payWay == PayWay.AL_PAY) {
            if (payEventMessage.code == 0) {//成功
                finish();
                EventBus.getDefault().post(new WalletEvent(1));
                startActivity(PushPaySuccesActivity.class);

            }
        } else if (payEventMessage.code == 0) {//成功
            finish();
            EventBus.getDefault().post(new WalletEvent(1));
            startActivity(PushPaySuccesActivity.class);
        }
    }

    private void setPayType() {
        // Shows acct_income in the dialog. Type 1 goes through the pay-password check, and every
        // other type pays straight away with an empty password.
        PayTypeDialog payTypeDialog = new PayTypeDialog(this);
        payTypeDialog.setMoney(acct_income);
        payTypeDialog.setLinstener(payType -> {
            if (payType == 1) { //钱包支付
                int paypsw = UserPrefManager.getUserInfo().getPaypsw();
                showHasPwd(paypsw, payType);
            } else {
                pushOnPay(payType, "");
            }
        });
        payTypeDialog.show();
    }

    private void pushOnPay(int payType, String pwd) {
        mPresenter.onPay(mActivity, mPresenter.id, pwd, payType);
    }

    public void showHasPwd(int paypsw, int payType) {
        // With paypsw 1, the entered password goes to pushOnPay and the forgot link opens the
        // reset screen. Any other value only offers the setup screen, and no payment is made on
        // that path.
        if (paypsw == 1) {
            PayPasswordDialog passwordDialog = new PayPasswordDialog(mActivity);
            passwordDialog.show();
            passwordDialog.setRefreshUI(pwd -> {
                passwordDialog.dismiss();
                pushOnPay(payType, pwd);
            });
            passwordDialog.setForgetThePassword(() -> {
                passwordDialog.dismiss();
                startActivity(ForgetPayPwdActivity.class);
            });
        } else {//去设置
            SettingPwdDialog settingPwdDialog = new SettingPwdDialog(mActivity);
            settingPwdDialog.setReceiveClickListener(() -> {
                settingPwdDialog.dismiss();
                startActivity(SettingPayPwdActivity.class);
            });
            settingPwdDialog.show();
        }
    }
}
