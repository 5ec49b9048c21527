/*
 * Binds a shop discount row as the least price, the character 减, then the discount, so 30 and 5
 * give "30减5".
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;

public class OrderDiscountsAdapter extends BaseQuickAdapter<MyOrdersBean.ListBean.RowsBean.ShopPrefListBean, BaseViewHolder> {
    public OrderDiscountsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersBean.ListBean.RowsBean.ShopPrefListBean item) {
        helper.setText(R.id.tv_discounts, item.getLeast_price() + "减" + item.getPrice());
    }
}
