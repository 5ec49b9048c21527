/*
 * Shows red-packet coupon rows, each with its reward amount followed by "元".
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;

import java.util.Random;

public class AnwerRedListAdapter extends BaseQuickAdapter<AnswerHistory, BaseViewHolder> {

    public AnwerRedListAdapter(int layoutResId) {
        super(layoutResId);
    }

    private int[] arr = {R.drawable.coupon_get_one, R.drawable.coupon_get_two, R.drawable.coupon_get_three};

    @Override
    protected void convert(BaseViewHolder helper, AnswerHistory item) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        // nextInt(3) yields 0 to 2, matching the three entries of arr, so each bind picks one of
        // three backgrounds at random and a row may change its look when rebound.
        rl_bg.setBackgroundResource(arr[new Random().nextInt(3)]);
        helper.setText(R.id.tv_money, item.getReward_price() + "元");
    }

}
