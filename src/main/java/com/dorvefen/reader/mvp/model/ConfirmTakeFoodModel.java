/*
 * Forwards two order requests: orderConfirm returns an OrderConfirmBean for the chosen shop,
 * goods, SKU and quantities, and createOrder submits an order and returns a
 * CreateOrderSuccessBean. Neither keeps anything between calls. Any values carried from the
 * confirm result into createOrder, such as address_id or the coupon ids, must be held and passed
 * in by the caller.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ConfirmTakeFoodContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ConfirmTakeFoodModel extends BaseModel implements ConfirmTakeFoodContract.Model {

    @Override
    public Observable<BaseHttpResult<OrderConfirmBean>> orderConfirm(String token, String address_id, String shop_id, String goods_id, String sku_code, String nums, String order_type, String deli_type) {
        return RetrofitUtils.getHttpService().orderConfirm(token, address_id, shop_id, goods_id, sku_code, nums, order_type, deli_type);
    }

    /**
     * Seventeen String arguments pass through in a fixed order; is_at_once, expect_time and
     * pack_num are adjacent and share a type, so a reordering would compile silently.
     */
    @Override
    public Observable<BaseHttpResult<CreateOrderSuccessBean>> createOrder(String token, String shop_id, String goods_id, String sku_code, String nums, String order_type, String deli_type, String deli_pattern, String address_id, String is_at_once, String expect_time, String pack_num, String user_tel, String desc, String shop_coupon_id, String plat_coupon_id, String table_number) {
        return RetrofitUtils.getHttpService().createOrder(token, shop_id, goods_id, sku_code, nums, order_type, deli_type, deli_pattern, address_id, is_at_once, expect_time, pack_num, user_tel, desc, shop_coupon_id, plat_coupon_id, table_number);
    }
}
