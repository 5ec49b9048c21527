/*
 * Two requests. orderConfirm returns an OrderConfirmBean preview for one delivery type.
 * createOrder places the order and returns a CreateOrderSuccessBean, which the view gets through
 * createOrderSuccess.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Contract for the order confirmation screen: a confirm preview, then creating the order.
 */
public interface ConfirmTakeFoodContract {
    interface View extends IView {
        /**
         * Called once the confirm preview for the given delivery type has been stored on the presenter.
         */
        void showConfirmResult(String deli_type);

        void createOrderSuccess(CreateOrderSuccessBean bean);
    }

    interface Model extends IModel {
        /**
         * All seven parameters after the token also appear in createOrder but in a different
         * order: there shop_id comes first and address_id moves after deli_pattern.
         */
        Observable<BaseHttpResult<OrderConfirmBean>> orderConfirm(String token, String address_id, String shop_id, String goods_id,
                                                                  String sku_code, String nums, String order_type, String deli_type);

        /**
         * Beyond the preview's fields, it adds deli_pattern, the timing pair is_at_once and
         * expect_time, pack_num, user_tel, desc, two coupon ids and table_number, all passed as
         * strings.
         */
        Observable<BaseHttpResult<CreateOrderSuccessBean>> createOrder(String token, String shop_id, String goods_id, String sku_code,
                                                                       String nums, String order_type, String deli_type, String deli_pattern,
                                                                       String address_id, String is_at_once, String expect_time, String pack_num,
                                                                       String user_tel, String desc, String shop_coupon_id,
                                                                       String plat_coupon_id, String table_number);
    }
}
