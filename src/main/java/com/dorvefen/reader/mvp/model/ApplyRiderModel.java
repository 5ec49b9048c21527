/*
 * Submits a rider application, passing the token, contact details, code and four image fields
 * straight to the service's applyRider.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ApplyRiderContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ApplyRiderModel extends BaseModel implements ApplyRiderContract.Model {
    /**
     * The three id_img fields and health_img are Strings, so images reach this method as
     * already-prepared values rather than files or byte data.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> applyRider(String token, String name, String mobile, String code, String id_img_1, String id_img_2, String id_img_3, String health_img) {
        return RetrofitUtils.getHttpService().applyRider(token, name, mobile, code, id_img_1, id_img_2, id_img_3, health_img);
    }
}
