/*
 * Lists the coupons for one shop and lets the user claim one. The Model fetches by token and shop
 * id and claims by coupon id, and the View shows the resulting DataBean list.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CouponListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface CashCouponListContract {
    interface View extends IView {
        /**
         * Receives the unwrapped DataBean list, not the CouponListBean that the request yields.
         */
        void showCouponListResult(List<CouponListBean.DataBean> data);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<CouponListBean>> getCouponsList(String token, String shopId);

        /**
         * The payload is BaseEmptyEntity, so only the wrapper reports how the claim went.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> receiveCoupon(String token, String couponId);
    }

}
