/*
 * Binds a shop's own coupons to a CouponsView row for managing them. Status 1 gets the true
 * background here, unlike the user's coupon list, where 0 does. Status goes to
 * setCouponsManagerStatus, and description, name with ym_id, prices and formatted times follow.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.CouponsView;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyShopCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public MyShopCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The layout root must be a CouponsView or this cast throws a ClassCastException.
        CouponsView couponsView = (CouponsView) helper.itemView;
        // Status 1 selects the true background, and 0, 2 or any other value selects false.
        int status = item.getStatus();
        if (status == 1) {
            couponsView.setCouponsBg(true);
        }else {
            couponsView.setCouponsBg(false);
        }
        couponsView.setCouponsManagerStatus(status);
        couponsView.setCouponsContent(item.getDesc());//优惠工具说明(自定义文字
        couponsView.setCouponsShopName(item.getShop_name(), String.valueOf(item.getYm_id()));//名字和编号
        couponsView.setCouponsPrice(""+item.getReduce_price(), ""+item.getFull_price());//优惠工具价值及使用条件
        // Stored times are multiplied by 1000 before formatting, turning 1700000000 into
        // 1700000000000.
        couponsView.setCouponsTime(TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(item.getStart_time()) * 1000),
               TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(item.getEnd_time())*1000));//优惠工具有效期
    }

}
