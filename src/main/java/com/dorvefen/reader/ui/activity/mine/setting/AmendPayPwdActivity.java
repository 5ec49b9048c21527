/*
 * Changes the pay password with a verification code for the phone number stored in the user
 * profile. It uses UpdatePwdPresenter and UpdatePasswordContract.View in the same way as the
 * login-password screen. Here a successful change only closes the screen, and loginOutSuccess does
 * nothing.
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
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.presenter.UpdatePwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.utils.RegularUtils;

/**
 * 修改支付密码页
 */
public class AmendPayPwdActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePasswordContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * Created in initData, started from startCountDown, and cancelled and set to null in
     * onDestroy.
     */
    private CountTimer mCountTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_amend_pay_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("修改支付密码");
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
        // Countdown of 60 * 1000 = 60000 in steps of 1000, attached to the code button tvCode.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The phone comes from the displayed text, not from the profile, and is read before the
        // switch so both buttons share it.
        String phone = tvPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (RegularUtils.isMobile(phone)) {
                    // Same call as on the login screen, except that the first string is "3"; both
                    // strings are passed unchanged.
                    mPresenter.getPhoneCode(phone, "3", "1");
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_submit:
                // Checks run in order, and each failure shows a toast and returns: valid phone,
                // non-empty code, code of exactly 6 characters, non-empty password, then length.
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (code.length() != 6) {
                    showToast("请输入正确验证码");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // Trimmed length must be 6 to 18 inclusive; "123456" passes and "12345" fails.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                // The first argument is "2" here, against "1" on the login screen; the phone is
                // not part of the request.
                mPresenter.updatePwd("2", pwd, code);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        etCode.requestFocus();
    }

    @Override
    public void loginOutSuccess() {

    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

}
