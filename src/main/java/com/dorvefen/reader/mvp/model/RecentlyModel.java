package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.order.RecentlyBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.RecentlyContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads the shops of recent orders, with distances from the given position.
 */
public class RecentlyModel extends BaseModel implements RecentlyContract.Model {
    /**
     * Latitude comes before longitude in this call, which is the reverse of the follow and history
     * lists.
     */
    @Override
    public Observable<BaseHttpResult<RecentlyBean>> latelyOrder(String token, String latitude, String longitude) {
        // Passes the strings straight to latelyOrder in the same order.
        return RetrofitUtils.getHttpService().latelyOrder(token, latitude, longitude);
    }
}
