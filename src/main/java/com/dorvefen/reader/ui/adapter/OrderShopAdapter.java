/*
 * Binds order detail goods rows with name, quantity as "x" plus count, and the line total.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.StringFormat;

public class OrderShopAdapter extends BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder> {
    public OrderShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_num, "x" + item.getNums());
        // The price is parsed as a double and multiplied by the quantity, so a price of "12.5"
        // with nums "2" gives 25.0 before formatting. A non-numeric price makes Double.valueOf
        // throw.
        helper.setText(R.id.tv_goods_price, "¥ " + StringFormat.twoDecimalFormat(Double.valueOf(item.getPrice())*ConverterUtil.getInteger(item.getNums())));
    }
}
