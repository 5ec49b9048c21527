/*
 * Countdown that shows a fixed label followed by the remaining mm:ss in a text view, keeping it
 * disabled while it runs, and tells a listener when time is up.
 */
package com.dorvefen.reader.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class OrderPayTimer extends CountDownTimer {
    private WeakReference<TextView> weakText;
    public OnOrderFinishCallListener onOrderFinishCallListener;

    public OrderPayTimer(long millisInFuture, long countDownInterval, TextView demoText, OnOrderFinishCallListener onOrderFinishCallListener) {
        super(millisInFuture, countDownInterval);
        this.weakText = new WeakReference<>(demoText);
        this.onOrderFinishCallListener = onOrderFinishCallListener;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (weakText.get() != null) {
            long minuteLong = millisUntilFinished / (60 * 1000);//分钟转换问题
            long secondsLong = (millisUntilFinished - minuteLong * (60 * 1000)) / (1000);//秒转换问题
            String minuteString = minuteLong < 10 ? "0" + minuteLong : minuteLong + "";
            String secondsString = secondsLong < 10 ? "0" + secondsLong : secondsLong + "";
            // Same padding as the detail timer: 65000 ms shows the label then 01:05. Ticks report
            // nothing to the listener.
            weakText.get().setText("支付剩余时间"+minuteString + ":" + secondsString);
            weakText.get().setClickable(false);
            weakText.get().setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        // The listener may be null; then finishing changes nothing beyond the last text shown.
        if (onOrderFinishCallListener != null) {
            onOrderFinishCallListener.onFinish();
        }
    }

    public interface OnOrderFinishCallListener {
        void onFinish();

    }
}
