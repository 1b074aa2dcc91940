/*
 * Lets one listener tell the two countdown timers' callbacks apart.
 */
package com.edu.eduapp.xmpp.common;

public enum TimerType {
    FLOAT_TIMER,
    CALLING_SEND_TIMER
}
