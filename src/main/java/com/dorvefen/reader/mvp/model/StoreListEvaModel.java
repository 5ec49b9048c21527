/*
 * Implements StoreListEvaContract.Model by requesting a page of comments for one goods item
 * through the RetrofitUtils HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.home.GoodsEvaluateBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.StoreListEvaContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class StoreListEvaModel extends BaseModel implements StoreListEvaContract.Model {

    /**
     * Puts the paging arguments first and goods_id last, matching goodsComment. No token is sent.
     */
    @Override
    public Observable<BaseHttpResult<GoodsEvaluateBean>> goodsComment(String page, String pagesize, String goods_id) {
        return RetrofitUtils.getHttpService()
                .goodsComment(page, pagesize, goods_id);
    }
}
