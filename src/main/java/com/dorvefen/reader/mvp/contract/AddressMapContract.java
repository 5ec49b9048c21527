/*
 * Declares an MVP pair whose View receives AMap PoiItem results. Its Model declares no calls of
 * its own.
 */
package com.dorvefen.reader.mvp.contract;

import com.amap.api.services.core.PoiItem;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

import java.util.ArrayList;

public interface AddressMapContract {
    interface View extends IView {
        /**
         * hasMore tells the view whether further results can be requested.
         */
        void onLoadData(ArrayList<PoiItem> datas, boolean hasMore);
    }

    interface Model extends IModel {
    }

}
