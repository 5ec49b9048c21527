/*
 * Implements ShopDetailContract.Model with four pass-through requests to the RetrofitUtils HTTP
 * service: shop detail, following and unfollowing a shop, and listing its goods. No state is
 * shared between the calls, and each returns the service Observable unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.entity.main.home.ShopGoodsListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ShopDetailContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopDetailModel extends BaseModel implements ShopDetailContract.Model {

    /**
     * Coordinates are passed as strings before shop_id and token, in the order shopDetail expects.
     */
    @Override
    public Observable<BaseHttpResult<ShopDetailBean>> shopDetail(String longitude, String latitude, String shop_id, String token) {

        return RetrofitUtils.getHttpService()
                .shopDetail(longitude, latitude, shop_id, token);

    }

    /**
     * followAdd and followCancle take the same token and shopid, so the caller picks one based on
     * the current follow state.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> followAdd(String token, String shopid) {
        return RetrofitUtils.getHttpService()
                .followAdd(token, shopid);
    }

    /**
     * The contract method name followCancle maps to the service method followCancel.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> followCancle(String token, String shopid) {

        return RetrofitUtils.getHttpService()
                .followCancel(token, shopid);
    }

    /**
     * Takes no token, unlike the other three methods, and passes shop_id and type as they are.
     */
    @Override
    public Observable<BaseHttpResult<ShopGoodsListBean>> shopGoodsList(String shop_id, String type) {
        return RetrofitUtils.getHttpService()
                .shopGoodsList(shop_id, type);

    }

}
