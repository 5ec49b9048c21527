/*
 * A two-step binding. getPhoneCode requests a verification code, with startCountDown as its view
 * side. oAuthBind sends the number, the code and the third-party account fields and returns the
 * UserInfo that launchMainActivity receives. Both requests return Observables of BaseHttpResult;
 * getPhoneCode's payload is empty, so only its status counts.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Contract for binding a mobile number to a third-party login.
 */
public interface BindPhoneContract {
    interface View extends IView {
        void startCountDown();

        void launchMainActivity(UserInfo userInfo);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type);

        Observable<BaseHttpResult<UserInfo>> oAuthBind(String mobile, String user_type, String client_type, String auth_type,
                                                       String bind_type, String pwd, String oauth_param, String open_id,
                                                       String code, String nickname, String portrait);
    }
}
