/*
 * Pairs a list of banner image URLs with a nested shop page whose rows reuse the home list's row
 * class, so the choice page and the home list share that row shape.
 */
package com.dorvefen.reader.data.entity.main;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;

import java.util.List;

/**
 * One "choice" activity page (public/shop/choice): banner images and a page of shops.
 */
public class HomeChoiceBean {
    /** Image URLs. */
    private List<String> banner;
    /**
     * A nested object that mirrors the response; it stays null until mapped or set, so reaching
     * getShop_list().getRows() needs a null check at both levels.
     */
    private ShopListBean shop_list;

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public ShopListBean getShop_list() {
        return shop_list;
    }

    public void setShop_list(ShopListBean shop_list) {
        this.shop_list = shop_list;
    }

    /**
     * The page of shops.
     */
    public static class ShopListBean {
        private List<HomeIndexBean.ShopListBean.RowsBean> rows;

        public List<HomeIndexBean.ShopListBean.RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<HomeIndexBean.ShopListBean.RowsBean> rows) {
            this.rows = rows;
        }
    }
}
