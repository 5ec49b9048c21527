/*
 * Fetches one page of the shop's coupons from couponIndex and returns a MineMyCouponBean
 * Observable unsubscribed. page and pagesize travel as Strings, exactly as the caller formats
 * them.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopCouponContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopCouponModel  extends BaseModel implements ShopCouponContract.Model{
    @Override
    public Observable<BaseHttpResult<MineMyCouponBean>> getMyCoupon(String token, String page, String pagesize) {
        return RetrofitUtils.getHttpAnswerService().couponIndex(token,page,pagesize);
    }
}
