/*
 * Loads a page of reviews for one shop via the service's shopComment, with no token, returning a
 * ShopEvaluateBean Observable.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.home.ShopEvaluateBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.EvaluateContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class EvaluateModel extends BaseModel implements EvaluateContract.Model {
    /**
     * Paging comes before shop_id here, unlike the calls that lead with a token.
     */
    @Override
    public Observable<BaseHttpResult<ShopEvaluateBean>> shopComment(String page, String pagesize, String shop_id) {
        return RetrofitUtils.getHttpService().shopComment(page, pagesize, shop_id);
    }
}
