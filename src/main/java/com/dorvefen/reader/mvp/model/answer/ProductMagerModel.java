/*
 * Fetches one page of products filtered by status and returns the answer service's productIndex
 * Observable unsubscribed. page and pagesize are forwarded as Strings, so any paging arithmetic
 * belongs to the caller.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ProductMagerContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ProductMagerModel extends BaseModel implements ProductMagerContract.Model{

    @Override
    public Observable<BaseHttpResult<ProductIndexBean>> getShop_list(String token, String status, String page, String pagesize) {
        return RetrofitUtils.getHttpAnswerService().productIndex(token,status,page,pagesize);
    }
}
