package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the full-screen image previews.
 */
public class DragFrameLayout extends FrameLayout {

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
