/*
 * Collects a storefront photo and up to six environment images or videos for a shop application,
 * and returns them to the caller as RESULT_OK data. The storefront photo is uploaded through the
 * base class photo sheet into imvFacade and imvFacadePath. The grid adapter built in setImg holds
 * the environment items and supplies their combined key and item list. Choices made earlier arrive
 * as extras and are shown again in initData. The toolbar's save subtitle runs commit, which checks
 * both parts before returning.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.data.entity.answer.bean.AddPicBean;
import com.dorvefen.reader.mvp.contract.PhotoContract;
import com.dorvefen.reader.mvp.presenter.PhotoPresenter;
import com.dorvefen.reader.ui.adapter.anwer.GridImagesAdapter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.galsatra.baselibs.glide.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入驻 经营门面
 */
public class ApproveShopFacadeActivity extends BasePhotoMvpActivity<PhotoPresenter> implements PhotoContract.View {

    @BindView(R.id.iv_facade)
    ImageView ivFacade;
    @BindView(R.id.tv_facade_tip)
    TextView tvFacadeTip;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Upload key and local path of the storefront photo; commit requires both.
     */
    private String imvFacade, imvFacadePath;
    /**
     * Working list handed to the adapter. After the first load it is set to null, and the upload
     * callback later reassigns it from the adapter's own list.
     */
    private List<AddPicBean> Uplist = new ArrayList<>();
    private List<String> storePicPath = new ArrayList<>();
    private List<String> storePicKey = new ArrayList<>();
    /**
     * Paths of environment items chosen earlier, used only to refill the grid in setImg.
     */
    private List<String> imgPicPath = new ArrayList<>();
    private GridImagesAdapter gridImageAdapter;

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_approve_facade;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            imgPicPath = (List<String>) bundle.getSerializable("imgPicPath");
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
        setToolbarSubTitle("保存");
        getSubTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            commit();
        });
    }

    private void commit() {
        // Both the key and the path must be present, unlike the business screen, which checks only
        // the paths.
        if (TextUtils.isEmpty(imvFacade) || TextUtils.isEmpty(imvFacadePath)) {
            showToast("请上传店铺logo照片");
            return;
        }
        // The environment items are checked through the adapter's combined key string, not by
        // counting list entries.
        String imgKey = gridImageAdapter.getImgKey();
        if (TextUtils.isEmpty(imgKey)) {
            showToast("请上传店内环境照片");
            return;
        }

        // Clearing first leaves exactly one storefront entry, however many were passed in.
        storePicKey.clear();
        storePicKey.add(imvFacade);
        storePicPath.clear();
        storePicPath.add(imvFacadePath);
        Intent intent = new Intent();
        intent.putExtra("storePicKey", (Serializable) storePicKey);
        intent.putExtra("storePicPath", (Serializable) storePicPath);
        // imgPicKey goes back as a single String, while the paths go back as a list under
        // imgPicPath, the key getIntent reads on a later visit.
        intent.putExtra("imgPicKey", imgKey);
        intent.putExtra("imgPicPath", (Serializable) gridImageAdapter.getImgList());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The paths decide whether a storefront photo exists; the key at the same index is read
        // from storePicKey.
        if (storePicPath != null && storePicPath.size() > 0) {
            imvFacade = storePicKey.get(0);
            imvFacadePath = storePicPath.get(0);
            GlideUtils.getInstance().loadImage(mActivity, ivFacade, imvFacadePath, R.drawable.ic_photo);
            tvFacadeTip.setVisibility(View.GONE);
        }
        // setImg creates gridImageAdapter, which commit needs, so it must run before the save
        // subtitle is used.
        setImg();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_facade, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_facade:
                //选择图片
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {
                        imvFacade = key;
                        imvFacadePath = path;
                        runOnUiThread(() -> {
                            tvFacadeTip.setVisibility(View.GONE);

                            GlideUtils.getInstance().loadImage(mActivity, ivFacade, path, R.drawable.ic_photo);
                            hideLoading();
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                        showLoading();
                    }
                }, 1);
                break;
        }
    }

    /**
     * 设置适配器显示
     */
    private void setImg() {
        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        /**九宫格图片适配器**/
        gridImageAdapter = new GridImagesAdapter(mActivity, () -> {
            //选择图片
            int videoNum = gridImageAdapter.getVideoCount();
            // videoNum is the adapter's current video count, read on each tap so it includes items
            // added earlier.
            showMoreLitActSheetVideoDialog(videoNum, mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                @Override
                public void onUploadInfo(String key, boolean isOk, String path) {
                    // The list is read again from the adapter on each callback, because Uplist is
                    // set to null after the first load.
                    runOnUiThread(() -> {
                        hideLoading();
                        Uplist = gridImageAdapter.getListData();
                        // An empty key adds nothing, but setDatas still refreshes the grid, and
                        // the loading dialog has already been hidden.
                        if (!TextUtils.isEmpty(key)) {
                            Uplist.add(new AddPicBean(path, key));

                        }
                        gridImageAdapter.setDatas(Uplist);
                    });
                }

                @Override
                public void onUploadProgress(String key, int percent) {
                    // The dialog text is the percent, so a report of 40 shows "40%".
                    showLoadingDialog(percent + "%");
                }
            }, 1);


        });
        gridImageAdapter.isEdit(true);
        gridImageAdapter.setSelectMax(6);
        //Item点击跳转
        gridImageAdapter.setOnItemClickListener((position, v) -> {
            // Mimtype 1 opens the image preview over the adapter's media list at the same
            // position, and 2 plays the item's path as a video. Any other value does nothing.
            AddPicBean upImg = gridImageAdapter.getListData().get(position);
            if (upImg.getMimtype() == 1) {
                List<LocalMedia> selectList = gridImageAdapter.getMediaData();
                PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
            } else if (upImg.getMimtype() == 2) {
                PictureSelector.create(mActivity).externalPictureVideo(upImg.getPath());
            }

        });

        mRecyclerView.setAdapter(gridImageAdapter);
        if (imgPicPath != null && imgPicPath.size() > 0) {
            for (int i = 0; i < imgPicPath.size(); i++) {
                String path = imgPicPath.get(i);


                // Restored items carry only a path and no upload key, unlike items added by
                // upload.
                AddPicBean addPicBean = new AddPicBean(path);
                Uplist.add(addPicBean);

            }
            gridImageAdapter.setDatas(Uplist);
            Uplist = null;
        }
    }
}
