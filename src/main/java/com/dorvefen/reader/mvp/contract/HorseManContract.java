/*
 * Requests an SMS code and then checks it. The View starts a countdown and is told when the check
 * succeeds.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface HorseManContract {
    interface View extends IView {
        void startCountDown();
        /**
         * Called once the code check passes.
         */
        void smsSuccess();
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String bind, String sms, String phone);
        /**
         * sms_id is sent along with the code and the phone for the check.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> smsChecked(String code, String sms_id, String phone);
    }

}
