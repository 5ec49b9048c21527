/*
 * Lists and deletes browsing history through the HTTP service. Both calls need the token. Listing
 * pages with a position so distances can be given. Deletion returns only an empty entity, so no
 * updated list comes back from it.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.MyFootmarkBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MyFootmarkContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages and deletes the visited-shop history.
 */
public class MyFootmarkModel extends BaseModel implements MyFootmarkContract.Model {
    @Override
    public Observable<BaseHttpResult<MyFootmarkBean>> getMyFootmarkLists(String token, String page, String pagesize, String longitude, String latitude) {
        // Uses the same argument order as MyFollowModel: token, page, page size, then longitude
        // and latitude.
        return RetrofitUtils.getHttpService().getMyFootmarkList(token, page, pagesize, longitude, latitude);
    }

    /**
     * The ids to delete travel in one string as id_arr.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> delMyFootmark(String token, String id_arr) {
        // The contract's delMyFootmark maps to the service's delFootmark.
        return RetrofitUtils.getHttpService().delFootmark(token, id_arr);
    }
}
