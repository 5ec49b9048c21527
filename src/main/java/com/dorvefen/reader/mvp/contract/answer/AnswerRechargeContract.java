/*
 * Declares Alipay and Wx cashier requests for an amount, page id and user id. The View adds no
 * callbacks, so payment results are not delivered through this View.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AnswerRechargeContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String money, String pageId, String userId);

        Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String money, String pageId, String userId);
    }

    interface View extends IView{

    }
}
