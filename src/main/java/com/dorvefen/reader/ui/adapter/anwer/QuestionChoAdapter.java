/*
 * Lists selectable questions numbered by position, drawing a tick or an empty circle from each
 * item's choose flag.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.QuestionListsBean;

public class QuestionChoAdapter extends BaseQuickAdapter<QuestionListsBean.DataBean, BaseViewHolder> {

    public QuestionChoAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, final QuestionListsBean.DataBean item) {
        // The number comes from the layout position plus one, so position 0 reads "1.title". Rows
        // show new numbers only after they are rebound.
        helper.setText(R.id.tv_questiontext,(helper.getLayoutPosition()+1)+"."+item.getTitle());
        // Both backgrounds are set, so a recycled row never keeps the tick from another item.
        if(item.isChoose()){
            helper.setBackgroundRes(R.id.imv_choose_add, R.drawable.choose_gou_question);
        }else{
            helper.setBackgroundRes(R.id.imv_choose_add, R.drawable.question_chose_clirl);
        }
    }
}
