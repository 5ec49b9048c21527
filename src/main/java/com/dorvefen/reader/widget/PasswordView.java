/*
 * Pay-password panel built entirely in code: a title bar with a drawn close icon, a framed row of
 * six boxes, a right-aligned forgot-password link and a 4 by 3 number pad. Each key tap goes
 * through onKey, which edits the digit buffer and redraws the boxes as dots. The listener is told
 * each time the buffer reaches six digits. Getters hand out the close icon and the link for the
 * caller to wire up, and getStrPassword reads the digits back.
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
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.call.OnPasswordInputFinish;

/**
 * Pay password panel: a title bar with a close icon, six boxes that show a dot per digit typed,
 * a "忘记密码？" link and its own number pad. When the sixth digit is typed it reports through
 * {@link OnPasswordInputFinish}; {@link #getStrPassword} then gives the six digits.
 */
public class PasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;
    private static final int COLOR_TEXT = Color.parseColor("#2C2C2C");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    /**
     * Digits typed so far, always 0 to 6 characters; only onKey changes it.
     */
    private final StringBuilder password = new StringBuilder();
    /**
     * Box i shows a dot while more than i digits have been typed.
     */
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private ImageView cancelImageView;
    private TextView forgetTextView;
    private OnPasswordInputFinish onPasswordInputFinish;
    private float density;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Density must be read before the add methods run, because they all size views through dp.
        density = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addTitleBar(context);
        addBoxes(context);
        addForget(context);
        addKeyboard(context);
    }

    private int dp(int value) {
        // Truncates: at density 1.5, dp(14) is 21 and dp(46) is 69.
        return (int) (value * density);
    }

    private void addTitleBar(Context context) {
        FrameLayout bar = new FrameLayout(context);
        cancelImageView = new ImageView(context);
        cancelImageView.setImageDrawable(new CloseDrawable());
        // The 48 dp view with 14 dp padding leaves a 20 dp area, and the 40 px cross is fitted
        // into it.
        cancelImageView.setPadding(dp(14), dp(14), dp(14), dp(14));
        bar.addView(cancelImageView, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bar.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        // A height of 1 is in pixels, so the rule stays one pixel thick on every screen.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private void addBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        // 1 px grey outline around the whole row; the dividers inside match its colour and width.
        frame.setStroke(1, Color.parseColor("#BDBDBD"));
        frame.setColor(Color.WHITE);
        row.setBackground(frame);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Dividers go only between boxes, so six boxes get five dividers.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#BDBDBD"));
                row.addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(COLOR_TEXT);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            boxes[i] = box;
            // Zero width with equal weight splits the width left after the dividers evenly among
            // the six boxes.
            row.addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dp(46));
        params.setMargins(dp(20), dp(24), dp(20), 0);
        addView(row, params);
    }

    private void addForget(Context context) {
        forgetTextView = new TextView(context);
        forgetTextView.setText("忘记密码？");
        forgetTextView.setTextColor(Color.parseColor("#FF6908"));
        forgetTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        forgetTextView.setPadding(dp(4), dp(12), dp(4), dp(12));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // In a vertical layout, END gravity pushes the link to the right side.
        params.gravity = Gravity.END;
        params.setMargins(0, 0, dp(16), dp(8));
        addView(forgetTextView, params);
    }

    private void addKeyboard(Context context) {
        // Rows 1-2-3, 4-5-6, 7-8-9 and (blank, 0, delete); thin grey gaps between the keys.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        // The grey background shows through the 1 px key margins as the grid lines.
        pad.setBackgroundColor(COLOR_LINE);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            // The smaller "删除" would otherwise sit lower to share the digits' baseline.
            row.setBaselineAligned(false);
            for (int c = 0; c < 3; c++) {
                // Row-major index: row 3, column 2 gives 11, the "删除" key.
                final String key = keys[r * 3 + c];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(COLOR_TEXT);
                // Only "删除" is longer than one character, so it alone gets the smaller size.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() > 1 ? 15 : 22);
                // The blank key takes the grid colour and gets no listener, so it looks like
                // background and ignores taps.
                keyView.setBackgroundColor(key.isEmpty() ? COLOR_LINE : Color.WHITE);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> onKey(key));
                }
                LayoutParams params = new LayoutParams(0, dp(52), 1);
                // A top margin on every key and a left margin on all but the first column draw
                // each gap once.
                params.setMargins(c == 0 ? 0 : 1, 1, 0, 0);
                row.addView(keyView, params);
            }
            pad.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        // Delete on an empty buffer does nothing and does not redraw.
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showBoxes();
            }
            return;
        }
        // Keys past the sixth digit are ignored until one is deleted.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(key);
        showBoxes();
        // Fires only on the tap that makes the sixth digit; deleting one digit and typing again
        // fires it again.
        if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * The digits typed so far (six once input is finished).
     */
    public String getStrPassword() {
        // Reading does not clear the buffer.
        return password.toString();
    }

    public ImageView getCancelImageView() {
        return cancelImageView;
    }

    public TextView getForgetTextView() {
        return forgetTextView;
    }

    /**
     * Thin dark cross for the close icon.
     */
    private static class CloseDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CloseDrawable() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.parseColor("#666666"));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The stroke is a tenth of the width but never under 2 px: 4 px for 40 px bounds.
            paint.setStrokeWidth(Math.max(2f, b.width() / 10f));
            // Lines from corner to corner of the bounds form the cross.
            canvas.drawLine(b.left, b.top, b.right, b.bottom, paint);
            canvas.drawLine(b.right, b.top, b.left, b.bottom, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // The 40 px intrinsic size lets the ImageView scale the cross to its padded area.
            return 40;
        }

        @Override
        public int getIntrinsicHeight() {
            return 40;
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
