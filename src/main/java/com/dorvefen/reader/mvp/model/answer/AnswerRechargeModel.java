/*
 * Requests payment orders from the answer service with one method per channel. Each sends token,
 * price and paytype in that order and returns the Observable of AlipayPayResponse or WxPayResponse
 * untouched.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerRechargeContract;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerRechargeModel extends BaseModel implements AnswerRechargeContract.Model {
    @Override
    public Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String price, String paytype) {
        // price is a String forwarded as given, with no parsing or range check here, so any
        // formatting must be done before the call.
        return RetrofitUtils.getHttpAnswerService().cashierIndexAlipay(token,price,paytype);
    }

    @Override
    public Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String price, String paytype) {
        return RetrofitUtils.getHttpAnswerService().cashierIndexWxpay(token,price,paytype);
    }
}
