/*
 * Backs the order detail screen with five independent requests. Each is keyed by token and
 * order_id and forwarded unchanged to the HTTP service. cashierInfo and cencelOrder call the same
 * service methods that OrderModel uses. Nothing is stored between calls, so they can be issued in
 * any order.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.data.entity.main.order.ShopCancelDetailBean;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.OrderDetailContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Order detail: detail, cashier info, cancelling, cancel detail and the timeline.
 */
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<OrderDetailBean>> myOrdersDetail(String token, String order_id) {
        return RetrofitUtils.getHttpService().myOrdersDetail(token, order_id);
    }

    @Override
    public Observable<BaseHttpResult<CreateOrderSuccessBean>> cashierInfo(String token, String order_id) {
        return RetrofitUtils.getHttpService().cashierInfo(token, order_id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(String token, String order_id, String cancel_type, String cancel_desc) {
        // cancel_type and cancel_desc pass through as strings. Only an empty entity comes back, so
        // the updated order is not part of the result.
        return RetrofitUtils.getHttpService().cencelOrder(token, order_id, cancel_type, cancel_desc);
    }

    @Override
    public Observable<BaseHttpResult<ShopCancelDetailBean>> shopCencelDetail(String token, String order_id) {
        // Uses the same order key as cencelOrder but returns the cancel details as a
        // ShopCancelDetailBean.
        return RetrofitUtils.getHttpService().shopCencelDetail(token, order_id);
    }

    @Override
    public Observable<BaseHttpResult<TimeRecordBean>> timeRecord(String token, String order_id) {
        return RetrofitUtils.getHttpService().timeRecord(token, order_id);
    }
}
