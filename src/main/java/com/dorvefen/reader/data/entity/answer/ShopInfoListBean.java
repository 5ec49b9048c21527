/*
 * Wraps a private rows list of ShopInforBean with no accessor here.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.ShopInforBean;

import java.util.List;

public class ShopInfoListBean{

    private List<ShopInforBean> rows;
}
