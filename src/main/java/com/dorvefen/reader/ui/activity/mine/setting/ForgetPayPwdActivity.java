/*
 * Resets the pay password with a verification code for the phone number stored in the user
 * profile, through ForgetPwdPresenter and ForgetPwdContract.View. initData shows the number and
 * builds the countdown. The code button asks the presenter for a code, and startCountDown starts
 * the timer and focuses the code field. Submit checks the code and the new password before calling
 * forgetPsw, and forgetPswSuccess closes the screen.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.dorvefen.reader.mvp.presenter.ForgetPwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;

/**
 * 忘记支付密码
 */
public class ForgetPayPwdActivity extends BaseMvpActivity<ForgetPwdPresenter> implements ForgetPwdContract.View, View.OnClickListener {
    /**
     * Source of the phone for both the code request and forgetPsw.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Null until initData runs and again after onDestroy.
     */
    private CountTimer mCountTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_forget_pay_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("忘记支付密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        String phone = UserPrefManager.getUserInfo().username;
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        // Total of 60 * 1000 = 60000 with 1000 per step, attached to tvCode.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        String phone = tvPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // The displayed number is sent as is, with the same "3" and "1" strings as the
                // pay-password change screen.
                mPresenter.getPhoneCode(phone, "3", "1");
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                // The exact-length test also covers the empty case: "" has length 0 and gets the
                // same toast.
                if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                } else {
                    // Only a minimum of 6 characters is checked here, so "12345" is rejected and
                    // "1234567" is accepted.
                    if (pwd.length() < 6) {
                        showToast("请输入6位长度密码");
                    } else {
                        // Sends the phone, code and password with two fixed strings, "2" and "1".
                        mPresenter.forgetPsw(phone, code, pwd, "2", "1");
                    }
                }
                break;
        }
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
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
        // Stops the countdown so it does not update tvCode after the activity is gone.
        super.onDestroy();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
