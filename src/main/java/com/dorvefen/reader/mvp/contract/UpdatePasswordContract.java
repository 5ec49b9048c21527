/*
 * Groups four account requests: logout, password change, mobile change and verification code. Each
 * returns an Observable of a BaseHttpResult holding an empty entity, so the View callbacks carry
 * no data.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface UpdatePasswordContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String userId, String token);

        /**
         * repeatPass is sent alongside pass; this interface does not compare them.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updatePwd(String oldPass, String pass, String repeatPass, String token);

        Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(String code, String mobile, String token);

        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String type, String mobile, String token);
    }

    interface View extends IView{
        void loginOutSuccess();

        void updateSuccess();

        void startCountDown();

    }
}
