/*
 * Draws an ID card capture overlay: it fills the whole view with a color except a rounded
 * rectangle with the card's 1.58 width-to-height ratio, strokes a border around that hole and
 * draws a bold prompt centered below it. onMeasure fixes the view size and derives a center point,
 * radius, square bounds and a sweep gradient from it. onDraw rebuilds the card rectangle from the
 * current width on every pass and stores it, so getRoundView returns null until the first draw.
 * updateTipsInfo swaps the prompt text and invalidates the view, which triggers a redraw with the
 * new text.
 */
package com.edu.eduapp.widget.face;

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
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.edu.cas.face.ScreenUtils;
import com.edu.eduapp.R;

public class IDCardView extends View {

    private final String TAG = "FaceView";

    // 底圆弧的画笔的宽度
    private float mBgArcWidth;
    // 最大半径
    private int mRadius;
    // 中心点坐标
    private Point mCenterPoint = new Point();

    // 移动的圆弧画笔
    private Paint mArcPaint;

    // 背景圆弧画笔
    private Paint mBgArcPaint;

    private Paint mPaint;

    private Paint mTextPaint;

    private RectF mBgRectF = new RectF();


    private int mStartAngle = 0;
    private int mEndAngle = 360;

    float currentAngle = 0;

    private boolean isRunning = true;
    private boolean isBack = false;
    private int speed = 5;

    // 扫描提示文字
    private int mTipTextSize = 20;
    private String mTipText;
    private int mTipTextColor;

    // 视图宽高
    private int mViewWidth = 400;
    private int mViewHeight = 400;

    // 渐变
    private SweepGradient mSweepGradient;

    private int margin;
    private Context context;


    private float currentRadius = 0;


    public IDCardView(Context context) {
        this(context, null);
    }

    public IDCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IDCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index 0, 1 and 2 of the FaceView styleable (text, color, size);
        // the array must be recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FaceView);

        mTipText = array.getString(0);
        // A missing or empty text attribute falls back to a built-in prompt.
        if (TextUtils.isEmpty(mTipText)) {
            mTipText = "拍摄身份证正面照片";
        }

        mTipTextColor = array.getColor(1, Color.WHITE);
        mTipTextSize = array.getDimensionPixelSize(2, ScreenUtils.sp2px(context, 12f));

        array.recycle();

        Log.d(TAG, "FaceView构造");
        this.context = context;

