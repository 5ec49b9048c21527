/*
 * Delegates to the service's scoreList, with paging before the token, which is the reverse of
 * MyProfitModel. The class implements MyScoreContract.Model even though its own name differs.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.MyScoreBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MyScoreContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages the points history.
 */
public class MyScoreListModel extends BaseModel implements MyScoreContract.Model {
    @Override
    public Observable<BaseHttpResult<MyScoreBean>> getScoreList(String page, String pagesize, String token) {
        return RetrofitUtils.getHttpService().scoreList(page, pagesize, token);
    }
}
