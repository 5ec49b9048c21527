/*
 * Drives the home screen from a single request. homeIndex yields a HomeIndexBean, and the View has
 * separate callbacks for banners, choices, shop rows, coupons, a menu and a message count, plus
 * ones for the location address and a success state.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface View extends IView {
        void showBannerList(List<HomeIndexBean.BannerBean> data);
        void showChoiceList(List<HomeIndexBean.ChoiceBean> data);
        /**
         * Only the shop rows carry a hasMore flag, so they are the part that pages.
         */
        void showShopList(List<HomeIndexBean.ShopListBean.RowsBean> data, boolean hasMore);
        void showLocationAddress(String address);
        void showMessageNum(int num);
        void showSuccessContent();
        void showGrantCoupons(List<HomeIndexBean.GrantCoupons> data);
        /**
         * Takes a list of lists, so the menu categories arrive already grouped.
         */
        void showMenuList(List<List<HomeIndexBean.ShopCatBean>> data);
    }

    interface Model extends IModel {
        /**
         * Carries a cityid and a nearby string besides the token, paging and coordinates.
         */
        Observable<BaseHttpResult<HomeIndexBean>> homeIndex(String token, String page, String pageSize, String cityid, String longitude, String latitude,String nearby);
    }

}
