package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Photo / video switch of the recorder page.
 */
public class CustomTabLayout extends TabLayout {

    /**
     * This adds nothing to TabLayout; only the type differs.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
