/*
 * Holds a shop's id, bond and bond status as strings; only getBond_status converts, returning an
 * int through ConverterUtil.getInteger.
 */
package com.dorvefen.reader.data.entity.answer.bean;

import com.galsatra.baselibs.utils.ConverterUtil;

public class ApplyShopBean {
    private String shop_id;
    private String bond;
    private String bond_status;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    /**
     * The string is converted on every read; setBond_status stores the text unchanged.
     */
    public int getBond_status() {
        return ConverterUtil.getInteger(bond_status);
    }

    public void setBond_status(String bond_status) {
        this.bond_status = bond_status;
    }
}
