/*
 * Backs the order list. myOrders pages the user's orders filtered by type, while cashierInfo and
 * cencelOrder act on one order by id. The latter two are identical to OrderDetailModel's, so the
 * list and detail screens reach the same service methods.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.OrderContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Order list: paging, cashier info and cancelling.
 */
public class OrderModel extends BaseModel implements OrderContract.Model {
    @Override
    public Observable<BaseHttpResult<MyOrdersBean>> myOrders(String token, String page, String pagesize, String type) {
        return RetrofitUtils.getHttpService().myOrders(token, page, pagesize, type);
    }

    @Override
    public Observable<BaseHttpResult<CreateOrderSuccessBean>> cashierInfo(String token, String order_id) {
        return RetrofitUtils.getHttpService().cashierInfo(token, order_id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(String token, String order_id, String cancel_type, String cancel_desc) {
        // Returns only an empty entity, so the list entries are not updated by this call.
        return RetrofitUtils.getHttpService().cencelOrder(token, order_id, cancel_type, cancel_desc);
    }
}
