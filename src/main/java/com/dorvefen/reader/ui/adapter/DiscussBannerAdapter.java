/*
 * Holds one banner page for an image URL string, tied to an activity. initView finds the
 * ImageView, and updateUI loads the URL through GlideUtils with a placeholder.
 */
package com.dorvefen.reader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.galsatra.baselibs.glide.GlideUtils;

public class DiscussBannerAdapter extends Holder<String> {

    private ImageView imageView;
    private Activity activity;
    public DiscussBannerAdapter(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;


    }

    @Override
    protected void initView(View itemView) {

        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(String data) {
        // Nothing loads for an empty or null URL, or once the activity given to the constructor
        // has been destroyed.
        if (!TextUtils.isEmpty(data)&&!activity.isDestroyed()) {
                GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data,
                        R.drawable.home_top_banner_null);
        }
    }


}
