/*
 * Fetches a page of addresses through the service's getAddressList and hands back the Observable
 * with no scheduling, retry or error mapping added.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.AddresslistContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AddresslistModel extends BaseModel implements AddresslistContract.Model {
    /**
     * Same call and argument order as AddressManageModel.getAddressList; page and pagesize arrive
     * as Strings, so any numeric conversion happens before this call.
     */
    @Override
    public Observable<BaseHttpResult<AddressManageBean>> getAddressList(String token, String page, String pagesize,String search_key,String shopid ) {
        return RetrofitUtils.getHttpService().getAddressList(token, page, pagesize, search_key,shopid);
    }
}
