/*
 * Binds recently ordered shops, each with its logo, its name and how many times it was bought,
 * shown as 买过 N 次.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class OrderRecentlyAdapter extends BaseQuickAdapter<MyOrdersBean.LatelyOrderBean, BaseViewHolder> {
    public OrderRecentlyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersBean.LatelyOrderBean item) {
        ImageView ivCoverPic = helper.getView(R.id.imv_goodspic);
        // The logo URL is stored as a tag and then compared. The load is therefore skipped only
        // when the logo is null, since the tag then reads back null.
        ivCoverPic.setTag(R.id.imv_goodspic, item.getLogo());

        if (ivCoverPic.getTag(R.id.imv_goodspic) != null && ivCoverPic.getTag(R.id.imv_goodspic).equals(item.getLogo()))
            GlideUtils.getInstance().loadImage(mContext, ivCoverPic, item.getLogo(), R.drawable.icon_login_default);

        helper.setText(R.id.tv_goodstitle, item.getName());
        // For example, a buy_count of 3 displays as 买过3次.
        helper.setText(R.id.tv_buytimes, "买过" + item.getBuy_count() + "次");
    }
}
