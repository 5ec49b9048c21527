/*
 * Implements ShopApplyTenantsContract.Model by sending one shop application through the
 * RetrofitUtils HTTP service. The form fields, location and image references are passed along with
 * no transformation.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ShopApplyTenantsContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopApplyTenantsModel extends BaseModel implements ShopApplyTenantsContract.Model {

    /**
     * All twenty parameters are plain strings, including longitude and latitude. Nothing is
     * checked or defaulted here, so empty or null fields reach the service unchanged.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> shopApplyTenants(String token, String name, String mobile, String code, String shop_name, String cat_id,
                                                                        String province_name, String city_name, String area_name, String address, String house_number,
                                                                        String longitude, String latitude, String shop_img_1, String shop_img_2, String id_img_1,
                                                                        String id_img_2, String id_img_3, String lincense_1, String lincense_2) {
        // The arguments are forwarded by position and share one type, so any change to the order
        // on either side must keep the two lists aligned or fields will be silently swapped.
        return RetrofitUtils.getHttpService()
                .shopApplyTenants(token, name, mobile, code, shop_name, cat_id, province_name, city_name, area_name,
                        address, house_number, longitude, latitude, shop_img_1, shop_img_2, id_img_1, id_img_2, id_img_3, lincense_1, lincense_2);
    }
}
