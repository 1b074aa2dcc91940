package com.edu.eduapp.video.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Bottom bar of the video capture page, holding the record button.
 */
public class CaptureLayout extends FrameLayout {

    /**
     * Only this constructor exists; the view is made from XML.
     */
    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
