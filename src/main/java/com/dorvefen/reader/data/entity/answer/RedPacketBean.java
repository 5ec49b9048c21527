/*
 * Gson-mapped response holding a paged list of nearby shops and a user status code. The shops
 * reuse SurroundPageBean, the same element type as SurroundBean's list.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nearby shops with tasks, and the user's state.
 */
public class RedPacketBean {

    private ShopListBean shop_list;
    /**
     * A missing key leaves the int at its default 0.
     */
    private int user_status;

    public ShopListBean getShop_list() {
        return shop_list;
    }

    public void setShop_list(ShopListBean shop_list) {
        this.shop_list = shop_list;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    /**
     * Paged shop list; the JSON key of the array is "rows".
     */
    public static class ShopListBean {

        /**
         * The annotation maps the JSON key "rows" onto rowsX. Without it, Gson would look for a
         * key named "rowsX" and leave the list null.
         */
        @SerializedName("rows")
        private List<SurroundPageBean> rowsX;

        public List<SurroundPageBean> getRowsX() {
            return rowsX;
        }

        public void setRowsX(List<SurroundPageBean> rowsX) {
            this.rowsX = rowsX;
        }
    }
}
