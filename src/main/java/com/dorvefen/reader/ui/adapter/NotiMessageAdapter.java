/*
 * Binds notification rows with a title and content text, loading the icon view through GlideUtils
 * with the launcher icon as placeholder.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MessageBean;
import com.galsatra.baselibs.glide.GlideUtils;

/**
 * 功能：消息适配器
 */
public class NotiMessageAdapter extends BaseQuickAdapter<MessageBean.ListsBean.RowsBean, BaseViewHolder> {
    public NotiMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListsBean.RowsBean item) {
        ImageView ivCoverPic = helper.getView(R.id.imv_serviceicon);

        // The icon is loaded from a fixed source string rather than from the item, so every row
        // shows the same image.
        GlideUtils.getInstance().loadImage(mContext,ivCoverPic,"",R.mipmap.ic_launcher);
        helper.setText(R.id.tv_serviceName, item.getTitle());
        helper.setText(R.id.tv_serviceContent, item.getContent());
    }
}
