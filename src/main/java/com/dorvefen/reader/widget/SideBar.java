/*
 * Lays the letters out in equal-height cells across the padded height, one letter centred in each,
 * and maps a touch's vertical position to the cell under it. The field chosen links touch handling
 * and drawing. A touch sets it and invalidates; drawing uses it to shade the bar and highlight one
 * letter; lifting the finger sets it back to -1. The public letter list is read on every draw and
 * touch. addIndex redraws after inserting, while a direct change to the list shows only at the
 * next redraw.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index beside a list. Touching or sliding over a letter reports it through
 * {@link OnLetterChangeListener#onLetterChange}; lifting the finger reports
 * {@link OnLetterChangeListener#onReset}. The letters start as A to Z.
 */
public class SideBar extends View {
    /** The letters shown, top to bottom. */
    public List<String> indexes = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell of the letter under the finger, or -1 when no finger is on the bar; -1 also makes the
     * first cell of a new touch always count as a change.
     */
    private int chosen = -1;
    private OnLetterChangeListener onLetterChangeListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (char c = 'A'; c <= 'Z'; c++) {
            indexes.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Inserts a letter at the given place in the index, e.g. "#" at indexes.size() to append it.
     */
    public void addIndex(String index, int position) {
        // The position must lie between 0 and the current size, as List.add requires; inserting
        // shifts every later letter down one cell.
        indexes.add(position, index);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is twice the text size plus horizontal padding, e.g. 72px for 36px text with no
        // padding; the height is whatever the layout offers.
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        if (chosen >= 0) {
            // A light shade behind the bar while a finger is on it.
            paint.setColor(Color.parseColor("#1A000000"));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        // cellHeight divides by the letter count, so this step must stay after the empty check
        // above.
        float cellHeight = cellHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF6908") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == chosen);
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2f;
            // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the glyph's middle sits at centerY.
            canvas.drawText(indexes.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexes.isEmpty()) {
                    // Consuming the event even with no letters keeps the rest of the gesture
                    // coming to this view, and it avoids dividing by zero cells.
                    return true;
                }
                // E.g. 520px of padded height and 26 letters give 20px cells, so y = 95 with no
                // top padding is cell 4, "E". The clamp below maps a finger dragged above or below
                // the bar to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(indexes.size() - 1, index));
                // Sliding within one letter reports it once.
                if (index != chosen) {
                    chosen = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(indexes.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                invalidate();
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onReset();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangeListener {
        /** A letter was touched. */
        void onLetterChange(String letter);

        /** The finger left the bar. */
        void onReset();
    }
}
