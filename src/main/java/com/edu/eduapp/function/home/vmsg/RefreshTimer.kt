package com.edu.eduapp.function.home.vmsg

import android.os.CountDownTimer

/**
 * A single one-second countdown: onFinish runs once, one second after start, and onTick does
 * nothing.
 */
class RefreshTimer : CountDownTimer(1000L, 1000L) {

    var refreshTime: Long = 0L

    var timerRunning: Boolean = false

    private var refresh: (() -> Unit)? = null

    fun setRefresh(refresh: (() -> Unit)?) {
        this.refresh = refresh
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The running flag is cleared and the time recorded before the callback runs.
        timerRunning = false
        refreshTime = System.currentTimeMillis()
        refresh?.let { it() }
    }
}
