/*
 * Text view for one answer option that can show a drawn mark in its right compound-drawable slot.
 * setChecked picks the green tick when the option is right, the red cross when it is wrong, or
 * nothing when the mark is hidden. It leaves the other three drawables in place. Both marks are
 * created once per view and reused.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * One answer option of a quiz question: its text, and at its right end a mark once the answer
 * is shown, a green tick for the right option or a red cross for a wrong one.
 */
public class QuestionView extends AppCompatTextView {
    private final MarkDrawable rightMark = new MarkDrawable(true);
    private final MarkDrawable wrongMark = new MarkDrawable(false);

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // setCompoundDrawables uses each drawable's own bounds, so both marks get an 18 dp square
        // here before use.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        rightMark.setBounds(0, 0, size, size);
        wrongMark.setBounds(0, 0, size, size);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp between the text and the mark.
        setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
    }

    public void setQuestion(String question) {
        setText(question);
    }

    /**
     * @param right whether this option is the right answer
     * @param show  whether the mark is shown; false hides it
     */
    public void setChecked(boolean right, boolean show) {
        // With show false, right is ignored and the slot is emptied.
        Drawable mark = show ? (right ? rightMark : wrongMark) : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], mark, drawables[3]);
    }

    /**
     * Green disc with a white tick, or red disc with a white cross.
     */
    private static class MarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean right;

        MarkDrawable(boolean right) {
            this.right = right;
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The one paint serves both the disc and the strokes, so its style and colour are set
            // again on every draw.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(right ? Color.parseColor("#39A036") : Color.parseColor("#F83247"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 4.5f);
            paint.setColor(Color.WHITE);
            if (right) {
                // The tick is two strokes meeting at a point left of and below the centre.
                // Example: r = 18 gives (cx - 8.1, cy) to (cx - 1.8, cy + 6.3) to (cx + 8.1, cy -
                // 5.4), with a 4 px stroke.
                canvas.drawLine(cx - r * 0.45f, cy, cx - r * 0.1f, cy + r * 0.35f, paint);
                canvas.drawLine(cx - r * 0.1f, cy + r * 0.35f, cx + r * 0.45f, cy - r * 0.3f, paint);
            } else {
                // Cross arms reach 0.38 r along each axis from the centre.
                float d = r * 0.38f;
                canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
                canvas.drawLine(cx + d, cy - d, cx - d, cy + d, paint);
            }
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
