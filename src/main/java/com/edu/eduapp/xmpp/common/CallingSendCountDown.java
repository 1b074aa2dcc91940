/*
 * A three-second countdown that fires once per second and forwards each tick and the finish to a
 * listener. Each callback carries the TimerType set through setType.
 */
package com.edu.eduapp.xmpp.common;

import android.os.CountDownTimer;

import com.edu.eduapp.function.chat.listener.CountDownTimerListener;

public class CallingSendCountDown extends CountDownTimer {

    private CountDownTimerListener listener;
    private TimerType type;
    public CallingSendCountDown(CountDownTimerListener listener) {
        super(3000, 1000);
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

    /**
     * Once the listener is nulled, the null checks in onTick and onFinish turn any later callback,
     * even after a restart, into a no-op.
     */
    public void cancelAll() {
        cancel();
        this.listener = null;
    }
}
