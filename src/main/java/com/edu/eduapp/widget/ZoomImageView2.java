package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable picture of the alumni picture viewer.
 */
public class ZoomImageView2 extends ZoomImageView {

    /**
     * Same behaviour as ZoomImageView.
     */
    public ZoomImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
