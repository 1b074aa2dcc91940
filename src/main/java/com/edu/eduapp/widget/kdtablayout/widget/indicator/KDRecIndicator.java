/*
 * Draws the selected-tab bar of a KDTabLayout as a rounded rectangle whose edges slide between the
 * bounds of the tab it leaves and the tab it reaches. Each draw call reads both tabs' current
 * position and padding, blends the left and right edges with separate interpolators, and sets the
 * bar on the from tab's bottom edge. The setters only store values, so a change shows at the
 * layout's next redraw.
 */
package com.edu.eduapp.widget.kdtablayout.widget.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.edu.eduapp.widget.kdtablayout.widget.KDTab;
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator;

/**
 * Rounded bar at the bottom of the strip, under the content of the selected tab. Mode 0 makes
 * it as wide as the tab's content, mode 1 uses indicatorWidth. While moving, its leading edge
 * follows the start interpolator and its trailing edge the end interpolator, so it stretches.
 * Sizes are in dp.
 */
public class KDRecIndicator extends KDTabIndicator {
    public static final int MODE_CONTENT = 0;
    public static final int MODE_FIXED = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float indicatorHeight = 2;
    private float indicatorWidth = 18;
    private float cornerRadius;
    private int color;
    /**
     * Any value other than MODE_FIXED takes the content branch in left and right.
     */
    private int mode = MODE_CONTENT;
    private int paddingLeft;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public KDRecIndicator(KDTabLayout tabLayout) {
        super(tabLayout);
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /**
     * A tab's left padding changed (see KDColorMorphingTextTab); the bar is placed again under
     * that tab's content.
     */
    public void setPaddingLeft(int paddingLeft) {
        // Redraws the layout and its first child only on a real change; the bar reads each tab's
        // own padding at draw time, so the redraw is what moves it.
        if (this.paddingLeft != paddingLeft) {
            this.paddingLeft = paddingLeft;
            tabLayout.invalidate();
            if (tabLayout.getChildCount() > 0) {
                tabLayout.getChildAt(0).invalidate();
            }
        }
    }

    @Override
    public void draw(Canvas canvas, KDTab from, KDTab to, float fraction) {
        // dp values are scaled by the from tab's display density, so indicatorHeight 2 at density
        // 3 gives a 6 px bar.
        float density = from.getResources().getDisplayMetrics().density;
        float fromLeft = left(from, density);
        float fromRight = right(from, density);
        float toLeft = left(to, density);
        float toRight = right(to, density);
        float lead = startInterpolator.getInterpolation(fraction);
        float trail = endInterpolator.getInterpolation(fraction);
        // The left edge follows the end interpolator and the right edge the start interpolator,
        // whichever way the bar travels. With linear interpolators, content from 100 to 200 moving
        // to 300 to 400 at fraction 0.5 gives left 200 and right 300.
        rect.left = fromLeft + (toLeft - fromLeft) * trail;
        rect.right = fromRight + (toRight - fromRight) * lead;
        // Only the from tab's bottom is used; the bar grows upward from it by the scaled height.
        rect.bottom = from.getBottom();
        rect.top = rect.bottom - indicatorHeight * density;
        paint.setColor(color);
        canvas.drawRoundRect(rect, cornerRadius * density, cornerRadius * density, paint);
    }

    private float centre(KDTab tab) {
        // Midpoint of the content box in strip coordinates: left 100, paddings 10 and 10 and width
        // 120 give 100 + 10 + 50 = 160.
        return tab.getLeft() + tab.getPaddingLeft() + (tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight()) / 2f;
    }

    private float left(KDTab tab, float density) {
        if (mode == MODE_FIXED) {
            // indicatorWidth is centred on the content: 18 dp at density 2 around 160 spans 142 to
            // 178.
            return centre(tab) - indicatorWidth * density / 2;
        }
        return tab.getLeft() + tab.getPaddingLeft();
    }

    private float right(KDTab tab, float density) {
        if (mode == MODE_FIXED) {
            return centre(tab) + indicatorWidth * density / 2;
        }
        return tab.getRight() - tab.getPaddingRight();
    }
}
