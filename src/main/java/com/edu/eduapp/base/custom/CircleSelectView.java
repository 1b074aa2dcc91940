/*
 * Position indicator drawn as a horizontal track with a highlighted segment, one slot per item out
 * of maxCount. setPosition starts a thread that raises progress by one pixel every 5 ms and posts
 * invalidates, while onDraw slides the segment from oldPosition by progress toward position. When
 * the thread finishes it sets oldPosition to position, and later draws show the segment at rest.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CircleSelectView extends View {

    private Paint select;
    private Paint background;

    /**
     * Raw pixels, not dp; onMeasure always reports exactly this size, whatever the parent allows.
     */
    private int viewWidth = 80;
    private int viewHeight = 30;

    private int maxCount = 3;
    /**
     * Used both as the stroke width and as the inset at each end of the track.
     */
    private final int padding = 10;
    /**
     * Track length between the insets: 80 - 2*10 = 60 px, taken from the literal 80 and not from
     * viewWidth.
     */
    private final int viewLength = 80 - padding * 2;

    private int position = 0;
    private int oldPosition = 0;
    /**
     * Pixels moved so far in the current slide; the animation thread writes it and onDraw reads
     * it.
     */
    private int progress;


    public CircleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        select = new Paint();
        select.setColor(Color.parseColor("#008BFF"));
        select.setStyle(Paint.Style.STROKE);//设置空心
        select.setStrokeWidth(padding);
        select.setAntiAlias(true);//防锯齿
        select.setStrokeCap(Paint.Cap.ROUND);

        background = new Paint();
        background.setColor(Color.parseColor("#E5F4FF"));
        background.setStyle(Paint.Style.STROKE);//设置空心
        background.setStrokeWidth(padding);
        background.setAntiAlias(true);//防锯齿
        background.setStrokeCap(Paint.Cap.ROUND);//画笔笔尖的形状
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(padding, viewHeight / 2f, viewWidth - padding, viewHeight / 2f, background);
        if (oldPosition == position) {
            // Example: maxCount 3 gives 60/3 = 20 px slots, so position 2 draws from 10+40 = 50 to
            // 70. With maxCount 7 the integer division gives 8 px slots and leaves 4 px of track
            // uncovered.
            int length = viewLength / maxCount;
            int startLength = position * length;
            canvas.drawLine(padding + startLength, viewHeight / 2f, length + padding + startLength, viewHeight / 2f, select);
            return;
        }

        int length = viewLength / maxCount;
        int startLength = oldPosition * length;

        // Moving left subtracts progress from the old start and moving right adds it; progress
        // only reaches one slot length, so each slide spans one slot.
        if (oldPosition > position) {
            canvas.drawLine(padding + startLength - progress, viewHeight / 2f, length + padding + startLength - progress, viewHeight / 2f, select);
        } else {
            canvas.drawLine(padding + startLength + progress, viewHeight / 2f, length + padding + startLength + progress, viewHeight / 2f, select);
        }

    }

    public void setPosition(int position) {
        this.position = position;
        startMove();
    }


    /**
     * maxCount must be positive, because 0 makes the divisions in onDraw and startMove throw
     * ArithmeticException.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        Log.e("text", "onPageSizeChanged: 刷新");
        postInvalidate();
    }

    private void startMove() {

        // If the position is unchanged, the view is only redrawn and no thread is started.
        if (position == oldPosition) {
            postInvalidate();
            return;
        }

        // postInvalidate is the invalidate call that may be made from a thread other than the UI
        // thread.
        new Thread(() -> {
            progress = 0;
            // Example: with maxCount 3 the loop runs for progress 0 to 20, which is 21 steps of 5
            // ms, about 105 ms.
            while (progress <= viewLength / maxCount) {
                postInvalidate();
                progress++;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            oldPosition = position;
        }).start();
    }

}
