/*
 * Holds one page of money records, each a label, an amount as text, a direction code and a
 * timestamp. The direction is an int and the amount carries no sign, so the shown sign comes from
 * from_type alone.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

/**
 * One page of the wallet's money records (user/user/price_list).
 */
public class MyProfitBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One income or expense record.
     */
    public static class RowsBean {
        /** What the record is, as shown. */
        private String type_name;
        /** Amount, as text. */
        private String price;
        /** 1 income (shown with "+"), 2 expense (shown with "-"). */
        private int from_type;
        /** Server timestamp, as text. */
        private String createtime;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * Unsigned text as received; the prefix comes from getFrom_type.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * A record missing the key reads as 0, which is neither income nor expense.
         */
        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
