/*
 * Highlights each non-overlapping occurrence of a keyword in a text with a foreground colour span.
 */
package com.edu.eduapp.xmpp.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Text helpers.
 */
public class StringUtils {
    /** text with every occurrence of keyword drawn in color. */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so with text "aaa" and keyword "aa"
            // only the first two characters are coloured.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }
}
