package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of the beauty and voice panels.
 */
public class XSeekBar extends AppCompatSeekBar {

    /**
     * Adds nothing to AppCompatSeekBar beyond its type.
     */
    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
