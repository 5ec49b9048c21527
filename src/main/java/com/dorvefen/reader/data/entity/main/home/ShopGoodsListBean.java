/*
 * Serializable wrapper around one list of ShopDetailBean.CatListBean, which is read and replaced
 * as a whole through its getter and setter.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsListBean implements Serializable {
    /**
     * A fixed id keeps earlier serialized copies readable.
     */
    private static final long serialVersionUID = -1252145585492945804L;

    private List<ShopDetailBean.CatListBean> cat_list;

    public List<ShopDetailBean.CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ShopDetailBean.CatListBean> cat_list) {
        this.cat_list = cat_list;
    }
}
