/*
 * Forwards a paged coupon query, filtered by type, shop, scene and order price, straight to the
 * HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MyOrderCouponContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages the coupons usable for an order.
 */
public class MyOrderCouponModel extends BaseModel implements MyOrderCouponContract.Model {
    @Override
    public Observable<BaseHttpResult<MyOrderCouponBean>> myCoupons(String page, String pagesize, String type, String shop_id, String scene, String order_price, String token) {
        // The token comes last here, unlike most calls in these models. The order price is passed
        // as a string.
        return RetrofitUtils.getHttpService().myCoupons(page, pagesize, type, shop_id, scene, order_price, token);
    }
}
