/*
 * Draws a row of rounded bars, one per page, with the bar at the current position wider and opaque
 * white. setSize changes the bar count and resets the highlight to the first bar, so it asks for a
 * new measure as well as a redraw; nextIndicator only moves the highlight and redraws, because the
 * total width does not change. onMeasure and onDraw use the same geometry: each bar is followed by
 * a margin, and exactly one bar is the wide one.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots of the service banner: one short bar per page, the current one longer and white.
 */
public class IndicatorView extends View {
    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint select = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dotWidth;
    private final float selectWidth;
    private final float dotHeight;
    private final float margin;
    private int size;
    private int position;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The sizes are given in dp and turned into pixels here. For example, at density 3 the
        // selected bar is 36px wide and each short bar is 15px.
        float density = getResources().getDisplayMetrics().density;
        dotWidth = 5 * density;
        selectWidth = 12 * density;
        dotHeight = 3 * density;
        margin = 4 * density;
        normal.setColor(Color.parseColor("#66FFFFFF"));
        select.setColor(Color.WHITE);
    }

    public void setSize(int size) {
        this.size = size;
        position = 0;
        requestLayout();
        invalidate();
    }

    public void nextIndicator(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the short bars and gaps before the last bar, plus one wide bar, with no
        // trailing margin. For example, size 4 at density 1 gives 3 * (5 + 4) + 12 = 39px.
        int width = size == 0 ? 0 : Math.round((size - 1) * (dotWidth + margin) + selectWidth);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(dotHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        // Centres the bars vertically when the view is taller than one bar.
        float top = (getHeight() - dotHeight) / 2f;
        for (int i = 0; i < size; i++) {
            // If position is outside 0..size-1, every bar is drawn short and translucent.
            float w = i == position ? selectWidth : dotWidth;
            rect.set(x, top, x + w, top + dotHeight);
            canvas.drawRoundRect(rect, dotHeight / 2, dotHeight / 2, i == position ? select : normal);
            x += w + margin;
        }
    }
}
