/*
 * Gives a button a coloured background with rounded corners, taken from two styleable attributes,
 * and darkens it while pressed. A state list draws a layered drawable in the pressed state: the
 * base shape with a translucent black shape of the same radius on top. In every other state it
 * draws the base shape alone. The result replaces any background set in XML.
 */
package com.edu.eduapp.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.edu.eduapp.R

class BaseButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val defaultColor = ContextCompat.getColor(context, R.color.themeColor)
        // attrs is null when the one-argument constructor is used; the reads below then fall back
        // to their defaults.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseButton)
        // 0: 背景颜色, 1: 圆角半径
        val designColor = typedArray.getColor(0, defaultColor)
        // With no radius given, the default of 0 gives square corners; the colour falls back to
        // themeColor.
        val borderRadius = typedArray.getDimensionPixelSize(1, 0)
        val defaultDrawable: GradientDrawable = GradientDrawable()
        defaultDrawable.setColor(designColor)
        defaultDrawable.cornerRadius = borderRadius.toFloat()

        val pressedDrawable: GradientDrawable = GradientDrawable()
        // This translucent overlay sits on top of the base colour, so a press darkens the button's
        // own colour instead of replacing it.
        pressedDrawable.setColor(Color.parseColor("#31000000"))
        pressedDrawable.cornerRadius = borderRadius.toFloat()

        val layers = arrayOf<Drawable>(defaultDrawable, pressedDrawable)
        val layerDrawable = LayerDrawable(layers)

        val stateListDrawable = StateListDrawable()
        // The pressed entry must be added before the empty state set. A StateListDrawable uses the
        // first entry that matches, and an empty set matches every state, so the pressed entry
        // would never be reached.
        stateListDrawable.addState(
            intArrayOf(
                android.R.attr.state_pressed
            ), layerDrawable
        )
        stateListDrawable.addState(
            intArrayOf(),
            defaultDrawable
        )

        background = stateListDrawable
        // Recycling must come after the last read from the typed array.
        typedArray.recycle()
    }
}
