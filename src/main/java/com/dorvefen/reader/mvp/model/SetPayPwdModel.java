/*
 * Implements SetPayPwdContract.Model with one call that sets the payment password through the
 * RetrofitUtils HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.SetPayPwdContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SetPayPwdModel extends BaseModel implements SetPayPwdContract.Model {

    /**
     * The arguments arrive as paypsw, type, token but are passed as token, type, paypsw, so this
     * order must match setPayPsw.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updatePayPsw(String paypsw, String type, String token) {
        return RetrofitUtils.getHttpService()
                .setPayPsw(token, type, paypsw);
    }
}
