/*
 * Registers a new account by phone number, SMS code and password. The code button checks the phone
 * and asks the presenter for a code; the presenter answers through startCountDown, which runs a 60
 * second countdown shown on that button. Submit checks all three fields before the presenter
 * registers the user; on success launchMainActivity stores the user, sets the push alias, closes
 * the login screen, posts a MainEvent and finishes. Three links open agreement pages in the in-app
 * web view.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.RegisterContract;
import com.dorvefen.reader.mvp.presenter.RegisterPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Made in initData and cancelled and cleared in onDestroy, so the null checks cover calls
     * before setup or after teardown.
     */
    private CountTimer mCountTimer;
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("账号注册");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // 60 * 1000 ms in total with a 1000 ms tick: sixty one-second steps shown on tvCode.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void startCountDown() {
        if (mCountTimer!=null){
            mCountTimer.start();
        }
        // Moves focus to the code field so the user can type the code straight away.
        etCode.requestFocus();
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        showToast("注册成功");
        UserPrefManager.saveUserInfo(userInfo);
        // The push alias is set to the new user's token.
        JPushUtils.setAlias(userInfo.token);
        // Closes the LoginActivity still on the stack, so finishing this screen does not return to
        // it.
        AppManager.getInstance().finishActivity(LoginActivity.class);
        // Posts a MainEvent with 3, 1 and the coupons granted at sign-up.
        EventBus.getDefault().post(new MainEvent(3,1,userInfo.getGrant_coupons()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        if (mCountTimer!=null){
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.tv_five_agreement, R.id.tv_code, R.id.tv_submit,R.id.tv_three_agreement,R.id.tv_four_agreement})
    public void onViewClicked(View view) {
        // The trimmed phone number is read once here and used by both the code and submit
        // branches.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.getPhoneCode(phone,"1","1");
                break;
            case R.id.tv_three_agreement:
                X5WebActivity.startActivity(this, "http://h5.service.example/wap/h5/page/agreement.html?type=3",
                        "注册服务协议");
                break;
            case R.id.tv_four_agreement:
                X5WebActivity.startActivity(this, "http://h5.service.example/wap/h5/page/agreement.html?type=4",
                        "注册隐私协议");
                break;
            case R.id.tv_five_agreement:
                X5WebActivity.startActivity(this, "http://h5.service.example/wap/h5/page/agreement.html?type=5",
                        "注册法律声明");
                break;
            case R.id.tv_submit:
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The code must be exactly 6 characters: "12345" is rejected, "123456" passes.
                if (code.length()!=6){
                    showToast("请输入正确验证码");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // The trimmed password must be 6 to 18 characters: "abc12" (5) is rejected,
                // "abc123" (6) passes, and so does an 18-character one.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                // Reached only when the phone, code and password checks above all pass.
                mPresenter.registerReg(phone,pwd,code,"1");
                break;
        }
    }
}
