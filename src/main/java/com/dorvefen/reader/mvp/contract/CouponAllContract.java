/*
 * Fetches a filtered, paged coupon list and hands the whole CouponAllListBean to the View.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface CouponAllContract {
    interface View extends IView {
        /**
         * This flag is named isLoadMore, unlike the hasMore flag used by most list callbacks here.
         */
        void showCouponAllData(CouponAllListBean data,boolean isLoadMore);
    }

    interface Model extends IModel {
        /**
         * Filters by shopId, money and type as well as paging, and every argument is a String.
         */
        Observable<BaseHttpResult<CouponAllListBean>> getCouponAll(String token, String shopId, String money, String type, String page, String pageSize);
    }

}
