/*
 * Drives a shop list filtered by position: getShop_list pages through shops by coordinates,
 * category, keyword and sort fields, and shop_cat loads categories with no arguments.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface SurroundContract {

    interface View extends IView{
        void showDate(SurroundBean data, boolean isr);

        void shop_catList(ShopCatsBean data);
    }

    interface  Model extends IModel{
        /**
         * Longitude comes before latitude here, the reverse of the other location queries in this
         * package.
         */
        Observable<BaseHttpResult<SurroundBean>> getShop_list(String longitude, String latitude, String categoryId, String keyword, String ordering, String field, String pageIndex, String pageSize);

        Observable<BaseHttpResult<ShopCatsBean>> shop_cat();

    }


}
