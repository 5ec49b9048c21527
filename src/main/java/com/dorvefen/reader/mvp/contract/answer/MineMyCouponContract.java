/*
 * Declares a paged coupon request and its View callback, which takes the whole MineMyCouponBean
 * with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineMyCouponContract {

    interface Model extends IModel{

        /**
         * status is the only int parameter here; page and pageSize stay Strings.
         */
        Observable<BaseHttpResult<MineMyCouponBean>> getMyCoupon(String page, String pageSize, String token,int status);

    }

    interface View extends IView{

        void showDate(MineMyCouponBean data, boolean isLoadMore);

    }
}
