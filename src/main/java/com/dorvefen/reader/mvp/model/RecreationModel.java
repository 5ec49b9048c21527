/*
 * Fetches one page of game circle entries without a token. Page and page size are passed as
 * strings.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.find.RecreationBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.RecreationContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages the game circle news.
 */
public class RecreationModel extends BaseModel implements RecreationContract.Model {
    @Override
    public Observable<BaseHttpResult<RecreationBean>> gameCircleList(String page, String pagesize) {
        return RetrofitUtils.getHttpService().gameCircleList(page, pagesize);
    }
}
