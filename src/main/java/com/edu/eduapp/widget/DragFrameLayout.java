package com.edu.eduapp.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame of the full-screen image previews. A tap on the picture closes the preview and a long press
 * opens its actions: the "singledown" and "longpress" broadcasts that ChatPreviewActivity listens for.
 */
public class DragFrameLayout extends FrameLayout {
    private final GestureDetector detector;

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after a double tap is ruled out, so the first tap of a double
                // tap does not close the preview.
                getContext().sendBroadcast(new Intent("com.edu.yschuanyinsingledown"));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                getContext().sendBroadcast(new Intent("com.edu.yschuanyinlongpress"));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before normal dispatch, even those that children consume.
        // Its result is ignored, so children still get the touch.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
