/*
 * Fetches one page of coupon detail for a user from the answer service through have_coupon_info.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.HaveCouponInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.HaveCouponInfoContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class HaveCouponInfoModel extends BaseModel implements HaveCouponInfoContract.Model {
    @Override
    public Observable<BaseHttpResult<HaveCouponInfoBean>> getHaveCouponInfo(String token, String user_id, String ym_id, String page, String pagesize) {
        // user_id and ym_id are forwarded ahead of page and pagesize, in the order the call lists
        // them.
        return RetrofitUtils.getHttpAnswerService().have_coupon_info(token,user_id,ym_id,page,pagesize);
    }
}
