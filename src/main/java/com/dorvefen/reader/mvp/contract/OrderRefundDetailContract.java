/*
 * Pairs a refund detail fetch by token and id with a view callback that receives the resulting
 * bean.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.order.RefundDetailBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 退款详情
 */
public interface OrderRefundDetailContract {

    interface View extends IView{
        void onRefundDetail(RefundDetailBean data);
    }

    interface Model extends IModel{
        /**
         * Returns one RefundDetailBean per id, wrapped in BaseHttpResult.
         */
        Observable<BaseHttpResult<RefundDetailBean>> refundDetail(String token, String id);
    }
}
