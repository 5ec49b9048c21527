/*
 * Creates, deletes and loads single shop coupons on the answer service. addCoupon forwards
 * full_price, reduce_price, start_time, end_time and desc as raw Strings without parsing them, so
 * no formatting or range check happens in this class. Every method returns its Observable
 * unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.ShopCouponDateilBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopCouponAddContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopCouponAddModel  extends BaseModel implements ShopCouponAddContract.Model{


    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> addCoupon(String token, String full_price, String reduce_price, String start_time, String end_time, String desc) {
        return RetrofitUtils.getHttpAnswerService().couponAdd(token,full_price,reduce_price,start_time,end_time,desc);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> delCoupon(String token, String coupon_id) {
        // Delete and detail calls are keyed only by token and coupon_id.
        return RetrofitUtils.getHttpAnswerService().del_coupon(token,coupon_id);
    }

    @Override
    public Observable<BaseHttpResult<ShopCouponDateilBean>> couponInfo(String token, String coupon_id) {
        return RetrofitUtils.getHttpAnswerService().couponInfo(token,coupon_id);
    }
}
