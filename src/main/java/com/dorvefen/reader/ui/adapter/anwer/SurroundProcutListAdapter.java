/*
 * Lists nearby shops in the nearby_item row layout: logo, name, city with area, and distance. The
 * row matches the collected-shop list, but it builds the address from city and area instead of a
 * stored address.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class SurroundProcutListAdapter extends BaseQuickAdapter<SurroundPageBean, BaseViewHolder> {

    public SurroundProcutListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SurroundPageBean item) {
        // The logo loads through GlideUtils, falling back to home_youhui_null.
        GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.nearby_item_shop), item.getLogo
                (), R.drawable.home_youhui_null);
        helper.setText(R.id.nearby_item_name, item.getName());
        helper.setText(R.id.nearby_item_area, item.getCity_name() + item.getArea_name());
        // From 1000 up the distance is divided by 1000 and re-parsed with precision argument 2, so
        // 3200 shows as "3.2km". Smaller values such as 420 show as "420.0m".
        float distance = ConverterUtil.getFloat(item.getDistance());
        if (distance >= 1000) {
            distance = distance / 1000;
            distance = ConverterUtil.getFloat("" + distance, 2);
            helper.setText(R.id.nearby_item_km, distance + "km");
        } else {
            helper.setText(R.id.nearby_item_km, distance + "m");
        }
        // The content block is shown only for a positive task count and is set in both branches so
        // recycled rows reset.
        int ralNum = ConverterUtil.getInteger(item.getTask_nums());
        if (ralNum > 0) {
            helper.setVisible(R.id.ll_content, true);
        }else {
            helper.setVisible(R.id.ll_content, false);
        }
    }
}
