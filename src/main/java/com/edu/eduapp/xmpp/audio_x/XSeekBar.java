package com.edu.eduapp.xmpp.audio_x;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of voice messages and of the face-beauty sliders.
 */
public class XSeekBar extends AppCompatSeekBar {
    /**
     * The three forms let the bar be built in code or inflated from XML, with or without a style
     * attribute.
     */
    public XSeekBar(Context context) {
        super(context);
    }

    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
