/*
 * Password login screen that also links to phone-code login, password reset, registration and
 * WeChat login. Phone and password are checked locally before LoginPresenter.userLogin runs. The
 * presenter answers through one of three callbacks: launchMainActivity on success, onBindActivity
 * when a WeChat account still needs a phone, or showError. On success the user is saved, the push
 * alias is set to the token, a MainEvent is posted and the screen closes.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.dorvefen.reader.mvp.presenter.LoginPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("账号登录");
        setToolbarSubTitle("注册");
        getSubTitle().setVisibility(View.VISIBLE);
        // The toolbar subtitle serves as the register button.
        getSubTitle().setOnClickListener(v -> startActivity(RegisterActivity.class));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Also hides the dialog shown by the WeChat branch; the password branch shows none.
        hideLoadingDialog();
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        hideLoadingDialog();
        showToast("登录成功");
        UserPrefManager.saveUserInfo(userInfo);
        // The push alias comes from the login token, so each login rebinds push to the new token.
        JPushUtils.setAlias(userInfo.token);
        EventBus.getDefault().post(new MainEvent(3,1));
        finish();
    }

    @Override
    public void startCountDown() {

    }

    @Override
    public void onBindActivity(int auth_type, String oauth_param, String openid) {
        // The three WeChat values go to BindPhoneActivity under the same key names. This screen
        // stays open behind it.
        hideLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("auth_type",auth_type);
        bundle.putString("oauth_param",oauth_param);
        bundle.putString("openid",openid);
        startActivity(BindPhoneActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @OnClick({R.id.tv_phone_login, R.id.tv_forget_pwd, R.id.imv_login_wx, R.id.tv_btnlogin})
    public void onViewClicked(View view) {
        // Read for every click, but only the password-login branch uses it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_phone_login:
                startActivity(LoginPhoneActivity.class);
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.imv_login_wx:
                // The loading dialog stays up until one of the three presenter callbacks hides it.
                showLoadingDialog();
                mPresenter.wxLogin(mActivity);
                break;
            case R.id.tv_btnlogin:
                // Checks run in order: phone format, empty password, then length. The first
                // failure shows its toast and stops the login.
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // Length is checked on the trimmed text, with 6 to 18 inclusive allowed: "abc12"
                // (5) is rejected and an 18-character password passes.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                mPresenter.userLogin(phone, pwd, "1", "1");
                break;
        }
    }
}
