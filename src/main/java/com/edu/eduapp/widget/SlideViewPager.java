package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the picture viewers, swiped between zoomable pictures.
 */
public class SlideViewPager extends ViewPagerFixed {

    /**
     * Inherits ViewPagerFixed's dropping of bad pointer events unchanged.
     */
    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
