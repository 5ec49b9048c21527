/*
 * Combines a ViewPager, filled by an inner adapter, with a counter label laid over the bottom end
 * corner; both are driven by the urls list. showImages replaces the list and rewinds to the first
 * page. Each page change refreshes the counter and pauses every video page the pager currently
 * holds. The adapter builds each page on demand, either an ImageView loaded through GlideUtils or
 * a VideoPage, and stops a video page's playback when the pager removes it. Because
 * getItemPosition always answers POSITION_NONE, every notifyDataSetChanged rebuilds all live pages
 * from the new list.
 */
package com.dorvefen.reader.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable banner of a shop's or product's pictures and videos, with a "1/3" page counter.
 * A video (an address whose extension is a video type) shows a play button; tapping the page
 * plays or pauses it, and turning the page pauses it.
 */
public class BannerView extends FrameLayout {
    private final ViewPager viewPager;
    private final TextView counterView;
    /**
     * The one source of pages and of the counter's total; only showImages changes it.
     */
    private final List<String> urls = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        counterView = new TextView(context);
        counterView.setTextColor(Color.WHITE);
        counterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        counterView.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        GradientDrawable counterBg = new GradientDrawable();
        counterBg.setColor(Color.parseColor("#66000000"));
        counterBg.setCornerRadius(10 * density);
        counterView.setBackground(counterBg);
        LayoutParams counterParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        counterParams.setMargins(0, 0, (int) (12 * density), (int) (10 * density));
        addView(counterView, counterParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter();
                // Pausing covers every page the pager still holds, including the one just
                // selected, so a video always arrives paused with its play button visible.
                pauseVideos();
            }
        });
        // The list is still empty here, so this hides the counter.
        showCounter();
    }

    /**
     * Shows these pictures and videos from the first one; null or empty shows nothing.
     */
    public void showImages(List<String> images) {
        // Pausing before the list is cleared stops playback in the old pages, which are about to
        // be replaced.
        pauseVideos();
        urls.clear();
        if (images != null) {
            urls.addAll(images);
        }
        // Together with POSITION_NONE this drops every old page, and destroyItem stops any video
        // among them.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        showCounter();
    }

    private void showCounter() {
        // Shown only for two or more items, e.g. "2/5" on the second of five; a single item or
        // none hides it.
        if (urls.size() > 1) {
            counterView.setVisibility(VISIBLE);
            counterView.setText((viewPager.getCurrentItem() + 1) + "/" + urls.size());
        } else {
            counterView.setVisibility(GONE);
        }
    }

    private void pauseVideos() {
        // Only pages the pager has built are its children, so pages outside its offscreen range
        // are not visited; they are rebuilt fresh when they come back.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (page instanceof VideoPage) {
                ((VideoPage) page).pause();
            }
        }
    }

    private static boolean isVideo(String url) {
        // Null counts as a picture; otherwise the page is a video when FileUtils.fileToType gives
        // a type starting with "video".
        return url != null && FileUtils.fileToType(url).startsWith("video");
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object, because instantiateItem returns the view
            // itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            String url = urls.get(position);
            View page;
            if (isVideo(url)) {
                page = new VideoPage(container.getContext(), url);
            } else {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.getInstance().loadImage(container.getContext(), imageView, url, R.color.img_default_gray);
                page = imageView;
            }
            // The adapter, not the pager, adds the page to the container, and destroyItem removes
            // it again.
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof VideoPage) {
                ((VideoPage) object).stop();
            }
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // New data replaces every page.
            return POSITION_NONE;
        }
    }

    /**
     * A video with a play button over it; the video is loaded on the first tap.
     */
    private static class VideoPage extends FrameLayout {
        private final String url;
        private final VideoView videoView;
        private final ImageView playView;
        /**
         * Set after the first setVideoPath, so later plays resume the same video instead of
         * loading it again.
         */
        private boolean loaded;

        VideoPage(Context context, String url) {
            super(context);
            this.url = url;
            setBackgroundColor(Color.BLACK);
            videoView = new VideoView(context);
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            playView = new ImageView(context);
            playView.setImageDrawable(new PlayDrawable());
            addView(playView, new LayoutParams(size, size, Gravity.CENTER));
            // When the video ends the play button comes back, and a tap then starts it again.
            videoView.setOnCompletionListener(mp -> playView.setVisibility(VISIBLE));
            // A tap anywhere on the page toggles between playing and paused.
            setOnClickListener(v -> {
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            });
        }

        void play() {
            if (!loaded) {
                videoView.setVideoPath(url);
                loaded = true;
            }
            videoView.start();
            playView.setVisibility(GONE);
        }

        void pause() {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            // The play button shows after pause even when nothing was playing, which is also how a
            // page that has never played looks.
            playView.setVisibility(VISIBLE);
        }

        void stop() {
            // Called from destroyItem when the page leaves the pager.
            videoView.stopPlayback();
        }
    }

    /**
     * White triangle on a dark disc.
     */
    private static class PlayDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Sized from the drawable's bounds: the disc fills the shorter side, and the triangle
            // is placed around the centre using fractions of that radius.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setColor(Color.parseColor("#80000000"));
            canvas.drawCircle(cx, cy, r, paint);
            path.reset();
            path.moveTo(cx - r * 0.3f, cy - r * 0.45f);
            path.lineTo(cx + r * 0.5f, cy);
            path.lineTo(cx - r * 0.3f, cy + r * 0.45f);
            path.close();
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
