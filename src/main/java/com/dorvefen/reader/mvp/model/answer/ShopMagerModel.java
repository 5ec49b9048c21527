/*
 * Covers shop setup on the answer service. shop_cat loads ShopCatsBean categories, while
 * getWaimaiShopDeteil and getShopDeteil call get_shop_info and get_info and return different bean
 * types. editShop and applyShop each send a full set of shop fields. Every method returns its
 * Observable unsubscribed, so a screen can chain loading categories and details with a later
 * submit as it needs.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.AnswerWaimaiGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopMagerContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopMagerModel extends BaseModel implements ShopMagerContract.Model{


    @Override
    public Observable<BaseHttpResult<ShopCatsBean>> shop_cat() {
        // Takes no token; SurroundModel makes the same call.
        return  RetrofitUtils.getHttpAnswerService().shop_cat();
    }

    @Override
    public Observable<BaseHttpResult<AnswerWaimaiGetInfoBean>> getWaimaiShopDeteil(String token) {
        return RetrofitUtils.getHttpAnswerService().get_shop_info(token);
    }

    @Override
    public Observable<BaseHttpResult<AnswerGetInfoBean>> getShopDeteil(String token) {
        return RetrofitUtils.getHttpAnswerService().get_info(token);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> editShop(String token, String name, String cat_id, String logo, String images, String realname, String mobile, String province_name, String city_name, String area_name, String address, String door_number, String begin_business_time, String end_business_time, String longitude, String latitude, String desc) {
        // Seventeen String fields are forwarded by position, with longitude and latitude after the
        // business hours. Keep this order aligned with edit_shop's parameters, or values land
        // under the wrong names without any compile error.
        return RetrofitUtils.getHttpAnswerService().edit_shop(token,name,cat_id,logo,images,realname,mobile,province_name,city_name,area_name,address,door_number,begin_business_time,end_business_time,longitude,latitude,desc);
    }

    @Override
    public Observable<BaseHttpResult<ApplyShopBean>> applyShop(String token, String name, String cat_id, String type, String logo, String images, String realname, String mobile, String province_name, String city_name, String area_name, String address, String door_number, String begin_business_time, String end_business_time, String business_licence, String business_licence_1, String card_image_front, String card_image_opposite, String card_image_hand, String longitude, String latitude, String desc) {
        // Differs from editShop by adding type, the two business_licence values and the three
        // card_image values, with longitude and latitude placed after them. It returns an
        // ApplyShopBean instead of BaseEmptyEntity, so the two calls cannot share a result handler
        // unchanged.
        return RetrofitUtils.getHttpAnswerService().applyShop(token,name,cat_id,type,logo,images,realname,mobile,province_name,city_name,area_name,address,door_number,begin_business_time,end_business_time,business_licence,business_licence_1,card_image_front,card_image_opposite,card_image_hand,longitude,latitude,desc);
    }
}
