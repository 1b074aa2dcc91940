package com.edu.eduapp.video.camfilter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Place of the filtered camera preview on the photo capture page. There is no camera in this
 * build, so it shows nothing.
 */
public class LuoGLCameraView extends FrameLayout {

    /**
     * Only the XML constructor exists; no camera or GL setup happens here.
     */
    public LuoGLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
