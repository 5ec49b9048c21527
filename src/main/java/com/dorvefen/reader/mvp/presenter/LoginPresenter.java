/*
 * Runs the login screen's network calls: password login, one-tap login with a verification code,
 * WeChat third-party login, and requesting an SMS code. Each request method takes an observable
 * from the model, applies the shared RxSchedulers transformer bound to the view's lifecycle
 * provider, and subscribes a BaseObserver whose onSuccess and onFailure forward results to view
 * callbacks. Each of the three login calls ends in launchMainActivity when the response carries a
 * UserInfo, and in showError on failure. wxLogin works in two asynchronous stages: the platform
 * authorization callback produces the parameters, then oAuthLogin makes the server call.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.OauthParamJson;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.dorvefen.reader.mvp.model.LoginModel;
import com.dorvefen.reader.share.AuthLogin;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.SecureUtils;

/**
 * 登录相关接口
 */
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Override
    protected LoginContract.Model createModel() {
        // Builds the LoginModel that serves the LoginContract.Model requests made below.
        return new LoginModel();
    }

    /**
     * 用户登录
     */
    public void userLogin(String mobile, String pwd, String client_type, String user_type) {
        // The password is MD5-encoded with SecureUtils before it reaches the model, so the model
        // never gets the raw text; client_type and user_type are forwarded unchanged.
        getModel().userLogin(mobile, SecureUtils.md5Encode(pwd), client_type, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> baseHttpResult) {
                        // A success without a data body is ignored: no navigation and no error
                        // message.
                        if (baseHttpResult.getData() != null) {
                            getView().launchMainActivity(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        // Any failure, whatever its errorCode, is shown to the user as the message
                        // text.
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 第三方触发登录
     */
    public void oAuthLogin(int auth_type, String oauth_param, String openid) {
        // The first argument is always the string "1", and auth_type is sent as its decimal string
        // (2 becomes "2"); oauth_param and openid are kept as received so the bind screen can
        // reuse them.
        getModel().oAuthLogin(String.valueOf(1), String.valueOf(auth_type), oauth_param, openid)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> baseHttpResult) {
                        if (baseHttpResult.getData() != null) {
                            if (baseHttpResult.getData() != null)
                                getView().launchMainActivity(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        // -200: account not yet bound, go to the bind screen
                        if (errorCode == -200) {
                            // The bind screen gets the same three values that were sent, so it can
                            // repeat the third-party identity; showError still runs after this, so
                            // the message also appears in the bind case.
                            getView().onBindActivity(auth_type, oauth_param, openid);
                        }
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 微信登录开始
     */
    public void wxLogin(Context context) {
        // The lambda-free callback captures this Gson instance and uses it both to parse the
        // exported platform data and to serialize it again.
        Gson gson = new Gson();
        // The callback is set on the shared AuthLogin instance before authorize starts, so the
        // result of this authorization comes back to this presenter.
        AuthLogin.getInstance().setAuthLoginCallBack(new AuthLogin.AuthLoginCallBack() {
            @Override
            public void authLoginSuccess(PlatformDb platformDb) {
                // Gson keeps only the fields that OauthParamJson maps and drops the rest; toJson
                // then turns the object back into the string sent as oauth_param.
                OauthParamJson oauthParamJson = gson.fromJson(platformDb.exportData(),OauthParamJson.class);
                // auth_type is fixed at 2 on this path, and the platform user id becomes openid.
                oAuthLogin(2,gson.toJson(oauthParamJson),platformDb.getUserId());
            }

            @Override
            public void authLoginFail(Throwable throwable) {
                // A failed authorization shows fixed text and makes no server call.
                getView().showError("授权失败");
            }

            @Override
            public void authLoginCancel() {
                // A cancel is reported through showError, the same way as a failure.
                getView().showError("授权取消");
            }
        });
        // Starts the WeChat authorization with the caller's context; the outcome comes later
        // through the callback registered above.
        AuthLogin.getInstance().authorize(context, Wechat.NAME);
    }

    /**
     * 快速登录
     */
    public void userFastLogin(String mobile, String code) {
        // Besides mobile and code, two fixed values are sent; String.valueOf(1) and "1" yield the
        // same string.
        getModel().userFastLogin(mobile, code, String.valueOf(1), "1")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> baseHttpResult) {
                        if (baseHttpResult.getData() != null) {
                            if (baseHttpResult.getData() != null)
                                getView().launchMainActivity(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    public void getPhoneCode(String phone, String type, String user_type) {
        // type and user_type are passed through exactly as given.
        getModel().getPhoneCode(phone, type, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> baseHttpResult) {
                        // Success only starts the view's countdown; the empty response body is not
                        // read.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }
}
