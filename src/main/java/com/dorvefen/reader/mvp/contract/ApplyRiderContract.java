/*
 * Declares the MVP pair for an application form whose Model submits applicant details and whose
 * View is called with an id.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ApplyRiderContract {
    interface View extends IView {
        /**
         * This is a View callback despite its verb-like name; it receives an order id string.
         */
        void apply(String orderId);
    }

    interface Model extends IModel {
        /**
         * Takes the password twice, as pwd and confirmPwd, along with name, code, inviteCode,
         * phone and type, all as Strings.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> applyRider(String token,String name, String code, String inviteCode, String phone, String pwd,
                                                               String confirmPwd, String type);
    }

}
