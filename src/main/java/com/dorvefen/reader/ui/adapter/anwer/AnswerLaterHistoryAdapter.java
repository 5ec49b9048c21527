/*
 * Shows past answer activities: each row loads a logo image, prints the title, a summary of reward
 * price, coupon name and remaining stock, the view and participant counts, and reveals history_rl
 * only for status 1.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class AnswerLaterHistoryAdapter extends BaseQuickAdapter<AnswerHistory, BaseViewHolder> {

    public AnswerLaterHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerHistory item) {

        GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.item_simple), item.getLogo(), R.drawable.home_youhui_null);
        helper.setText(R.id.item_shop_name, TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        helper.setText(R.id.item_shop_desc,"奖金："+item.getReward_price()+"元，优惠券:"+item.getCoupon_name()+"，剩余"+item.getStock()+"份");
        // An empty count reads as "0人" rather than a bare "人", so a missing view or participant
        // count still shows a number.
        helper.setText(R.id.item_eyes,TextUtils.isEmpty(item.getLook_num())?"0人":item.getLook_num()+"人");
        helper.setText(R.id.item_person,TextUtils.isEmpty(item.getParticipants_nums())?"0人":item.getParticipants_nums()+"人");
        // ConverterUtil turns the status string into an int before the check; setVisible keeps the
        // view's space when it hides it.
        if (ConverterUtil.getInteger(item.getStatus())==1){
            helper.setVisible(R.id.history_rl,true);
        }else {
            helper.setVisible(R.id.history_rl,false);
        }
    }
}
