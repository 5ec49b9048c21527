/*
 * Lists nearby shops with logo, name, city and area, and distance. The distance is in metres below
 * 1000 and in kilometres from 1000 up. A content block shows only when the task count is above
 * zero.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class SurroundPageListAdapter extends BaseQuickAdapter<SurroundPageBean, BaseViewHolder> {
    public SurroundPageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SurroundPageBean item) {
        GlideUtils.getInstance().loadImage(mContext, ((ImageView) helper.getView(R.id.imv_pic)), item.getLogo(), R.drawable.home_youhui_null);
        helper.setText(R.id.tv_title, item.getName());
        // City and area names are joined with no separator.
        helper.setText(R.id.tv_address, item.getCity_name() + item.getArea_name());
        // For 1500 the value becomes 1.5 and is re-parsed with precision argument 2, showing a km
        // value such as "1.5km". Under 1000, float text such as "850.0m" is shown.
        float distance = ConverterUtil.getFloat(item.getDistance());
        if(distance>=1000){
            distance = distance/1000;
            distance = ConverterUtil.getFloat(""+distance,2);
            helper.setText(R.id.tv_des, distance + "km");
        }else {
            helper.setText(R.id.tv_des, distance + "m");
        }
        // Visibility is written both ways so a reused row does not keep the block from another
        // shop.
        int ralNum = ConverterUtil.getInteger(item.getTask_nums());
        if (ralNum > 0) {
            helper.setVisible(R.id.ll_content, true);
        }else {
            helper.setVisible(R.id.ll_content, false);
        }
    }
}
