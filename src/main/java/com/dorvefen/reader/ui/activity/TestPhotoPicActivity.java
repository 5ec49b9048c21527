/*
 * Test screen that wires two buttons to the photo-upload action sheets inherited from the base
 * photo activity. Each button passes the presenter's view, its lifecycle provider and an upload
 * listener. The single-picture sheet shows a toast when upload info arrives, and the multi-picture
 * sheet logs the returned short path and local path.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.mvp.presenter.TestPhotoPicPresenter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.galsatra.baselibs.utils.LogUtils;

public class TestPhotoPicActivity extends BasePhotoMvpActivity<TestPhotoPicPresenter> {

    @Override
    protected TestPhotoPicPresenter createPresenter() {
        return new TestPhotoPicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photopic_test;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The toast is driven only by onUploadInfo arriving, and progress callbacks are ignored.
        findViewById(R.id.testOne).setOnClickListener(v -> showActionSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
            @Override
            public void onUploadInfo(String shortPath, boolean isOk, String picPath) {
                showToast("上传成功");
            }

            @Override
            public void onUploadProgress(String key, int percent) {

            }
        }));
        // Same listener shape as the single-picture button, plus 5 as the final argument to the
        // multi-picture sheet.
        findViewById(R.id.testMore).setOnClickListener(v -> showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
            @Override
            public void onUploadInfo(String shortPath, boolean isOk, String picPath) {
                LogUtils.e("上传成功" + "=key=" + shortPath + "=path=" + picPath);

            }

            @Override
            public void onUploadProgress(String key, int percent) {

            }
        }, 5));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {

    }
}
