/*
 * Submits an order cancellation through the service's cencelOrder, returning an Observable whose
 * result type is BaseEmptyEntity.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ApplyRefundContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ApplyRefundModel extends BaseModel implements ApplyRefundContract.Model {
    /**
     * Token, order id, cancel type and description are forwarded in exactly that order, all as
     * Strings, with nothing checked here.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(String token, String order_id, String cancel_type, String cancel_desc) {
        return RetrofitUtils.getHttpService().cencelOrder(token, order_id, cancel_type, cancel_desc);
    }
}
