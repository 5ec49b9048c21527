/*
 * Collects three ID-card photos (front, reverse and hand-held), uploads each through the photo
 * sheet and returns them to the caller as two parallel lists. When photoKey and photoPath arrive
 * as extras, initData copies their entries into six per-slot fields and shows the images with the
 * upload hints hidden. An unchanged slot therefore keeps its earlier value. Each image tap starts
 * an upload whose callback overwrites only that slot's key and URL. The confirm button checks the
 * slots in front, reverse, hand order, then rebuilds both lists and returns them with RESULT_OK.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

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
 * 编辑身份证
 */
public class HorseIdentityActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {
    /**
     * Upload keys for the front, reverse and hand-held slots. Each must be non-empty, along with
     * its path, before confirm succeeds.
     */
    private String imvFront, imvReverse, imvHand;
    /**
     * Filled from the extra or rebuilt on confirm: index 0 is front, 1 is reverse, 2 is hand-held,
     * the same order as photoPath.
     */
    private List<String> photoKey = new ArrayList<>();  //身份证照key
    /**
     * Image URLs for the three slots; they are shown in the ImageViews and returned through
     * photoPath.
     */
    private String imvFrontPath, imvReversePath, imvHandPath;
    /**
     * Parallel to photoKey: entry i is the URL of the image whose key is photoKey entry i.
     */
    private List<String> photoPath = new ArrayList<>();  //身份证图地址
    @BindView(R.id.iv_identity_front)
    ImageView ivIdentityFront;
    @BindView(R.id.iv_identity_reverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.iv_identity_hand)
    ImageView ivIdentityHand;
    /**
     * Hint labels for the three slots. Each is hidden once its slot has an image, and nothing on
     * this screen shows it again.
     */
    @BindView(R.id.tv_front_tip)
    TextView tvFrontTip;
    @BindView(R.id.tv_reverse_tip)
    TextView tvReverseTip;
    @BindView(R.id.tv_hand_tip)
    TextView tvHandTip;

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_identity;
    }


    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Both lists are replaced only when extras exist. Otherwise the empty lists from the
            // field initialisers remain and initData shows nothing.
            photoKey = (List<String>) bundle.getSerializable("photoKey");  //身份证图片key
            photoPath = (List<String>) bundle.getSerializable("photoPath"); //身份证图片地址
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Only photoPath is tested here, but photoKey is read at the same three indexes. Callers
        // therefore pass both lists together, each with front, reverse and hand entries.
        if (photoPath != null && photoPath.size() > 0) {
            imvFront = photoKey.get(0);
            imvReverse = photoKey.get(1);
            imvHand = photoKey.get(2);
            imvFrontPath = photoPath.get(0);
            imvReversePath = photoPath.get(1);
            imvHandPath = photoPath.get(2);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, photoPath.get(0), R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityReverse, photoPath.get(1), R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityHand, photoPath.get(2), R.drawable.ic_photo);
            // The hints are hidden because every slot now shows an image; tapping a slot still
            // lets it be replaced.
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
        switch (view.getId()) {
            case R.id.iv_identity_front:
                // Each slot gets its own listener, so a finished upload updates only that slot.
                // The three cases differ only in which fields and views they touch.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean result, String path) {
                        imvFront = key;
                        imvFrontPath = path;
                        // Key and path are stored on the callback's thread, while hiding the hint,
                        // loading the image and hideLoading are posted to the UI thread.
                        runOnUiThread(() -> {
                            tvFrontTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                        // showLoading runs on every progress report; onUploadInfo hides it once
                        // the upload result arrives.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_identity_reverse:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean result, String path) {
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
                        // The same loading handling as the front slot, for the reverse image.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_identity_hand:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean result, String path) {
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
                        // The same loading handling as the front slot, for the hand-held image.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.tv_sure:
                // Slots are checked in front, reverse, hand order, so the toast names the first
                // missing photo. For example, with front uploaded and reverse missing, the reverse
                // toast shows and the hand slot is not checked.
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
                //点击上传身份证
                photoKey.clear();
                photoKey.add(imvFront);
                photoKey.add(imvReverse);
                photoKey.add(imvHand);
                photoPath.clear();
                photoPath.add(imvFrontPath);
                photoPath.add(imvReversePath);
                photoPath.add(imvHandPath);
                Intent intent = new Intent();
                // Casting to Serializable stores each ArrayList as a single extra, and the caller
                // reads both lists back under the same keys.
                intent.putExtra("photoKey", (Serializable) photoKey);
                intent.putExtra("photoPath", (Serializable) photoPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
