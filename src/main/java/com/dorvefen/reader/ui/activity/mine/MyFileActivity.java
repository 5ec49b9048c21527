/*
 * Edits the user's profile. initData loads the current avatar and nickname into the form. Tapping
 * the avatar row opens a photo sheet whose upload result sets a new avatar. The toolbar's "保存"
 * action sends the uploaded avatar key and the trimmed name to the presenter. On success it posts
 * WalletEvent(1) on the default EventBus and closes. Several MineContract.View callbacks have
 * empty bodies here.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.dorvefen.reader.mvp.presenter.MinePresenter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.galsatra.baselibs.glide.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFileActivity extends BasePhotoMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Holds the key of an avatar uploaded in this screen. It starts empty and getUserInfo never
     * sets it, so saving requires a new upload even when a portrait is already displayed.
     */
    private String imgHead = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("个人信息");
        setToolbarSubTitle("保存");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> commit());
    }

    /**
     * The checks run in order, avatar key first and then name. updateUserInfo is called only when
     * both are non-empty. A name of "  " trims to "", so it triggers the 请输入用户名 toast.
     */
    private void commit() {
        if (TextUtils.isEmpty(imgHead)) {
            showToast("请上传头像");
        } else {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入用户名");
            } else {
                mPresenter.updateUserInfo(imgHead, name);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.rl_mine_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_head:
                // The callback body is posted with runOnUiThread because it updates an ImageView.
                // The key is kept for the later save, and the url is used only to display the new
                // avatar.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String url) {
                        runOnUiThread(() -> {
                            imgHead = key;
                            GlideUtils.getInstance().loadCircleImage(mActivity, ivMineHead, url, R.drawable.gray_head_icon);
                        });
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {

                    }
                }, 1);
                break;
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void loginOutSuccess() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void ongetRegHomeIndex(ResHomeIndex contentBean) {

    }

    @Override
    public void onUploadInfo(String key, boolean isOk, String url) {

    }

    @Override
    public void onUploadProgress(String key, int percent) {

    }

    @Override
    public void updateInfoSuccess() {
        showToast("修改成功");
        EventBus.getDefault().post(new WalletEvent(1));
        finish();
    }

    @Override
    public void getUserInfo(UserIndexBean userIndexBean) {
        if (userIndexBean != null) {
            if (!TextUtils.isEmpty(userIndexBean.getPortrait())) {
                GlideUtils.getInstance().loadCircleImage(mActivity, ivMineHead, userIndexBean.getPortrait(), R.drawable.gray_head_icon);
            }
            etName.setText(userIndexBean.getNickname());
            // The cursor is moved to the end of the loaded name so typing continues after the
            // existing text.
            etName.setSelection(etName.getText().length());

        }
    }
}
