/*
 * Reuses the home list's row class, so banner shops and home shops share one row shape and any
 * change to that class affects both; only the rows list is mapped, with no paging fields.
 */
package com.dorvefen.reader.data.entity.main;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;

import java.util.List;

/**
 * The shops behind one home banner (public/shop/banner_shops), in the same row shape as the home
 * shop list.
 */
public class HomeBannerListBean {
    private List<HomeIndexBean.ShopListBean.RowsBean> rows;

    public List<HomeIndexBean.ShopListBean.RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<HomeIndexBean.ShopListBean.RowsBean> rows) {
        this.rows = rows;
    }
}
