/*
 * Pairs a paged, location-filtered saved-address fetch with two view callbacks, one of which takes
 * PoiItem results that no model call here returns.
 */
package com.dorvefen.reader.mvp.contract;

import com.amap.api.services.core.PoiItem;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface SelectShopAddressContract {
    interface View extends IView{
        /**
         * PoiItem is the map services library's type, not something getAddressList returns.
         */
        void onLoadData(ArrayList<PoiItem> poiItems, boolean isRefresh);
        void showAddressList(List<AddressManageBean.RowsBean> rowsBeans, boolean isRefresh);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<AddressManageBean>> getAddressList(String token, String location, String type, String page, String page_size);
    }
}
