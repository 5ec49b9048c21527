/*
 * Collects two photos for a shop application, shown in ivBuss and ivLicence. Each is uploaded
 * through the base class photo sheet, and their upload keys and local paths are returned to the
 * caller. Pairs chosen earlier arrive as the businessPicKey and businessPicPath extras and are
 * shown again in initData. With page 1 the confirm button is hidden and clicks are ignored, so the
 * screen only displays the photos. Confirm checks both paths, rebuilds both lists in
 * ivBuss-then-ivLicence order, and sets them as the RESULT_OK data.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.app.Activity;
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
 * 入驻 证件
 */
public class ApproveShopBusinessActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {

    @BindView(R.id.iv_buss)
    ImageView ivBuss;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.tv_buss_tip)
    TextView tvBussTip;
    @BindView(R.id.tv_licence_tip)
    TextView tvLicenceTip;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Upload keys (imvBuss, imvLicence) and local paths (imvBussPath, imvLicencePath) for the two
     * photos. They are filled from the extras or from upload callbacks and are read on confirm.
     */
    private String imvBuss, imvLicence, imvBussPath, imvLicencePath;
    private List<String> businessPicPath = new ArrayList<>();
    private List<String> businessPicKey = new ArrayList<>();
    /**
     * A value of 1 puts the screen into view-only mode; the value is 0 when the extra is absent.
     */
    private int page = 0;

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_approve_store;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            // An absent key yields null in place of the empty list set at declaration; initData
            // checks for null before reading.
            businessPicKey = (List<String>) bundle.getSerializable("businessPicKey");
            businessPicPath = (List<String>) bundle.getSerializable("businessPicPath");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
        // Hiding the confirm button is the visible half of page 1's view-only mode; onViewClicked
        // also ignores the image clicks.
        if (page == 1) {
            tv_sure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Index 0 is the ivBuss photo and index 1 is the ivLicence photo, the same order that
        // confirm writes.
        if (businessPicPath != null && businessPicPath.size() > 0) {
            // With paths but no keys, the photos still display while the key fields stay null.
            if (businessPicKey != null && businessPicKey.size() > 0) {
                imvBuss = businessPicKey.get(0);
                imvLicence = businessPicKey.get(1);
            }

            imvBussPath = businessPicPath.get(0);
            imvLicencePath = businessPicPath.get(1);
            GlideUtils.getInstance().loadImage(mActivity, ivBuss, imvBussPath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivLicence, imvLicencePath, R.drawable.ic_photo);
            tvBussTip.setVisibility(View.GONE);
            tvLicenceTip.setVisibility(View.GONE);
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

    @OnClick({R.id.iv_buss, R.id.iv_licence, R.id.tv_sure})
    public void onViewClicked(View view) {
        // On page 1, every click does nothing.
        if (page != 1) {
            switch (view.getId()) {
                case R.id.iv_buss:
                    //选择图片
                    showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                        @Override
                        public void onUploadInfo(String key, boolean isOk, String path) {
                            imvBuss = key;
                            imvBussPath = path;
                            // runOnUiThread runs the view updates on the main thread, whichever
                            // thread delivers the callback. It also hides the loading indicator
                            // that the progress callbacks showed.
                            runOnUiThread(() -> {
                                tvBussTip.setVisibility(View.GONE);
                                GlideUtils.getInstance().loadImage(mActivity, ivBuss, path, R.drawable.ic_photo);
                                hideLoading();
                            });
                        }

                        @Override
                        public void onUploadProgress(String key, int percent) {
                            // Called on each progress report, so showLoading repeats until
                            // onUploadInfo hides it.
                            showLoading();
                        }
                    }, 1);

                    break;
                case R.id.iv_licence:
                    //选择图片
                    showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                        @Override
                        public void onUploadInfo(String key, boolean isOk, String path) {
                            imvLicence = key;
                            imvLicencePath = path;
                            runOnUiThread(() -> {
                                tvLicenceTip.setVisibility(View.GONE);
                                GlideUtils.getInstance().loadImage(mActivity, ivLicence, path, R.drawable.ic_photo);
                                hideLoading();
                            });
                        }

                        @Override
                        public void onUploadProgress(String key, int percent) {
                            showLoading();
                        }
                    }, 1);

                    break;

                case R.id.tv_sure:
                    // Only the paths are checked. The ivBuss path is tested first, so a user
                    // missing both photos sees only the first message.
                    if (TextUtils.isEmpty(imvBussPath)) {
                        showToast("请上传营业执照照片");
                        return;
                    }
                    if (TextUtils.isEmpty(imvLicencePath)) {
                        showToast("请上传许可证照片");
                        return;
                    }
                    // Clearing before adding leaves exactly two entries, so passing through this
                    // screen more than once does not duplicate them.
                    businessPicKey.clear();
                    businessPicKey.add(imvBuss);
                    businessPicKey.add(imvLicence);
                    businessPicPath.clear();
                    businessPicPath.add(imvBussPath);
                    businessPicPath.add(imvLicencePath);
                    Intent intent = new Intent();
                    intent.putExtra("businessPicKey", (Serializable) businessPicKey);
                    intent.putExtra("businessPicPath", (Serializable) businessPicPath);
                    // The lists go back under the same keys that getIntent reads, so the caller
                    // can send them in again on a later visit.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }


        }
    }

}
