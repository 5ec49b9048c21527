/*
 * Carries one category's reply: a list of its sub-categories and a page of shops. The shop rows
 * reuse the home screen's row type HomeIndexBean.ShopListBean.RowsBean, so both lists share one
 * row shape.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.util.List;

/**
 * Shops of one category (public/shop/shop_list): its sub-categories and a page of shops.
 */
public class ShopResListBean {
    private List<CatListBean> cat_list;
    private ShopListBean shop_list;

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    public ShopListBean getShop_list() {
        return shop_list;
    }

    public void setShop_list(ShopListBean shop_list) {
        this.shop_list = shop_list;
    }

    /**
     * One sub-category.
     */
    public static class CatListBean {
        /**
         * Id as text; compare it with equals, not ==.
         */
        private String id;
        private String name;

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
    }

    /**
     * A page of shops.
     */
    public static class ShopListBean {
        /**
         * Any change to HomeIndexBean.ShopListBean.RowsBean changes these rows too, because the
         * type is shared.
         */
        private List<HomeIndexBean.ShopListBean.RowsBean> rows;

        public List<HomeIndexBean.ShopListBean.RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<HomeIndexBean.ShopListBean.RowsBean> rows) {
            this.rows = rows;
        }
    }
}
