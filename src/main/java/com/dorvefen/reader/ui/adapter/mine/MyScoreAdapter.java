/*
 * Binds points-history rows, each showing the record date, a label chosen from the numeric type
 * code and the points signed by direction.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyScoreBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

/**
 * 积分明细列表
 */

public class MyScoreAdapter extends BaseQuickAdapter<MyScoreBean.RowsBean, BaseViewHolder> {
    public MyScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyScoreBean.RowsBean item) {
        // createtime is converted to a long and formatted as year, month and day separated by
        // dots.
        helper.setText(R.id.tv_time, TimeUtils.timeFormart("yyyy.MM.dd", ConverterUtil.getLong(item.getCreatetime())));
        int type = ConverterUtil.getInteger(item.getType());
//        签到类型 1：签到2：消费赠送3：精品评论4：积分兑换
        String typeName = "签到";
        if(type == 1){
            typeName = "签到";
        }else if(type == 2){
            typeName = "消费赠送";
        }else if(type == 3){
            typeName = "精品评论";
        }else if(type == 4){
            typeName = "积分兑换";
        }
        helper.setText(R.id.tv_type_name,typeName);

        // Direction 1 puts a plus before the score and uses the points color, and direction 2 puts
        // a minus and uses the other color. Each color resource is read as a string and parsed by
        // Color.parseColor.
        int pay_direction = ConverterUtil.getInteger(item.getPay_direction());
        // Both directions set the text color, because views are recycled.
        if(pay_direction == 1){
            helper.setText(R.id.tv_price,"+ "+item.getScore());
            helper.setTextColor(R.id.tv_price, Color.parseColor(mContext.getString(R.color.points_text)));
        }else if(pay_direction == 2){
            helper.setText(R.id.tv_price,"- "+item.getScore());
            helper.setTextColor(R.id.tv_price, Color.parseColor(mContext.getString(R.color.colorFF7A45)));
        }
    }
}
