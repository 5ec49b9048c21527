/*
 * Callback for adding or removing a goods item in the cart; both methods receive the clicked view,
 * the item, its RecyclerView and the parent ViewGroup.
 */
package com.dorvefen.reader.call;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;

public interface ShopOnClickListtener {
    //加入购物车
    void add(View view, ShopDetailBean.CatListBean.GoodsListBean goodsListBean, RecyclerView recyclerView, ViewGroup parent);//新增
    //减少
    void remove(View view,ShopDetailBean.CatListBean.GoodsListBean goodsListBean, RecyclerView recyclerView,ViewGroup parent);
}
