/*
 * Wraps Android's CountDownTimer and forwards each tick's remaining milliseconds and the finish
 * event to a listener set through setListener.
 */
package app.util;

import android.os.CountDownTimer;

/**
 * 倒计时，回调剩余毫秒数
 */
public class CountdownTimer extends CountDownTimer {

    public CountdownListener listener;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Both callbacks check for null, so the timer may run before a listener is set, and ticks
        // until then are dropped.
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public interface CountdownListener {
        void onTick(Long millisUntilFinished);

        void onFinish();
    }
}
