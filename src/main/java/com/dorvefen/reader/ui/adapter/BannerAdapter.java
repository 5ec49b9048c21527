/*
 * Holds one home-screen banner page. initView looks up the ImageView once, and updateUI loads each
 * BannerBean picture URL into it through GlideUtils with a placeholder.
 */
package com.dorvefen.reader.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class BannerAdapter extends Holder<HomeIndexBean.BannerBean> {

    private ImageView imageView;

    public BannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(HomeIndexBean.BannerBean data) {
        // An empty or null URL loads nothing, so the page keeps its earlier image.
        if (!TextUtils.isEmpty(data.getPicurl())) {
            GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data.getPicurl(),
                    R.drawable.home_top_banner_null);

        }
    }


}
