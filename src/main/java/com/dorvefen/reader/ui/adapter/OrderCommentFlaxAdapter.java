/*
 * Binds comment tag chips from a list supplied at construction. Each chip shows its title, and its
 * background and text color follow the item's chosen flag.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.CommentInfoBean;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class OrderCommentFlaxAdapter extends BaseQuickAdapter<CommentInfoBean.TagsBeanX.TagsBean, BaseViewHolder> {
    public OrderCommentFlaxAdapter(int layoutResId, @Nullable List<CommentInfoBean.TagsBeanX.TagsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfoBean.TagsBeanX.TagsBean item) {
        helper.setText(R.id.tv_flax, item.getTitle());
        // Only the flag is read here. Whatever code flips it must refresh the adapter for the new
        // style to appear.
        if (item.isIschoose()) {
            helper.setBackgroundRes(R.id.tv_flax, R.drawable.order_comment_check);
            helper.setTextColor(R.id.tv_flax, ValuesUtil.getColorResources(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_flax, R.drawable.order_comment_nocheck);
            helper.setTextColor(R.id.tv_flax, ValuesUtil.getColorResources(mContext, R.color.color979797));
        }
    }
}
