/*
 * Serializable holder for a list of shop entries, each a DataBean carrying prices, delivery terms,
 * distance, service flags, sales count, score, logo and a work flag. The sample in the class
 * comment shows every value quoted, so all DataBean fields except is_work are Strings and keep
 * values such as "0.00" or "5.00" exactly as given.
 */
package com.dorvefen.reader.data.entity.main.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested DataBean implements it too, so a non-empty data list serializes
 * along with it.
 */
public class RecentlyBean implements Serializable {

    /**
     * data : [{"avg_price":"0.00","deli_price":"0.00","deli_price_start":"5.00","deli_time":"1","distance":"0.01","id":"264","is_coupons":"0","is_deli":"0","is_eat":"0","is_pref":"0","is_take":"0","name":"\u6d4b\u8bd5001号","sale_num":"121","score":"0.0"}]
     */

    private static final long serialVersionUID = -7984065769316345158L;

    /**
     * Null until setData is called; the getter returns the stored list itself, so changes made
     * through it reach this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * A static nested class, so entries need no enclosing RecentlyBean and can be built or
     * deserialized on their own.
     */
    public static class DataBean implements Serializable {
        /**
         * avg_price : 0.00
         * deli_price : 0.00
         * deli_price_start : 5.00
         * deli_time : 1
         * distance : 0.01
         * id : 264
         * is_coupons : 0
         * is_deli : 0
         * is_eat : 0
         * is_pref : 0
         * is_take : 0
         * name : 测试001号
         * sale_num : 121
         * score : 0.0
         */

        private String avg_price;
        /**
         * buy_count, logo and is_work do not appear in the sample above, but they are kept
         * alongside the sampled fields.
         */
        private String buy_count;
        /**
         * Prices arrive as decimal text such as "0.00" and "5.00"; nothing here parses them, so
         * callers must convert them before comparing or summing.
         */
        private String deli_price;
        private String deli_price_start;
        private String deli_time;
        private String distance;
        /**
         * The id is text, for example "264" in the sample, so compare it with equals rather than
         * as a number.
         */
        private String id;
        /**
         * The is_ fields hold flags as text, "0" in every sampled entry, so callers must compare
         * strings, not booleans.
         */
        private String is_coupons;
        private String is_deli;
        private String is_eat;
        private String is_pref;
        private String is_take;
        private String logo;
        private String name;
        private String sale_num;
        private String score;
        /**
         * The only int in the entry; it stays at 0 until setIs_work is called.
         */
        private int is_work;

        public int getIs_work() {
            return is_work;
        }

        public void setIs_work(int is_work) {
            this.is_work = is_work;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Score is text such as "0.0", and nothing here parses it.
         */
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

        public String getDeli_price_start() {
            return deli_price_start;
        }

        public void setDeli_price_start(String deli_price_start) {
            this.deli_price_start = deli_price_start;
        }

        public String getDeli_price() {
            return deli_price;
        }

        public void setDeli_price(String deli_price) {
            this.deli_price = deli_price;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public String getDeli_time() {
            return deli_time;
        }

        public void setDeli_time(String deli_time) {
            this.deli_time = deli_time;
        }

        public String getIs_deli() {
            return is_deli;
        }

        public void setIs_deli(String is_deli) {
            this.is_deli = is_deli;
        }

        public String getIs_take() {
            return is_take;
        }

        public void setIs_take(String is_take) {
            this.is_take = is_take;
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

        public String getIs_coupons() {
            return is_coupons;
        }

        public void setIs_coupons(String is_coupons) {
            this.is_coupons = is_coupons;
        }

        /**
         * Distance is text such as "0.01"; this class records no unit for it.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
