/*
 * Fetches the detail of one coupon by id through coupon_info on the answer service.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MineMyCouponInfoContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MineMyCouponInfoModel extends BaseModel implements MineMyCouponInfoContract.Model {
    @Override
    public Observable<BaseHttpResult<MineMyCouponInfoBean>> getMyCouponDetail(String token, String id) {
        // The id is passed as given; an empty or null id is not checked here and goes straight to
        // the service.
        return RetrofitUtils.getHttpAnswerService().coupon_info(token,id);
    }
}
