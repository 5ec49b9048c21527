/*
 * Fetches one order's refund detail by token and order_id. It is a direct pass-through to the
 * service's refundDetail.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.order.RefundDetailBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.OrderRefundDetailContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads an order's refund detail.
 */
public class OrderRefundDetailModel extends BaseModel implements OrderRefundDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<RefundDetailBean>> refundDetail(String token, String order_id) {
        return RetrofitUtils.getHttpService().refundDetail(token, order_id);
    }
}
