/*
 * Shows the end compound drawable only while the box has focus and text: the focus listener and
 * onTextChanged both call showClear. onTouchEvent treats an up event over the drawable's area as a
 * clear.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box with a clear button at its end, shown while it has focus and text. The button is the
 * end drawable the layout sets, or the system's clear icon; a tap on it empties the box.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clear = getCompoundDrawablesRelative()[2];
        if (clear == null) {
            clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // 18 dp in pixels: at density 2.0 the button is 36 × 36.
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        clear.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        setOnFocusChangeListener((v, hasFocus) -> showClear(hasFocus && length() > 0));
        showClear(false);
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 of the relative drawables is the end slot; the start, top and bottom drawables
        // are put back as they were.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // Near edge of the hit area, mirrored for RTL. For a 300 px wide box with 16 px end
            // padding and a 36 px icon, taps at x ≥ 248 clear the box.
            int start = rtl ? getPaddingLeft() + clear.getBounds().width() : getWidth() - getPaddingRight() - clear.getBounds().width();
            if (rtl ? x <= start : x >= start) {
                setText("");
                // Returning here consumes the up event; the emptied text reaches onTextChanged,
                // which hides the button.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This method also overrides TextView's own onTextChanged hook, which the TextView
        // constructor can reach before clear is assigned; the check skips that call.
        if (clear != null) {
            showClear(hasFocus() && s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
