/*
 * Binds a platform coupon taken from the my-coupon bean's shop list. It uses the same steps as the
 * coupon list adapter over CouponAllListBean rows: amount, a scene label before the name, a
 * category scope tip, a spend threshold and a validity range.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCouponPlatformAdapter extends BaseQuickAdapter<MyCouponBean.ShopListBean, BaseViewHolder> {

    public MyCouponPlatformAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.ShopListBean item) {

        helper.setText(R.id.tv_money, item.getPrice());
        // Each of the codes 1, 2 and 3 appends delivery, in-store pickup or dine-in plus "+", in
        // the order they appear in the comma-separated scene. A null scene throws at split.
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
        // The last "+" becomes 】, so "1,2" gives 【外卖+到店自取】. An all-unknown or empty scene clears
        // the label, leaving the name alone.
        if (!type.equals("【")) {
            type = type.substring(0, type.length() - 1);
            type += "】";
        } else {
            type = "";
        }
        helper.setText(R.id.tv_vou_name, type+item.getName());
        // Category 0 shows "valid storewide"; any other id names cat_name in the "only for" tip.
        int catId = ConverterUtil.getInteger(item.getCat_id());
        if (catId == 0) {
            helper.setText(R.id.tv_tip, "全场通用");
        } else {
            helper.setText(R.id.tv_tip, "仅限【" + item.getCat_name() + "】专用");
        }

        // A full price of 0 shows "no threshold"; 20 shows 满20可用.
        int price = ConverterUtil.getInteger(item.getFull_price());
        if (price == 0) {
            helper.setText(R.id.tv_vou_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_vou_limit, "满" + price + "可用");
        }

        // Times are multiplied by 1000, so they are read as seconds, then formatted and joined
        // with 至.
        String startTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getStart_time()) * 1000L);
        String endTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getEnd_time()) * 1000L);
        helper.setText(R.id.tv_vou_time, startTime + "至" + endTime);

    }
}
