/*
 * Wraps a list of coupon rows in one field; the getter returns the stored list itself, which is
 * null until set.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.CouponBean;

import java.util.List;

/**
 * Paged "rows" array of coupons.
 */
public class MineMyCouponBean {

    private List<CouponBean> rows;

    public List<CouponBean> getRows() {
        return rows;
    }

    public void setRows(List<CouponBean> rows) {
        this.rows = rows;
    }
}
