/*
 * Gson-mapped page of a shop's products. Each element of the "rows" array becomes a ShopInforBean,
 * and the list stays null when the key is absent.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.ShopInforBean;

import java.util.List;

/**
 * Paged "rows" array of a shop's products.
 */
public class ProductIndexBean {

    private List<ShopInforBean> rows;

    public List<ShopInforBean> getRows() {
        return rows;
    }

    public void setRows(List<ShopInforBean> rows) {
        this.rows = rows;
    }
}
