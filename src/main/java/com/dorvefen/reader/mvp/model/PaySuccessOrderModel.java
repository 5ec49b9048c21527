/*
 * Fetches the payment result of one order by token and order_id. It delegates directly to the
 * service's getOrderPayInfo.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.PayOrderSuccessBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.PaySuccessOrderContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads the payment result of an order.
 */
public class PaySuccessOrderModel extends BaseModel implements PaySuccessOrderContract.Model {
    @Override
    public Observable<BaseHttpResult<PayOrderSuccessBean>> getOrderPayInfo(String token, String order_id) {
        return RetrofitUtils.getHttpService().getOrderPayInfo(token, order_id);
    }
}
