/*
 * Collects three identity card photos for the merchant application, a front, a reverse and one
 * held in hand, and returns them to the caller as an activity result. Tapping a slot opens the
 * picker from BasePhotoMvpActivity. Its upload callback records that slot's key and path, shows a
 * preview and hides the slot's hint. Earlier uploads come back in through the photoKey and
 * photoPath extras, and initData shows them. Confirming checks all three slots in order, then
 * returns the rebuilt lists under the same extra names.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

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

public class ShopIdentityActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {


    @BindView(R.id.iv_identity_front)
    ImageView ivIdentityFront;
    @BindView(R.id.tv_front_tip)
    TextView tvFrontTip;
    @BindView(R.id.iv_identity_reverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.tv_reverse_tip)
    TextView tvReverseTip;
    @BindView(R.id.iv_identity_hand)
    ImageView ivIdentityHand;
    @BindView(R.id.tv_hand_tip)
    TextView tvHandTip;

    /**
     * Each slot keeps a key, taken from keyName in the upload callback, and a path, taken from
     * serverkeyName and also used to load the preview. A slot counts as filled only when both are
     * non-empty.
     */
    private String imvFront;
    private String imvFrontPath;
    private String imvReverse;
    private String imvReversePath;
    private String imvHand;
    private String imvHandPath;

    /**
     * These are parallel lists with fixed indexes: 0 is the front, 1 the reverse and 2 the
     * hand-held photo. The same order is used when reading the extras and when building the
     * result.
     */
    private List<String> photoPath = new ArrayList<>();
    private List<String> photoKey = new ArrayList<>();

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_identity;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // When a bundle exists, these extras replace the initial empty lists. getSerializable
            // yields null for an absent key, which initData's null check covers for photoPath.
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
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Once the path list is non-empty, prefill reads three entries from each list. Callers
        // must therefore pass both lists with all three slots, as this screen's own result does.
        if (photoPath != null && photoPath.size() > 0) {
            imvFront = photoKey.get(0);
            imvReverse = photoKey.get(1);
            imvHand = photoKey.get(2);
            imvFrontPath = photoPath.get(0);
            imvReversePath = photoPath.get(1);
            imvHandPath = photoPath.get(2);
            // The stored path doubles as the image source, with ic_photo as the default drawable.
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, imvFrontPath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityReverse, imvReversePath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivIdentityHand, imvHandPath, R.drawable.ic_photo);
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
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String keyName, boolean responseInfoIsOK, String serverkeyName) {
                        // Key and path are stored straight away. Only the view updates are posted
                        // through runOnUiThread, so they run on the main thread whatever thread
                        // delivers the callback.
                        imvFront = keyName;
                        imvFrontPath = serverkeyName;
                        runOnUiThread(() -> {
                            tvFrontTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityFront, serverkeyName, R.drawable.ic_photo);
                            hideLoading();
                        });

                    }

                    @Override
                    public void onUploadProgress(String keyName, int percent) {
                        // showLoading runs on each progress report and hideLoading runs only once
                        // the upload info arrives, so the indicator stays up for the whole upload.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_identity_reverse:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String keyName, boolean responseInfoIsOK, String serverkeyName) {
                        // Same pattern as the front slot, writing the reverse fields and updating
                        // the reverse preview.
                        imvReverse = keyName;
                        imvReversePath = serverkeyName;
                        runOnUiThread(() -> {
                            tvReverseTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityReverse, serverkeyName, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String keyName, int percent) {
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_identity_hand:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String keyName, boolean responseInfoIsOK, String serverkeyName) {
                        // Same pattern again, for the hand-held photo fields and preview.
                        imvHand = keyName;
                        imvHandPath = serverkeyName;
                        runOnUiThread(() -> {
                            tvHandTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivIdentityHand, serverkeyName, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String keyName, int percent) {
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.tv_sure:
                // Checks go front, reverse, then hand, so only the first missing slot is reported.
                // For example, with the front uploaded but the reverse and hand missing, only the
                // reverse toast appears.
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
                // Clearing before adding keeps exactly three entries in slot order, even if the
                // incoming lists held earlier values.
                photoKey.clear();
                photoKey.add(imvFront);
                photoKey.add(imvReverse);
                photoKey.add(imvHand);

                photoPath.clear();
                photoPath.add(imvFrontPath);
                photoPath.add(imvReversePath);
                photoPath.add(imvHandPath);

                Intent intent = new Intent();
                intent.putExtra("photoKey", (Serializable)photoKey);
                intent.putExtra("photoPath", (Serializable)photoPath);
                // RESULT_OK carries both lists, so the caller can store them and pass them back in
                // to reopen this screen prefilled.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
