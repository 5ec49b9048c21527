/*
 * Holds one page of coupons bought with points as a plain row list. Each row has the fields of a
 * coupon row in the other coupon beans, but no shop name, scene or status.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * One page of the coupons bought with points.
 */
public class ExchangeListBean {

    /**
     * Null until set; the getter returns this same list, so a caller that adds to it changes the
     * bean's list too.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One exchanged coupon; prices and times (seconds) arrive as text.
     */
    public static class RowsBean {

        private String name;
        private String price;
        /**
         * Text like price; compare or subtract only after parsing both.
         */
        private String full_price;
        private String cat_id;
        private String cat_name;
        /**
         * Seconds as text; multiply by 1000 after parsing to get Java milliseconds, e.g. "3600"
         * gives 3600000.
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
