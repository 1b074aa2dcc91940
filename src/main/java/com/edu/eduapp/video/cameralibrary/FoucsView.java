/*
 * Draws a rectangular outline filling the view, with a stroke two density-independent pixels wide.
 */
package com.edu.eduapp.video.cameralibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square frame shown where the camera focuses.
 */
public class FoucsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#EE16AE16"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the rectangle edge, so insetting by half its width keeps the
        // whole line inside the view; e.g. at density 2 the 4 px stroke is inset 2 px.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