        initPaint(context);
    }

    private void initPaint(Context context) {
        setFocusable(true);
        setKeepScreenOn(true);

        // 边距dp转px
        margin = ScreenUtils.dp2px(context, 12);

        // 底部圆弧宽度dp转px
        mBgArcWidth = ScreenUtils.dp2px(context, 4);

        // 背景画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.huise));
        mPaint.setStyle(Paint.Style.FILL);

        // 提示文字
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(18);
        mTextPaint.setColor(getResources().getColor(R.color.black));
        mTextPaint.setTextSize(mTipTextSize);
        // 水平居中
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // 背景圆弧
        mBgArcPaint = new Paint();
        mBgArcPaint.setAntiAlias(true);
        mBgArcPaint.setColor(getResources().getColor(R.color.circleBg));
        mBgArcPaint.setStyle(Paint.Style.STROKE);
        mBgArcPaint.setStrokeWidth(mBgArcWidth);
        mBgArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // 移动的圆弧画笔
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mBgArcWidth);
        mArcPaint.setColor(getResources().getColor(R.color.themeColor));
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs change the size; AT_MOST and UNSPECIFIED keep the previous value,
        // initially 400 by 400.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(mViewWidth, mViewHeight);

        Log.d(TAG, "onMeasure  mViewWidth : " + mViewWidth + "  mViewHeight : " + mViewHeight);

        // 圆心位置(水平居中，垂直方向比中心上移100px)
        mCenterPoint.x = mViewWidth / 2;
        // With the default height of 400 the center y is 100; a height under 200 puts it above the
        // view.
        mCenterPoint.y = mViewHeight / 2 - 100;

        // 默认半径
        currentRadius = mRadius = (mCenterPoint.x * 3 / 4) - margin - 10;

        // 计算一个矩形
        mBgRectF.left = mCenterPoint.x - mRadius - mBgArcWidth / 2 - 8;
        mBgRectF.top = mCenterPoint.y - mRadius - mBgArcWidth / 2 - 8;
        mBgRectF.right = mCenterPoint.x + mRadius + mBgArcWidth / 2 + 8;
        mBgRectF.bottom = mCenterPoint.y + mRadius + mBgArcWidth / 2 + 8;

        // mStartAngle is 0, so the gradient is centered exactly on mCenterPoint.
        mSweepGradient = new SweepGradient(mCenterPoint.x - mStartAngle / 2, mCenterPoint.y - mStartAngle / 2, getResources().getColor(R.color.faceStart), getResources().getColor(R.color.faceEnd));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    public void updateTipsInfo(String info) {
        mTipText = info;
        Log.e(TAG, "updateTipsInfo: " + mTipText);
        this.invalidate();
    }

    private void drawContent(Canvas canvas) {
        // save and restore keep the clips set in drawFaceCircle from outlasting this pass.
        canvas.save();
        drawFaceCircle(canvas);
        canvas.restore();
    }

    /**
     * Returns the card rectangle from the most recent draw, or null before the first one.
     */
    public RectF getRoundView() {
        return roundView;
    }

    // 绘制身份证取景框及其外部遮罩
    private void drawFaceCircle(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        //创建path对象
        Path path = new Path();
        //取景框按身份证宽高比1.58计算
        RectF roundView = new RectF();
        // Example at density 2 and width 1080: left 28, top 300, right 1052, bottom 1024 / 1.58 +
        // 300 ≈ 948.1.
        int left = dip2px(14);
        int top = dip2px(150);
        int right = mViewWidth - left;
        float bottom = (mViewWidth - left * 2) / 1.58f + top;
        roundView.left = left;
        roundView.right = right;
        roundView.top = top;
        roundView.bottom = bottom;

        // Stored so that getRoundView can report the hole's position to callers.
        this.roundView = roundView;

        path.addRoundRect(roundView, radiusArray, Path.Direction.CCW);//添加一个圆角矩形的path对象其最后一个参数Direction需要注意有CW和CCW两个方向可选

        //剪切去除圆角矩形内部的区域
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        //限制在整个视图范围内
        canvas.clipRect(0, 0, mViewWidth, mViewHeight);
        //绘制操作将被用在圆角矩形之外的区域
        canvas.drawColor(getResources().getColor(R.color.phoneWhite));
        //绘制圆角矩形边框
        canvas.drawPath(path, mArcPaint);

        // Typeface, size and color are set on every draw, replacing the values set in initPaint.
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(dip2px(15));
        mTextPaint.setColor(getResources().getColor(R.color.white));
        // Align.CENTER makes x the horizontal middle of the text; the baseline sits 100 px below
        // the hole.
        canvas.drawText(mTipText, mViewWidth / 2, roundView.bottom + 100, mTextPaint);
    }


    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 14 dp at density 2.625 is
        // 36.75, giving 37.
        return (int) (dpValue * scale + 0.5f);
    }

    // 绘制扫脸文字背景
    private void drawHintText(Canvas canvas) {
        //距离屏幕的左边与右边是12dp
        int left = margin;
        // Equals mViewWidth - margin, so the band is inset by margin on both sides.
        int right = mViewWidth - left * 2 + left;
        // 文字背景顶部位于圆的顶部
        int top = mCenterPoint.y - mRadius;
        int bootom = top + dip2px(40);
        //文字背景高度为40dp
        Rect rect = new Rect(left, top, right, bootom);
        mPaint.setTextSize(14);
        // 画一个灰色背景
        canvas.drawRect(rect, mPaint);

        //绘制扫脸提示的文字
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        //由于文字不是写在中间的，所以需要计算文字的高度
        float baseLineY = (fm.bottom - fm.top) / 4;
        baseLineY += rect.centerY();
        canvas.drawText(mTipText, rect.centerX(), baseLineY, mTextPaint);
    }


    /**
     * Set on every call to drawFaceCircle; null until the first draw.
     */
    private RectF roundView;
    /**
     * Four x/y radius pairs, one per corner, each 10 px.
     */
    private final float radiusArray[] = new float[]{10, 10, 10, 10, 10, 10, 10, 10};


}
