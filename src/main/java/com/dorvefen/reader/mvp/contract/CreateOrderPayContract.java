/*
 * Pays an existing order through one of three cashier calls and reads the user's info. All three
 * calls take the same token, order id, pay type, pay password and code, and differ only in the
 * response they yield: AlipayPayResponse, WxPayResponse, or BaseEmptyEntity for balance. The View
 * is told when payment succeeds and receives a UserIndexBean.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 订单支付
 */
public interface CreateOrderPayContract {
    interface View extends IView {
        void paySuccess();

        void getUserInfo(UserIndexBean data);
    }

    interface Model extends IModel {
        /**
         * Yields an AlipayPayResponse for the client to pass on to the Alipay flow.
         */
        Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String orderId, String payType, String payPassword, String code);

        /**
         * Same arguments as the Alipay call, but yields a WxPayResponse.
         */
        Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String orderId, String payType, String payPassword, String code);

        /**
         * Yields no body, so success is read from the wrapper alone.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> cashierIndexBalance(String token, String orderId, String payType, String payPassword, String code);

        /**
         * The name is spelled getUserInex, and MineContract declares a method with the same
         * spelling.
         */
        Observable<BaseHttpResult<UserIndexBean>> getUserInex(String token);
    }

}
