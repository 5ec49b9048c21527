/*
 * Runs AMap POI keyword searches page by page and hands each non-empty page of PoiItems to the
 * view. pageNumber is kept between calls: a refresh sets it to 1, and any other call advances it
 * before the query is built. The search runs asynchronously, and results arrive in the listener.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.AddressMapContract;
import com.dorvefen.reader.mvp.model.AddressMapModel;
import com.galsatra.baselibs.mvp.BasePresenter;

import java.util.ArrayList;

public class AddressMapPresenter extends BasePresenter<AddressMapContract.Model, AddressMapContract.View> {

    public PositionEntity positionEntity;

    @Override
    protected AddressMapContract.Model createModel() {
        return new AddressMapModel();
    }

    /**
     * pageNumber is changed only at the start of serarchAddress and is never stepped back,
     * whatever the search returns.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    public void serarchAddress(Context context, String keword, String area, boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        PoiSearch.Query query = new PoiSearch.Query(keword, "", area);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNumber);
        // A new PoiSearch and listener are created on each call, so each query's isRefresh is
        // captured by its own callback.
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (poiResult != null) {
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    // A null result or an empty page produces no view callback, and the result
                    // code in i is not checked.
                    if (poiItems != null && poiItems.size() > 0) {
                        getView().onLoadData(poiItems, isRefresh);
                    }
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

}
