/*
 * Offers two product listings for a shop, product_list filtered by category, store and name and
 * the paged shop_product_list, each paired with a showDate variant that also takes isr.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.AnswerShopProductBean;
import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopInforContract {

    interface View extends IView{
        void showDate(AnswerShopProductBean data, boolean isr);

        void showShopDate(ProductIndexBean data, boolean isr);
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<AnswerShopProductBean>> product_list(String shopId, String categoryId, String storeId, String name);

        /**
         * shopId comes first here, whereas ProductMagerContract's getShop_list takes it third.
         */
        Observable<BaseHttpResult<ProductIndexBean>> shop_product_list(String shopId, String keyword, String articleId, String pageIndex);

    }


}
