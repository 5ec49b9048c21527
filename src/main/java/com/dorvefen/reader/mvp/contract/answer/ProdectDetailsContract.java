/*
 * Pairs a product detail screen with its data source: two Model lookups both yield
 * ProductDetailsBean, one keyed by shop and product and one by product alone, plus a delete whose
 * empty result maps to productDel.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ProdectDetailsContract {

    interface View extends IView{
        void shopProductDetail(ProductDetailsBean data);

        void productDel();
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<ProductDetailsBean>> getProductInfo(String shopId, String productId);

        Observable<BaseHttpResult<ProductDetailsBean>> getHomeProduct_info(String productId);

        /**
         * Takes productId first and id second; both are Strings, so swapping them still compiles.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> productDel(String productId, String id);
    }


}
