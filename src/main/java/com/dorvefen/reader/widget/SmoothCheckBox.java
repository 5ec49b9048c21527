/*
 * Keeps the logical state in checked and the drawn state in progress, a fraction from 0 to 1 that
 * is either set at once or animated to its target. Every state change goes through
 * setChecked(boolean, boolean), whether it comes from a tap via performClick and toggle or from
 * code. That method cancels any running animation, updates the state and notifies the listener at
 * once rather than when the animation ends. onDraw reads only progress, so a half-finished
 * animation draws a part-grown disc and a half-faded tick.
 */
package com.dorvefen.reader.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: a grey ring when unchecked, an orange disc with a white tick when checked,
 * growing or shrinking when the change is animated. A tap toggles it unless the screen sets its
 * own click listener, which then decides the state itself. The change listener hears every
 * change of state, whether from a tap or from setChecked.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int COLOR_CHECKED = Color.parseColor("#FF6908");
    private static final int COLOR_BORDER = Color.parseColor("#BDBDBD");
    private static final long ANIM_DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private boolean checked;
    /** 0 shows the unchecked look, 1 the checked look. */
    private float progress;
    /**
     * The running grow or shrink animation, or null; it is kept so that a new setChecked can stop
     * it before it writes progress again.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable unless the layout says android:clickable="false" (then a row around it
        // takes the taps).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable}, defStyleAttr, 0);
        // Index 0 is the only attribute requested, android:clickable; the default of true applies
        // when the layout does not set it.
        setClickable(a.getBoolean(0, true));
        a.recycle();
    }

    @Override
    public boolean performClick() {
        // When a click listener is set, the state stays as it is and the listener is left to call
        // setChecked; the call to super still runs, so that listener hears the tap.
        if (!hasOnClickListeners()) {
            toggle();
        }
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * @param animate whether the look changes gradually rather than at once
     */
    public void setChecked(boolean checked, boolean animate) {
        // Cancelling first stops an older animation from overwriting progress after this call has
        // set it.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        // The animation starts from the current progress, so a second tap mid-animation reverses
        // from wherever the disc is. Setting the same state again does not animate; it just snaps
        // progress to the target.
        if (animate && changed) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        // Fires only on a real change, so repeating the current state is silent.
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 22dp circle plus padding, e.g. 66px at density 3.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;
        // The stroke is an eighth of the radius but never below one pixel, e.g. 4.125px for a 33px
        // radius.
        float stroke = Math.max(1f, radius / 8f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR_BORDER);
        // Drawing the ring at radius minus half the stroke keeps its outer edge inside the white
        // disc.
        canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);

        if (progress > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            // The checked disc grows from the centre with progress and covers the grey ring once
            // it reaches full radius.
            canvas.drawCircle(cx, cy, radius * progress, paint);
            tickPath.reset();
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(radius / 5f);
            paint.setColor(Color.WHITE);
            // The tick fades in with progress, e.g. alpha 127 at the halfway point.
            paint.setAlpha((int) (255 * progress));
            canvas.drawPath(tickPath, paint);
            // The paint is shared by every draw, so alpha goes back to opaque before the next
            // frame's white disc.
            paint.setAlpha(255);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
