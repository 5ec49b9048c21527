/*
 * Wraps a shop's coupons in a single data list with no paging, each entry carrying its value,
 * threshold, validity window and whether the user has taken it. Money and times are kept as text,
 * while the taken flag is an int, so an entry missing that key reads as 0, that is, not yet taken.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

/**
 * The coupons a shop hands out (public/shop/coupons_list).
 */
public class CouponListBean {
    /**
     * Null until set or mapped; there is no default empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon of the shop.
     */
    public static class DataBean {
        private String id;
        private String name;
        /** Face value, as text. */
        private String price;
        /** Minimum order the coupon needs. */
        private String full_price;
        /** Server timestamp, as text. */
        private String start_time;
        /** Server timestamp, as text. */
        private String end_time;
        /** 0 while the user has not taken the coupon yet. */
        private int is_receive;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        /**
         * Threshold as text; parse it before comparing, because string order is not numeric order
         * ("100" sorts before "20").
         */
        public String getFull_price() {
            return full_price;
        }

        public void setFull_price(String full_price) {
            this.full_price = full_price;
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

        /**
         * Returns the raw number without turning it into a boolean; any value other than 0 is
         * simply not 0.
         */
        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }
}
