/*
 * Fetches the shops linked to one banner, page by page, near the given coordinates, and shows them
 * as home shop rows.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.HomeBannerListBean;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeBannerListContract {
    interface View extends IView {
        /**
         * Receives the same shop row type that the home screen uses.
         */
        void showBannerlist(List<HomeIndexBean.ShopListBean.RowsBean> data, boolean hasMore);
    }

    interface Model extends IModel {
        /**
         * The response type, HomeBannerListBean, differs from the HomeIndexBean row type the View
         * takes, so the rows have to be taken out before the callback.
         */
        Observable<BaseHttpResult<HomeBannerListBean>> banner_shops(String banner_id, String page, String pageSize, String longitude, String latitude);
    }

}
