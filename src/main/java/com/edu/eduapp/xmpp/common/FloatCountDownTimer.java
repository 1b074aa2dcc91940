/*
 * A five-hour countdown (5*60*60*1000 = 18,000,000 ms) that fires every second and forwards ticks
 * and the finish to a listener, tagged with the type from setType. It has no cancelAll, so the
 * listener stays attached.
 */
package com.edu.eduapp.xmpp.common;

import android.os.CountDownTimer;

import com.edu.eduapp.function.chat.listener.CountDownTimerListener;

public class FloatCountDownTimer extends CountDownTimer {

    private CountDownTimerListener listener;
    private TimerType type;
    public FloatCountDownTimer(CountDownTimerListener listener) {
        super(5*60*60*1000, 1000);
        this.listener = listener;
    }

    public void setType(TimerType type) {
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null)
            listener.onTick(millisUntilFinished, type);
    }

    @Override
    public void onFinish() {
        if (listener != null)
            listener.onFinish(type);
    }
}
