/*
 * Lists question categories as "name(count)". Each label is colored color_F83247 when chosen and
 * color_9f9f9f when not.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.QuestionCatListBean;
import com.galsatra.baselibs.utils.ValuesUtil;

public class QuestionChoTypeAdapter extends BaseQuickAdapter<QuestionCatListBean.DataBean, BaseViewHolder> {

    public QuestionChoTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionCatListBean.DataBean item) {
        // A category named "Food" with 12 questions reads "Food(12)".
        helper.setText(R.id.tv_question_one, item.getName()+"("+item.getQuestion_num()+")");
        // Setting a color in both branches keeps recycled rows from showing a stale highlight.
        if(item.isChoose()){
            helper.setTextColor(R.id.tv_question_one,ValuesUtil.getColorResources(mContext,R.color.color_F83247));
        }else{
            helper.setTextColor(R.id.tv_question_one,ValuesUtil.getColorResources(mContext,R.color.color_9f9f9f));
        }
    }
}
