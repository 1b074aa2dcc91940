package com.edu.eduapp.video.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Bottom bar of the photo capture page, holding the shutter button.
 */
public class CaptureLayoutPictrue extends FrameLayout {

    /**
     * Only the layout constructor exists; the view comes from XML inflation.
     */
    public CaptureLayoutPictrue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
