// Replacement for ShapeView's ShapeButton (not served): a Button whose solid, pressed and selected colours become its background.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {
    private int solidColor;
    private Integer solidPressedColor;
    private Integer solidSelectedColor;
    private float radius = -1;

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeButton setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeButton setSolidPressedColor(int color) {
        solidPressedColor = color;
        return this;
    }

    public ShapeButton setSolidSelectedColor(int color) {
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
