package com.edu.eduapp.widget.kdtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Tab strip placed inside a vertical list (the course card): while a finger is on it, the list
 * doesn't take the horizontal drag away.
 */
public class MyKDTabLayout extends KDTabLayout {

    public MyKDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewGroup clears this request when the gesture ends and at the next down, so it is made
        // again on every ACTION_DOWN.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
