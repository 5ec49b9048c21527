/*
 * Declares a paged request for one coupon id filtered by order status, returning a
 * HaveCouponInfoBean, and a View callback that takes that bean with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.HaveCouponInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface HaveCouponInfoContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<HaveCouponInfoBean>> getHaveCouponInfo(String page, String pageSize, String couponId, String orderStatus, String token);

    }

    interface View extends IView{

        void showDate(HaveCouponInfoBean data, boolean isLoadMore);

    }
}
