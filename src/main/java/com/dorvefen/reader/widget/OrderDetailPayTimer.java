/*
 * Countdown that writes the remaining time as mm:ss into a text view, keeps it disabled while
 * counting, and passes each formatted tick and the finish to a listener.
 */
package com.dorvefen.reader.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class OrderDetailPayTimer extends CountDownTimer {
    /**
     * Weak so the timer does not keep the text view alive; once cleared, ticks update nothing and
     * also skip the listener.
     */
    private WeakReference<TextView> weakText;
    public OnOrderFinishCallListener onOrderFinishCallListener;

    public OrderDetailPayTimer(long millisInFuture, long countDownInterval, TextView demoText, OnOrderFinishCallListener onOrderFinishCallListener) {
        super(millisInFuture, countDownInterval);
        this.weakText = new WeakReference<>(demoText);
        this.onOrderFinishCallListener = onOrderFinishCallListener;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (weakText.get() != null) {
            long minuteLong = millisUntilFinished / (60 * 1000);//分钟转换问题
            // Example: 125000 ms gives 2 minutes and 5 seconds, shown as 02:05; minutes are not
            // capped, so 6000000 ms shows 100:00.
            long secondsLong = (millisUntilFinished - minuteLong * (60 * 1000)) / (1000);//秒转换问题
            String minuteString = minuteLong < 10 ? "0" + minuteLong : minuteLong + "";
            String secondsString = secondsLong < 10 ? "0" + secondsLong : secondsLong + "";
            weakText.get().setText(minuteString + ":" + secondsString);
            weakText.get().setClickable(false);
            weakText.get().setEnabled(false);
            if (onOrderFinishCallListener != null) {
                onOrderFinishCallListener.onTimer(minuteString, secondsString);
            }
        }
    }

    @Override
    public void onFinish() {
        // Only notifies the listener; the text view is left as the last tick set it.
        if (onOrderFinishCallListener != null) {
            onOrderFinishCallListener.onFinish();
        }
    }

    public interface OnOrderFinishCallListener {
        void onFinish();

        void onTimer(String minuteString, String secondsString);
    }
}
