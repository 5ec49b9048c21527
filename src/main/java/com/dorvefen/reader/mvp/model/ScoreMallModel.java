/*
 * Implements ScoreMallContract.Model by forwarding three score-mall requests to the RetrofitUtils
 * HTTP service: a paged list, an index and a coupon claim. No state is kept between calls, and
 * each method returns the service Observable without transforming it.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ScoreMallContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ScoreMallModel extends BaseModel implements ScoreMallContract.Model {

    /**
     * page, pagesize and cat_id stay strings and are not parsed or range-checked here, so any
     * paging rules are applied by the service.
     */
    @Override
    public Observable<BaseHttpResult<ScoreMallListBean>> getScoreMallList(String token, String page, String pagesize, String cat_id) {
        return RetrofitUtils.getHttpService()
                .scoreMallList(token, page, pagesize, cat_id);
    }

    /**
     * Takes only the token and has no paging or category filter.
     */
    @Override
    public Observable<BaseHttpResult<ScoreMallInexBean>> getScoreMallIndex(String token) {
        return RetrofitUtils.getHttpService()
                .scoreMallIndex(token);
    }

    /**
     * Shares the scoreMallCoupon endpoint with ScoreMallDetailModel, so changing that service
     * signature affects both models.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getScoreMallCoupon(String token, String coupon_id) {
        return RetrofitUtils.getHttpService()
                .scoreMallCoupon(token, coupon_id);
    }
}
