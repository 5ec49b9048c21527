/*
 * Serves an address picker from two sources. One is a keyword POI search through the AMap
 * PoiSearch library, paged by poiNumber. The other is the user's saved addresses from the model,
 * paged by pageNumber and sent with shopId. Each source keeps its own counter and a page size of
 * 20; the counter is reset to 1 on refresh and moved forward by one on load-more. POI results go
 * to onLoadData and saved addresses to showAddressList, each with the refresh flag.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.SelectShopAddressContract;
import com.dorvefen.reader.mvp.model.SelectShopAddressModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import java.util.ArrayList;

public class SelectShopAddressPresenter extends BasePresenter<SelectShopAddressContract.Model,
        SelectShopAddressContract.View> {
    public PositionEntity positionEntity;
    private int poiNumber = 1;
    private int poiSize = 20;
    private int pageNumber = 1;
    private int pageSize = 20;
    public String shopId="";

    @Override
    protected SelectShopAddressContract.Model createModel() {
        return new SelectShopAddressModel();
    }

    /**
     * input is the search keyword, and area is passed to the query as its city. The page number
     * and size are set on the query before the search object is built.
     */
    public void serarchAddress(Context context, String input, String area, boolean isRefresh) {
        if (isRefresh) {
            poiNumber = 1;
        } else {
            poiNumber = poiNumber + 1;
        }
        PoiSearch.Query query = new PoiSearch.Query(input, "", area);
        query.setPageSize(poiSize);
        query.setPageNum(poiNumber);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The result code i is not checked. A null result or an empty POI list just
                // returns, so the view hears nothing and poiNumber keeps the value set above.
                if (null != poiResult) {
                    ArrayList<PoiItem> poiItemArrayList = poiResult.getPois();
                    if (null != poiItemArrayList && poiItemArrayList.size() > 0) {
                        getView().onLoadData(poiItemArrayList, isRefresh);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // The listener runs when the asynchronous search completes; a new PoiSearch and a new
        // listener are created on every call.
        poiSearch.searchPOIAsyn();
    }

    public void getAddressList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        // The shopId field is sent as the last argument; it starts empty, and callers set it
        // before requesting.
        getModel().getAddressList(UserPrefManager.getToken(), String.valueOf(pageNumber), String.valueOf(pageSize),"",shopId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressManageBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddressManageBean> response) {
                        if(null!=response.getData()){
                            getView().showAddressList(response.getData().getRows(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        // Only the saved-address list steps its page back on failure; the POI
                        // search has no failure path here.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMessage);
                    }
                });
    }

}
