/*
 * Fetches a paged list through have_coupon, returned as CollectUserBean, the same type
 * CollectUserModel uses.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.HaveCouponContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class HaveCouponModel extends BaseModel implements HaveCouponContract.Model {

    @Override
    public Observable<BaseHttpResult<CollectUserBean>> getHaveCoupon(String token, String page, String pagesize, String username) {
        // username follows page and pagesize and is passed as given; this class does not handle an
        // empty or null name in any special way.
        return RetrofitUtils.getHttpAnswerService().have_coupon(token,page,pagesize,username);
    }
}
