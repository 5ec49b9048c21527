/*
 * Lists prize income records, each row showing its creation time formatted by TimeUtils, the
 * description, and the price text, always coloured with colorFF0000.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MyPriceListsBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class AnswerWalletDeteilAdapter extends BaseQuickAdapter<MyPriceListsBean.RowsBean, BaseViewHolder> {


    public AnswerWalletDeteilAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyPriceListsBean.RowsBean item) {

        // The creation time arrives as a string, and ConverterUtil turns it into a long before
        // TimeUtils formats it.
        helper.setText(R.id.tv_time, TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getCreatetime())));
        helper.setText(R.id.tv_pay_type_name, item.getDesc());
        helper.setText(R.id.tv_money, item.getPrice());
        helper.setTextColor(R.id.tv_money, Color.parseColor(mContext.getString(R.color.colorFF0000)));
    }

}
