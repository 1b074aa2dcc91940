/*
 * Opens DebugActivity from the given FragmentUser whenever the view this listener is attached to
 * is clicked.
 */
package com.edu.eduapp.function.home.vmy

import android.view.View
import com.edu.eduapp.DebugActivity
import com.edu.eduapp.koltin.extend.intent

internal class DebugClickListener(private val user: FragmentUser) : View.OnClickListener {
    override fun onClick(v: View?) {
        user.intent(DebugActivity::class.java)
    }
}
