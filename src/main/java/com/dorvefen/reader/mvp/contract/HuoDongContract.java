/*
 * Fetches the shops for one choice id, page by page, near the given coordinates, and shows banners
 * and shop rows.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.HomeChoiceBean;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HuoDongContract {
    interface View extends IView {
        /**
         * The banners arrive here as plain strings, not as banner beans.
         */
        void showBannerList(List<String> data);
        void showShopList(List<HomeIndexBean.ShopListBean.RowsBean> rows, boolean hasMore);
    }

    interface Model extends IModel {
        /**
         * Yields a HomeChoiceBean, whose content the View receives split into banners and rows.
         */
        Observable<BaseHttpResult<HomeChoiceBean>> shopChoice(String choose_id, String page, String pageSize, String longitude, String latitude);
    }

}
