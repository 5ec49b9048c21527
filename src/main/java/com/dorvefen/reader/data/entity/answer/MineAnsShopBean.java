/*
 * Wraps a list of shop rows; the getter returns the stored list itself.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Paged "rows" array of shops whose tasks the user answered.
 */
public class MineAnsShopBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One shop.
     */
    public static class RowsBean {

        /**
         * Has a getter but no setter in this class, so it stays null unless the field is filled
         * directly.
         */
        private String shop_id;
        private String shop_name;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
