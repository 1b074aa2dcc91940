package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search box whose hint sits in the middle while it is empty and unfocused; once the user types
 * or focuses it, text starts at the left.
 */
public class CenterEditText extends AppCompatEditText {

    public CenterEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText look and input behaviour.
        super(context, attrs, android.R.attr.editTextStyle);
        // Gravity is set here and again on every focus or text change, so it is right before any
        // user action.
        updateGravity();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateGravity();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateGravity();
    }

    private void updateGravity() {
        boolean centered = !isFocused() && length() == 0;
        setGravity((centered ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL);
    }
}
