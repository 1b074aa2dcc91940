/*
 * Draws a sorted list's index letters as a column of equal rows, with the whole block centred
 * vertically in the view. A touch is turned into a row by indexAt, which uses the same top() as
 * onDraw, so the hit area matches the drawn letters. The touched row is kept in one field. That
 * field decides the highlight colour and stops the listener being called again for the row it last
 * reported.
 */
package com.edu.eduapp.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index at the side of a sorted list. The letters are set by the list (null hides the
 * bar) and drawn one per row, centred vertically; touching or sliding over a row reports its
 * letter to the listener whenever the touched letter changes.
 */
public class SideBarLayout extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height: 18dp, so 36px at density 2.
     */
    private final float itemHeight;
    private String[] litter;
    /**
     * Index of the highlighted row, or -1 when nothing is touched.
     */
    private int touched = -1;
    private OnSideBarLayoutListener listener;

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 18 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    public String[] getLitter() {
        return litter;
    }

    public void setLitter(String[] litter) {
        this.litter = litter;
        // New letters clear the highlight, since an old index may not exist in the new array.
        touched = -1;
        setVisibility(litter == null || litter.length == 0 ? INVISIBLE : VISIBLE);
        invalidate();
    }

    private float top() {
        // Offset of the first row so the block is centred: a 600px view with 10 rows of 36px gives
        // (600 - 360) / 2 = 120.
        return (getHeight() - itemHeight * litter.length) / 2f;
    }

    /**
     * Index of the letter row at height y, or -1 when y is above or below the letters.
     */
    int indexAt(float y) {
        if (litter == null || litter.length == 0) {
            return -1;
        }
        // With top 120 and rows of 36, y = 200 gives floor(2.22) = 2. Flooring matters: y = 100
        // gives floor(-0.56) = -1 and is rejected, while an int cast would truncate it to row 0.
        int index = (int) Math.floor((y - top()) / itemHeight);
        return index < 0 || index >= litter.length ? -1 : index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (litter == null || litter.length == 0) {
            // With no letters the touch is not consumed, so it passes to views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(event.getY());
                // Touches between or outside the rows, and moves within the same row, change
                // nothing, so the listener fires once per row entered.
                if (index != -1 && index != touched) {
                    touched = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(litter[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger removes the highlight but does not notify the listener.
                touched = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (litter == null) {
            return;
        }
        float top = top();
        float x = getWidth() / 2f;
        for (int i = 0; i < litter.length; i++) {
            paint.setColor(i == touched ? Color.parseColor("#008BFF") : Color.parseColor("#666666"));
            float centre = top + itemHeight * i + itemHeight / 2;
            // Shifting the row centre by half of ascent plus descent centres each letter
            // vertically in its row.
            canvas.drawText(litter[i], x, centre - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
