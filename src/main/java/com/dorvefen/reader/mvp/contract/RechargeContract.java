/*
 * Declares two payment calls that take the same arguments but return different response types; the
 * view adds no callbacks of its own.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 充值
 */
public interface RechargeContract {
    interface View extends IView{

    }

    interface Model extends IModel{

        //支付宝
        Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String rechargeMoney,String payType);


        //微信
        Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String rechargeMoney,String payType);

    }
}
