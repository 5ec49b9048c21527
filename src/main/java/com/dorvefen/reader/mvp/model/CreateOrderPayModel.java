/*
 * Handles checkout payment through three cashierIndex calls. They share the same five parameters
 * and differ only in the result type: BaseEmptyEntity for balance, AlipayPayResponse for Alipay
 * and WxPayResponse for the Wxpay call. getUserInex loads a UserIndexBean for the token's user.
 * Every method is a stateless forward, so choosing which payment call to make is left to the
 * caller.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.CreateOrderPayContract;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class CreateOrderPayModel extends BaseModel implements CreateOrderPayContract.Model {

    /**
     * The parameter is named pay_type here and paytype in the other two methods, but each one is
     * forwarded in the same second position.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> cashierIndexBalance(String token, String pay_type, String type_id, String order_id, String pwd) {
        return RetrofitUtils.getHttpService().cashierIndexBalance(token, pay_type, type_id, order_id, pwd);
    }

    @Override
    public Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String paytype, String type_id, String order_id, String pwd) {
        return RetrofitUtils.getHttpService().cashierIndexAlipay(token, paytype, type_id, order_id, pwd);
    }

    @Override
    public Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String paytype, String type_id, String order_id, String pwd) {
        return RetrofitUtils.getHttpService().cashierIndexWxpay(token, paytype, type_id, order_id, pwd);

    }

    /**
     * getUserInex maps onto the service method userInex and takes only the token.
     */
    @Override
    public Observable<BaseHttpResult<UserIndexBean>> getUserInex(String token) {
        return RetrofitUtils.getHttpService().userInex(token);
    }
}
