/*
 * Changes the login password with a verification code for the phone number stored in the user
 * profile, then logs the user out. initData shows that number and builds the countdown timer. Both
 * buttons read the number back from tvPhone, validate it and hand the work to UpdatePwdPresenter.
 * The presenter answers through the UpdatePasswordContract.View callbacks below. mCountTimer is
 * shared by initData, startCountDown and onDestroy.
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
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.presenter.UpdatePwdPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改登陆密码
 */
public class AmendLoginPwdActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePasswordContract.View {
    /**
     * The text set here in initData is the number every request uses, so later steps read the
     * phone from this view, not from the profile.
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
     * Created in initData and cancelled and cleared in onDestroy, so it is null before initData
     * and after destruction, which is why startCountDown checks it.
     */
    private CountTimer mCountTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_amend_login_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("修改登录密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // username is used as the phone number; if it is empty, tvPhone keeps its layout text and
        // the isMobile checks in onViewClicked decide whether it can be used.
        String phone = UserPrefManager.getUserInfo().username;
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        // Total of 60 * 1000 = 60000 with a step of 1000, tied to tvCode, the same view that
        // requests a code.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Read once before the switch, so a click on either button uses whatever number is
        // currently shown.
        String phone = tvPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (RegularUtils.isMobile(phone)) {
                    // The two string arguments are fixed for this screen; the pay and phone
                    // screens pass a different first value to the same presenter call.
                    mPresenter.getPhoneCode(phone, "2", "1");
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_submit:
                // Submit checks run in order and stop at the first failure with its own toast:
                // phone format, empty code, code of exactly 6 characters, empty password, password
                // length.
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
                // Accepts 6 to 18 characters after trim, e.g. "abc123" (6) passes, while "abc12"
                // (5) or a 19-character string fails.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                // Only the password and code go to the presenter; the phone is validated but not
                // sent with this call.
                mPresenter.updatePwd("1", pwd, code);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        showToast("修改成功");
        mPresenter.loginOut();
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
        JPushUtils.setAlias("null");
        UserPrefManager.loginOut();
        EventBus.getDefault().post(new MainEvent(4, 2));
        AppManager.getInstance().removeListActivity(new Class[]{SettingActivity.class, MyAccountActivity.class, AmendLoginPwdActivity.class});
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
