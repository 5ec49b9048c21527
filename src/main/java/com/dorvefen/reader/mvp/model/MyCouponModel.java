/*
 * Loads the user's coupons in one request keyed only by token. There are no paging arguments, and
 * it delegates directly to the HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MyCouponContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads the user's coupons.
 */
public class MyCouponModel extends BaseModel implements MyCouponContract.Model {
    @Override
    public Observable<BaseHttpResult<MyCouponBean>> myCoupon(String token) {
        return RetrofitUtils.getHttpService().myCoupon(token);
    }
}
