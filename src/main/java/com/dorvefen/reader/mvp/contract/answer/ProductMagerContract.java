/*
 * Backs a product list screen with one paged query whose ProductIndexBean goes to showDate along
 * with the isr flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ProductMagerContract {

    interface View extends IView {
        void showDate(ProductIndexBean data, boolean isr);
    }

    interface Model extends IModel {
        /**
         * pageIndex is a String, like every other argument here.
         */
        Observable<BaseHttpResult<ProductIndexBean>> getShop_list(String keyword, String articleId, String shopId, String pageIndex);

    }


}
