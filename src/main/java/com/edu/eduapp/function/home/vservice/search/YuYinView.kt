/*
 * Draws a fixed-size microphone button with two looks. At rest it shows a white circle with one
 * icon; while recording it shows a growing tinted ring behind a filled circle with another icon.
 * soundRecord switches to recording and starts a background thread that widens radiusSound step by
 * step and wraps it back, redrawing after each step. init() returns to rest by clearing
 * soundStatus, which ends that loop, and then schedules a redraw.
 */
package com.edu.eduapp.function.home.vservice.search

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.xmpp.util.DisplayUtil
import me.devilsen.czxing.util.BitmapUtil

/**
 * description: 录音控件，有静止状态和录音状态，2种状态的图片不同
 */
class YuYinView : View {

    /**
     * init and soundRecording are the two values status takes, and onDraw picks its picture from
     * status.
     */
    private var init = 0
    private var soundRecording = 1
    private var status = init
    private var viewWidth = 0
    private var viewHeight = 0
    private var radius = 0
    private var radiusSound = 0
    /**
     * True while the animation thread keeps looping; soundRecord checks it so repeated calls don't
     * start a second thread.
     */
    private var soundStatus = false
    private lateinit var mPaintBitmap : Paint
    private lateinit var mSrcRect :Rect
    private lateinit var mDestRect : Rect

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        viewWidth = DisplayUtil.dip2px(context, 120f)
        viewHeight = DisplayUtil.dip2px(context, 120f)
        radius = DisplayUtil.dip2px(context, 30f)

        mPaintBitmap = Paint()
        mPaintBitmap.style = Paint.Style.FILL
        mPaintBitmap.isAntiAlias = true
        mPaintBitmap.color = getColor(R.color.white, context)

        mSrcRect = Rect(0, 0, viewWidth, viewWidth)
        mDestRect = Rect(0, 0, viewWidth, viewWidth)
    }

    /** 控件尺寸固定为 viewWidth x viewHeight，不使用父布局传入的测量规格 */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /** 重写 onDraw 方法，处理图片的绘制 **/
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (status == init) {
            mPaintBitmap.color = getColor(R.color.white, context)
            canvas?.drawCircle(viewWidth/2f, viewHeight/2f, radius.toFloat(), mPaintBitmap)
            val bitmap: Bitmap = BitmapUtil.getBitmap(context, R.drawable.edu_yu_yin_after)
            // Centers the icon. For example, a 360px view with a 96px icon gives left = 180 - 48 =
            // 132.
            val left = viewWidth/2 - bitmap.width/2
            val top = viewHeight/2 - bitmap.height/2
            canvas?.drawBitmap(bitmap, left.toFloat(), top.toFloat(), mPaintBitmap)
        } else if (status == soundRecording) {
            mPaintBitmap.color = getColor(R.color.edu_default_button_color_16, context)
            canvas?.drawCircle(viewWidth/2f, viewHeight/2f, radiusSound.toFloat(), mPaintBitmap)
            mPaintBitmap.color = getColor(R.color.edu_default_button_color, context)
            canvas?.drawCircle(viewWidth/2f, viewHeight/2f, radius.toFloat(), mPaintBitmap)
            val bitmap: Bitmap = BitmapUtil.getBitmap(context, R.drawable.edu_yu_yin_before)
            val left = viewWidth/2 - bitmap.width/2
            val top = viewHeight/2 - bitmap.height/2
            canvas?.drawBitmap(bitmap, left.toFloat(), top.toFloat(), mPaintBitmap)
        }
    }

    /**
     * Setting soundStatus false makes the animation loop exit after its current step.
     */
    fun init() {
        status = init
        soundStatus = false
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one.
        Handler().postDelayed({
            postInvalidate()
        }, 10)
    }

    fun soundRecord() {
        status = soundRecording
        if (soundStatus) {
            return
        }
        soundStatus = true
        startAnim()
    }

    fun startAnim() {
        // Each step sleeps 5 ms and grows the ring by 1px. For example, with a 90px radius and a
        // 360px width, the ring grows from 90 to 180 in about 90 steps (roughly 450 ms) and then
        // restarts at radius.
        Thread() {
            radiusSound = radius
            while (soundStatus) {
                Thread.sleep(5)
                if (radiusSound >= viewWidth/2) {
                    radiusSound = radius
                } else {
                    radiusSound++
                }
                postInvalidate()
            }
        }.start()
    }

}
