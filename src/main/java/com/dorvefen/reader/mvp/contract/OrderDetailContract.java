/*
 * Groups per-order calls for detail, cancel, shop cancel detail and time record, each taking a
 * token and an id, plus a cashier-info call keyed by type, with a view callback for each result.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.data.entity.main.order.ShopCancelDetailBean;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface OrderDetailContract {

    interface View extends IView {
        /**
         * Receives a type string, since the cancel call itself returns only an empty entity.
         */
        void onCencelOrder(String type);
        void createOrderSuccess(CreateOrderSuccessBean bean);
        void onOrdersDetail(OrderDetailBean bean);
        void onShopCencelDetail(ShopCancelDetailBean shopCancelDetailBean);
        void timeRecord(TimeRecordBean timeRecordBean);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<OrderDetailBean>> myOrdersDetail(String token, String id);
        Observable<BaseHttpResult<CreateOrderSuccessBean>> cashierInfo(String token, String type);
        /**
         * Same signature as in OrderContract; cancel_select and cancel_remark are passed through
         * as given.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(String token,String id,String cancel_select,String cancel_remark);
        Observable<BaseHttpResult<ShopCancelDetailBean>> shopCencelDetail(String token, String id);
        Observable<BaseHttpResult<TimeRecordBean>> timeRecord(String token, String id);
    }
}
