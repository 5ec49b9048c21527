/*
 * Binds a phone number to a third-party login and requests verification codes. Callers set
 * auth_type, oauth_param and openid before calling oAuthBind. That method uses Gson to read the
 * nickname and icon from the oauth_param JSON, picking the class by auth_type, and sends them with
 * the mobile, code and password. A successful bind hands the returned UserInfo to the view's
 * launchMainActivity.
 */
package com.dorvefen.reader.mvp.presenter;

import com.google.gson.Gson;
import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.OauthParamJson;
import com.dorvefen.reader.data.entity.login.SinaWeiboEx;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.mvp.contract.BindPhoneContract;
import com.dorvefen.reader.mvp.model.BindPhoneModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {
    @Override
    protected BindPhoneContract.Model createModel() {
        return new BindPhoneModel();
    }

    /**
     * 第三方登录类型 auth_type，3 为微博
     */
    public int auth_type = -1;
    /**
     * Raw JSON of the third-party profile; oAuthBind parses it and also sends it unchanged with
     * the bind request.
     */
    public String oauth_param = "";
    /**
     * Sent as given with the bind request.
     */
    public String openid = "";


    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getPhoneCode(String phone, String type, String user_type) {
        getModel().getPhoneCode(phone, type, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


    /**
     * bind_type is only converted to a string and sent; it plays no part in parsing.
     */
    public void oAuthBind(String mobile, String code, String pwd, int bind_type) {
        String nickName = "";
        String avatar = "";
        // Only auth_type 3 and 2 are parsed; any other value, including the initial -1, leaves
        // nickname and avatar empty.
        if (auth_type == 3) {
            SinaWeiboEx sinaWeiboEx = new Gson().fromJson(oauth_param, SinaWeiboEx.class);
            if (sinaWeiboEx != null) {
                nickName = sinaWeiboEx.getNickname();
                avatar = sinaWeiboEx.getIcon();
            }
        } else if (auth_type == 2) {
            // If Gson returns null, nickname and avatar stay empty; malformed JSON makes fromJson
            // throw before the request is built.
            OauthParamJson oauthParamJson = new Gson().fromJson(oauth_param, OauthParamJson.class);
            if (oauthParamJson != null) {
                nickName = oauthParamJson.getNickname();
                avatar = oauthParamJson.getIcon();
            }
        }
        // auth_type and bind_type are sent as decimal strings, e.g. 3 becomes "3", and the two
        // literal "1" values go with every bind.
        getModel().oAuthBind(mobile, "1", "1", auth_type + "", bind_type + "",
                pwd, oauth_param, openid, code, nickName, avatar)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> result) {
                        // The view receives result.getData() even when that data is null; only a
                        // null result is skipped.
                        if (result != null) {
                            getView().launchMainActivity(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
