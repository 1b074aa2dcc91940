/*
 * Shakes a view sideways by up to 10 px three times, about 450 ms in all, then vibrates the device
 * for 100 ms.
 */
package com.edu.eduapp.koltin.extend

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Vibrator
import android.view.View

/**
 * JvmName keeps this plain function from clashing with the extension's identical JVM signature.
 */
@JvmName("showAnimatorOf") fun showAnimator(view: View) = view.showAnimator()
fun View.showAnimator() {
    val animator = ObjectAnimator.ofFloat(this, "translationX", -10f, 0f, 10f, 0f)
    animator.duration = 150
    animator.repeatCount = 2
    animator.repeatMode = ValueAnimator.RESTART
    animator.start()
    //这里震动
    val vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(100)
}
