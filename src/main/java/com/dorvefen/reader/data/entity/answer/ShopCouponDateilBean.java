/*
 * Gson-mapped wrapper of one coupon under the "info" key. All of the coupon's values are text, so
 * callers parse them before comparing or converting.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * A shop's coupon being edited.
 */
public class ShopCouponDateilBean {

    /**
     * Null when the response has no "info" key.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The coupon; start_time and end_time are unix seconds as text.
     */
    public static class InfoBean {

        private String desc;
        private String end_time;
        /**
         * full_price and reduce_price are text. Compare them only after parsing, since "9" is
         * greater than "10" as a string.
         */
        private String full_price;
        private String reduce_price;
        /**
         * Seconds, not milliseconds. A value of "60" is 60000 ms for Java date APIs, and a missing
         * key leaves null, which parsing would reject.
         */
        private String start_time;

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
    }
}
