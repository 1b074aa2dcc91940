// Replacement for ShapeView's ShapeButton (not served): a ShapeTextView in a button's style.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeButton extends ShapeTextView {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyle);
    }
}
