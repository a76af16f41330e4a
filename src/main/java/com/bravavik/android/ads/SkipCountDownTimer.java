/*
 * Counts down a skip label on a TextView and tells a FinishCallback when time is up. Each tick
 * writes the whole seconds remaining. Finishing drops the view reference, so later ticks write
 * nothing. It also clears the callback, so the callback fires at most once even when a final tick
 * and the timer's own onFinish both run.
 */
package com.bravavik.android.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SkipCountDownTimer extends CountDownTimer {

    public TextView textView;

    public FinishCallback callback;

    public SkipCountDownTimer(TextView textview, long millisInFuture, long countDownInterval, FinishCallback callback) {
        super(millisInFuture, countDownInterval);
        this.textView = textview;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Integer division truncates. Example: 2999 ms left shows 2s, and anything under 1000
            // ms counts as zero, which finishes at once instead of showing 0s.
            int seconds = (int) (millisUntilFinished / 1000);
            if (seconds <= 0) {
                onFinish();
            } else {
                if (textView != null) {
                    textView.setText("跳过广告 " + (millisUntilFinished / 1000) + "s");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            clearView();

            if (null != callback) {
                callback.onTimerFinish();
                this.callback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearView() {
        try {
            if (textView != null) {
                // Only the reference is dropped; the label keeps its last text.
                textView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface FinishCallback {
        void onTimerFinish();
    }

}
