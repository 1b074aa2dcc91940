/*
 * Draws a row of short horizontal dashes for a paged banner and overlays one longer, opaque dash
 * on the dash at the selected index. A caller sets the page count with initPosition, which resets
 * the selection to 0 and requests a new measure. It then moves the highlight with setPosition or
 * setSelectCount, which redraw, or with nextSelect, which only stores the index. onMeasure and
 * onDraw share one spacing rule: a margin before each dash and one more after the last.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * BannerIndicator
 * 指示線
 */
public class BannerIndicator extends View {
    private Paint select;   //選択中の指示器
    private Paint background;   //非選択の指示器
    private int Count = 5;  //指示線条数
    private int progress;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //選択中の指示器
        select = new Paint();
        select.setColor(Color.parseColor("#FFFFFF"));
        select.setStyle(Paint.Style.STROKE);
        select.setStrokeWidth(10);
        select.setAntiAlias(true);
        select.setStrokeCap(Paint.Cap.ROUND);
        //非選択の指示器
        background = new Paint();
        background.setColor(Color.parseColor("#66FFFFFF"));
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(10);
        background.setAntiAlias(true);
        background.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 指示線の幅と間隔
     */
    int indicatorWidth = 7;
    int indicatorMargin = 40;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With the defaults this gives 5 * 7 + 6 * 40 = 275 px wide by 30 high. It replaces the
        // size set by super.onMeasure, so the parent's measure specs have no effect.
        int measuredWidth = Count * (indicatorWidth) + (Count + 1) * (indicatorMargin);
        setMeasuredDimension(measuredWidth, 30);
    }

    int selectIndicatorWidth = indicatorWidth + 30;
    private int selectCount = 0;

    /**
     * 指示器の描画処理
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //すべての非選択の指示器を描画する
        for (int i = 0; i < Count; i++) {
            int offset = indicatorMargin * (i + 1) + i * indicatorWidth;

            canvas.drawLine(offset, 15, offset + indicatorWidth, 15, background);   //指示器を描画する
        }
        // 選択中の指示器を描画する（非選択の指示器を中心に幅を広げる）
        int offset = indicatorMargin * (selectCount + 1) + selectCount * indicatorWidth - (selectIndicatorWidth - indicatorWidth) / 2;
        canvas.drawLine(offset, 15, offset + selectIndicatorWidth, 15, select);

    }

    private int selectPosition = 0;
    private int oldPosition = 0;

    /**
     * 指示器の選択条数をリセットする
     */
    public void initPosition(int max) {
        selectCount = 0;
        Count = max;
        requestLayout();
    }

    /**
     * 選択中の位置を設定して再描画する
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
     * 選択中の位置を設定する（再描画はしない）
     */
    public void nextSelect(int position) {
        this.selectCount = position;
    }

    private void startMove() {
    }
}
