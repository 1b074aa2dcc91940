/*
 * Click listener base that forwards a click to onNoDoubleClick only when more than 800 ms have
 * passed since the last accepted click. For example, with clicks at 1000, 1500 and 1801 ms, the
 * first and third run and the second is dropped.
 */
package com.edu.eduapp.function.chat.listener;

import android.view.View;

/**
 * 防重复点击事件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so the 800 ms window is shared by every subclass instance: a click on one view
     * blocks clicks on the others. It starts at 0, so the first click always passes.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Updated only on accepted clicks, so the window counts from the last click that ran,
            // not from dropped ones.
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
