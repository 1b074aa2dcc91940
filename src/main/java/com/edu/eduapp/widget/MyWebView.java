package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view for agreement texts shown inside dialogs.
 */
public class MyWebView extends WebView {

    /**
     * Adds nothing to WebView beyond its type.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
