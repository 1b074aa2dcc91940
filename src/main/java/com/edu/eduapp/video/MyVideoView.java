package com.edu.eduapp.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays back a recorded clip on the recorder page.
 */
public class MyVideoView extends VideoView {

    /**
     * Only the layout constructor exists, so this view is created by inflation.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
