/*
 * Stores one integer rate in half stars and draws five star paths side by side. Each star is drawn
 * first in the off colour, then in the on colour clipped to its full or left-half width. The star
 * size is the smaller of the padded height and an even share of the padded width minus the gaps.
 * Drawing and touch mapping both use starSize, so they stay in step. Touch input is live only
 * while a rate listener is set and the view is enabled; it goes through setRate and then reports
 * the new value.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating. {@link #setRate} takes half stars (0 to 10; the lists pass the
 * shop's score times 2). Once a rate listener is set the stars can be tapped or slid over: that
 * picks whole stars and reports them in the same half stars, 2 to 10; the review screen halves
 * that to the 1 to 5 score the server keeps.
 */
public class StarRatingView extends View {
    private static final int STAR_COUNT = 5;
    private static final int MAX_RATE = STAR_COUNT * 2;
    private static final int COLOR_ON = Color.parseColor("#F39800");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float defaultStarSize;
    private final float starGap;
    /**
     * Half stars, always kept within 0 to MAX_RATE by setRate.
     */
    private int rate;
    private OnRateChangeListener onRateChangeListener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = 14 * density;
        starGap = 3 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param rate half stars, 0 to 10; values outside are clamped
     */
    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(MAX_RATE, rate));
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // E.g. 100px of padded width with 3px gaps (9px at density 3) leaves (100 - 36) / 5 =
        // 12.8px per star.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - starGap * (STAR_COUNT - 1)) / STAR_COUNT;
        // The max with zero stops a view smaller than its padding from producing a negative size.
        return Math.max(0f, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 14dp plus padding, used when the parent leaves the height free.
        int height = resolveSize((int) defaultStarSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Stars as tall as the view is, side by side.
        float star = height - getPaddingTop() - getPaddingBottom();
        // E.g. 42px stars with 9px gaps need 42 * 5 + 9 * 4 = 246px, plus horizontal padding.
        int width = (int) Math.ceil(star * STAR_COUNT + starGap * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        // Centres the stars vertically when the width, not the height, limits their size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starGap);
            buildStar(left, top, size);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(starPath, paint);
            // Star i is full from rate 2(i+1), half from 2i+1.
            int filled = rate - i * 2;
            if (filled > 0) {
                int save = canvas.save();
                // E.g. rate 7 makes stars 0 to 2 full, star 3 half (filled 1) and star 4 empty
                // (filled -1).
                float right = filled >= 2 ? left + size : left + size / 2f;
                canvas.clipRect(left, top, right, top + size);
                paint.setColor(COLOR_ON);
                canvas.drawPath(starPath, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten points, alternating between the outer and inner radius every 36 degrees, starting
        // straight up; the centre sits 5% of the size below the box's middle.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRateChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    // While the finger is down the parent is asked not to take over the gesture,
                    // so a scrolling parent does not steal a slide across the stars; ACTION_UP
                    // releases that request.
                    getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                }
                float size = starSize();
                if (size <= 0) {
                    return true;
                }
                // The star under the finger and all before it; left of the first star is one star.
                int stars = (int) ((event.getX() - getPaddingLeft()) / (size + starGap)) + 1;
                // E.g. 42px stars with 9px gaps: x = 120 past the left padding gives 120 / 51 = 2,
                // so 3 stars and a rate of 6. An x left of the stars truncates to zero or below,
                // and the clamp lifts it to one star.
                stars = Math.max(1, Math.min(STAR_COUNT, stars));
                // Only a changed choice redraws and reports, so sliding within one star reports it
                // once.
                if (stars * 2 != rate) {
                    setRate(stars * 2);
                    onRateChangeListener.onRateChange(stars * 2);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                // Other actions are consumed so that the whole gesture stays with this view.
                return true;
        }
    }

    public interface OnRateChangeListener {
        /**
         * @param rate the new rate in half stars, as setRate takes it: 2 to 10 (whole stars chosen)
         */
        void onRateChange(int rate);
    }
}
