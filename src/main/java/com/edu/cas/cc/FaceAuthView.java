/*
 * Draws an overlay that paints the background color everywhere except a square window, through
 * which whatever lies beneath the view shows. onMeasure takes the size, centers the window
 * horizontally 100 px above the vertical middle and derives its half-side from the width. onDraw
 * then clips that square out before filling. The public getters hand this geometry to callers, so
 * they return meaningful values only after a measure pass. The animator methods only change the
 * angle and direction fields held in the view.
 */
package com.edu.cas.cc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.edu.cas.R;
import com.edu.cas.face.ScreenUtils;

/**
 * 人脸认证的 view
 */

public class FaceAuthView extends View {
    private final String TAG = "FaceAuthView";
    private Paint mPaint;//外部背景 灰色画笔
    private Paint mTextPaint;

    private float mBgArcWidth;//圆环的宽度
    private int margin;//边距

    private int mTipTextColor;//提示字体颜色
    private int mTipTextSize;//提示字体大小

    private float currentRadius = 0f;//当前圆的半径
    private int mRadius;//圆的半径
    private int mViewWidth = 400;//布局宽度
    private int mViewHeight = 400;//布局高度
    private Point mCenterPoint = new Point();//圆心的坐标
    private Paint mBgArcPaint;//圆弧背景
    private Paint mArcPaint;//圆弧前景
    private RectF mBgRectF = new RectF();//圆弧的矩形区域
    private int mStartAngle = 0;//起点角度
    private int mEndAngle = 360;//终点角度
    private SweepGradient mSweepGradient;//梯度渲染

    private String mTipText;//提示文字
    float currentAngle = 0;
    private boolean isRunning = true;
    private boolean isBack = false;
    private int speed = 5;
    private Context context;

