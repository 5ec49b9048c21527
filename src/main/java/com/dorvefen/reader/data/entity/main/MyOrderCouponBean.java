/*
 * Lists the coupons for the order under confirmation, together with how many may be applied at
 * once. Each row carries its binding, scenes, value, threshold and validity, plus a local ischoose
 * flag that the selection screen flips. The limit is an int, so a missing key reads as 0. The face
 * value is text while the threshold is a double, so the two must be handled differently when
 * checking whether an order qualifies.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

/**
 * The coupons the user may use on the order being confirmed (user/order/my_coupons).
 */
public class MyOrderCouponBean {
    /** How many coupons may be used on one order. */
    private int coupons_use_num;
    private List<RowsBean> rows;

    /**
     * Picking code must count the rows whose ischoose is set and compare that count with this
     * value; nothing here enforces the limit.
     */
    public int getCoupons_use_num() {
        return coupons_use_num;
    }

    public void setCoupons_use_num(int coupons_use_num) {
        this.coupons_use_num = coupons_use_num;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One coupon.
     */
    public static class RowsBean {
        private String id;
        /** Only type "1" is bound to a shop category (cat_id). */
        private String type;
        /** "0" when the coupon is not bound to a shop category. */
        private String cat_id;
        /**
         * Name of the bound category; it is meaningful only when cat_id is not "0".
         */
        private String cat_name;
        private String shop_name;
        /** Comma-separated scenes: "1" take-out, "2" self pick-up, "3" dine-in. */
        private String scene;
        /** Face value, as text. */
        private String price;
        /** Minimum order the coupon needs; 0 means no minimum. */
        private double full_price;
        /** Server timestamp, as text. */
        private String start_time;
        /** Server timestamp, as text. */
        private String end_time;
        /** Local selection state, not sent by the server. */
        private boolean ischoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        /**
         * Returns the raw list, for example "1,3" for take-out and dine-in; split it on commas to
         * test for one scene.
         */
        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The double defaults to 0.0, so a coupon whose JSON lacks the key reads as having no
         * minimum.
         */
        public double getFull_price() {
            return full_price;
        }

        public void setFull_price(double full_price) {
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

        public boolean isIschoose() {
            return ischoose;
        }

        /**
         * New rows start false; the flag lives only on this object and is lost when the list is
         * loaded again.
         */
        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
