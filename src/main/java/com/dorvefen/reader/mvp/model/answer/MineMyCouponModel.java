/*
 * Chooses between two paged coupon endpoints based on an int type; both yield MineMyCouponBean.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MineMyCouponContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MineMyCouponModel extends BaseModel implements MineMyCouponContract.Model {
    @Override
    public Observable<BaseHttpResult<MineMyCouponBean>> getMyCoupon(String token, String page, String pagesize, int type) {
        // The null starting value is never returned, because both branches below assign a call.
        Observable<BaseHttpResult<MineMyCouponBean>> mineMyCouponBeanObservable = null;
        // Only type 2 selects myCoupon_no. Every other value, such as 0, 1 or 3, falls through to
        // myCoupon, so a new type needs its own branch.
        if (type == 2) {
            mineMyCouponBeanObservable = RetrofitUtils.getHttpAnswerService().myCoupon_no(token, page, pagesize);
        } else {
            mineMyCouponBeanObservable = RetrofitUtils.getHttpAnswerService().myCoupon(token, page, pagesize);
        }
        return mineMyCouponBeanObservable;
    }
}
