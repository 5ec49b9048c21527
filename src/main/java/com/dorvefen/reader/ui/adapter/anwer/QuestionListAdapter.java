/*
 * Lists a shop's questions, each numbered from its position, with its title and up to two options
 * parsed from a JSON answer string. The right option named by right_key is highlighted with
 * color_F83247. One Gson instance lives as long as the adapter and does every parse.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.AnswerBean;
import com.dorvefen.reader.data.entity.answer.bean.ShopQuestListBean;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<ShopQuestListBean, BaseViewHolder> {
    private Gson gson;
    public QuestionListAdapter(int layoutResId) {
        super(layoutResId);
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopQuestListBean item) {
        // Numbering uses adapter position plus one, so position 0 reads "题目1". Numbers change only
        // when rows are rebound after inserts or removals.
        helper.setText(R.id.tv_cb_title, "题目"+(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_title, item.getTitle());
        // getAnswer holds a JSON array of AnswerBean, and a null or empty string parses to null,
        // which the check below skips.
        List<AnswerBean> listanswer = gson.fromJson(item.getAnswer(), new TypeToken<List<AnswerBean>>() {
        }.getType());

        // A non-empty list shows its first option, and its second option when present.
        if(listanswer!=null&&listanswer.size()>0){
            helper.setText(R.id.tv_questionone,listanswer.get(0).getName());
            if(listanswer.size()>1){
                helper.setText(R.id.tv_questiontwo,listanswer.get(1).getName());
            }
        }

        String right_key = item.getRight_key();
        // The right option's label and text are turned red and the other option's set back, so a
        // recycled view keeps no red text from its previous item.
        if (!TextUtils.isEmpty(right_key)) {
            // Only exactly "A" marks option A; any other non-empty key, such as "B" or "b", marks
            // option B.
            if (right_key.equals("A")) {
                helper.setTextColor(R.id.tv_cb_A, ValuesUtil.getColorResources(mContext, R.color.color_F83247));
                helper.setTextColor(R.id.tv_questionone,ValuesUtil.getColorResources(mContext,R.color.color_F83247));
                helper.setTextColor(R.id.tv_cb_B, ValuesUtil.getColorResources(mContext, R.color.answer_text));
                helper.setTextColor(R.id.tv_questiontwo, ValuesUtil.getColorResources(mContext, R.color.answer_text));
            } else {
                helper.setTextColor(R.id.tv_cb_B, ValuesUtil.getColorResources(mContext, R.color.color_F83247));
                helper.setTextColor(R.id.tv_questiontwo, ValuesUtil.getColorResources(mContext, R.color.color_F83247));
                helper.setTextColor(R.id.tv_cb_A, ValuesUtil.getColorResources(mContext, R.color.answer_text));
                helper.setTextColor(R.id.tv_questionone, ValuesUtil.getColorResources(mContext, R.color.answer_text));

            }
        }


    }
}
