/*
 * Declares the two sides of a shop tenancy application. The Model method returns an Observable for
 * one request that carries the applicant, shop, address, coordinate and image fields, all as
 * strings. The View receives the server's message through apply once the request succeeds.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Contract for submitting a shop's tenancy application.
 */
public interface ShopApplyTenantsContract {
    interface View extends IView {
        /**
         * Receives the server's message once the application was accepted.
         */
        void apply(String msg);
    }

    interface Model extends IModel {
        /**
         * All twenty parameters are plain strings, including coordinates and image references, so
         * callers format numbers themselves. Argument order must match exactly, because swapping
         * two adjacent strings still compiles.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> shopApplyTenants(String token, String name, String mobile, String code,
                                                                     String shop_name, String cat_id, String province_name,
                                                                     String city_name, String area_name, String address,
                                                                     String house_number, String longitude, String latitude,
                                                                     String shop_img_1, String shop_img_2, String id_img_1,
                                                                     String id_img_2, String id_img_3, String lincense_1,
                                                                     String lincense_2);
    }
}
