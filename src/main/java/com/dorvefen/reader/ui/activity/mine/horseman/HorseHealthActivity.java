/*
 * Lets the applicant pick and upload one health-certificate photo and hands the result back to the
 * caller. An earlier key and URL may arrive as extras, and the image is shown on start. Tapping
 * the image opens the photo sheet from BasePhotoMvpActivity, whose upload callback stores the new
 * key and URL and redraws the image on the UI thread. The confirm button returns both values with
 * RESULT_OK only when each is non-empty.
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

/**
 * 编辑健康证
 */
public class HorseHealthActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {
    /**
     * Key of the uploaded image; it must be set together with healthPath before the confirm button
     * will return a result.
     */
    private String healthKey;  //健康证key
    private String healthPath;//健康证图片地址
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_health;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            healthKey = bundle.getString("healthKey");
            healthPath = bundle.getString("healthPath");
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
        if (!TextUtils.isEmpty(healthPath)) {
            GlideUtils.getInstance().loadImage(mActivity, ivHealth, healthPath, R.drawable.ic_photo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.iv_health, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_health:
                // View work in onUploadInfo is posted with runOnUiThread, so the Glide load and
                // hideLoading run on the main thread whatever thread delivers the callback. The
                // fields themselves are written on the callback's thread.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean result, String path) {
                        healthKey = key;
                        healthPath = path;
                        runOnUiThread(() -> {
                            GlideUtils.getInstance().loadImage(mActivity, ivHealth, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                        // Every progress report calls showLoading; only onUploadInfo hides the
                        // indicator again.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.tv_sure:
                // Both values are required. A path without a key, or a key without a path, is
                // refused with a toast and the screen stays open.
                if (TextUtils.isEmpty(healthKey) || TextUtils.isEmpty(healthPath)) {
                    showToast("请上传健康证");
                    return;
                }
                //确定上传健康证
                Intent intent = new Intent();
                intent.putExtra("healthKey", healthKey);
                intent.putExtra("healthPath", healthPath);
                // The caller reads "healthKey" and "healthPath" from this result Intent before
                // finish closes the screen.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
