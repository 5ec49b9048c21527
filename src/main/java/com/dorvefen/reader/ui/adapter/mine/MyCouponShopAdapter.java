/*
 * Binds a shop coupon from the my-coupon bean: the amount, a scene label before the shop name, a
 * spend threshold, and a validity range that is built and then hidden. Unlike the platform
 * adapters, it shows no category tip and uses shop_name rather than name.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCouponShopAdapter extends BaseQuickAdapter<MyCouponBean.ShopListBean, BaseViewHolder> {

    public MyCouponShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.ShopListBean item) {

        helper.setText(R.id.tv_money, item.getPrice());
        // Codes 1, 2 and 3 append delivery, in-store pickup and dine-in plus "+". A null scene
        // throws at split.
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
        // Swapping the trailing "+" for 】 turns "3" into 【堂食】. If no code matched, the label is
        // emptied and the shop name shows alone.
        if (!type.equals("【")) {
            type = type.substring(0, type.length() - 1);
            type += "】";
        } else {
            type = "";
        }
        helper.setText(R.id.tv_vou_name, type+item.getShop_name());

        // A full price of 0 shows "no threshold"; otherwise it reads "usable at" that amount.
        int price = ConverterUtil.getInteger(item.getFull_price());
        if (price == 0) {
            helper.setText(R.id.tv_vou_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_vou_limit, "满" + price + "可用");
        }

        // Times are multiplied by 1000, so they are read as seconds, before formatting.
        String startTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getStart_time()) * 1000L);
        String endTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getEnd_time()) * 1000L);
        helper.setText(R.id.tv_vou_time, startTime + "至" + endTime);
        // The range text is still set, but the view is then removed with GONE, so the dates never
        // appear in this list.
        helper.setGone(R.id.tv_vou_time, false);

    }
}
