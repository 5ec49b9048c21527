/*
 * Declares a request that submits a whole AccountInfoBean and gets an AddAccountInfoBean back,
 * plus a verification-code request. The View only has a countdown-start callback and none for the
 * added account.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AccountInfoBean;
import com.dorvefen.reader.data.entity.main.AddAccountInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface WithdrawalAddTypeContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<AddAccountInfoBean>> addAccountInfo(AccountInfoBean bean);

        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String type, String mobile, String token);
    }

    interface View extends IView{

        void startCountDown();
    }
}
