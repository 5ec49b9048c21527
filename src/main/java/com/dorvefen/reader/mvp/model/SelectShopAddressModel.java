/*
 * Implements SelectShopAddressContract.Model by forwarding a paged and filtered address-list query
 * to the RetrofitUtils HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.SelectShopAddressContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SelectShopAddressModel extends BaseModel implements SelectShopAddressContract.Model {

    /**
     * All five strings go to getAddressList in the same order with no validation, so an empty
     * search_key or shopid reaches the service unchanged.
     */
    @Override
    public Observable<BaseHttpResult<AddressManageBean>> getAddressList(String token, String page, String pagesize, String search_key, String shopid) {
        return RetrofitUtils.getHttpService()
                .getAddressList(token, page, pagesize, search_key, shopid);
    }
}
