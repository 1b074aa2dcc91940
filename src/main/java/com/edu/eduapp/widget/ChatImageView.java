package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Video cover in a chat bubble; it has the rounded corners of the other bubble images.
 */
public class ChatImageView extends RoundView {

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole bubble and cuts off the cover's overflowing edges.
        setScaleType(ScaleType.CENTER_CROP);
    }
}
