/*
 * Starts a balance top-up with one method per payment provider. Each method returns that
 * provider's own response type for the same token, price and paytype. paytype is sent as well, so
 * the chosen method and the paytype value travel together.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.RechargeContract;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Balance top-up (user/recharge/index) through Alipay or WeChat Pay.
 */
public class RechargeModel extends BaseModel implements RechargeContract.Model {
    @Override
    public Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String price, String paytype) {
        return RetrofitUtils.getHttpService().cashierIndexAlipay(token, price, paytype);
    }

    @Override
    public Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String price, String paytype) {
        // Apart from the response type, this is identical to the Alipay call.
        return RetrofitUtils.getHttpService().cashierIndexWxpay(token, price, paytype);
    }
}
