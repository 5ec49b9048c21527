/*
 * Lists the coupons for a shop and receives a single coupon. Each call is forwarded, together with
 * the user token, to the service, and its Observable is returned unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CouponListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.CashCouponListContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class CashCouponListModel extends BaseModel implements CashCouponListContract.Model {
    @Override
    public Observable<BaseHttpResult<CouponListBean>> getCouponsList(String token, String shopId) {
        return RetrofitUtils.getHttpService().getCouponsList(token, shopId);
    }

    /**
     * coupon_id picks which coupon to receive; the reply's result type is BaseEmptyEntity.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> receiveCoupon(String token, String coupon_id) {
        return RetrofitUtils.getHttpService().receiveCoupon(token, coupon_id);
    }
}
