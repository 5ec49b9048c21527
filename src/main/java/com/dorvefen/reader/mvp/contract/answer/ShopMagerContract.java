/*
 * Declares shop setup for the answer section. The Model offers a category list, two detail lookups
 * keyed only by token, an edit and an application, each emitting a BaseHttpResult. The View has
 * one callback per result type. editShop emits an empty entity, so the View's editShop callback
 * carries no data and only signals success.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.AnswerWaimaiGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Contract for shop setup: categories, current shop info, editing and applying.
 */
public interface ShopMagerContract {
    interface View extends IView {
        /**
         * Receives the ApplyShopBean emitted by applyShop.
         */
        void showDate(ApplyShopBean shopBean);

        void shop_catList(ShopCatsBean shopCatsBean);

        void getShopDeteil(AnswerGetInfoBean indexBean);

        void getWaimaiShopDeteil(AnswerWaimaiGetInfoBean indexBean);

        /**
         * Called after the shop was edited successfully.
         */
        void editShop();
    }

    interface Model extends IModel {
        /**
         * The only call here that takes no token.
         */
        Observable<BaseHttpResult<ShopCatsBean>> shop_cat();

        /**
         * Returns a different bean type from getShopDeteil for the same token.
         */
        Observable<BaseHttpResult<AnswerWaimaiGetInfoBean>> getWaimaiShopDeteil(String token);

        Observable<BaseHttpResult<AnswerGetInfoBean>> getShopDeteil(String token);

        /**
         * Takes the same shop fields as applyShop except type and the licence and identity images.
         * It has no shop id parameter, only the token.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> editShop(String token, String name, String cat_id, String logo, String images,
                                                             String realname, String mobile, String province_name, String city_name,
                                                             String area_name, String address, String door_number,
                                                             String begin_business_time, String end_business_time,
                                                             String longitude, String latitude, String desc);

        Observable<BaseHttpResult<ApplyShopBean>> applyShop(String token, String name, String cat_id, String type, String logo,
                                                            String images, String realname, String mobile, String province_name,
                                                            String city_name, String area_name, String address, String door_number,
                                                            String begin_business_time, String end_business_time,
                                                            String business_licence, String business_licence_1,
                                                            String card_image_front, String card_image_opposite,
                                                            String card_image_hand, String longitude, String latitude, String desc);
    }
}
