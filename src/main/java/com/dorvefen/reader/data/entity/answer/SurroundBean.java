/*
 * Gson-mapped nearby page. The "banner" array fills banner, and "shop_list" holds a nested object
 * whose "rows" array lists the shops as SurroundPageBean. Each part stays null when its key is
 * absent, independently of the other.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;

import java.util.List;

/**
 * Nearby page: banners and a paged shop list.
 */
public class SurroundBean {

    /**
     * Null rather than empty when the response has no banners.
     */
    private List<BannerBean> banner;
    private ShopListBean shop_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public ShopListBean getShop_list() {
        return shop_list;
    }

    public void setShop_list(ShopListBean shop_list) {
        this.shop_list = shop_list;
    }

    /**
     * One banner: picture URL and the web page it opens.
     */
    public static class BannerBean {

        /**
         * Both URLs are plain text with no validation here.
         */
        private String picurl;
        private String weburl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }
    }

    /**
     * Paged "rows" array of shops.
     */
    public static class ShopListBean {

        private List<SurroundPageBean> rows;

        public List<SurroundPageBean> getRows() {
            return rows;
        }

        public void setRows(List<SurroundPageBean> rows) {
            this.rows = rows;
        }
    }
}
