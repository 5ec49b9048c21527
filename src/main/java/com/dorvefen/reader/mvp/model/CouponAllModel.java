/*
 * Fetches a filtered page of coupons, forwarding the token, paging, type, status and cat_id to the
 * service's getCouponAll.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.CouponAllContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class CouponAllModel extends BaseModel implements CouponAllContract.Model {
    /**
     * No value is checked here; type, status and cat_id reach the service exactly as passed.
     */
    @Override
    public Observable<BaseHttpResult<CouponAllListBean>> getCouponAll(String token, String page, String pagesize, String type, String status, String cat_id) {
        return RetrofitUtils.getHttpService().getCouponAll(token, page, pagesize, type, status, cat_id);
    }
}
