/*
 * Lets the user pick and upload the two business images of a shop application, then returns them
 * to the caller. Tapping either image view opens the photo sheet from BasePhotoMvpActivity. Its
 * UploadPicListener stores the returned key and path in a pair of fields and shows the picture.
 * Keys and paths can arrive prefilled through the extras; initData then loads them and hides the
 * hints. Pressing tv_sure checks that both images are set, packs the keys and paths into two
 * ordered lists and finishes with RESULT_OK.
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

/**
 * 入驻商家的申请 - 营业执照 信息界面
 */
public class ShopBusinessActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {


    @BindView(R.id.iv_buss)
    ImageView ivBuss;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.tv_buss_tip)
    TextView tvBussTip;
    @BindView(R.id.tv_licence_tip)
    TextView tvLicenceTip;


    /**
     * These are parallel lists: index 0 belongs to the iv_buss image and index 1 to iv_licence, in
     * both keys and paths, on input and on output.
     */
    private List<String> businessPicKey = new ArrayList<>();
    private List<String> businessPicPath = new ArrayList<>();

    /**
     * Hold the current upload key and local path for each image. tv_sure requires all four to be
     * non-empty.
     */
    private String imvBuss;
    private String imvLicence;
    private String imvBussPath;
    private String imvLicencePath;
    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_bussiness;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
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
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        if (businessPicPath != null && businessPicPath.size() > 0) {
            // Only the path list's size is checked, so callers must send keys and paths together,
            // each with at least two entries in the same order.
            imvBuss=businessPicKey.get(0);
            imvLicence=businessPicKey.get(1);
            imvBussPath=businessPicPath.get(0);
            imvLicencePath=businessPicPath.get(1);
            GlideUtils.getInstance().loadImage(mActivity, ivBuss, imvBussPath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivLicence,imvLicencePath, R.drawable.ic_photo);
            // Hints are hidden because both images are already shown.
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
        switch (view.getId()) {
            case R.id.iv_buss:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {
                        // Fields are set on the thread that delivers the callback. View changes go
                        // through runOnUiThread so that they run on the main thread.
                        imvBuss = key;
                        imvBussPath = path;
                        runOnUiThread(() -> {
                            tvBussTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivBuss, path, R.drawable.ic_photo);
                            // Pairs with showLoading in onUploadProgress, so the loading indicator
                            // clears once the upload result arrives.
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {
                        // Runs on every progress report, so showLoading may be called several
                        // times before hideLoading.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_licence:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {

                        // Follows the same pattern as iv_buss, but for the second image and its
                        // hint.
                        imvLicence = key;
                        imvLicencePath = path;
                        runOnUiThread(() -> {
                            tvLicenceTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivLicence, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.tv_sure:
                // Checks run in image order, so with both images missing the user sees the first
                // image's prompt. The break leaves without setting a result.
                if (TextUtils.isEmpty(imvBuss) || TextUtils.isEmpty(imvBussPath)) {
                    showToast("请上传营业执照");
                    break;
                }
                if (TextUtils.isEmpty(imvLicence) || TextUtils.isEmpty(imvLicencePath)) {
                    showToast("请上传授权书");
                    break;
                }
                // Clearing and rebuilding the lists means the result always holds exactly two
                // entries with iv_buss first, even if the prefilled lists held more.
                businessPicKey.clear();
                businessPicKey.add(imvBuss);
                businessPicKey.add(imvLicence);
                businessPicPath.clear();
                businessPicPath.add(imvBussPath);
                businessPicPath.add(imvLicencePath);

                Intent intent = new Intent();
                // Uses the same keys that getIntent reads, so the returned lists can be passed
                // back in to reopen this screen prefilled.
                intent.putExtra("businessPicKey",(Serializable)businessPicKey);
                intent.putExtra("businessPicPath",(Serializable)businessPicPath);
                // The result is set before finish so the caller receives it in onActivityResult.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
