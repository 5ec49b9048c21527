/*
 * Lists wallet recharge and spending records with a formatted time, a description and a signed
 * amount whose sign depends on the record type.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.RechargeListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class AnswerWalletFeeDeteilAdapter extends BaseQuickAdapter<RechargeListBean.RowsBean, BaseViewHolder> {

    public AnswerWalletFeeDeteilAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean.RowsBean item) {
        helper.setText(R.id.tv_time, TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getCreatetime())));
        helper.setText(R.id.tv_pay_type_name, item.getDesc());
        // Types 1 and 3 show the price with a leading "+" and type 2 with "-"; for example price
        // "5.00" with type 2 gives "-5.00". Any other type falls through without setting
        // tv_money's text or colour.
        switch (item.getType()) {
            case 1:
            case 3:
                helper.setText(R.id.tv_money, "+" + item.getPrice());
                helper.setTextColor(R.id.tv_money, Color.parseColor(mContext.getString(R.color.colorFF0000)));
                break;
            case 2:
                helper.setText(R.id.tv_money, "-" + item.getPrice());
                helper.setTextColor(R.id.tv_money, Color.parseColor(mContext.getString(R.color.colorFF0000)));
                break;
        }
    }
}