    public FaceAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When attrs is null, as from the one-argument constructor, each getter below falls back
        // to the default passed to it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FaceAuthView);
        mTipText = ta.getString(R.styleable.FaceAuthView_tip_text);
        if (TextUtils.isEmpty(mTipText)) {
            mTipText = "检测中";
        }
        mTipTextColor = ta.getColor(R.styleable.FaceAuthView_tip_text_color, Color.WHITE);
        mTipTextSize = ta.getDimensionPixelSize(R.styleable.FaceAuthView_tip_text_size,ScreenUtils.sp2px(context,12) );
        // The TypedArray is recycled right after the last read, so no getter may be called on it
        // after this point.
        ta.recycle();
        this.context=context;
        // initPaint runs after the attributes are read because the text paint copies mTipTextColor
        // and mTipTextSize.
        initPaint(context);
    }

    public FaceAuthView(Context context) {
        this(context, null);
    }

    public FaceAuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(Context context) {
        setFocusable(true);
        // 保持屏幕常亮
        setKeepScreenOn(true);
        margin = ScreenUtils.dp2px(context, 5);
        mBgArcWidth = ScreenUtils.dp2px(context, 10);
        //背景画笔
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.huise));
        mPaint.setStyle(Paint.Style.FILL);

        //提示语画笔
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(8.0f);
        mTextPaint.setColor(mTipTextColor);
        mTextPaint.setTextSize(mTipTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        //圆弧背景画笔
        mBgArcPaint = new Paint();
        mBgArcPaint.setColor(getResources().getColor(R.color.circleBg));
        mBgArcPaint.setStyle(Paint.Style.STROKE);
        mBgArcPaint.setStrokeWidth(mBgArcWidth);
        mBgArcPaint.setStrokeCap(Paint.Cap.ROUND);//圆角笔触

        //圆弧画笔
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mBgArcWidth);
        mArcPaint.setColor(getResources().getColor(R.color.themeColor));
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);//圆角笔触
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only an EXACTLY spec replaces the size; any other mode keeps the 400 px default or the
        // last exact value.
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (mHeightMode == MeasureSpec.EXACTLY) {
            mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(mViewWidth, mViewHeight);
        Log.d(TAG, "onMeasure  mViewWidth : " + mViewWidth + "  mViewHeight : " + mViewHeight);

        mCenterPoint.x = mViewWidth / 2;
        mCenterPoint.y = mViewHeight / 2 - 100;
        // This uses integer math. A 1080 px wide view has center x 540, so with a 15 px margin the
        // half-side is 540*3/4 - 15 - 10 = 380, and currentRadius starts equal to it.
        currentRadius = mRadius = mCenterPoint.x * 3 / 4 - margin - 10;

        int padding = 8;
        // The arc bounds sit half a stroke width plus 8 px outside the radius, so a stroke drawn
        // on them clears the window edge.
        mBgRectF.left = mCenterPoint.x - mRadius - mBgArcWidth / 2 - padding;
        mBgRectF.top = mCenterPoint.y - mRadius - mBgArcWidth / 2 - padding;
        mBgRectF.right = mCenterPoint.x + mRadius + mBgArcWidth / 2 + padding;
        mBgRectF.bottom = mCenterPoint.y + mRadius + mBgArcWidth / 2 + padding;

        //渐变范围(渐变中心x坐标，渐变中心y坐标，开始颜色，结束颜色)
        mSweepGradient = new SweepGradient(mCenterPoint.x-mStartAngle/2, mCenterPoint.y-mStartAngle/2,
                getResources().getColor(R.color.faceStart), getResources().getColor(R.color.faceEnd));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    public void drawAgain() {
        invalidate();
    }

    private void drawContent(Canvas canvas) {
        // save and restore confine the clips set while drawing to this pass, so later drawing on
        // the canvas is unaffected.
        canvas.save();
        drawFaceCircle(canvas);
        canvas.restore();
    }

    private void drawFaceCircle(Canvas canvas) {

        //画中间透明区域
        Path mPath1 = new Path();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The window is an axis-aligned square of side 2*currentRadius around the center point,
        // not a circle.
        mPath1.addRect(new RectF(mCenterPoint.x - currentRadius, mCenterPoint.y - currentRadius
                , mCenterPoint.x + currentRadius, mCenterPoint.y + currentRadius), Path.Direction.CW);
        // DIFFERENCE removes the square from the clip, so the fill never touches the window and
        // the window stays see-through.
        canvas.clipPath(mPath1, Region.Op.DIFFERENCE);
        // Intersecting with the measured bounds keeps the fill inside the view's own size.
        canvas.clipRect(0, 0, mViewWidth, mViewHeight);
        // drawColor fills the whole remaining clip, which is everything except the window.
        canvas.drawColor(getResources().getColor(R.color.viewBgWhite));

    }

    public Point getScanBoxCenter() {
        // Returns a new point, so editing the result does not move the stored center.
        return new Point(mCenterPoint.x, mCenterPoint.y);
    }

    public RectF getCirCle() {
        RectF oval = new RectF();
        // The coordinates are truncated to whole pixels before being stored in the float rect.
        oval.left = (int) (mCenterPoint.x - currentRadius);
        oval.right = (int) (mCenterPoint.x + currentRadius);
        oval.top = (int) (mCenterPoint.y - currentRadius);
        oval.bottom = (int) (mCenterPoint.y + currentRadius);
        return oval;
    }

    public int getCircleRadius() {
        // Returns the full side length, twice currentRadius, which is 760 for a half-side of 380.
        return (int) (currentRadius * 2);
    }

    public int getCircleTop() {
        // Top edge of the window in view coordinates, which is height/2 - 100 - currentRadius.
        return (int) (mCenterPoint.y - currentRadius);
    }

    /**
     * 重置动画的位置
     */
    public void resetPositionStart() {
        this.currentAngle = 0;
        isBack = false;
    }

    public void finnishAnimator() {
        // Jumps the angle straight to mEndAngle, 360, which marks a complete sweep.
        currentAngle = mEndAngle;
        isBack = false;
    }

    public void pauseAnimator() {
        isRunning = false;
    }

    public void startAnimator() {
        isRunning = true;
    }

    public void backAnimator() {
        isRunning = true;
        isBack = true;
    }

    public void forwardAnimator() {
        isRunning = true;
        isBack = false;
    }

    /**
     * 先画一个矩形背景，再在其中居中绘制提示文字
     */
    private void drawHintText(Canvas canvas) {
        int mWidth = mViewWidth;
        int mHeight = 40;

        int bgLeft = margin;
        int bgTop = mCenterPoint.y - mRadius;
        // This simplifies to mWidth - margin, so the bar is inset by margin on both sides.
        int bgRight = mWidth - margin * 2 + margin;
        // The bar is 40 dp high, converted to pixels, and measured down from the top of the
        // window.
        int bgBottom = dip2px(mHeight) + bgTop;
        Rect mBgRect = new Rect(bgLeft, bgTop, bgRight, bgBottom);
        mPaint.setTextSize(14);
        canvas.drawRect(mBgRect, mPaint);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
//  因为baseline = (getHeight()- fontMetrics.bottom -fontMetrics.top)/2，
//  所以descent right = fontMetrics.bottom - (fontMetrics.bottom + fontMetrics.top)/2，
//  化简right=(fontMetrics.bottom - fontMetrics.top)/4即为中间值
        float right = (fontMetrics.bottom - fontMetrics.top) / 4;
        float v = mBgRect.centerY() + right;
        //绘制提示文字
        canvas.drawText(mTipText, mBgRect.centerX(), v, mTextPaint);
    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up, so 13 dp at density 2.5 is 32.5, which
        // becomes 33.
        return (int) (dpValue * scale + 0.5f);
    }
}
