/*
 * Opens a screen showing one TickerView with the fixed value 6921. The digit character list is set
 * first, so the view can roll each character through the digits.
 */
package com.edu.eduapp.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.R
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

class ScrollNumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scroll_num)
        findViewById<TickerView>(R.id.tickerView).apply {
            setCharacterLists(TickerUtils.provideNumberList())
            text = "6921"
        }
    }
}
