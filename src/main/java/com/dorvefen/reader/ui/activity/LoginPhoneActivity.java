/*
 * Logs in with a phone number and an SMS code. The code button checks the phone and asks the
 * presenter for a code. The presenter then calls startCountDown, which runs a one-minute countdown
 * on the code button and moves focus to the code field. Submit checks the phone and a
 * six-character code before userFastLogin. On success the user is saved and the password login
 * screen is closed along with this one. onDestroy cancels the timer.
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
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.dorvefen.reader.mvp.presenter.LoginPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机快捷登录
 */
public class LoginPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;

    private CountTimer mCountTimer;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("账号登录");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // TimeUnit.MINUTES.toMillis(1) is 60000 ms with 1000 ms ticks, giving 60 steps on tvCode.
        // The timer exists only after initData, which is why startCountDown checks for null.
        mCountTimer = new CountTimer(java.util.concurrent.TimeUnit.MINUTES.toMillis(1), 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        showToast("登录成功");
        UserPrefManager.saveUserInfo(userInfo);
        JPushUtils.setAlias(userInfo.token);
        // Closes LoginActivity as well, so Back after login does not return to either login
        // screen.
        AppManager.getInstance().finishActivity(LoginActivity.class);
        // Unlike the password login, the event also carries the user's grant_coupons value.
        EventBus.getDefault().post(new MainEvent(3,1,userInfo.getGrant_coupons()));
        finish();
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            // Starts only after the presenter reports the code request; a phone that fails
            // validation never starts it.
            mCountTimer.start();
        }
        etCode.requestFocus();
    }

    /**
     * This screen has no WeChat login, so the bind callback is left empty.
     */
    @Override
    public void onBindActivity(int auth_type, String oauth_param, String openid) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        if (mCountTimer != null) {
            // Cancelling stops further ticks on tvCode after the activity is gone, and clearing
            // the field makes later startCountDown calls skip it.
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The phone is checked before a code is requested; the two string arguments are
                // fixed values passed through to the presenter.
                mPresenter.getPhoneCode(phone, "7", "1");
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
                // Only exactly six characters after trimming pass, so "12345" and "1234567" both
                // get the wrong-code toast without a request.
                if (code.length() != 6) {
                    showToast("请输入正确验证码");
                    return;
                }
                mPresenter.userFastLogin(phone, code);
                break;
        }
    }
}
