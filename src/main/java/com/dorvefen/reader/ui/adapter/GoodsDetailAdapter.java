/*
 * Page holder for ConvenientBanner: initView caches the ImageView once per page view, and updateUI
 * later loads each URL string into it.
 */
package com.dorvefen.reader.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.galsatra.baselibs.glide.GlideUtils;

public class GoodsDetailAdapter extends Holder<String> {
    private ImageView imageView;

    public GoodsDetailAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }


    @Override
    public void updateUI(String data) {
        // A null or empty URL returns before loading, leaving whatever the view last showed.
        if(TextUtils.isEmpty(data)){
            return;
        }
        GlideUtils.getInstance().loadImage(imageView.getContext(),imageView,data,R.drawable.home_top_banner_null);
    }
}
