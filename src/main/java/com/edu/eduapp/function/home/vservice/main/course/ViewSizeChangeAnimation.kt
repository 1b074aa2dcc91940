/*
 * Animation that moves a view's layout height linearly from its height at construction to
 * endHeight. Each frame also fixes the width and requests a new layout.
 */
package com.edu.eduapp.function.home.vservice.main.course

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * 把 view 的高度从当前高度渐变到 endHeight，宽度设为 width
 */
class ViewSizeChangeAnimation(private val view: View, private val endHeight: Int, private val width: Int) : Animation() {

    /**
     * Read once when the animation is created, so a view that has not been laid out yet starts
     * from 0.
     */
    private val startHeight: Int = view.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val params = view.layoutParams
        // For example, going from 100 to 300, at time 0.25 the height is 150.
        params.height = startHeight + ((endHeight - startHeight) * interpolatedTime).toInt()
        params.width = width
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
