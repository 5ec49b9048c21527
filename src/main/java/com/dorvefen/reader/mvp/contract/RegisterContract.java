/*
 * Pairs sending a phone code and registering with view callbacks for starting a countdown and
 * moving on with the returned UserInfo.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface RegisterContract {

    interface View extends IView {

        void startCountDown();

        void launchMainActivity(UserInfo data);
    }

    interface Model extends IModel {
        /**
         * token is the last parameter here, whereas most other calls in these contracts put it
         * first.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String token);
        Observable<BaseHttpResult<UserInfo>> registerReg(String mobile, String code, String password, String inviteCode);
    }
}
