/*
 * Binds a platform coupon row: the amount, a bracketed list of usage scenes before the coupon
 * name, a category scope tip, a spend threshold and a validity range. The scene codes arrive
 * comma-separated in one string and are turned into labels in the order they appear.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCouponPlatListAdapter extends BaseQuickAdapter<CouponAllListBean.RowsBean, BaseViewHolder> {

    public MyCouponPlatListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAllListBean.RowsBean item) {

        helper.setText(R.id.tv_money, item.getPrice());
        // The label starts as 【, and each known code appends its name plus "+". Codes 1, 2 and 3
        // are delivery, in-store pickup and dine-in. A null scene throws at split.
        String type = "【";
        String[] sourceStrArray = item.getScene().split(",");
        for (int i = 0; i < sourceStrArray.length; i++) {
            if (sourceStrArray[i].equals("1"))
                type += "外卖+";
            if (sourceStrArray[i].equals("2"))
                type += "到店自取+";
            if (sourceStrArray[i].equals("3"))
                type += "堂食+";
        }
        // The trailing "+" is swapped for 】, so "1,3" yields 【外卖+堂食】. If no code matched, the
        // label is still 【 and becomes empty, so the name shows alone. Repeated codes repeat their
        // label.
        if (!type.equals("【")) {
            type = type.substring(0, type.length() - 1);
            type += "】";
        } else {
            type = "";
        }
        helper.setText(R.id.tv_vou_name, type+item.getName());

        // Category 0 shows "valid storewide"; any other id puts cat_name into the "only for" tip.
        int catId = ConverterUtil.getInteger(item.getCat_id());
        if (catId == 0) {
            helper.setText(R.id.tv_tip, "全场通用");
        } else {
            helper.setText(R.id.tv_tip, "仅限【" + item.getCat_name() + "】专用");
        }

        // A full price of 0 shows "no threshold"; otherwise it reads "usable at X", e.g. 50 gives
        // 满50可用.
        int price = ConverterUtil.getInteger(item.getFull_price());
        if (price == 0) {
            helper.setText(R.id.tv_vou_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_vou_limit, "满" + price + "可用");
        }

        // Start and end times are scaled by 1000 before formatting, so they are read as seconds,
        // and are joined with 至.
        String startTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getStart_time()) * 1000L);
        String endTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getEnd_time()) * 1000L);
        helper.setText(R.id.tv_vou_time, startTime + "至" + endTime);

    }
}
