/*
 * Lists products in two ways. product_list pages through the products of a given shop_id, while
 * shop_product_list pages by status, is identified only by token and uses the same productIndex
 * request as ProductMagerModel. Both return the answer service's Observable unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.AnswerShopProductBean;
import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopInforContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopInforModel  extends BaseModel implements ShopInforContract.Model {


    @Override
    public Observable<BaseHttpResult<AnswerShopProductBean>> product_list(String token, String shop_id, String page, String pagesize) {
        return RetrofitUtils.getHttpAnswerService().product_list(token,shop_id,page,pagesize);
    }

    @Override
    public Observable<BaseHttpResult<ProductIndexBean>> shop_product_list(String token, String status, String page, String pagesize) {
        return RetrofitUtils.getHttpAnswerService().productIndex(token,status,page,pagesize);
    }
}
