/*
 * Implements ScoreMallDetailContract.Model with two pass-through calls to the RetrofitUtils HTTP
 * service: one loads a single coupon's detail and one claims that coupon. Both take the same token
 * and coupon_id pair and return the service Observable unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexDetailBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ScoreMallDetailContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ScoreMallDetailModel extends BaseModel implements ScoreMallDetailContract.Model {

    /**
     * Maps to scoreMallCouponDetail with the arguments in the same order and performs no checks on
     * them.
     */
    @Override
    public Observable<BaseHttpResult<ScoreMallInexDetailBean>> getScoreMallDetail(String token, String coupon_id) {
        return RetrofitUtils.getHttpService()
                .scoreMallCouponDetail(token, coupon_id);
    }

    /**
     * Calls the same scoreMallCoupon service method as ScoreMallModel.getScoreMallCoupon, so the
     * two models share one coupon request.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getScoreMallCoupon(String token, String coupon_id) {
        return RetrofitUtils.getHttpService()
                .scoreMallCoupon(token, coupon_id);
    }


}
