/*
 * Wraps one page of points mall items as a list of rows, each row holding an item's id, name,
 * category, price, points cost and count left; the list is stored as given and can be null or
 * empty.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * One page of points mall items.
 */
public class ScoreMallListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One item; numbers arrive as text.
     */
    public static class RowsBean {

        private String id;
        private String name;
        private String cat_name;
        /**
         * price and score are separate text values and nothing here combines them; parse each
         * before arithmetic, for example new BigDecimal("0.10") keeps the amount exact where a
         * double would not.
         */
        private String price;
        private String score;
        private String surplus_num;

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

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }
    }
}
