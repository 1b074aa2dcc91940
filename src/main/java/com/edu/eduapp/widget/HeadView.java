package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.edu.eduapp.databinding.ViewHeadBinding;

/**
 * Avatar of a chat bubble: the round head picture with a frame image over it.
 */
public class HeadView extends FrameLayout {
    private final ViewHeadBinding bind;

    /**
     * Attached on inflate, so the head layout becomes this view's only child; getHeadImage returns
     * its image view.
     */
    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind = ViewHeadBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ImageView getHeadImage() {
        return bind.ivHead;
    }
}
