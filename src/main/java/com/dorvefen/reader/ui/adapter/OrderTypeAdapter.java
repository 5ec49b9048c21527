/*
 * Binds order status tabs. The checked tab gets black text and a visible indicator, and the tip
 * image appears only on the tab at layout position 1 when the count from setDataNum is above zero.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.OrderTypeBean;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

/**
 * 功能：订单状态
 */
public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean,BaseViewHolder>{
    /**
     * Count string read on every bind. setDataNum does not refresh the adapter, so a new value
     * shows only after the rows are rebound.
     */
    private String num;
    public void setDataNum(String num){
        this.num=num;
    }
    public OrderTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {
        helper.setText(R.id.tv_table,item.getType());
        if (ConverterUtil.getInteger(num) > 0&&helper.getLayoutPosition()==1){
            helper.setGone(R.id.imv_tip,true);
        }else{
            helper.setGone(R.id.imv_tip,false);
        }
        if(helper.getAdapterPosition() == 0 || item.isChecked()){
            helper.setTextColor(R.id.tv_table, ValuesUtil.getColorResources(mContext,R.color.black));
            helper.setGone(R.id.table_index,true);
        }
        // The checked flag settles the final look: black text with the indicator for the checked
        // tab, color7f7f7f with no indicator for the others.
        if(item.isChecked()){
            helper.setTextColor(R.id.tv_table, ValuesUtil.getColorResources(mContext,R.color.black));
            helper.setGone(R.id.table_index,true);
        }else{
            helper.setTextColor(R.id.tv_table, ValuesUtil.getColorResources(mContext,R.color.color7f7f7f));
            helper.setGone(R.id.table_index,false);
        }

    }
}
