/*
 * Countdown that shows the remaining whole seconds on a TextView and keeps it disabled while
 * running, then shows a retry label and re-enables it on finish. The view is held weakly, so ticks
 * after it is collected do nothing.
 */
package com.dorvefen.reader.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountTimer extends CountDownTimer {

    private WeakReference<TextView> weakText;

    public CountTimer(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        weakText = new WeakReference<>(tv);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (weakText.get() != null) {
            // Integer division truncates, so 59999 ms left shows "59秒".
            weakText.get().setText((millisUntilFinished / 1000) + "秒");
            weakText.get().setClickable(false);
            weakText.get().setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        if (weakText.get() != null) {
            weakText.get().setText("重新获取");
            weakText.get().setClickable(true);
            weakText.get().setEnabled(true);
        }
    }
}
