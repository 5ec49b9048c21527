/*
 * Pairs a filtered, paged coupon fetch with a view callback that also receives the total count.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderCouponContract {
    interface View extends IView{
        void showCouponListResult(List<MyOrderCouponBean.RowsBean> list, int total, boolean isHasHeader);
    }

    interface Model extends IModel{
        /**
         * Price, paging, keyword and status all arrive as strings in this fixed order, so swapping
         * two of them still compiles.
         */
        Observable<BaseHttpResult<MyOrderCouponBean>> myCoupons(String token,String type, String good_price, String current, String size, String keyword, String status);
    }
}
