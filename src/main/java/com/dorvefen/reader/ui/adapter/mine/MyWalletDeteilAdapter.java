/*
 * Binds wallet transaction rows with the formatted time, the type name from the server and the
 * amount, signed and colored by from_type.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MyProfitBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyWalletDeteilAdapter extends BaseQuickAdapter<MyProfitBean.RowsBean, BaseViewHolder> {
    public MyWalletDeteilAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProfitBean.RowsBean item) {
        helper.setText(R.id.tv_time, TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getCreatetime())));
        helper.setText(R.id.tv_pay_type_name,item.getType_name());
        // from_type 1 shows the price with a plus in one color and 2 with a minus in another,
        // reading each color resource as a string and parsing it. Any other value sets neither the
        // text nor the color of the amount.
        int from_type = item.getFrom_type();
        if(from_type == 1){
            helper.setText(R.id.tv_money, "+"+item.getPrice());
            helper.setTextColor(R.id.tv_money, Color.parseColor(mContext.getString(R.color.colorA06F36)));
        }else if(from_type == 2){
            helper.setText(R.id.tv_money, "-"+item.getPrice());
            helper.setTextColor(R.id.tv_money, Color.parseColor(mContext.getString(R.color.color39A036)));
        }
    }
}
