/*
 * Pairs a Model call that sends an order id with a reason and a remark with a View callback that
 * is told the order id.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 申请退款
 */
public interface ApplyRefundContract {
    interface View extends IView {
        /**
         * Receives the order id, so the view knows which order the request concerned.
         */
        void onApplyRefund(String orderId);
    }

    interface Model extends IModel {
        /**
         * The name is spelled cencelOrder, and implementations must match that spelling exactly.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(String token, String orderId, String reason, String remark);
    }

}
