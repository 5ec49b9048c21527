/*
 * Fetches the rider assigned to one order by token and order_id. It delegates directly to the
 * service's riderInfo.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.order.RiderDetailInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.OrderRiderInfoContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads the rider of an order.
 */
public class OrderRiderInfoModel extends BaseModel implements OrderRiderInfoContract.Model {
    @Override
    public Observable<BaseHttpResult<RiderDetailInfoBean>> riderInfo(String token, String order_id) {
        return RetrofitUtils.getHttpService().riderInfo(token, order_id);
    }
}
