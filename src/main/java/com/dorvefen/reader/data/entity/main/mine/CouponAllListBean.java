/*
 * Holds one page of the user's coupons plus the category list shown as tabs. The two lists are
 * separate, and each row carries its own cat_id and cat_name. To filter by tab, match a row's
 * cat_id against a tab's id. Status is the only numeric field, so a value that was never set reads
 * as 0, not null.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * One page of the user's coupons, with the category tabs shown above the list.
 */
public class CouponAllListBean {

    private List<CatListBean> cat_list;
    private List<RowsBean> rows;

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A category tab; the screens add an "all" tab of their own.
     */
    public static class CatListBean {

        /**
         * Id as text; matching it with a row's cat_id means comparing with equals.
         */
        private String id;
        private String name;

        /**
         * Leaves both fields null until the setters fill them.
         */
        public CatListBean() {
        }

        /**
         * Two-argument form for tabs built in code rather than read from the reply.
         */
        public CatListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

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
    }

    /**
     * One coupon; prices and times (seconds) arrive as text, status as a number.
     */
    public static class RowsBean {

        private String name;
        private String price;
        /**
         * Kept apart from price and also text; any arithmetic between the two needs both parsed,
         * e.g. "50" minus "5" gives 45 only after parsing.
         */
        private String full_price;
        private String cat_id;
        private String cat_name;
        private String shop_name;
        private String scene;
        /**
         * Start and end are seconds as text; to compare them with System.currentTimeMillis(),
         * parse both and multiply by 1000.
         */
        private String start_time;
        private String end_time;
        /**
         * A primitive int, so a row whose status was never set reports 0; code that gives 0 a
         * meaning cannot tell it from a missing value.
         */
        private int status;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
