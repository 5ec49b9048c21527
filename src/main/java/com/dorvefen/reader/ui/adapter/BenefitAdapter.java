/*
 * Fills benefit list rows: each RowsBean's icon is loaded as a rounded image, and its title and
 * subtitle go into two text views.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.BenefitBean;
import com.dorvefen.reader.utils.Utils;
import com.galsatra.baselibs.glide.GlideUtils;

public class BenefitAdapter extends BaseQuickAdapter<BenefitBean.RowsBean, BaseViewHolder>{

    public BenefitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitBean.RowsBean item) {
        ImageView ivCoverPic = helper.getView(R.id.imv_pic);
        // The icon URL is stored as a tag keyed by the image view's id and read straight back, so
        // the load below runs only when the URL is non-null.
        ivCoverPic.setTag(R.id.imv_pic, item.getIcon());
        if (ivCoverPic.getTag(R.id.imv_pic) != null && ivCoverPic.getTag(R.id.imv_pic).equals(item.getIcon())) {
            // The corner radius is 14dp, converted to pixels for the current screen density.
            GlideUtils.getInstance().loadScaleRoundImg(mContext, ivCoverPic, item.getIcon(), Utils.dp2px(mContext,14), false, false, true, true);
        }
        helper.setText(R.id.tv_recreation_title,item.getTitle());
        helper.setText(R.id.tv_recreation_desc,item.getSubtitle());
    }
}
