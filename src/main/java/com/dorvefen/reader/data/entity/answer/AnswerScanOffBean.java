/*
 * Holds a scan result as three fields, the coupon details, the shop name and an int status, each
 * with a plain getter and setter. The nested coupon type is static and is filled on its own.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Result of scanning a user's coupon QR code to write it off.
 */
public class AnswerScanOffBean {

    private CouponInfoBean coupon_info;
    private String shop_name;
    /**
     * An int, so it is 0 when never set; callers cannot tell an unset status from an explicit 0.
     */
    private int status;

    public CouponInfoBean getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(CouponInfoBean coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The scanned coupon; start_time and end_time are unix seconds as text.
     */
    public static class CouponInfoBean {

        private String desc;
        /**
         * Seconds as text; multiply by 1000 before passing to Date or comparing with
         * System.currentTimeMillis, so "90" becomes 90000 ms. Long.parseLong throws on null or
         * non-numeric text.
         */
        private String end_time;
        /**
         * full_price and reduce_price are separate text amounts, and nothing here checks that
         * reduce_price is below full_price.
         */
        private String full_price;
        private String reduce_price;
        private String start_time;
        private String ym_id;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFull_price() {
            return full_price;
        }

        public void setFull_price(String full_price) {
            this.full_price = full_price;
        }

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getYm_id() {
            return ym_id;
        }

        public void setYm_id(String ym_id) {
            this.ym_id = ym_id;
        }
    }
}
