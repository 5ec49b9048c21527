/*
 * Implements ShopStoreDetailContract.Model by fetching one goods detail through the RetrofitUtils
 * HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.home.GoodsDetailBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ShopStoreDetailContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopStoreDetailModel extends BaseModel implements ShopStoreDetailContract.Model {

    /**
     * Sends only goods_id and no token, and returns the service Observable unchanged.
     */
    @Override
    public Observable<BaseHttpResult<GoodsDetailBean>> goodsDetail(String goods_id) {
        return RetrofitUtils.getHttpService()
                .goodsDetail(goods_id);
    }
}
