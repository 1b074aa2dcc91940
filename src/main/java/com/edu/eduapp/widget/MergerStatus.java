package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Strip as tall as the status bar, placed at the top of pages that draw behind the status bar so
 * that their own background shows there.
 */
public class MergerStatus extends View {

    public MergerStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Looked up by name at each measure; if the platform has no such dimen, the strip is 0
        // high. The width is the spec size, whatever its mode.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = getResources().getDimensionPixelSize(id);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
