/*
 * Subclasses implement one String callback that runs after each edit; the other TextWatcher
 * callbacks do nothing.
 */
package com.edu.eduapp.base

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that only reports the text after each change.
 */
abstract class TextChangeListener : TextWatcher {

    abstract fun afterTextChanged(text: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as "".
        afterTextChanged(s?.toString() ?: "")
    }
}
