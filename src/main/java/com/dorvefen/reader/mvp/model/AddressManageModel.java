/*
 * Forwards address-list and address-delete requests to the HTTP service from RetrofitUtils. It
 * returns that service's Observables unchanged, keeps no state between calls, and adds no
 * scheduling, retry or error mapping.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.AddressManageContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AddressManageModel extends BaseModel implements AddressManageContract.Model {
    /**
     * All five Strings pass through in the same order, so a swapped page and pagesize would still
     * compile and reach the server.
     */
    @Override
    public Observable<BaseHttpResult<AddressManageBean>> getAddressList(String token, String page, String pagesize, String search_key,String shopid ) {
        return RetrofitUtils.getHttpService().getAddressList(token, page, pagesize, search_key,shopid);
    }

    /**
     * The id comes before the token here, the reverse of getAddressList, matching the argument
     * order of delAdderss.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> delAddress(String id, String token) {
        return RetrofitUtils.getHttpService().delAdderss(id, token);
    }
}
