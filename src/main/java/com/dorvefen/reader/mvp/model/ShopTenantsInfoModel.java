/*
 * Implements ShopTenantsInfoContract.Model by requesting the caller's shop application info from
 * the RetrofitUtils HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.ShopApplyInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ShopTenantsInfoContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopTenantsInfoModel extends BaseModel implements ShopTenantsInfoContract.Model {

    /**
     * The result is keyed only by token, with no application id passed.
     */
    @Override
    public Observable<BaseHttpResult<ShopApplyInfoBean>> shopApplyInfo(String token) {
        return RetrofitUtils.getHttpService()
                .shopApplyInfo(token);
    }
}
