/*
 * Supports shop search with hot keywords and a local history. The Model fetches hot terms and
 * search results, and the View shows all three kinds of data.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.local.entity.SearchRecord;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeSearchContract {
    interface View extends IView {
        /**
         * Hot terms arrive as plain strings.
         */
        void showHotSearch(List<String> data);
        /**
         * SearchRecord comes from the local entity package, and the Model has no call that returns
         * history.
         */
        void showSearchRecord(List<SearchRecord> data);
        /**
         * Receives the whole ShopListBean rather than its rows, together with hasMore.
         */
        void showSearchResult(HomeIndexBean.ShopListBean rows, boolean hasMore);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<List<String>>> hotSearch();
        /**
         * Searches by keyword with paging and coordinates, all passed as Strings.
         */
        Observable<BaseHttpResult<HomeIndexBean.ShopListBean>> shopSearch(String keyName, String page, String pageSize, String longitude, String latitude);
    }

}
