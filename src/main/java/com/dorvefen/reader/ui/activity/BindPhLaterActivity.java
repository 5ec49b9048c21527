/*
 * Binds a phone number to a third-party login, verified by an SMS code, then stores the returned
 * user and closes the login screens. The auth_type, oauth_param and openid extras are copied onto
 * the presenter so its requests can carry them. The get-code button asks the presenter for a code,
 * and startCountDown runs a 60-second timer on that button. launchMainActivity saves the user,
 * sets the push alias, posts a MainEvent to the main screen and finishes this screen. The timer is
 * created in initData and cancelled in onDestroy.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.BindPhoneContract;
import com.dorvefen.reader.mvp.presenter.BindPhonePresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号 稍后再说界面
 */

public class BindPhLaterActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract.View,View.OnClickListener{

    @BindView(R.id.et_Phone)
    EditText et_Phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    private CountTimer mCountTimer;
    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphlater;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            // auth_type falls back to -1 when the extra is absent.
            mPresenter.auth_type = bundle.getInt("auth_type",-1);
            mPresenter.oauth_param = bundle.getString("oauth_param");
            mPresenter.openid = bundle.getString("openid");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("绑定手机号");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Runs 60 000 ms in steps of 1 000 ms, giving 60 ticks that drive the text of tv_getcode.
        mCountTimer = new CountTimer(60 * 1000, 1000,tv_getcode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_getcode,R.id.tv_bindPhone})
    public void onClick(View view) {
        String phone  = et_Phone.getText().toString().trim();
        switch (view.getId()){
            case R.id.tv_bindPhone:
                if (!RegularUtils.isMobile(phone)){
                    showToast("请输入正确的手机号");
                    return;
                }
                String code  = et_code.getText().toString().trim();
                if (code.length() !=6 ){
                    showToast("请输入正确的验证码");
                    return;
                }
                // This screen passes 2 as the last argument and an empty third one;
                // BindPhoneActivity's submit passes 1 in that slot.
                mPresenter.oAuthBind(phone,code,"",2);
                break;
            case R.id.tv_getcode:
                if (!RegularUtils.isMobile(phone)){
                    showToast("请输入正确的手机号");
                    return;
                }
                // Requests the code with type "4" and "1", while BindPhoneActivity uses "1" and
                // "1".
                mPresenter.getPhoneCode(phone,"4","1");
                break;
        }
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        // The code field gets focus even when the timer is missing.
        et_code.requestFocus();
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        // The user is saved and the alias set before any screen closes. This screen also finishes
        // BindPhoneActivity, the screen that opens it through its next button, so neither stays on
        // the back stack.
        UserPrefManager.saveUserInfo(userInfo);
        JPushUtils.setAlias(userInfo.token);
        AppManager.getInstance().finishActivity(BindPhoneActivity.class);
        AppManager.getInstance().finishActivity(LoginActivity.class);
        EventBus.getDefault().post(new MainEvent(3, 1));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing into tv_getcode after the activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
