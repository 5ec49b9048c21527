/*
 * Binds one shop banner page. initView finds the ImageView, and updateUI loads the banner's
 * picture URL into it through GlideUtils, with home_top_banner_null as placeholder.
 */
package com.dorvefen.reader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class AnserShopBannerAdapter extends Holder<SurroundBean.BannerBean> {

    private ImageView imageView;
    /**
     * Set only by the two-argument constructor; updateUI reads it before every load.
     */
    private Activity activity;
    public AnserShopBannerAdapter(View itemView) {
        super(itemView);


    }

    public AnserShopBannerAdapter(View itemView,Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    protected void initView(View itemView) {

        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(SurroundBean.BannerBean data) {
        // No load starts for an empty or null URL or once the hosting activity is destroyed; the
        // view then keeps what it showed before.
        if (!TextUtils.isEmpty(data.getPicurl())&&!activity.isDestroyed()) {
                GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data.getPicurl(),
                        R.drawable.home_top_banner_null);
        }
    }


}
