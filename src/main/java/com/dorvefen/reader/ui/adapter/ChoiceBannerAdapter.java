/*
 * Holds one banner page whose data is a plain image URL; updateUI hands a non-empty URL to
 * GlideUtils to load into the page's ImageView with a placeholder, and ignores an empty or null
 * one.
 */
package com.dorvefen.reader.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.galsatra.baselibs.glide.GlideUtils;

public class ChoiceBannerAdapter extends Holder<String> {

    private ImageView imageView;

    public ChoiceBannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(String data) {
        if (!TextUtils.isEmpty(data)) {
            GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data, R.drawable.home_top_banner_null);
        }
    }
}
