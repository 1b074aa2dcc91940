/*
 * Callback for a countdown that reports each tick's remaining milliseconds and the finish, tagged
 * with a timer type.
 */
package com.edu.eduapp.function.chat.listener;

import com.edu.eduapp.xmpp.common.TimerType;

public interface CountDownTimerListener {

    void onTick(long millisUntilFinished, TimerType type);

    void onFinish(TimerType type);
}
