/*
 * Lists the goods of an order for the refund screen, each row showing the goods name and its
 * quantity.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;

public class RefundShopAdapter extends BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder> {


    public RefundShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsListBean item) {

        helper.setText(R.id.tv_goods_name, item.getName());
        // The quantity is prefixed with "x", so a count of 2 shows as "x2".
        helper.setText(R.id.tv_goods_num, "x" + item.getNums());


    }
}
