/*
 * Signs in a third-party account by binding a phone number verified with an SMS code, or skips
 * ahead to BindPhLaterActivity. The oauth extras from the intent are kept on the presenter. They
 * are handed on unchanged when the user chooses next. After a code is sent, startCountDown runs a
 * 60-second timer on the code button. On a successful bind, launchMainActivity saves the user,
 * sets the push alias, closes LoginActivity and posts a MainEvent with the user's granted coupons.
 * The timer lives from initData to onDestroy.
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
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract.View,View.OnClickListener{

    @BindView(R.id.et_phone)
    EditText et_Phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_getcode;

    private CountTimer mCountTimer;
    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            mPresenter.auth_type = bundle.getInt("auth_type",-1);
            mPresenter.oauth_param = bundle.getString("oauth_param");
            mPresenter.openid = bundle.getString("openid");
        }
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
        // 60 000 ms in 1 000 ms steps, so the button text updates 60 times before it is released.
        mCountTimer = new CountTimer(60 * 1000, 1000,tv_getcode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_code,R.id.tv_submit,R.id.tv_next})
    public void onClick(View view) {
        String phone  = et_Phone.getText().toString().trim();
        switch (view.getId()){
            case R.id.tv_code:
                if (!RegularUtils.isMobile(phone)){
                    showToast("请输入正确的手机号");
                    return;
                }
                // Code request type here is "1"; the later-bind screen uses "4".
                mPresenter.getPhoneCode(phone,"1","1");
                break;
            case R.id.tv_next:
                // Forwards the same three oauth values this screen received, so
                // BindPhLaterActivity can bind without asking for them again.
                Bundle bundle = new Bundle();
                bundle.putInt("auth_type",mPresenter.auth_type);
                bundle.putString("oauth_param",mPresenter.oauth_param);
                bundle.putString("openid",mPresenter.openid);
                startActivity(BindPhLaterActivity.class,bundle);
                break;
            case R.id.tv_submit:
                if (!RegularUtils.isMobile(phone)){
                    showToast("请输入正确的手机号");
                    return;
                }
                String code  = et_code.getText().toString().trim();
                if (code.length() !=6 ){
                    showToast("请输入正确的验证码");
                    return;
                }
                // Exactly 6 trimmed characters are required before binding with mode 1 and an
                // empty third argument.
                mPresenter.oAuthBind(phone,code,"",1);
                break;
        }
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        // Focus moves to the code field even if the timer was not created.
        et_code.requestFocus();
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        UserPrefManager.saveUserInfo(userInfo);
        JPushUtils.setAlias(userInfo.token);
        AppManager.getInstance().finishActivity(LoginActivity.class);
        // Unlike BindPhLaterActivity, the event here carries userInfo.getGrant_coupons() as a
        // third value.
        EventBus.getDefault().post(new MainEvent(3, 1,userInfo.getGrant_coupons()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot keep updating the button of a destroyed activity.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
