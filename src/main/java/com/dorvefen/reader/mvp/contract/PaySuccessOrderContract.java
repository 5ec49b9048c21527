/*
 * Pairs a fetch of payment info for one order id with a view callback that receives the
 * PayOrderSuccessBean.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.PayOrderSuccessBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface PaySuccessOrderContract {
    interface View extends IView{
        void showOrderInforResult(PayOrderSuccessBean payOrderSuccessBean);
    }

    interface Model extends IModel{
        /**
         * Takes the token and the order id as strings.
         */
        Observable<BaseHttpResult<PayOrderSuccessBean>> getOrderPayInfo(String token, String id);
    }
}
