/*
 * Binds a used or expired shop coupon. It shows the amount, the plain name without a scene label,
 * the threshold and the validity range, then makes a status stamp visible and fades the content
 * block to half opacity.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCouponShopLoseListAdapter extends BaseQuickAdapter<CouponAllListBean.RowsBean, BaseViewHolder> {

    public MyCouponShopLoseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAllListBean.RowsBean item) {

        helper.setText(R.id.tv_money, item.getPrice());
        // The name is shown without any scene label, unlike the active shop list, which builds one
        // from the scene codes.
        helper.setText(R.id.tv_vou_name, item.getName());

        int price = ConverterUtil.getInteger(item.getFull_price());
        // A full price of 0 shows "no threshold"; otherwise it reads "usable at" that amount.
        if (price == 0) {
            helper.setText(R.id.tv_vou_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_vou_limit, "满" + price + "可用");
        }

        // Times are multiplied by 1000, so they are read as seconds, before formatting.
        String startTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getStart_time()) * 1000L);
        String endTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getEnd_time()) * 1000L);
        helper.setText(R.id.tv_vou_time, startTime + "至" + endTime);

        ImageView imageView = helper.getView(R.id.iv_vou_stale_dated);
        // The stamp is shown on every bind. Status 2 picks the used drawable and 3 the expired
        // one; other statuses keep the reused view's previous background.
        imageView.setVisibility(View.VISIBLE);
        int status = item.getStatus();
        if (status == 2) {
            imageView.setBackgroundResource(R.drawable.ic_vua_stale_used);
        } else if (status==3) {
            imageView.setBackgroundResource(R.drawable.ic_vua_stale_dated);
        }

        // Half opacity is applied on every bind to mark the coupon as no longer usable.
        helper.getView(R.id.ll_vou_content).setAlpha(0.5f);

    }
}
