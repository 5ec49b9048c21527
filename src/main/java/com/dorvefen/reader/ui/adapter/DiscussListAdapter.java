/*
 * Binds discussion list rows: each RowsBean's logo is loaded into an image with a default icon as
 * placeholder, and its name and creation date go into text views.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.DiscussBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class DiscussListAdapter extends BaseQuickAdapter<DiscussBean.RowsBean, BaseViewHolder> {

    public DiscussListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussBean.RowsBean item) {

        ImageView ivCoverPic = helper.getView(R.id.imv_pic);
        // Storing the logo URL under the view's id and reading it back means the load below runs
        // only for a non-null logo.
        ivCoverPic.setTag(R.id.imv_pic, item.getLogo());
        if (ivCoverPic.getTag(R.id.imv_pic) != null && ivCoverPic.getTag(R.id.imv_pic).equals(item.getLogo())) {
            GlideUtils.getInstance().loadImage(mContext, ivCoverPic, item.getLogo(), R.drawable.icon_login_default);
        }
        helper.setText(R.id.tv_title, item.getName());
        // createtime is parsed to a long and passed unscaled to TimeUtils with the pattern
        // yyyy.MM.dd.
        helper.setText(R.id.tv_time, TimeUtils.timeFormart("yyyy.MM.dd", ConverterUtil.getLong(item.getCreatetime())));

    }
}
