/*
 * Settings screen that sends each tapped row to its own screen and handles logging out. Logout
 * runs in three steps: a confirmation dialog, then MinePresenter.loginOut, then the
 * loginOutSuccess callback. That callback clears local user data, posts EventBus events and closes
 * the screen. Only showError and loginOutSuccess do work; the other MineContract.View callbacks
 * have empty bodies.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.manager.MessageLocalManager;
import com.dorvefen.reader.manager.SearchRecordManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.dorvefen.reader.mvp.presenter.MinePresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.share.AuthLogin;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.ValuesUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("设置");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A single handler covers the five rows by view id. Any other id falls to the default branch
     * and does nothing.
     */
    @OnClick({R.id.rl_account, R.id.rl_address, R.id.rl_go_out, R.id.rl_feedbook, R.id.rl_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                startActivity(MyAccountActivity.class);
                break;
            case R.id.rl_address:
                startActivity(MyAddressActivity.class);
                break;
            case R.id.rl_go_out:
                loginOut();
                break;
            case R.id.rl_feedbook:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_complaint:
                startActivity(ComplaintActivity.class);
                break;
            default:
                break;
        }
    }

    public void loginOut() {
        // Only the positive button has a callback. Cancelling just closes the dialog, and no
        // request is sent.
        new MaterialDialog.Builder(mActivity)
                .title("退出登录")
                .positiveText("确认")
                .positiveColor(ValuesUtil.getColorResources(mActivity, R.color.colorF39800))
                .negativeText("取消")
                .content("您确定退出吗？")
                .negativeColor(ValuesUtil.getColorResources(mActivity, R.color.colorF39800))
                .onPositive((dialog1, which) -> {
                    // The dialog is closed before the network call, so it does not stay on screen
                    // while the request runs.
                    dialog1.dismiss();
                    mPresenter.loginOut();
                }).show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void loginOutSuccess() {
        // A PayOrderEvent with code 4 is posted first, while the user data is still present.
        EventBus.getDefault().post(new PayOrderEvent(4));

        // Local traces of the session are removed in order: the WeChat authorization, saved search
        // records and local messages. Then the push alias is set to the literal text "null", and
        // the stored user preferences are cleared last.
        AuthLogin.getInstance().removeAuthorize(Wechat.NAME);
        SearchRecordManager.getInstance().deleteAllRecord();
        MessageLocalManager.getInstance().deleteAllMessage();
        JPushUtils.setAlias("null");
        UserPrefManager.loginOut();
        // MainEvent(4, 2) is posted only after the local session has been wiped, so subscribers
        // see the logged-out state. Then this screen closes.
        EventBus.getDefault().post(new MainEvent(4,2));
        finish();
    }

    @Override
    public void updateInfoSuccess() {

    }

    @Override
    public void getUserInfo(UserIndexBean indexBean) {

    }

    @Override
    public void onUploadInfo(String key, boolean isOk, String path) {

    }

    @Override
    public void onUploadProgress(String key, int progress) {

    }

    @Override
    public void ongetRegHomeIndex(ResHomeIndex contentBean) {

    }
}
