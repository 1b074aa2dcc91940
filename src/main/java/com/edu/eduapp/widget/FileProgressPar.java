package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar along the bottom of a file bubble that fills while the file is sent or downloaded.
 */
public class FileProgressPar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public FileProgressPar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 33 alpha makes the fill about 20% opaque.
        paint.setColor(Color.parseColor("#33008BFF"));
    }

    /**
     * Sets the progress in percent, from 0 to 100.
     */
    public void update(int progress) {
        // Out-of-range values are clamped: 130 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill width is a float share of the width. At 300 px wide and 40 percent, it fills
        // 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
