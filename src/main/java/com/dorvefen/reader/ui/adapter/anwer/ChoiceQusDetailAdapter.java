/*
 * Lists self-made questions by title and shows the settting_answer marker only when the item has
 * both options and the error text filled in.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.SelfQuestion;

public class ChoiceQusDetailAdapter extends BaseQuickAdapter<SelfQuestion, BaseViewHolder> {

    public ChoiceQusDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfQuestion item) {
        helper.setText(R.id.tv_questiontext, item.getTitle());
        // If any of the three strings is null or empty, the marker is gone rather than just
        // invisible, so it takes no space.
        if (!TextUtils.isEmpty(item.getQuestionOne()) && !TextUtils.isEmpty(item.getQuestionTwo()) && !TextUtils.isEmpty(item.getError_text())) {
            helper.setGone(R.id.settting_answer, true);
        } else {
            helper.setGone(R.id.settting_answer, false);
        }
    }
}
