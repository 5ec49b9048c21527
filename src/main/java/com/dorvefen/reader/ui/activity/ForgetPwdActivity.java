/*
 * Runs the forgotten-password screen. The user enters a phone number, requests an SMS code, then
 * submits the code and a new password. The presenter handles both requests and calls back
 * startCountDown after sending a code and forgetPswSuccess after a reset. A 60000 countdown at
 * 1000 steps is attached to the get-code text.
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
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.dorvefen.reader.mvp.presenter.ForgetPwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.utils.RegularUtils;

public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdPresenter> implements ForgetPwdContract.View, View.OnClickListener {

    //倒计时
    private CountTimer mCountTimer;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("忘记密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The timer is only created here; it starts when the presenter calls startCountDown, not
        // when the code is tapped.
        mCountTimer = new CountTimer(60000L, 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        // The phone number is trimmed and checked for both buttons, so a bad number stops either
        // request before it reaches the presenter.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_code:
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // "2" and "1" are fixed arguments that this screen passes for a code request.
                mPresenter.getPhoneCode(phone, "2", "1");
                break;
            case R.id.tv_submit:
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                // The code must be exactly 6 characters after trimming; a 5 or 7-character entry
                // is rejected with a toast.
                if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // A password shorter than 6 characters is rejected here, after the empty check has
                // run.
                if (pwd.length() < 6) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                mPresenter.forgetPsw(phone, code, pwd, "1", "1");

                break;
        }
    }

    @Override
    public void startCountDown() {
        if (null != mCountTimer) {
            mCountTimer.start();
        }
        etCode.requestFocus();
    }

    @Override
    public void forgetPswSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the running countdown so it does not outlive the screen.
        super.onDestroy();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

}
