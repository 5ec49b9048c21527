/*
 * Binds the user's coupons to a CouponsView row. It chooses the background from the status code,
 * where 0 is usable, 1 used and 2 expired. It then passes the description, shop name with its
 * ym_id, the reduce and full prices as text, and the formatted start and end times.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.CouponsView;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MineMyCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public MineMyCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The item layout's root view is cast to CouponsView, so a layout with any other root
        // fails here with a ClassCastException.
        CouponsView couponsView = (CouponsView) helper.itemView;
        //0可用（过期时间内没使用）1已使用2过期
        int status = item.getStatus();
        // Only status 0 gets the true background; 1, 2 and any other value get false.
        if (status == 0) {
            couponsView.setCouponsBg(true);
        }else {
            couponsView.setCouponsBg(false);
        }
        couponsView.setMyCouponsStatus(status);
        couponsView.setCouponsContent(item.getDesc());//优惠工具说明(自定义文字
        couponsView.setCouponsShopName(item.getShop_name(), String.valueOf(item.getYm_id()));//名字和编号
        couponsView.setCouponsPrice(""+item.getReduce_price(), ""+item.getFull_price());//优惠工具价值及使用条件
        // Both stored times are multiplied by 1000 before formatting, so a stored 1700000000
        // reaches the formatter as 1700000000000.
        couponsView.setCouponsTime(TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(item.getStart_time())*1000),
                TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(item.getEnd_time())*1000));//优惠工具有效期
    }

}
