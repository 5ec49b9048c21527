/*
 * Handles password reset: the Model requests an SMS code and submits the new password, and the
 * View starts a countdown and is told when the reset succeeds.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ForgetPwdContract {
    interface View extends IView {
        /**
         * Tells the view to begin its resend countdown.
         */
        void startCountDown();

        void forgetPswSuccess();
    }

    interface Model extends IModel {
        /**
         * A password argument is sent along with the code request.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String action, String password);

        /**
         * Takes password and repassword separately, together with the code and a type.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> forgetPsw(String phonenum, String password, String repassword, String code, String type);
    }

}
