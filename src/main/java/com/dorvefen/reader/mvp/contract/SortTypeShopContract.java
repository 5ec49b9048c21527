/*
 * Defines one paged shop-list request with every filter passed as a String, and two View
 * callbacks: one for category entries and one for shop rows with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.entity.main.home.ShopResListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SortTypeShopContract {

    interface Model extends IModel{
        /**
         * Every parameter, page and pageSize included, is a String, so numeric values must be
         * converted before the call.
         */
        Observable<BaseHttpResult<ShopResListBean>> shopList(String page, String pageSize, String catId,
                                                             String points, String x, String y, String name, String type);
    }

    interface View extends IView{

        //展示商品分类栏目
        void showCatList(List<ShopResListBean.CatListBean> data);
        //展示商家列表
        void showShopList(List<HomeIndexBean.ShopListBean.RowsBean> data,boolean isLoadMore);

    }

}
