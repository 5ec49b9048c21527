/*
 * Pairs a fetch of rider details for an order with a view callback that receives the bean.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.order.RiderDetailInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 骑手信息
 */
public interface OrderRiderInfoContract {



    interface View extends IView{
        void onRiderInfo(RiderDetailInfoBean data);
    }

    interface Model extends IModel{
        /**
         * Keyed by orderId, unlike RiderInfoContract, whose call takes only a token.
         */
        Observable<BaseHttpResult<RiderDetailInfoBean>> riderInfo(String token,String orderId);
    }
}
