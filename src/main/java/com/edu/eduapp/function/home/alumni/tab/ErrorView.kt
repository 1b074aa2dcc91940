/*
 * Shows a network-error layout in the alumni content frame, and its reload text runs a retry
 * callback supplied by the caller. clearView only drops the held reference and leaves the inflated
 * views in the frame.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.edu.eduapp.R

class ErrorView (private val context: Context, private val alumniContent: FrameLayout) {
    private var errorView: View? = null

    fun setView(clearAllView: ()->Unit, errorReset: ()->Unit) {
        // If the frame has any child, another state owns it, so nothing is inflated.
        if(alumniContent.childCount != 0 ) {
            return
        } else {
            clearAllView()
            errorView = LayoutInflater.from(context).inflate(R.layout.alumni_circle_status_network, alumniContent, true)
            val reloadAlumni = errorView?.findViewById<TextView>(R.id.reloadAlumni)
            reloadAlumni?.setOnClickListener {
                errorReset()
            }
        }
    }

    fun clearView() {
        errorView = null
    }
}
