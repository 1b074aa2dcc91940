/*
 * Starts a CountDownTimer from performClick after saving the text and disabling the view. stop
 * restores both and is reached from onFinish or when the view leaves the window, so no timer keeps
 * writing to a detached view.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" button: after a click it is disabled and counts down 60 seconds ("60s" ... "1s"),
 * then shows its own text again and can be clicked once more.
 */
public class CountdownView extends AppCompatTextView {
    private static final int SECONDS = 60;
    private CharSequence text;
    private CountDownTimer timer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        start();
        return handled;
    }

    private void start() {
        if (timer != null) {
            // A second click during a running countdown does not restart it.
            return;
        }
        text = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows 60s, and 400 ms shows 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(text);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
