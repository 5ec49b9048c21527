/*
 * Shows each answered-question record as a list row: the question title, its options parsed from a
 * JSON answer string, and how the record was answered. A record whose is_right converts to 1
 * collapses to one pre-checked option. Any other value shows both options, with the user's pick
 * checked and colored. The item's question_info supplies the title and options, and the item
 * itself supplies is_right and the picked letter.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineAnsListDetailBean;
import com.dorvefen.reader.data.entity.answer.bean.AnswerBean;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class MineAnsListDateilAdapter extends BaseQuickAdapter<MineAnsListDetailBean.ListBean, BaseViewHolder> {
    /**
     * One Gson instance is built with the adapter and reused for every row's parse instead of
     * creating one per bind.
     */
    private Gson gson;

    public MineAnsListDateilAdapter(int layoutResId) {
        super(layoutResId);
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineAnsListDetailBean.ListBean item) {
        // Nothing is bound for a null item or for an item without question_info.
        if (item != null) {
            MineAnsListDetailBean.ListBean.QuestionInfoBean question_info = item.getQuestion_info();
            if (question_info != null) {
                helper.setText(R.id.title_tv, question_info.getTitle());
                // The answer field holds a JSON array of options, and Gson yields null for a null
                // or empty string, which the null and size checks below allow for.
                List<AnswerBean> listanswer = gson.fromJson(question_info.getAnswer(), new
                        TypeToken<List<AnswerBean>>() {
                        }.getType());

                // An is_right of 1 shows only the first option, with no letter prefix, checked and
                // in color_26A93D; for options ["Yes","No"] the row shows just "Yes".
                if (ConverterUtil.getInteger(item.getIs_right()) == 1) {
                    //只显示A
                    helper.getView(R.id.ll_choose_two).setVisibility(View.GONE);
                    if (listanswer != null && listanswer.size() > 0) {
                        helper.setText(R.id.tv_selectA_title, listanswer.get(0).name);
                    }
                    TextView tv_selectA_title = helper.getView(R.id.tv_selectA_title);
                    tv_selectA_title.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color_26A93D));
                    CheckBox cb_select_A = helper.getView(R.id.cb_select_A);
                    cb_select_A.setChecked(true);
                } else {
                    //A.B
                    if (listanswer != null && listanswer.size() > 0) {
                        // In the two-option layout each option gets a letter prefix, so
                        // ["Yes","No"] becomes "A:Yes" and "B:No".
                        helper.setText(R.id.tv_selectA_title, "A:" + listanswer.get(0).name);
                        // Index 1 is read only when the list holds a second option.
                        if (listanswer.size() > 1) {
                            helper.setText(R.id.tv_selectB_title, "B:" + listanswer.get(1).name);
                        }
                    }
                    CheckBox checkA = helper.getView(R.id.cb_select_A);
                    CheckBox checkB = helper.getView(R.id.cb_select_B);
                    TextView tv_selectA_title = helper.getView(R.id.tv_selectA_title);
                    TextView tv_selectB_title = helper.getView(R.id.tv_selectB_title);
                    String answer = item.getAnswer();
                    // The picked option gets color_26A93D and the other color_F83247; only exactly
                    // "A" selects A, so any other non-empty answer is treated as B.
                    if (!TextUtils.isEmpty(answer)) {
                        if (answer.equals("A")) {
                            checkA.setChecked(true);
                            checkB.setChecked(false);
                            tv_selectB_title.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color_F83247));
                            tv_selectA_title.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color_26A93D));
                        } else {
                            checkA.setChecked(false);
                            checkB.setChecked(true);
                            tv_selectB_title.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color_26A93D));
                            tv_selectA_title.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color_F83247));
                        }
                    }
                    // The second option row is made visible again because a recycled view may
                    // still be GONE from an earlier is_right row.
                    helper.getView(R.id.ll_choose_two).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
