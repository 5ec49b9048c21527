/*
 * Supports three login routes, password, SMS code and OAuth, plus the SMS code request, and each
 * login yields a UserInfo. The View starts a countdown, opens the main screen with the user, or
 * receives an account type with a union id and an open id through onBindActivity.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        void startCountDown();
        void launchMainActivity(UserInfo user);
        void onBindActivity(int accountType, String unionId, String openId);
    }

    interface Model extends IModel {
        /**
         * The code request takes a phone, an action and a type.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone,String action,String type);
        /**
         * registrationId is sent with both password and fast login, but not with oAuthLogin.
         */
        Observable<BaseHttpResult<UserInfo>> userLogin(String type, String phone, String password, String registrationId);
        Observable<BaseHttpResult<UserInfo>> userFastLogin(String type, String phone, String code,String registrationId);
        /**
         * Sends the open id with a nickname and avatar URL, and needs neither a phone nor a
         * password.
         */
        Observable<BaseHttpResult<UserInfo>> oAuthLogin(String type, String openId, String nickName, String avatarUrl);
    }

}
