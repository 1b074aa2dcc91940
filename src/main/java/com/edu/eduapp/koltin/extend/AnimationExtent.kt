/*
 * View animation helpers. Two of them play fixed XML animations with fillAfter off, so the view
 * returns to its original state afterwards. The third animates a view's width to show or hide it.
 */
package com.edu.eduapp.koltin.extend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.edu.eduapp.R

fun Context.showAnima(view: View) {
    val animation = AnimationUtils.loadAnimation(this, R.anim.parise_main_service_scale)
    animation.fillAfter = false
    view.startAnimation(animation)
}

fun View.showAnimaAlpha() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.parise_main_service_apla)
    animation.fillAfter = false
    this.startAnimation(animation)
}

/**
 * The width grows from 0 to viewWidth when the target is VISIBLE and otherwise shrinks from
 * viewWidth to 0, over 2000 ms. For example, GONE with 300 goes 300 to 0, then sets GONE and
 * restores the width to 300.
 */
fun View.setAnimation(visibility: Int, viewWidth: Int) {
    val animator = ValueAnimator()
    animator.addUpdateListener {
        // Reassigning layoutParams, rather than only changing them, makes the view request a new
        // layout on each frame.
        layoutParams = layoutParams.apply {
            width = it.animatedValue as Int
        }
    }
    val widthMax: Int
    val widthMin: Int
    if (visibility == View.VISIBLE) {
        widthMin = 0
        widthMax = viewWidth
    } else {
        widthMin = viewWidth
        widthMax = 0
    }

    animator.apply {
        duration = 2000

        setIntValues(widthMin, widthMax)
    }
    animator.removeAllListeners()
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // The target visibility is applied only when the animation ends.
            this@setAnimation.visibility = visibility

            layoutParams = layoutParams.apply {
                this.width = viewWidth
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

    })
    animator.start()

}
