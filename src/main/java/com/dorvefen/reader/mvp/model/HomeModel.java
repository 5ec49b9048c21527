/*
 * Loads the home feed as a HomeIndexBean by forwarding location, sort, tag, paging and token to
 * the service's publicHomeIndex.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.HomeContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements HomeContract.Model {
    /**
     * The token is the last argument here, unlike most token-bearing calls in these models, where
     * it comes first.
     */
    @Override
    public Observable<BaseHttpResult<HomeIndexBean>> homeIndex(String longitude, String latitude, String sort_type, String tag_id, String page, String pagesize, String token) {
        return RetrofitUtils.getHttpService().publicHomeIndex(longitude, latitude, sort_type, tag_id, page, pagesize, token);
    }
}
