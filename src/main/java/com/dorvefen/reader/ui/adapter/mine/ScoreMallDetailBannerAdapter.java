/*
 * Carousel page holder for a points-mall item's detail images, where each page's data is the image
 * URL string itself. It finds one ImageView in initView and loads the URL into it in updateUI.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.galsatra.baselibs.glide.GlideUtils;

public class ScoreMallDetailBannerAdapter extends Holder<String> {
    private ImageView imageView;
    private Activity activity;


    public ScoreMallDetailBannerAdapter(View itemView) {
        super(itemView);
    }

    public ScoreMallDetailBannerAdapter(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(String data) {
        // As in the list banner, an empty URL or a destroyed activity means no load is started.
        if(!TextUtils.isEmpty(data)){
            if (!activity.isDestroyed()) {
                GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data, R.drawable.home_top_banner_null);
            }
        }
    }
}
