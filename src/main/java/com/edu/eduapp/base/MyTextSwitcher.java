/*
 * Shows HTML-formatted text: each setText call parses the string as HTML into the standby child
 * view, then shows that view so any configured switch animations run.
 */
package com.edu.eduapp.base;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

public class MyTextSwitcher extends TextSwitcher {

    public MyTextSwitcher(Context context) {
        super(context);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setText(CharSequence text) {
        TextView textView = (TextView) getNextView();
        // The cast means only String values work here; any other CharSequence, such as a Spanned,
        // throws ClassCastException.
        textView.setText(Html.fromHtml((String) text));
        showNext();
    }

}
