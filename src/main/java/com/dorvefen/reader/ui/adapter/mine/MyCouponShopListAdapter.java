/*
 * Binds an active shop coupon from CouponAllListBean rows: the amount, a scene label before the
 * shop name, a spend threshold and a validity range. It shows no category tip, and each field is
 * rewritten on every bind.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCouponShopListAdapter extends BaseQuickAdapter<CouponAllListBean.RowsBean, BaseViewHolder> {

    public MyCouponShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAllListBean.RowsBean item) {

        helper.setText(R.id.tv_money, item.getPrice());
        // Codes 1, 2 and 3 append delivery, in-store pickup and dine-in, each followed by "+". A
        // null scene throws at split.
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
        // The final "+" becomes 】, so "1,2,3" yields 【外卖+到店自取+堂食】. With no known code, the label
        // is emptied and only the shop name shows.
        if (!type.equals("【")) {
            type = type.substring(0, type.length() - 1);
            type += "】";
        } else {
            type = "";
        }
        helper.setText(R.id.tv_vou_name, type+item.getShop_name());

        // A full price of 0 shows "no threshold"; 15 shows 满15可用.
        int price = ConverterUtil.getInteger(item.getFull_price());
        if (price == 0) {
            helper.setText(R.id.tv_vou_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_vou_limit, "满" + price + "可用");
        }

        // Start and end are scaled by 1000, so they are read as seconds, and are joined with 至.
        String startTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getStart_time()) * 1000L);
        String endTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getEnd_time()) * 1000L);
        helper.setText(R.id.tv_vou_time, startTime + "至" + endTime);


    }
}
