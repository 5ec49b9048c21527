/*
 * Holds the user's usable coupons as two lists of one row type. Reading code reaches the lists
 * through the fields and the rows through getters. Either list can be null or empty on its own, so
 * each needs its own check.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * The user's usable coupons, split into shop coupons and platform coupons.
 * Both lists are read directly, so the fields are public.
 */
public class MyCouponBean {

    /**
     * Public and mutable, so any holder can replace the list; null until assigned.
     */
    public List<ShopListBean> shop_list;
    /**
     * Same row type as shop_list, so code written for one row fits rows of either list.
     */
    public List<ShopListBean> platform_list;

    /**
     * One coupon of either list; prices and times (seconds) arrive as text.
     */
    public static class ShopListBean {

        private String name;
        private String price;
        private String full_price;
        private String cat_id;
        private String cat_name;
        /**
         * Null until set, for rows of either list.
         */
        private String shop_name;
        private String scene;
        /**
         * Seconds as text; Long.parseLong then a multiply by 1000 gives milliseconds, e.g. "86400"
         * becomes 86400000.
         */
        private String start_time;
        private String end_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFull_price() {
            return full_price;
        }

        public void setFull_price(String full_price) {
            this.full_price = full_price;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
