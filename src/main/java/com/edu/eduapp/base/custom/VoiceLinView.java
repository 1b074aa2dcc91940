/*
 * Keeps a queue that always holds twenty clamped levels and draws it as white round-capped strokes
 * mirrored about the view's middle line. setData is the only writer, and each call asks for one
 * redraw through invalidate.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;

/**
 * Recording level as a row of bars: each setData(level) (1 to 15) adds a bar on the right and the
 * older ones move left.
 */
public class VoiceLinView extends View {

    private static final int MAX_LEVEL = 15;
    private static final int BARS = 20;

    private final ArrayDeque<Integer> levels = new ArrayDeque<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceLinView(Context context) {
        this(context, null);
    }

    public VoiceLinView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < BARS; i++) levels.add(1);
    }

    public void setData(int level) {
        // Clamping keeps each stored level in 1..15, so 0 is stored as 1 and 40 as 15. The poll
        // loop then drops the oldest entries until BARS remain.
        levels.add(Math.max(1, Math.min(MAX_LEVEL, level)));
        while (levels.size() > BARS) levels.poll();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = (float) getWidth() / BARS;
        paint.setStrokeWidth(step / 2);
        float centerY = getHeight() / 2f;
        float x = step / 2;
        for (int level : levels) {
            // Example: width 200 and height 100 give step 10. Level 15 gives a half-length of 50 -
            // 2.5 = 47.5, and the round caps (2.5 each) reach the edges. Level 1 gives 0.83, which
            // is raised to the 2.5 floor, so quiet bars show as dots.
            float half = Math.max(step / 4, getHeight() / 2f * level / MAX_LEVEL - step / 4);
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
            x += step;
        }
    }
}
