/*
 * Runs WeChat authorization before a WeChat withdrawal account is added. The button registers a
 * callback on the shared AuthLogin instance and then calls authorize with Wechat.NAME. On success,
 * the platform data is passed to WithdrawalAddTypeActivity with type 1 and this screen closes.
 * Failure and cancel do nothing, so the user stays here and can tap again.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.OauthParamJson;
import com.dorvefen.reader.share.AuthLogin;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 提现微信授权
 */

public class WithdrawAuthActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawauth;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("微信");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_authBtn).setOnClickListener(v -> {
            // The callback is set before authorize so the result has a receiver.
            AuthLogin.getInstance().setAuthLoginCallBack(new AuthLogin.AuthLoginCallBack() {
                @Override
                public void authLoginSuccess(PlatformDb platform) {
                    Gson gson = new Gson();
                    // Parsing into OauthParamJson and serializing again keeps only the fields that
                    // class maps, because Gson drops unknown JSON keys.
                    String oauth_param = gson.toJson(gson.fromJson(platform.exportData(), OauthParamJson.class));
                    Bundle bundle = new Bundle();
                    // Type 1 matches the WeChat case that WithdrawalActivity.confirmPay routes to
                    // this screen.
                    bundle.putInt("type", 1);
                    bundle.putString("oauth_param", oauth_param);
                    startActivity(WithdrawalAddTypeActivity.class, bundle);
                    finish();
                }

                @Override
                public void authLoginFail(Throwable t) {

                }

                @Override
                public void authLoginCancel() {

                }
            });
            AuthLogin.getInstance().authorize(this, Wechat.NAME);
        });

    }


}
