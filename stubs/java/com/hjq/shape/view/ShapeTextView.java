// Replacement for ShapeView's ShapeTextView (not served): a TextView whose solid, pressed and selected colours become its background.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike ShapeView, this stub reads no shape attributes from XML. The background is built only
 * from colours set in code and the current background's corner radius.
 */
public class ShapeTextView extends TextView {
    private int solidColor;
    private Integer solidPressedColor;
    private Integer solidSelectedColor;
    private float radius = -1;

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeTextView setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeTextView setSolidPressedColor(int color) {
        solidPressedColor = color;
        return this;
    }

    public ShapeTextView setSolidSelectedColor(int color) {
        solidSelectedColor = color;
        return this;
    }

    public void intoBackground() {
        if (radius < 0) {
            Drawable background = getBackground();
            radius = background instanceof GradientDrawable ? ((GradientDrawable) background).getCornerRadius() : 0;
        }
        StateListDrawable drawable = new StateListDrawable();
        if (solidPressedColor != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, shape(solidPressedColor));
        }
        if (solidSelectedColor != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, shape(solidSelectedColor));
        }
        drawable.addState(new int[]{}, shape(solidColor));
        setBackground(drawable);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }
}
