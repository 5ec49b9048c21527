/*
 * Shows collected users, each with a circular avatar loaded from the portrait address through
 * GlideUtils with gray_head_icon as the fallback drawable, plus the user's nickname and username.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class CollectUserAdapter extends BaseQuickAdapter<CollectUserBean.RowsBean, BaseViewHolder> {

    public CollectUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectUserBean.RowsBean item) {

        GlideUtils.getInstance().loadCircleImage(mContext, (ImageView) helper.getView(R.id.person_simple), item.getPortrait(), R.drawable.gray_head_icon);
        helper.setText(R.id.person_name, item.getNickname());
        helper.setText(R.id.person_tel, item.getUsername());
    }

}
