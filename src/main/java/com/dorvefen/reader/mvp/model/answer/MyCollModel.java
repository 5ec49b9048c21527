/*
 * Fetches a paged collection list that takes location values, through myColl on the answer
 * service.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MyCollBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MyCollContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MyCollModel extends BaseModel implements MyCollContract.Model {
    @Override
    public Observable<BaseHttpResult<MyCollBean>> getMyColl(String token, String type, String longitude, String latitude, String page, String pagesize) {
        // longitude and latitude are Strings sent between type and the paging pair; no coordinate
        // check happens here.
        return RetrofitUtils.getHttpAnswerService().myColl(token, type, longitude, latitude, page, pagesize);
    }
}
