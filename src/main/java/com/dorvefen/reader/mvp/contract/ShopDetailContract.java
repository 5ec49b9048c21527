/*
 * Groups a shop detail fetch, follow and unfollow calls, and a goods list search with view
 * callbacks for the detail, the goods categories and the follow state.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.entity.main.home.ShopGoodsListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ShopDetailContract {
    interface View extends IView{
        void showShopDetail(ShopDetailBean shopDetailBean);
        void showGoodslist(List<ShopDetailBean.CatListBean> catList,int totalNum);
        /**
         * Takes a boolean, since both follow calls return empty entities and the caller has to
         * supply the new state.
         */
        void onRefreshFollow(boolean isFollowed);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<ShopDetailBean>> shopDetail(String token, String id, String latitude, String longitude);
        Observable<BaseHttpResult<BaseEmptyEntity>> followAdd(String token, String id);
        Observable<BaseHttpResult<BaseEmptyEntity>> followCancle(String token, String id);
        /**
         * Takes no token, only the shop id and goods_name.
         */
        Observable<BaseHttpResult<ShopGoodsListBean>> shopGoodsList(String id, String goods_name);
    }
}
