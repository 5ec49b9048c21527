/*
 * Exposes three product requests through ProdectDetailsContract.Model, each a single call on the
 * answer service from RetrofitUtils. The Observable is returned without subscribing, so the caller
 * decides when the request runs and where results are observed. Nothing is cached or shared
 * between calls.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ProdectDetailsContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ProdectDetailsModel  extends BaseModel implements ProdectDetailsContract.Model{

    @Override
    public Observable<BaseHttpResult<ProductDetailsBean>> getProductInfo(String token, String product_id) {
        return RetrofitUtils.getHttpAnswerService().shopProductInfo(token,product_id);
    }

    @Override
    public Observable<BaseHttpResult<ProductDetailsBean>> getHomeProduct_info(String product_id) {
        // Unlike getProductInfo, no token is sent here; only product_id reaches product_info.
        return  RetrofitUtils.getHttpAnswerService().product_info(product_id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> productDel(String token, String id) {
        return  RetrofitUtils.getHttpAnswerService().productDel(token,id);
    }
}
