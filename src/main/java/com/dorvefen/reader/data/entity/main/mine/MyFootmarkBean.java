/*
 * Holds one page of visited shops. Each row has the same shop fields as the followed-shops rows,
 * plus its own record id and two booleans that the screen sets. Both booleans start false, so
 * every row of a freshly loaded page comes in unchecked with show off until the screen changes
 * them.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * One page of the shops the user has visited.
 */
public class MyFootmarkBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One visited shop. check and show are screen state for the edit mode, not part of the reply.
     */
    public static class RowsBean {

        /**
         * Record id, separate from shop_id; the two name different things and must not be swapped.
         */
        private String id;
        /**
         * The shop key, the same kind of value that MyFollowBean rows carry as shop_id.
         */
        private String shop_id;
        private String name;
        private String logo;
        /**
         * Text; parse it before use, e.g. "4.8" gives 4.8f, while null or blank throws.
         */
        private String score;
        private String sale_num;
        private String avg_price;
        private String deli_price;
        private String deli_price_start;
        private String deli_time;
        /**
         * Distance as text, as given; no unit is fixed here.
         */
        private String distance;
        /**
         * These is_ flags are text, unlike is_work, so tests on them compare strings with equals.
         */
        private String is_coupons;
        private String is_eat;
        private String is_pref;
        private String is_take;
        /**
         * 0 when the shop is closed.
         */
        private int is_work;
        /**
         * Starts false on every row, so nothing is checked after a new page loads until the screen
         * sets it.
         */
        private boolean check;
        /**
         * Also false at start, so turning edit mode on means setting it on every row, including
         * rows added later.
         */
        private boolean show;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public String getDeli_price() {
            return deli_price;
        }

        public void setDeli_price(String deli_price) {
            this.deli_price = deli_price;
        }

        public String getDeli_price_start() {
            return deli_price_start;
        }

        public void setDeli_price_start(String deli_price_start) {
            this.deli_price_start = deli_price_start;
        }

        public String getDeli_time() {
            return deli_time;
        }

        public void setDeli_time(String deli_time) {
            this.deli_time = deli_time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIs_coupons() {
            return is_coupons;
        }

        public void setIs_coupons(String is_coupons) {
            this.is_coupons = is_coupons;
        }

        public String getIs_eat() {
            return is_eat;
        }

        public void setIs_eat(String is_eat) {
            this.is_eat = is_eat;
        }

        public String getIs_pref() {
            return is_pref;
        }

        public void setIs_pref(String is_pref) {
            this.is_pref = is_pref;
        }

        public String getIs_take() {
            return is_take;
        }

        public void setIs_take(String is_take) {
            this.is_take = is_take;
        }

        /**
         * A primitive, so a value never set returns 0 and reads the same as a closed shop.
         */
        public int getIs_work() {
            return is_work;
        }

        public void setIs_work(int is_work) {
            this.is_work = is_work;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes only this row; selecting all means looping over every row.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
