/*
 * Lets a merchant applicant pick and upload three ID photos (front, reverse and hand-held) and
 * hands the results back to the calling screen. The caller may pass existing keys and paths plus a
 * page flag as intent extras. getIntent reads them, initData shows them, and when page is 1 every
 * click is ignored, so the screen is view-only. Each image tap opens the base class's photo sheet,
 * whose upload callback stores the key and local path for that slot and refreshes its preview. The
 * save button checks all three slots, rebuilds both lists in the fixed order front, reverse, hand,
 * and returns them with RESULT_OK.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.mvp.contract.PhotoContract;
import com.dorvefen.reader.mvp.presenter.PhotoPresenter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.galsatra.baselibs.glide.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家认证-身份证照片上传
 */

public class ApproveShopIdentityActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {

    @BindView(R.id.iv_identity_front)
    ImageView ivIdentityFront;
    @BindView(R.id.iv_identity_reverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.iv_identity_hand)
    ImageView ivIdentityHand;
    @BindView(R.id.tv_front_tip)
    TextView tvFrontTip;
    @BindView(R.id.tv_reverse_tip)
    TextView tvReverseTip;
    @BindView(R.id.tv_hand_tip)
    TextView tvHandTip;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Upload keys for the three photos; each stays empty until an upload finishes or the caller
     * passes it in photoKey.
     */
    private String imvFront;
    private String imvReverse;
    private String imvHand;
    /**
     * Each path pairs with the key of the same slot, and saving requires both to be non-empty.
     */
    private String imvFrontPath;//本地显示用
    private String imvReversePath;
    private String imvHandPath;

    /**
     * Defaults to 0 when the extra is absent; besides hiding the save button in initView, a value
     * of 1 makes onViewClicked return at once.
     */
    private int page;//1：不显示保存按钮
    /**
     * Index 0 is the front, 1 the reverse and 2 the hand-held photo, both when read in initData
     * and when rebuilt on save.
     */
    private List<String> photoPath = new ArrayList<>();
    private List<String> photoKey = new ArrayList<>();

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_approve_identity;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();//bundle可能没有东西，一定要做判空处理
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            // These replace the empty default lists with the caller's lists; getSerializable
            // returns null when a key is absent, and initData checks for that.
            photoKey = (List<String>) bundle.getSerializable("photoKey");
            photoPath = (List<String>) bundle.getSerializable("photoPath");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
        if (page == 1) {
            tv_sure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //初始化页面，一进入页面要做的事情
        if (photoPath != null && photoPath.size() > 0) {
            // Keys are optional here: with no keys the previews still show, but save will ask for
            // uploads again because the key fields stay empty.
            if (photoKey != null && photoKey.size() > 0) {
                imvFront = photoKey.get(0);
                imvReverse = photoKey.get(1);
                imvHand = photoKey.get(2);
            }
            imvFrontPath = photoPath.get(0);
            imvReversePath = photoPath.get(1);
            imvHandPath = photoPath.get(2);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, imvFrontPath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityReverse, imvReversePath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityHand, imvHandPath, R.drawable.ic_photo);
            // Hiding the hint texts matches what each upload callback does once its slot has a
            // photo.
            tvFrontTip.setVisibility(View.GONE);
            tvReverseTip.setVisibility(View.GONE);
            tvHandTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_identity_front, R.id.iv_identity_reverse, R.id.iv_identity_hand, R.id.tv_sure})
    public void onViewClicked(View view) {
        // View-only mode, in which no photo can be changed and nothing can be saved.
        if (page == 1) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_identity_front:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean success, String path) {
                        // The key and path are stored before the UI work, so a save tap after this
                        // point sees the slot as filled.
                        imvFront = key;
                        imvFrontPath = path;
                        // The view changes are wrapped in runOnUiThread so they run on the main
                        // thread whichever thread delivers the callback; hideLoading here closes
                        // what onUploadProgress opened.
                        runOnUiThread(() -> {
                            tvFrontTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                        // Called for each progress report, so showLoading may run many times
                        // during one upload.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_identity_reverse:  //上传反面
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean success, String path) {
                        imvReverse = key;
                        imvReversePath = path;
                        runOnUiThread(() -> {
                            tvReverseTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityReverse, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_identity_hand:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean success, String path) {
                        imvHand = key;
                        imvHandPath = path;
                        runOnUiThread(() -> {
                            tvHandTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityHand, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.tv_sure:  //保存
                // Slots are checked in the order front, reverse, hand; the first one missing its
                // key or its path shows its toast and stops the save.
                if (TextUtils.isEmpty(imvFront) || TextUtils.isEmpty(imvFrontPath)) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(imvReverse) || TextUtils.isEmpty(imvReversePath)) {
                    showToast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(imvHand) || TextUtils.isEmpty(imvHandPath)) {
                    showToast("请上传手持身份证照");
                    return;
                }
                // Clearing and refilling leaves exactly three entries in the fixed order, even
                // when the caller passed longer lists.
                photoKey.clear();
                photoKey.add(imvFront);
                photoKey.add(imvReverse);
                photoKey.add(imvHand);

                photoPath.clear();
                photoPath.add(imvFrontPath);
                photoPath.add(imvReversePath);
                photoPath.add(imvHandPath);
                Intent intent = new Intent();
                // The lists are cast to Serializable for putExtra and are returned under the same
                // two extra names that getIntent reads.
                intent.putExtra("photoKey", (Serializable) photoKey);
                intent.putExtra("photoPath", (Serializable) photoPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
