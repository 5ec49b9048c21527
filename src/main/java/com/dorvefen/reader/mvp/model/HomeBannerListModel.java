/*
 * Loads a page of shops for a banner, passing paging, coordinates and shop_id to the service's
 * banner_shops and returning its Observable.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.HomeBannerListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.HomeBannerListContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class HomeBannerListModel extends BaseModel implements HomeBannerListContract.Model {
    /**
     * Longitude precedes latitude; both are Strings, so swapping them compiles but sends the wrong
     * position.
     */
    @Override
    public Observable<BaseHttpResult<HomeBannerListBean>> banner_shops(String page, String pagesize, String longitude, String latitude, String shop_id) {

        return RetrofitUtils.getHttpService().banner_shops(page,pagesize,longitude,latitude,shop_id);

    }
}
