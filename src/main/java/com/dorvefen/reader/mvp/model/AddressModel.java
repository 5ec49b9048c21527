/*
 * Sends an address record to the server by passing thirteen String fields straight to the
 * service's addAdderss call and returning its Observable unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.AddressContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AddressModel extends BaseModel implements AddressContract.Model {
    /**
     * Every field is a String, so the compiler cannot catch a misordered argument, for example
     * longitude and latitude swapped; keep the order identical to addAdderss.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> addAdderss(String token, String id, String sex, String name, String mobile, String province, String city, String area, String address, String house_number, String tag_id, String longitude, String latitude) {
        return RetrofitUtils.getHttpService().addAdderss(token, id, sex, name, mobile, province, city, area, address, house_number, tag_id, longitude, latitude);
    }


}
