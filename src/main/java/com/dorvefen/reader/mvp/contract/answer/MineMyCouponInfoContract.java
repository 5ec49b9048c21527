/*
 * Declares a detail request for one coupon id and token that returns a MineMyCouponInfoBean, and a
 * View callback that takes that bean without paging.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineMyCouponInfoContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<MineMyCouponInfoBean>> getMyCouponDetail(String couponId, String token);

    }

    interface View extends IView{

        void showDate(MineMyCouponInfoBean data);

    }
}
