/*
 * Implements RiderInfoContract.Model by passing the caller's token to the shared HTTP service from
 * RetrofitUtils and returning that service's Observable as is.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.RiderInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.RiderInfoContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class RiderInfoModel extends BaseModel implements RiderInfoContract.Model {

    /**
     * Nothing is subscribed, scheduled or unwrapped here, so the caller handles threading and
     * reads the BaseHttpResult.
     */
    @Override
    public Observable<BaseHttpResult<RiderInfoBean>> riferInfo(String token) {
        return RetrofitUtils.getHttpService()
                .riferInfo(token);
    }
}
