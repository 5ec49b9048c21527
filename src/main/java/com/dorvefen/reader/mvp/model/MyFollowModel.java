package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.MyFollowBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MyFollowContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Pages the followed shops, with distances from the given position.
 */
public class MyFollowModel extends BaseModel implements MyFollowContract.Model {
    /**
     * The contract method is getMyFollowLists, but the service method is getMyFollowList, so a
     * rename has to touch both names.
     */
    @Override
    public Observable<BaseHttpResult<MyFollowBean>> getMyFollowLists(String token, String page, String pagesize, String longitude, String latitude) {
        // Paging comes before position in the argument list, and longitude comes before latitude.
        return RetrofitUtils.getHttpService().getMyFollowList(token, page, pagesize, longitude, latitude);
    }
}
