/*
 * Binds a used or expired platform coupon with the same scene label, category tip and threshold as
 * the active list. It adds a stamp image chosen by status and fades the content block to half
 * opacity. Dates are handled differently from the other coupon lists: the raw times go to
 * timeFormart_s without scaling, and only the first ten characters of each result are kept.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCouponPlatLoseListAdapter extends BaseQuickAdapter<CouponAllListBean.RowsBean, BaseViewHolder> {

    public MyCouponPlatLoseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAllListBean.RowsBean item) {

        helper.setText(R.id.tv_money, item.getPrice());
        // Scene codes 1, 2 and 3 append delivery, in-store pickup and dine-in, each followed by
        // "+". A null scene throws at split.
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
        // Replacing the final "+" with 】 turns "2,3" into 【到店自取+堂食】. With no known code, the
        // bracket is dropped and only the name shows.
        if (!type.equals("【")) {
            type = type.substring(0, type.length() - 1);
            type += "】";
        } else {
            type = "";
        }

        helper.setText(R.id.tv_vou_name, type+item.getName());
        int catId = ConverterUtil.getInteger(item.getCat_id());
        // Category 0 means storewide; otherwise the tip names cat_name.
        if (catId == 0) {
            helper.setText(R.id.tv_tip, "全场通用");
        } else {
            helper.setText(R.id.tv_tip, "仅限【" + item.getCat_name() + "】专用");
        }

        int price = ConverterUtil.getInteger(item.getFull_price());
        // A full price of 0 means no threshold; otherwise the tip reads "usable at" that amount.
        if (price == 0) {
            helper.setText(R.id.tv_vou_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_vou_limit, "满" + price + "可用");
        }

        // Only the first ten characters of each formatted time are kept. A formatted string
        // shorter than ten characters would throw StringIndexOutOfBoundsException.
        String startTime = TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getStart_time())).substring(0, 10);
        String endTime = TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getEnd_time())).substring(0, 10);
        helper.setText(R.id.tv_vou_time, startTime + "至" + endTime);

        ImageView imageView = helper.getView(R.id.iv_vou_stale_dated);
        // The stamp is made visible on every bind. Status 2 picks the used stamp and 3 the expired
        // one; any other status keeps whatever background the reused view already had.
        imageView.setVisibility(View.VISIBLE);
        int status = item.getStatus();
        if (status == 2) {
            imageView.setBackgroundResource(R.drawable.ic_vua_stale_used);
        } else if (status==3) {
            imageView.setBackgroundResource(R.drawable.ic_vua_stale_dated);
        }

        // The content block is faded to half opacity on every bind, which marks the coupon as no
        // longer usable.
        helper.getView(R.id.ll_vou_content).setAlpha(0.5f);

    }
}
