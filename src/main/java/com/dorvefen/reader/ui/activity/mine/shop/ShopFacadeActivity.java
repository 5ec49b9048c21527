/*
 * Collects two store photos for a merchant application, a shop front slot and a licence slot, and
 * hands them back to the caller as an activity result. Tapping a photo opens the picker sheet from
 * BasePhotoMvpActivity. Its upload callback stores the returned key and path, previews the image
 * and hides that slot's hint text. Photos from an earlier pass arrive in the storePicKey and
 * storePicPath extras and are shown in initData. On confirm both slots must be filled, and the two
 * lists are rebuilt and returned.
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

public class ShopFacadeActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {


    @BindView(R.id.iv_facade)
    ImageView ivFacade;
    @BindView(R.id.tv_facade_tip)
    TextView tvFacadeTip;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.tv_licence_tip)
    TextView tvLicenceTip;

    /**
     * Each slot keeps a key and a path, and it counts as uploaded only when both are non-empty.
     */
    private String imvFacade;
    private String imvFacadePath;
    private String imvLicence;
    private String imvLicencePath;

    /**
     * These are parallel lists in a fixed order, with index 0 for the shop front and index 1 for
     * the licence slot. The same order is used for the incoming extras and the outgoing result.
     */
    private List<String> storePicPath = new ArrayList<>();
    private List<String> storePicKey = new ArrayList<>();

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_facade;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // These are unchecked casts that replace the default empty lists. getSerializable
            // yields null for an absent key, so a missing extra leaves the field null.
            storePicKey = (List<String>) bundle.getSerializable("storePicKey");
            storePicPath = (List<String>) bundle.getSerializable("storePicPath");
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
        // Prefill runs only when paths exist, and it then reads two entries from each list. A
        // non-empty path list must therefore come with keys and paths for both slots.
        if (storePicPath != null && storePicPath.size() > 0) {
            imvFacade = storePicKey.get(0);
            imvLicence = storePicKey.get(1);
            imvFacadePath = storePicPath.get(0);
            imvLicencePath = storePicPath.get(1);
            GlideUtils.getInstance().loadImage(mActivity, ivFacade, imvFacadePath, R.drawable.ic_photo);
            GlideUtils.getInstance().loadImage(mActivity, ivLicence, imvLicencePath, R.drawable.ic_photo);
            tvFacadeTip.setVisibility(View.GONE);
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


    @OnClick({R.id.iv_facade, R.id.iv_licence, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_facade:
                // The callback stores keyName and serverkeyName straight away. The preview and
                // hint change are posted with runOnUiThread so the view work runs on the main
                // thread, whatever thread delivers the callback.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String keyName, boolean responseInfoIsOK, String serverkeyName) {
                        imvFacade = keyName;
                        imvFacadePath = serverkeyName;
                        runOnUiThread(() -> {
                            tvFacadeTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivFacade, serverkeyName, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String keyName, int percent) {
                        // Every progress report calls showLoading, and the indicator is dismissed
                        // only in onUploadInfo once the upload info arrives.
                        showLoading();
                    }
                }, 1);
                break;
            case R.id.iv_licence:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String keyName, boolean responseInfoIsOK, String serverkeyName) {
                        imvLicence = keyName;
                        imvLicencePath = serverkeyName;
                        runOnUiThread(() -> {
                            tvLicenceTip.setVisibility(View.GONE);
                            GlideUtils.getInstance().loadImage(mActivity, ivLicence, serverkeyName, R.drawable.ic_photo);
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
                // The front slot is checked first, so when both photos are missing only the
                // front's toast appears.
                if (TextUtils.isEmpty(imvFacade) || TextUtils.isEmpty(imvFacadePath)) {
                    showToast("请上传门脸照片");
                    return;
                }
                if (TextUtils.isEmpty(imvLicence) || TextUtils.isEmpty(imvLicencePath)) {
                    showToast("请上传店内环境照片");
                    return;
                }
                // The lists are cleared and refilled rather than appended to, so the result always
                // holds exactly two entries, front then licence.
                storePicKey.clear();
                storePicKey.add(imvFacade);
                storePicKey.add(imvLicence);

                storePicPath.clear();
                storePicPath.add(imvFacadePath);
                storePicPath.add(imvLicencePath);

                Intent intent = new Intent();
                intent.putExtra("storePicKey", (Serializable) storePicKey);
                intent.putExtra("storePicPath", (Serializable) storePicPath);
                // The caller receives the lists under the same extra names that getIntent reads.
                // Passing them back in reopens this screen with both previews filled.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
