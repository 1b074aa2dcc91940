/*
 * Shows an empty-state panel in a given container, with a message and a retry button whose clicks
 * go to a callback the caller supplies. Call initView first, because upDateMsg does nothing before
 * it. Call clearView before clear, since clear drops the reference that clearView removes.
 */
package com.edu.eduapp.function.home.work

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.edu.eduapp.R
import com.qmuiteam.qmui.alpha.QMUIAlphaFrameLayout

class ViewEmptyInfo(val context: Context, val viewGroup: ViewGroup) {
    private var tipView: View? = null
    private var tipContent: TextView? = null

    fun clear() {
        tipView = null
        tipContent = null
    }

    fun initView(label: () -> Unit) {
        // The panel is inflated without attaching so that addView below adds it exactly once. Each
        // call adds a new panel, and the fields then refer to the newest one.
        tipView = LayoutInflater.from(context).inflate(R.layout.fragment_work_empty, viewGroup, false)
        tipContent = tipView?.findViewById(R.id.tipContent)
        tipView?.findViewById<QMUIAlphaFrameLayout>(R.id.retry)?.let { retry ->
            retry.setOnClickListener {
                label.invoke()
            }
        }
        viewGroup.addView(tipView)
    }

    fun upDateMsg(msg: String) {
        tipContent?.text = msg
    }

    fun clearView() {
        viewGroup.removeView(tipView)
    }
}
