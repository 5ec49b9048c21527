/*
 * Groups order-list, cashier-info and cancel calls with the callbacks a view gets for each; every
 * model call takes the token first and returns an Observable wrapping BaseHttpResult.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 订单
 */
public interface OrderContract {

    interface View extends IView {
        void createOrderSuccess(CreateOrderSuccessBean bean);
        /**
         * Gets a status string rather than the cancel response, which is an empty entity.
         */
        void oncencelOrder(String orderStatus);
        void onEvaData(MyOrdersBean bean);
        /**
         * onRecently and onOrders both take lists nested in the same MyOrdersBean type that
         * myOrders returns.
         */
        void onRecently(List<MyOrdersBean.LatelyOrderBean> beans);
        void onOrders(List<MyOrdersBean.ListBean.RowsBean> rowsBeanList,boolean isRefresh);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<MyOrdersBean>> myOrders(String token,String type,String page,String pageSize);
        Observable<BaseHttpResult<CreateOrderSuccessBean>> cashierInfo(String token, String type);
        Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(String token,String id,String cancel_select,String cancel_remark);
    }
}
