/*
 * Lets the user review a finished order: a star score, comment text and photos for the shop, a
 * satisfied or unsatisfied verdict with reason tags for the rider, and an anonymous flag. The
 * order id from the intent is stored on the presenter, which loads the comment info into
 * onCommentInfo. That info is kept in mCommentInfoBean and drives the reason tag list. Photos
 * accumulate in Uplist and tag choices are stored on the bean's own tag objects. The commit click
 * reads all of these back, validates them and passes them to the presenter's commentDo, whose
 * success closes the screen.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.data.entity.main.order.CommentInfoBean;
import com.dorvefen.reader.data.intent.UploadImage;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.mvp.contract.OrderEvaluationContract;
import com.dorvefen.reader.mvp.presenter.OrderEvaluationPresenter;
import com.dorvefen.reader.ui.adapter.OrderCommentFlaxAdapter;
import com.dorvefen.reader.ui.adapter.OrderEvaluationPictureAdapter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.SmoothCheckBox;
import com.dorvefen.reader.widget.StarRatingView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluationActivity extends BasePhotoMvpActivity<OrderEvaluationPresenter> implements OrderEvaluationContract.View {


    @BindView(R.id.imv_head)
    ImageView imvHead;
    @BindView(R.id.imv_pic)
    ImageView imvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_satisfied)
    LinearLayout llSatisfied;
    @BindView(R.id.ll_nosatisfied)
    LinearLayout llNosatisfied;
    @BindView(R.id.imv_satisfied)
    ImageView imvSatisfied;
    @BindView(R.id.imv_nosatisfied)
    TextView imvNosatisfied;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.che_smooth)
    SmoothCheckBox cheSmooth;
    @BindView(R.id.starView)
    StarRatingView starRatingView;
    @BindView(R.id.shop_editor)
    EditText shopEditor;
    @BindView(R.id.tv_editnum)
    TextView tvEditnum;
    @BindView(R.id.tv_satisfied_text)
    TextView tvSatisfiedText;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.mRecyPicclerView)
    RecyclerView mRecyPicclerView;


    /**
     * Uploaded images come first, followed by one placeholder with empty key and localUrl that
     * acts as the add button; the callbacks reassign this field to the adapter's data list so both
     * refer to the same list.
     */
    private List<UploadImage> Uplist = new ArrayList<>();


    @Override
    protected OrderEvaluationPresenter createPresenter() {
        return new OrderEvaluationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }


    @Override
    protected void getIntent(Intent intent) {
        Bundle intent1 = intent.getExtras();
        if (intent1 != null) {
            // Without an "order_id" extra the presenter's order id is left unset; the request is
            // still made.
            mPresenter.order_id = intent1.getString("order_id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("评价");
        // The tag mirrors the current rate because commit reads the score from the tag, and
        // starting it at 0 makes commit reject the form until a star is chosen.
        starRatingView.setRate(0);
        starRatingView.setTag(0);
        starRatingView.setOnRateChangeListener(rate -> {
            starRatingView.setTag(rate);
        });

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        mPresenter.commentInfo();

        OrderEvaluationPictureAdapter pictureAdapter = new OrderEvaluationPictureAdapter(R.layout.item_order_goodstype);
        mRecyPicclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyPicclerView.setNestedScrollingEnabled(false);
        mRecyPicclerView.setAdapter(pictureAdapter);
        // Seeds the placeholder, so the list is never empty and the add cell is shown before any
        // upload.
        Uplist.add(new UploadImage("", ""));
        pictureAdapter.setNewData(Uplist);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            UploadImage uploadImage = (UploadImage) pictureAdapter.getData().get(position);
            // Only the placeholder, with both fields empty, opens the picker; taps on uploaded
            // images do nothing.
            if (uploadImage.key.equals("") && uploadImage.localUrl.equals("")) {
                if (pictureAdapter.getData().size() < 4) {
                    view.setClickable(false);
                    // The tapped view stays unclickable until an upload result arrives, blocking a
                    // second dialog. The requested count is 4 minus the current size: with only
                    // the placeholder that is 3, and once the list holds four entries further taps
                    // are ignored.
                    showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                        @Override
                        public void onUploadInfo(String key, boolean isOk, String path) {
                            runOnUiThread(() -> {
                                Uplist = adapter.getData();
                                if (!key.equals("") && !path.equals("")) {
                                    // Inserting at index 0 keeps the placeholder last, which the
                                    // key joining at commit relies on; a result with an empty key
                                    // or path adds nothing but still re-enables the view.
                                    Uplist.add(0, new UploadImage(key, path));
                                }
                                adapter.setNewData(Uplist);
                                view.setClickable(true);
                            });
                        }

                        @Override
                        public void onUploadProgress(String key, int percent) {

                        }
                    }, 4 - pictureAdapter.getData().size());
                }

            }
        });


        pictureAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            UploadImage uploadImage = (UploadImage) pictureAdapter.getData().get(position);
            // Only uploaded images can be removed by a long press, so the placeholder always stays
            // in the list.
            if (!uploadImage.key.equals("") && !uploadImage.localUrl.equals("")) {
                Uplist = adapter.getData();
                Uplist.remove(uploadImage);
                adapter.setNewData(Uplist);
            }
            return false;
        });


    }


    /**
     * Null until onCommentInfo runs; before that, commit and showFixComment do nothing.
     */
    public CommentInfoBean mCommentInfoBean;

    @Override
    public void onCommentInfo(CommentInfoBean dataBean) {
        // An empty rider id hides the top view that holds the rider's details.
        if (dataBean.getRider_info().getId().equals("")) {
            findViewById(R.id.topview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.topview).setVisibility(View.VISIBLE);
        }
        GlideUtils.getInstance().loadImage(mActivity, imvHead, dataBean.getRider_info().getPortrait(), R.drawable.gray_head_icon);
        GlideUtils.getInstance().loadImage(mActivity, imvPic, dataBean.getShop_info().getLogo(), R.drawable.gray_head_icon);
        tvShopName.setText(dataBean.getShop_info().getName());
        tvName.setText(dataBean.getRider_info().getRealname());
        String time = TimeUtils.timeFormart(ConverterUtil.getLong(dataBean.getRider_expect_time()));
        // Keeps only the last six characters of the formatted expected time and wraps them in the
        // "today … around delivered" phrase.
        tvTime.setText("今天" + time.substring(time.length() - 6, time.length()) + "左右送达");
        // Must be assigned before showFixComment below, which returns at once while the bean is
        // null.
        mCommentInfoBean = dataBean;

        //默认满意
        llSatisfied.setTag(true);
        // The two tags record the current verdict; commit and the tag click handler read
        // llSatisfied's tag to choose the tag group, and it starts as satisfied.
        llNosatisfied.setTag(false);
        showFixComment(1);
    }

    @Override
    public void onCommentDo(String msg) {
        // Posts a PayOrderEvent with code 3 before closing, so any subscriber can react to the
        // finished review.
        EventBus.getDefault().post(new PayOrderEvent(3));
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.ll_satisfied, R.id.ll_nosatisfied, R.id.tv_order_evaluation_commit, R.id.che_smooth, R.id.tv_comment_text})
    public void onClicked(View view) {
        switch (view.getId()) {
            // Switching the verdict rebuilds the reason list from the other tag group; choices
            // already made in each group stay on the bean's tag objects.
            case R.id.ll_satisfied:
                llSatisfied.setBackgroundResource(R.drawable.shape_bgyellowcolor_radius18);
                llNosatisfied.setBackgroundResource(R.drawable.shape_framegraycolor_radius18);
                llSatisfied.setTag(true);
                llNosatisfied.setTag(false);

                showFixComment(1);
                tvSatisfiedText.setText("请选择满意的原因");

                break;
            case R.id.ll_nosatisfied:
                llNosatisfied.setBackgroundResource(R.drawable.shape_bgyellowcolor_radius18);
                llSatisfied.setBackgroundResource(R.drawable.shape_framegraycolor_radius18);
                llNosatisfied.setTag(true);
                llSatisfied.setTag(false);

                showFixComment(0);
                tvSatisfiedText.setText("请选择不满意的原因");

                break;
            // The label next to the checkbox toggles it the same way a tap on the box does.
            case R.id.tv_comment_text:
                if (cheSmooth.isChecked()) {
                    cheSmooth.setChecked(false, true);
                } else {
                    cheSmooth.setChecked(true, true);
                }


                break;


            case R.id.che_smooth:
                if (cheSmooth.isChecked()) {
                    cheSmooth.setChecked(false, true);
                } else {
                    cheSmooth.setChecked(true, true);
                }
                break;
            case R.id.tv_order_evaluation_commit:

                if (mCommentInfoBean != null) {

                    //店铺星级评分
                    int score = 0, taget;
                    // The tag holds whatever rate the listener last stored, converted back through
                    // its string form.
                    if (starRatingView.getTag() != null) {
                        score = ConverterUtil.getInteger(starRatingView.getTag().toString());
                    }
                    // An unchanged tag of 0 means no star was chosen, so the form is not sent.
                    if (score == 0) {
                        showToast("请给商家评分");
                        return;
                    }

                    //评价内容
                    String shop_conent = shopEditor.getText().toString().trim();
                    if (shop_conent.equals("")) {
                        showToast("请输入评价内容");
                        return;
                    }

                    //评价图片
                    String iam = "";
                    // A size above 1 means at least one uploaded image besides the placeholder.
                    if (Uplist.size() > 1) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < Uplist.size(); i++) {
                            if (!Uplist.get(i).getKey().equals("")) {
                                if (i == Uplist.size() - 1) {
                                    stringBuilder.append(Uplist.get(i).getKey());
                                } else {
                                    stringBuilder.append(Uplist.get(i).getKey() + ",");
                                }
                            }
                        }
                        // Because the placeholder with its empty key is last, each real key gets a
                        // trailing comma and the final one is cut here: keys a and b give "a,b,"
                        // and then "a,b".
                        iam = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }

                    //骑手评级
                    int rider_score_type = 2;
                    // Satisfied maps to rider type 2 and group index 1; unsatisfied maps to type 1
                    // and index 0; a null tag keeps the satisfied defaults.
                    taget = 1;
                    if (llSatisfied.getTag() != null) {
                        if (ConverterUtil.getBoolean(llSatisfied.getTag().toString())) {
                            taget = 1;
                            rider_score_type = 2;
                        } else {
                            rider_score_type = 1;
                            taget = 0;
                        }
                    }

                    String tags = "";

                    if (mCommentInfoBean.getRider_info() != null) {
                        List<CommentInfoBean.TagsBeanX> shop;
                        shop = mCommentInfoBean.getRider_info().getTags();

                        if (shop != null) {
                            CommentInfoBean.TagsBeanX comment;
                            // Only the chosen flags in the group matching the current verdict are
                            // sent, so choices left in the other group are ignored.
                            comment = shop.get(taget);
                            for (CommentInfoBean.TagsBeanX.TagsBean tagsBean : comment.getTags()) {
                                if (tagsBean.isIschoose()) {
                                    tags = tags + tagsBean.getId() + ",";
                                }
                            }
                            // Selected ids 5 and 8 build "5,8," and are trimmed to "5,8"; with no
                            // selection tags stays empty.
                            if (!tags.equals("")) {
                                tags = tags.substring(0, tags.length() - 1);
                            }
                        }
                    }

                    int is_anonymous = 0;
                    if (cheSmooth.isChecked()) {
                        is_anonymous = 1;
                    }

                    // The score is halved with integer division, so a tag of 7 sends "3" and a tag
                    // of 1 sends "0"; all values go to the presenter as strings.
                    mPresenter.commentDo(String.valueOf(score / 2), shop_conent, iam, String.valueOf(rider_score_type), tags, String.valueOf(is_anonymous));

                }

                break;

        }
    }


    //0差评 1好评
    public void showFixComment(int tag) {

        if (mCommentInfoBean != null) {
            List<CommentInfoBean.TagsBeanX> shoplist;
            shoplist = mCommentInfoBean.getRider_info().getTags();
            if (shoplist != null) {
                int taget;
                // The list is built only when the rider info has exactly two groups, index 0 for
                // unsatisfied and 1 for satisfied.
                if (shoplist.size() != 2) return;
                if (tag == 0) {
                    taget = 0;
                } else {
                    taget = 1;
                }

                CommentInfoBean.TagsBeanX tagsBeans = shoplist.get(taget);
                // The adapter is recreated on each switch and fed the group's own tag objects, so
                // the chosen flags shown are those stored on the bean.
                OrderCommentFlaxAdapter orderCommentFlaxAdapter = new OrderCommentFlaxAdapter(R.layout.item_ordercomment_flax, tagsBeans.getTags());
                // Wrapping rows let the tags flow left to right onto as many lines as they need.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getApplicationContext());
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setAlignItems(AlignItems.STRETCH);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setAdapter(orderCommentFlaxAdapter);
                orderCommentFlaxAdapter.setOnItemClickListener((adapter, view, position) -> {
                    int taget1;
                    // The group is read again from llSatisfied's tag at click time, with satisfied
                    // as the default when the tag is null.
                    if (llSatisfied.getTag() != null) {
                        if (ConverterUtil.getBoolean(llSatisfied.getTag().toString())) {
                            taget1 = 1;
                        } else {
                            taget1 = 0;
                        }
                    } else {
                        taget1 = 1;
                    }
                    List<CommentInfoBean.TagsBeanX.TagsBean> tagsadapter = adapter.getData();
                    List<CommentInfoBean.TagsBeanX> shop;
                    shop = mCommentInfoBean.getRider_info().getTags();
                    CommentInfoBean.TagsBeanX comment;
                    comment = shop.get(taget1);
                    for (CommentInfoBean.TagsBeanX.TagsBean tagsBean : comment.getTags()) {
                        // Toggles the chosen flag on the bean's tag whose id matches the clicked
                        // item, where commit will later read it.
                        if (tagsBean.getId() == tagsadapter.get(position).getId()) {
                            tagsBean.setIschoose(!tagsBean.isIschoose());
                        }
                    }

                    // Resetting the data refreshes the list so the toggled tag is redrawn.
                    orderCommentFlaxAdapter.setNewData(comment.getTags());
                });
            }

        }

    }
}
