/*
 * Provides shop search and hot search terms. shopSearch returns HomeIndexBean.ShopListBean, the
 * shop-list type nested in the home feed bean, and hotSearch returns a plain list of strings. Both
 * forward directly to the service with no caching.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.HomeSearchContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HomeSearchModel extends BaseModel implements HomeSearchContract.Model {
    /**
     * search_val is sent as typed, between the coordinates and the paging values.
     */
    @Override
    public Observable<BaseHttpResult<HomeIndexBean.ShopListBean>> shopSearch(String longitude, String latitude, String search_val, String page, String pagesize) {
        return RetrofitUtils.getHttpService().shopSearch(longitude, latitude, search_val, page, pagesize);
    }

    /**
     * Nothing is cached here, so each call returns a new request from the service.
     */
    @Override
    public Observable<BaseHttpResult<List<String>>> hotSearch() {
        return RetrofitUtils.getHttpService().hotSearch();
    }
}
