/*
 * Implements ShopTenantsContract.Model by requesting shop tenant data for a given type from the
 * RetrofitUtils HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ShopTenantsContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopTenantsModel extends BaseModel implements ShopTenantsContract.Model {

    /**
     * type is forwarded unchecked, and no token is sent.
     */
    @Override
    public Observable<BaseHttpResult<ShopTenantsBean>> shopTenants(String type) {
        return RetrofitUtils.getHttpService()
                .shopTenants(type);
    }
}
