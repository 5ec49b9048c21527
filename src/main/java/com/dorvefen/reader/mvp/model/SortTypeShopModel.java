/*
 * Implements SortTypeShopContract.Model by forwarding a shop-list query with location, category,
 * sort, tag, search text and paging to the RetrofitUtils HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.home.ShopResListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.SortTypeShopContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SortTypeShopModel extends BaseModel implements SortTypeShopContract.Model {

    /**
     * All eight strings are passed in the same order with no parsing or defaults. Empty filters
     * such as search_val reach the service as they are.
     */
    @Override
    public Observable<BaseHttpResult<ShopResListBean>> shopList(String longitude, String latitude, String cat_id, String sort_type, String tag_id, String search_val, String page, String pagesize) {
        return RetrofitUtils.getHttpService()
                .shopList(longitude, latitude, cat_id, sort_type, tag_id, search_val, page, pagesize);
    }
}
