/*
 * Request holder for creating an order; every parameter is a public String field that callers
 * assign directly.
 */
package com.dorvefen.reader.data.intent;

import com.dorvefen.reader.manager.UserPrefManager;

public class CreateOrderBean {

    public String token;
    public String shop_id;
    public String goods_id;
    public String sku_code;
    public String nums;
    public String order_type;
    public String deli_type;
    public String deli_pattern;
    public String address_id;
    public String is_at_once;
    public String expect_time;
    public String pack_num;
    public String user_tel;
    public String desc;
    public String shop_coupon_id;
    public String plat_coupon_id;
    public String table_number;

    public CreateOrderBean() {
        // The token is read once, at construction, so a bean made before login keeps that earlier
        // value; every other field starts as an empty string, never null, so unset parameters read
        // as "".
        token = UserPrefManager.getToken();
        shop_id = "";
        goods_id = "";
        sku_code = "";
        nums = "";
        order_type = "";
        deli_type = "";
        deli_pattern = "";
        address_id = "";
        is_at_once = "";
        expect_time = "";
        pack_num = "";
        user_tel = "";
        desc = "";
        shop_coupon_id = "";
        plat_coupon_id = "";
        table_number = "";
    }
}
