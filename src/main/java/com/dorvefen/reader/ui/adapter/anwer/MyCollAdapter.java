/*
 * Lists collected shops with logo, name, address and distance. The distance is shown in metres
 * below 1000 and in kilometres from 1000 up. A content block is shown only when the shop's task
 * count is above zero.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MyCollBean;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCollAdapter extends BaseQuickAdapter<MyCollBean.RowsBean, BaseViewHolder> {

    public MyCollAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollBean.RowsBean item) {
        // The logo loads through GlideUtils with home_youhui_null as the fallback image.
        GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.nearby_item_shop), item.getLogo(), R.drawable.home_youhui_null);
        helper.setText(R.id.nearby_item_name, item.getName());
        helper.setText(R.id.nearby_item_area, item.getAddress());
        // Distances of 1000 or more are divided by 1000 and re-parsed with a precision argument of
        // 2, so 2345 shows as a km value near 2.35. Smaller values keep float formatting, so 999
        // shows as "999.0m".
        float distance = ConverterUtil.getFloat(item.getDistance());
        if (distance >= 1000) {
            distance = distance / 1000;
            distance = ConverterUtil.getFloat("" + distance, 2);
            helper.setText(R.id.nearby_item_km, distance + "km");
        } else {
            helper.setText(R.id.nearby_item_km, distance + "m");
        }
        // Visibility is set in both branches so a recycled row never keeps the block from a
        // previous shop.
        int ralNum = ConverterUtil.getInteger(item.getTask_nums());
        if (ralNum > 0) {
            helper.setVisible(R.id.ll_content, true);
        }else {
            helper.setVisible(R.id.ll_content, false);
        }
    }
}
