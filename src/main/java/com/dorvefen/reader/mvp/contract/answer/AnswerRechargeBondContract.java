/*
 * Declares Alipay and Wx cashier requests, each taking an amount and a page id and returning its
 * own payment response bean. It also declares a get_band lookup whose PersonalBandBean is the only
 * result with a View callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AnswerRechargeBondContract {

    interface Model extends IModel{

        /**
         * Unlike the version in AnswerRechargeContract, no userId is passed.
         */
        Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String money, String pageId);

        Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String money, String pageId);

        Observable<BaseHttpResult<PersonalBandBean>> get_band(String userId);

    }

    interface View extends IView{

        void get_band(PersonalBandBean data);
    }
}
