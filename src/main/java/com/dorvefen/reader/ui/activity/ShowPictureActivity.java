/*
 * Builds one ImageView per pager page, loaded through GlideUtils, from the URLs parsed in
 * getIntent. initData picks the start page and, when a thumbnail size was given, sets the pager's
 * scale and translation so it exactly covers the thumbnail, then animates back to full size.
 * onBackPressed runs the same transform in reverse for the picture shown at that moment and
 * finishes only when the animation ends. thumbnailTransform does the shared maths and sets the
 * pivot it depends on.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.glide.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 查看大图：左右翻看"imgdatas"（图片地址的JSON数组）中的图片，从"position"那张开始，顶部显示"第几张/共几张"。
 * 打开时图片从被点的缩略图（窗口坐标"x"、"y"，大小"width"、"hight"）放大，关闭时缩回当前图片的缩略图；
 * 当前缩略图的位置按"column_num"列、"horizontal_space"/"vertical_space"间距的九宫格推算。点图片关闭。
 */
public class ShowPictureActivity extends BaseActivity {

    /**
     * Zoom-in and zoom-out both last this long, in milliseconds.
     */
    private static final long ZOOM_DURATION = 250;

    @BindView(R.id.show_picture_pager)
    ViewPager viewPager;
    @BindView(R.id.show_picture_index)
    TextView tvIndex;

    /**
     * Stays empty if the extras are missing or the JSON parses to null; the pager then has no
     * pages.
     */
    private final List<String> images = new ArrayList<>();
    private int position;
    private int thumbX;
    private int thumbY;
    private int thumbWidth;
    private int thumbHeight;
    private int columnNum;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Set when the zoom-out starts, so further taps or back presses do not restart it.
     */
    private boolean closing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_picture;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Gson returns null for a missing string, and that case is skipped below.
        List<String> list = new Gson().fromJson(bundle.getString("imgdatas"), new TypeToken<List<String>>() {
        }.getType());
        if (list != null) {
            images.addAll(list);
        }
        // Missing ints read as 0. A width or "hight" of 0 turns the zoom off, and a column_num of
        // 0 is treated in thumbnailTransform as a single row.
        position = bundle.getInt("position");
        thumbX = bundle.getInt("x");
        thumbY = bundle.getInt("y");
        thumbWidth = bundle.getInt("width");
        thumbHeight = bundle.getInt("hight");
        columnNum = bundle.getInt("column_num");
        horizontalSpace = bundle.getInt("horizontal_space");
        verticalSpace = bundle.getInt("vertical_space");
    }

    @Override
    protected void initView() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping a picture takes the same zoom-out path as the back key.
                imageView.setOnClickListener(v -> onBackPressed());
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                GlideUtils.getInstance().loadImage(mActivity, imageView, images.get(index), R.drawable.ic_show_picture_placeholder);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Removes the ImageView that instantiateItem returned, since that view is also the
                // page key for isViewFromObject.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
    }

    @Override
    protected void initData() {
        // Clamps the start page: position 5 with 3 images gives 2, and an empty list gives max(0,
        // -1) = 0.
        int start = Math.max(0, Math.min(position, images.size() - 1));
        viewPager.setCurrentItem(start, false);
        showIndex(start);
        if (hasThumbnail()) {
            // Hidden until the posted task has shrunk the pager onto the thumbnail, so the
            // full-size picture does not flash first.
            viewPager.setVisibility(View.INVISIBLE);
            // Posted so the work runs after layout, when the pager's width and height are known to
            // thumbnailTransform.
            viewPager.post(() -> {
                toThumbnail(start);
                viewPager.setVisibility(View.VISIBLE);
                viewPager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                        .setDuration(ZOOM_DURATION).start();
            });
        }
    }

    private void showIndex(int index) {
        // Index 0 of 4 images shows "1/4"; an empty list shows nothing.
        tvIndex.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }

    @Override
    public void onBackPressed() {
        // With no thumbnail, or with a pager not yet laid out, the activity just closes normally.
        if (!hasThumbnail() || viewPager.getWidth() == 0) {
            super.onBackPressed();
            return;
        }
        if (closing) {
            return;
        }
        closing = true;
        // Uses the current page, so after swiping from picture 2 to picture 4 the pager shrinks
        // onto picture 4's thumbnail.
        float[] target = thumbnailTransform(viewPager.getCurrentItem());
        viewPager.animate().scaleX(target[0]).scaleY(target[1]).translationX(target[2]).translationY(target[3])
                .setDuration(ZOOM_DURATION)
                .withEndAction(() -> {
                    finish();
                    // No window transition, because the zoom already served as the exit animation.
                    overridePendingTransition(0, 0);
                })
                .start();
    }

    private boolean hasThumbnail() {
        return thumbWidth > 0 && thumbHeight > 0;
    }

    private void toThumbnail(int index) {
        float[] transform = thumbnailTransform(index);
        viewPager.setScaleX(transform[0]);
        viewPager.setScaleY(transform[1]);
        viewPager.setTranslationX(transform[2]);
        viewPager.setTranslationY(transform[3]);
    }

    /**
     * Scale x, scale y, translation x, translation y that put the pager over the thumbnail of the
     * picture at index, found from the tapped one's place in the grid.
     */
    private float[] thumbnailTransform(int index) {
        // Without a column count, every picture counts as being in one row.
        int columns = columnNum > 0 ? columnNum : Math.max(images.size(), 1);
        // The grid offset is measured from the tapped picture. For example, with 3 columns,
        // position 1 at x 100, width 80 and spacing 10, index 4 lies in the same column, so left
        // is 100. Its row is one lower, so with y 500, height 80 and spacing 10, top is 590.
        int left = thumbX + (index % columns - position % columns) * (thumbWidth + horizontalSpace);
        int top = thumbY + (index / columns - position / columns) * (thumbHeight + verticalSpace);
        int[] location = new int[2];
        // With the pivot at the top-left corner, scaling leaves that corner fixed, so the
        // translation alone places it on the thumbnail.
        viewPager.setPivotX(0);
        viewPager.setPivotY(0);
        ((View) viewPager.getParent()).getLocationInWindow(location);
        // Clamped to 1 so the scale division never divides by zero.
        int width = Math.max(viewPager.getWidth(), 1);
        int height = Math.max(viewPager.getHeight(), 1);
        // The scale is the thumbnail size over the pager size; for example, 80 / 1080 gives about
        // 0.074.
        return new float[]{(float) thumbWidth / width, (float) thumbHeight / height,
                left - location[0] - viewPager.getLeft(), top - location[1] - viewPager.getTop()};
    }
}
