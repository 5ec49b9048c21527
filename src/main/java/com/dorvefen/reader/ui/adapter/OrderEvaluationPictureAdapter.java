/*
 * Binds picked review photos, loading each item's local URL into the icon view with icon_photos as
 * the placeholder.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.intent.UploadImage;
import com.galsatra.baselibs.glide.GlideUtils;

public class OrderEvaluationPictureAdapter extends BaseQuickAdapter<UploadImage, BaseViewHolder> {
    public OrderEvaluationPictureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImage item) {
        GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_icon), item.getLocalUrl(), R.drawable.icon_photos);
    }
}
