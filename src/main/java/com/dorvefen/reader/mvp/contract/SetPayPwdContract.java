/*
 * Pairs a pay-password update call with a view callback that signals completion without data.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 修改支付密码
 */
public interface SetPayPwdContract {
    interface View extends IView{

        void onSetPayPwdComplete();
    }

    interface Model extends IModel{
        /**
         * Both passwords go as plain strings in order; the interface itself does no check between
         * them.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updatePayPsw(String token, String pwd, String pwd1);
    }
}
