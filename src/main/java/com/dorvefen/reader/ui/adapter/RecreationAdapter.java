/*
 * Shows each recreation entry as an icon with title and subtitle. The icon is loaded through
 * GlideUtils.loadScaleRoundImg with 14 dp converted to pixels by Utils.dp2px and four fixed flags.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.RecreationBean;
import com.dorvefen.reader.utils.Utils;
import com.galsatra.baselibs.glide.GlideUtils;

public class RecreationAdapter extends BaseQuickAdapter<RecreationBean.RowsBean, BaseViewHolder> {

  public RecreationAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, RecreationBean.RowsBean item) {

    ImageView ivCoverPic = helper.getView(R.id.imv_pic);

    ivCoverPic.setTag(R.id.imv_pic, item.getIcon());

    // Because the tag was just set to this icon, the load runs only when the icon URL is not null.
    if (ivCoverPic.getTag(R.id.imv_pic) != null && ivCoverPic.getTag(R.id.imv_pic).equals(item.getIcon())) {
      GlideUtils.getInstance().loadScaleRoundImg(mContext, ivCoverPic, item.getIcon(), Utils.dp2px(mContext, 14), false, false, true, true);
    }
    helper.setText(R.id.tv_recreation_title, item.getTitle());
    helper.setText(R.id.tv_recreation_desc, item.getSubtitle());
  }
}
