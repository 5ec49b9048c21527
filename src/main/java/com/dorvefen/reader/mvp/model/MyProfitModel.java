/*
 * Delegates to the service's myPriceLists, passing the token first and then the page and page size
 * as strings.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.MyProfitBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MyProfitContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages the user's earnings.
 */
public class MyProfitModel extends BaseModel implements MyProfitContract.Model {
    @Override
    public Observable<BaseHttpResult<MyProfitBean>> myPriceLists(String token, String page, String pagesize) {
        return RetrofitUtils.getHttpService().myPriceLists(token, page, pagesize);
    }
}
