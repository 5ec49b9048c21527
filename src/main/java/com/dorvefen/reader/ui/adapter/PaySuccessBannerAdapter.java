/*
 * Binds one picture of the payment-success banner. As a ConvenientBanner Holder, initView finds
 * the ImageView once, and updateUI then loads each ImagesBean's picture URL into it through
 * GlideUtils.
 */
package com.dorvefen.reader.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.PayOrderSuccessBean;
import com.galsatra.baselibs.glide.GlideUtils;

/**
 * 功能描述:支付成功
 **/
public class PaySuccessBannerAdapter extends Holder<PayOrderSuccessBean.ImagesBean> {

    private ImageView imageView;

    public PaySuccessBannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(PayOrderSuccessBean.ImagesBean data) {
        // 显示图片的逻辑
        if (!TextUtils.isEmpty(data.getPicurl())) {
            // Skipped for a null or empty URL, so the view keeps whatever it showed before;
            // home_top_banner_null is passed as the placeholder image.
            GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data.getPicurl(), R.drawable.home_top_banner_null);
        }

    }

}
