/*
 * Handles creating, loading and deleting one shop coupon. Add and delete report only completion,
 * while couponInfo delivers ShopCouponDateilBean.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.ShopCouponDateilBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopCouponAddContract {

    interface View extends IView{
        void addCoupon();

        void couponInfo(ShopCouponDateilBean data);

        void delCoupon();
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<BaseEmptyEntity>> addCoupon(String shopId,String couponId,String type,String value,String status,String startTime);

        Observable<BaseHttpResult<ShopCouponDateilBean>> couponInfo(String shopId, String couponId);

        /**
         * The argument order is couponId then shopId, the reverse of couponInfo; since both are
         * Strings, a swap still compiles.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> delCoupon(String couponId, String shopId);
    }


}
