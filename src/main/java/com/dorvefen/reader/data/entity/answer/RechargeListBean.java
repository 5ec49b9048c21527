/*
 * Gson-mapped page of bond entries. The "rows" array fills rows, with one RowsBean per element,
 * and stays null when the key is absent.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Paged "rows" array of bond (deposit) entries.
 */
public class RechargeListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry; createtime is unix seconds as text; type 1 and 3 add, 2 takes away.
     */
    public static class RowsBean {

        /**
         * Seconds, not milliseconds: "100" must become 100 * 1000 before it is passed to Java's
         * millisecond-based date APIs.
         */
        private String createtime;
        private String desc;
        /**
         * Text as sent, with no sign. The direction of the entry comes from type, not from this
         * value.
         */
        private String price;
        /**
         * For example, price "50" with type 2 is a decrease of 50, while the same price with type
         * 1 or 3 is an increase. A missing key leaves 0, which matches none of these.
         */
        private int type;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
