/*
 * Supports a shop detail screen with two lookups, one by shopId alone and one by shopId and
 * userId, plus collectDo for that same pair. Each call yields its own bean for the matching View
 * callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.CollectDoBean;
import com.dorvefen.reader.data.entity.answer.ShopDetailBean;
import com.dorvefen.reader.data.entity.answer.ShopHomeDetailsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopDetailsContract {

    interface View extends IView{
        void shopDetail(ShopDetailBean data);

        void shopHomeDetail(ShopHomeDetailsBean data);

        void collectDo(CollectDoBean data);


    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<ShopDetailBean>> getShopDetails(String shopId);

        Observable<BaseHttpResult<ShopHomeDetailsBean>> getHomeShopDetails(String shopId, String userId);

        /**
         * Unlike the other actions in this package, collectDo returns data, CollectDoBean, rather
         * than an empty entity.
         */
        Observable<BaseHttpResult<CollectDoBean>> collectDo(String shopId, String userId);

    }


}
