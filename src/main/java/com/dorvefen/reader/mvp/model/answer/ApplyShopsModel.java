/*
 * Submits a shop application in one answer-service call, passing each of the caller's fields as a
 * separate String argument.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopsContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ApplyShopsModel extends BaseModel implements ApplyShopsContract.Model {
    @Override
    public Observable<BaseHttpResult<ApplyShopBean>> applyShop(String token, String name, String cat_id, String type, String logo, String images, String realname, String mobile, String province_name, String city_name, String area_name, String address, String door_number, String begin_business_time, String end_business_time, String business_licence, String business_licence_1, String card_image_front, String card_image_opposite, String card_image_hand, String longitude, String latitude, String desc) {
        // All 23 arguments are Strings passed by position. Reordering either the parameter list or
        // this call still compiles, but it sends values under the wrong names, so the order must
        // match applyShop's declaration exactly. Image, licence and location values go through as
        // given.
        return RetrofitUtils.getHttpAnswerService().applyShop(token, name, cat_id, type, logo, images, realname, mobile, province_name, city_name, area_name, address, door_number, begin_business_time, end_business_time, business_licence, business_licence_1, card_image_front, card_image_opposite, card_image_hand, longitude, latitude, desc);
    }
}
