package com.edu.eduapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text line that takes no room while it has no text, such as a contact's empty department.
 */
public class EmptyTextView extends AppCompatTextView {

    public EmptyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText path ends here, including the one the constructor runs, so a layout
        // without text starts as GONE.
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
