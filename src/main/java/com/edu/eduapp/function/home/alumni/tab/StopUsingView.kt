/*
 * Shows a single status message in the alumni container, inflating the status layout only the
 * first time and updating its text on later calls.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.edu.eduapp.R

class StopUsingView(private val context: Context?, private val alumniContent: FrameLayout) {
    private var tipsView: View? = null

    /**
     * Only the first call clears the container; later calls just replace the tips text.
     */
    fun setView(tips: String, clearAllView: () -> Unit) {
        if (tipsView == null) {
            clearAllView()
            tipsView = LayoutInflater.from(context)
                .inflate(R.layout.alumni_circle_status, alumniContent, true)
        }
        tipsView?.findViewById<TextView>(R.id.tips)?.text = tips
    }

    /**
     * Forgets the view so the next setView clears the container and inflates again.
     */
    fun clearView() {
        tipsView = null
    }
}
