package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Cell of the photo grids: as tall as it is wide.
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both axes, so the height always gets whatever the width gets.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
