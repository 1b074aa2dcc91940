/*
 * Date tab that turns "date&&weekday" into "date weekday" both when it is built and on setText,
 * and paints a background behind the text that grows with selection. onScrolling stores the
 * selection fraction and redraws the tab. onDraw fills a rounded rectangle before the superclass
 * draws the text.
 */
package com.edu.eduapp.function.home.vservice.main.course

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.edu.eduapp.widget.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * 课表日期标签（CourseHolder 给的是 "日期&&星期"，显示为 "日期 星期"）：文字颜色随选中程度渐变，选中时在文字后面画一层主题色的渐变阴影
 */
class ShadowGradientTab(context: Context, text: String) : KDColorMorphingTextTab(context, label(text)) {

    companion object {
        /**
         * Null stays null; "a&&b" becomes "a b".
         */
        private fun label(text: String?): String? = text?.replace("&&", " ")
    }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * Selection progress from onScrolling; at 0 no shadow is drawn.
     */
    private var fraction = 0f

    override fun setText(text: String?) {
        super.setText(label(text))
    }

    override fun onScrolling(fraction: Float) {
        this.fraction = fraction
        super.onScrolling(fraction)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (fraction > 0f && width > 0 && height > 0) {
            val color = selectedTextColor
            // Alpha scales with fraction up to 0x33; for example, fraction 0.5 gives 25.
            val alpha = (0x33 * fraction).toInt()
            // Keeps the color's RGB and replaces its alpha byte. The gradient runs from this color
            // at the top to the same RGB, fully transparent, at the bottom.
            val start = (alpha shl 24) or (color and 0x00FFFFFF)
            // A new shader is built on every draw because both the alpha and the height can change
            // between frames.
            shadowPaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), start, color and 0x00FFFFFF, Shader.TileMode.CLAMP)
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            // The corner radius is a quarter of the height, for example 8 px for a 32 px tab.
            val radius = height / 4f
            canvas.drawRoundRect(rect, radius, radius, shadowPaint)
        }
        super.onDraw(canvas)
    }
}
