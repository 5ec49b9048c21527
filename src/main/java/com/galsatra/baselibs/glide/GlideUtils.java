/*
 * Loads images into ImageView targets through Glide: plain, circle-cropped, or center-cropped with
 * selectively rounded corners. The stateless singleton only builds RequestOptions and starts a
 * request. The nested transformation does the bitmap work for the rounded case and supplies the
 * cache key Glide needs to tell its outputs apart.
 */
package com.galsatra.baselibs.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * description: Glide图片加载
 */
public class GlideUtils {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile GlideUtils instance;

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片；加载中和失败时显示placeholder
     */
    public void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        // The same drawable serves as the placeholder while loading and as the error image, so a
        // failed load still leaves it shown.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆形的本地图片资源
     */
    public void loadCircleImage(Context context, ImageView imageView, int resId, int placeholder) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholder)
                .error(placeholder);
        // load(int) treats resId as an app resource, so the same circle crop applies to bundled
        // drawables.
        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    /**
     * 居中裁剪后加载圆角图片；四个参数为true的角保持直角（依次为左上、右上、左下、右下）
     */
    public void loadScaleRoundImg(Context context, ImageView imageView, String url, int radius,
                                  boolean exceptLeftTop, boolean exceptRightTop,
                                  boolean exceptLeftBottom, boolean exceptRightBottom) {
        // Unlike the other loaders, no placeholder or error drawable is set here.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCorners(radius,
                exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Center crop to the target size, then round the corners that are not excepted.
     */
    private static class CenterCropRoundCorners extends BitmapTransformation {

        /**
         * Prefix of the cache key; changing it stops reuse of disk-cached results made by this
         * transformation.
         */
        private static final String ID = "com.galsatra.baselibs.glide.GlideUtils.CenterCropRoundCorners";

        /**
         * Corner radius in pixels of the cropped bitmap, used for both x and y.
         */
        private final int radius;
        /**
         * For these four flags, true means the corner stays square.
         */
        private final boolean leftTop;
        private final boolean rightTop;
        private final boolean leftBottom;
        private final boolean rightBottom;

        CenterCropRoundCorners(int radius, boolean exceptLeftTop, boolean exceptRightTop,
                               boolean exceptLeftBottom, boolean exceptRightBottom) {
            this.radius = radius;
            this.leftTop = exceptLeftTop;
            this.rightTop = exceptRightTop;
            this.leftBottom = exceptLeftBottom;
            this.rightBottom = exceptRightBottom;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Crops to exactly outWidth x outHeight first, so the corners are rounded at the final
            // size. It may return toTransform itself when no crop is needed.
            Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            int width = source.getWidth();
            int height = source.getHeight();
            // Pooled target bitmap; ARGB_8888 with alpha keeps the area outside the rounded
            // corners transparent.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setHasAlpha(true);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints the cropped bitmap 1:1 into whatever shape is drawn, so
            // later rectangles fill with image pixels rather than a solid color.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            // Example: a 200x100 output with radius 16 gets four 16-pixel arcs. An excepted
            // left-top corner then has the square 0..16 x 0..16 redrawn below, restoring the image
            // pixels there.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // Square off the excepted corners again.
            if (leftTop) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if (rightTop) {
                canvas.drawRect(width - radius, 0, width, radius, paint);
            }
            if (leftBottom) {
                canvas.drawRect(0, height - radius, radius, height, paint);
            }
            if (rightBottom) {
                canvas.drawRect(width - radius, height - radius, width, height, paint);
            }
            // Detaches result from the canvas before the bitmap is returned.
            canvas.setBitmap(null);
            // Only a bitmap made by centerCrop goes back to the pool; toTransform belongs to the
            // caller.
            if (source != toTransform) {
                pool.put(source);
            }
            return result;
        }

        private String key() {
            // Concatenates all settings. For example, radius 8 with only leftTop excepted appends
            // 8truefalsefalsefalse to ID, so different settings never share a cache entry.
            return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode both derive from key(), keeping them consistent with
            // updateDiskCacheKey for Glide's memory cache.
            return o instanceof CenterCropRoundCorners && ((CenterCropRoundCorners) o).key().equals(key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }
    }
}
