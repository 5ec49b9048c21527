/*
 * Declares a shop application for the answer section. The Model sends one request with shop,
 * owner, address, opening hours, licence and identity image fields plus coordinates. It emits an
 * ApplyShopBean, which the View receives through showDate. ShopMagerContract.Model declares a
 * method with the same signature.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Contract for submitting a shop application in the answer centre.
 */
public interface ApplyShopsContract {
    interface View extends IView {
        void showDate(ApplyShopBean shopBean);
    }

    interface Model extends IModel {
        /**
         * There are twenty-three string parameters, so the compiler cannot catch two swapped
         * arguments. Keep the order in step with the HTTP service call.
         */
        Observable<BaseHttpResult<ApplyShopBean>> applyShop(String token, String name, String cat_id, String type, String logo,
                                                            String images, String realname, String mobile, String province_name,
                                                            String city_name, String area_name, String address, String door_number,
                                                            String begin_business_time, String end_business_time,
                                                            String business_licence, String business_licence_1,
                                                            String card_image_front, String card_image_opposite,
                                                            String card_image_hand, String longitude, String latitude, String desc);
    }
}
