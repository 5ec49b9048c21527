/*
 * Binds each self-made question to its row, showing only the question's title in tv_questiontext.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;

public class QuestionSelfAdapter extends BaseQuickAdapter<SelfQuestion, BaseViewHolder> {

    public QuestionSelfAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelfQuestion item) {
        helper.setText(R.id.tv_questiontext,item.getTitle());
    }
}
