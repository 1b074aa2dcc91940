/*
 * Draws a blue page indicator for notices: Count round-ended dashes in a translucent shade, plus a
 * wider opaque dash centred on the one at selectCount. The view sizes itself from Count alone, so
 * initPosition must be called with the real page count, and it also resets the selection to 0. The
 * setters then change selectCount: setPosition and setSelectCount trigger a redraw, while
 * nextSelect leaves the change for the next draw.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * BannerNoticeIndicator
 */
public class BannerNoticeIndicator extends View {
    private Paint select;
    private Paint background;
    private int Count = 3;
    private int progress;

    public BannerNoticeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerNoticeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // 選択インジケーター描画
        select = new Paint();
        select.setColor(Color.parseColor("#FF008CFF"));
        select.setStyle(Paint.Style.STROKE);
        select.setStrokeWidth(10);
        select.setAntiAlias(true);
        select.setStrokeCap(Paint.Cap.ROUND);
        // 非選択インジケーター描画
        background = new Paint();
        // Same hue as the selected paint with a much lower alpha, so the plain dashes read as
        // faded versions of the highlight.
        background.setColor(Color.parseColor("#28008CFF"));
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(10);
        background.setAntiAlias(true);
        background.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 指示線の幅と隙間
     */
    int indicatorWidth = 1;
    int indicatorMargin = 40;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With the default Count of 3 this gives 3 * 1 + 4 * 40 = 163 px wide.
        int measuredWidth = Count * (indicatorWidth) + (Count + 1) * (indicatorMargin);
        setMeasuredDimension(measuredWidth, 30);
    }

    int selectIndicatorWidth = indicatorWidth + 30;
    private int selectCount = 0;

    /**
     * 指示器描画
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
        this.selectCount = position;
    }

    private void startMove() {
    }
}
