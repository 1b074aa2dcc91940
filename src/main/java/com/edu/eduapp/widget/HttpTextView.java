package com.edu.eduapp.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Chat text that turns web addresses, phone numbers and mail addresses into links.
 */
public class HttpTextView extends AppCompatTextView {

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mask is applied on each setText, so any text set after construction gets linked.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        setLinksClickable(true);
    }
}
