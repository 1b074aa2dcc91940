/*
 * Reports whether a call is dialing, ringing or active by reading the shared flag that the call
 * screens set and reset.
 */
package com.edu.eduapp.function.chat;

import android.content.Context;

import com.edu.eduapp.xmpp.call.JitsistateMachine;

/**
 * 通话状态工具
 */
public class CallUtil {

    /**
     * 是否正在通话（拨号、来电或通话中），通话中不能再发起新的通话
     */
    public static boolean isCall(Context context) {
        return JitsistateMachine.isInCalling;
    }
}
