/*
 * Pairs a model call that fetches one coupon result per token with a view callback that takes it
 * as two lists.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyCouponContract {

    interface View extends IView{
        /**
         * Both lists use the same ShopListBean type, so which list is which rests on argument
         * order alone.
         */
        void getMyCouponList(List<MyCouponBean.ShopListBean> shopCoupons,
                             List<MyCouponBean.ShopListBean> platformCoupons);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<MyCouponBean>> myCoupon(String token);
    }
}
