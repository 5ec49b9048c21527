/*
 * Page holder for the points-mall banner carousel. initView finds the page's single ImageView, and
 * updateUI loads each banner's picture URL into it. The Activity passed to the two-argument
 * constructor is checked on every update.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class ScoreMallBannerAdapter extends Holder<ScoreMallInexBean.ImagesBean> {
    private ImageView imageView;
    private Activity activity;


    public ScoreMallBannerAdapter(View itemView) {
        super(itemView);
    }

    public ScoreMallBannerAdapter(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(ScoreMallInexBean.ImagesBean data) {
        // Loading is skipped when the URL is empty or the activity has already been destroyed, so
        // no image request starts for a finished screen.
        if(!TextUtils.isEmpty(data.getPicurl())){
            if (!activity.isDestroyed()) {
                GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data.getPicurl(), R.drawable.home_top_banner_null);
            }
        }
    }
}
