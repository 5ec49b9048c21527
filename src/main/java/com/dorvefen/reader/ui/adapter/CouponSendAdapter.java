/*
 * Binds granted coupon rows: face value, name, a spend condition and a start-to-end date span, all
 * written as text.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.List;

public class CouponSendAdapter extends BaseQuickAdapter<HomeIndexBean.GrantCoupons, BaseViewHolder> {

    public CouponSendAdapter(int layoutResId, @Nullable List<HomeIndexBean.GrantCoupons> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.GrantCoupons item) {

        // The price is turned into a string and read back through ConverterUtil.getInteger, so it
        // is shown as an integer.
        helper.setText(R.id.tv_coupon_money, String.valueOf(ConverterUtil.getInteger(String.valueOf(item.getPrice()))));
        helper.setText(R.id.tv_coupon_usering, item.getName());
        // A full price above zero shows the minimum spend; zero or less shows 无门槛 instead.
        if (item.getFull_price() > 0) {
            helper.setText(R.id.tv_coupon_man, "满" + item.getFull_price() + "可用");
        }else {
            helper.setText(R.id.tv_coupon_man, "无门槛");

        }
        // Shows only the first 10 characters of each formatted time, joined by 至.
        helper.setText(R.id.tv_coupon_time, TimeUtils.timeFormart_s(item.getStart_time()).substring(0, 10) + "至"
                + TimeUtils.timeFormart_s(item.getEnd_time()).substring(0, 10));

    }
}
