/*
 * Binds each FindListBean row to an icon, a title and a formatted creation date; BaseQuickAdapter
 * calls convert for each row it shows as the RecyclerView recycles views.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.FindListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class FindInfoAdapter extends BaseQuickAdapter<FindListBean.RowsBean, BaseViewHolder> {

    public FindInfoAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindListBean.RowsBean item) {
        //设置缓存tab，防止glide覆盖图片
        ImageView ivCoverPic = helper.getView(R.id.imv_pic);
        //打上Tag
        ivCoverPic.setTag(R.id.imv_pic, item.getIcon());
        //这句比较重要了,设置图片的Tag,依然是设置ImageView的TAG，跟上面语句对应起来
        //滚动的时候Tag 会发生变化
        if (null != ivCoverPic.getTag(R.id.imv_pic) && ivCoverPic.getTag(R.id.imv_pic).equals(item.getIcon())) {
            // The icon string is stored as a keyed tag and compared back before loading. A null
            // icon leaves the tag null, so no load starts and the recycled view keeps its earlier
            // image.
            GlideUtils.getInstance().loadImage(mContext,ivCoverPic, item.getIcon(),R.drawable.shop_item_null);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // Createtime goes to the yyyy.MM.dd formatter unscaled, unlike the review adapters, which
        // multiply it by 1000.
        helper.setText(R.id.tv_time, TimeUtils.timeFormart("yyyy.MM.dd", ConverterUtil.getLong(item.getCreatetime())));
    }
}
