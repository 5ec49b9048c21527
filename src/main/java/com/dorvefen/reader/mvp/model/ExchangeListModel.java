/*
 * Loads a page of exchange records for the token's user; the contract's exchangeLists maps onto
 * the service's exchangeList.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.ExchangeListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ExchangeListContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ExchangeListModel extends BaseModel implements ExchangeListContract.Model {

    /**
     * Token, page and pagesize pass through unchanged in that order.
     */
    @Override
    public Observable<BaseHttpResult<ExchangeListBean>> exchangeLists(String token, String page, String pagesize) {
        return RetrofitUtils.getHttpService().exchangeList(token, page, pagesize);
    }
}
