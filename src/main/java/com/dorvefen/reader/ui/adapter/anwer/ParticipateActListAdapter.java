/*
 * Lists people who took part in an activity. Each row shows a circular portrait, nickname and
 * username, with the right-hand icon hidden.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveListBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class ParticipateActListAdapter extends BaseQuickAdapter<AnswerReceiveListBean.ReceiveListBean, BaseViewHolder> {

    public ParticipateActListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnswerReceiveListBean.ReceiveListBean item) {
        // In BaseViewHolder, setGone with false sets the view to GONE, so iv_right is removed from
        // every row's layout.
        helper.setGone(R.id.iv_right, false);
        // The portrait is cropped to a circle, with gray_head_icon as the fallback image.
        GlideUtils.getInstance().loadCircleImage(mContext, (ImageView) helper.getView(R.id.person_simple), item
        .getPortrait(), R.drawable.gray_head_icon);
        helper.setText(R.id.person_name, item.getNickname());
        helper.setText(R.id.person_tel, item.getUsername());
    }
}
