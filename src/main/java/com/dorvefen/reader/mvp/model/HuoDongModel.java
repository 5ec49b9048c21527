/*
 * Fetches one page of a curated shop selection by id. It forwards the position and paging strings
 * unchanged to the HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.HomeChoiceBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.HuoDongContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages one curated shop selection.
 */
public class HuoDongModel extends BaseModel implements HuoDongContract.Model {
    @Override
    public Observable<BaseHttpResult<HomeChoiceBean>> shopChoice(String longitude, String latitude, String id, String page, String pagesize) {
        // Page and page size arrive as strings, so callers format the numbers. Longitude comes
        // before latitude.
        return RetrofitUtils.getHttpService().shopChoice(longitude, latitude, id, page, pagesize);
    }
}
