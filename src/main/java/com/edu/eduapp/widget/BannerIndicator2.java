/*
 * Paints a 30 px tall strip of faint dashes, one per banner page, with a wider solid white dash
 * centred on the selected page. initPosition stores the page count and resets the selection before
 * requesting layout, because the count drives the measured width. setPosition, setSelectCount and
 * nextSelect all write the same selectCount field that onDraw reads, and only the first two
 * schedule a redraw.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * BannerIndicator2
 */
public class BannerIndicator2 extends View {
    private Paint select;
    private Paint background;
    private int Count = 5;
    private int progress;

    public BannerIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 選択インジケーター
        select = new Paint();
        select.setColor(Color.parseColor("#FFFFFF"));
        select.setStyle(Paint.Style.STROKE);
        select.setStrokeWidth(10);
        select.setAntiAlias(true);
        // With a 10 px round cap each dash extends 5 px beyond both end points, so a 7 px line
        // shows as about 17 px, and the y = 15 line centres it vertically in the 30 px height.
        select.setStrokeCap(Paint.Cap.ROUND);
        // 非選択インジケーター
        background = new Paint();
        background.setColor(Color.parseColor("#66FFFFFF"));
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(10);
        background.setAntiAlias(true);
        background.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 指示線の幅と隙間
     */
    int indicatorWidth = 7;
    int indicatorMargin = 40;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = Count * (indicatorWidth) + (Count + 1) * (indicatorMargin);
        setMeasuredDimension(measuredWidth, 30);
    }

    /**
     * Runs once per instance after indicatorWidth is set, giving 37; later changes to
     * indicatorWidth do not carry over here.
     */
    int selectIndicatorWidth = indicatorWidth + 30;
    private int selectCount = 0;

    /**
     * 指示器の描画
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 非選択指示器描画
        for (int i = 0; i < Count; i++) {
            int offset = indicatorMargin * (i + 1) + i * indicatorWidth;

            canvas.drawLine(offset, 15, offset + indicatorWidth, 15, background);
        }
        // 選択指示器描画
        int offset = indicatorMargin * (selectCount + 1) + selectCount * indicatorWidth - (selectIndicatorWidth - indicatorWidth) / 2;
        canvas.drawLine(offset, 15, offset + selectIndicatorWidth, 15, select);

    }

    private int selectPosition = 0;
    private int oldPosition = 0;

    /**
     * 指示器設定して初期化
     */
    public void initPosition(int max) {
        selectCount = 0;
        Count = max;
        requestLayout();
    }

    /**
     * 選択位置を設定して再描画
     */
    public void setPosition(int selectCount) {
        this.selectCount = selectCount;
        // postInvalidate only queues the redraw, so this may be called from a thread other than
        // the UI thread.
        postInvalidate();
    }

    public void setSelectCount(int position) {
        this.selectCount = position;
        postInvalidate();
    }

    /**
     * 選択位置を設定（再描画なし）
     */
    public void nextSelect(int position) {
        // The new index becomes visible only when something else makes the view redraw.
        this.selectCount = position;
    }

    private void startMove() {
    }
}
