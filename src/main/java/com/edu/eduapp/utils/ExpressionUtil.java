/*
 * Turns smiley codes in a text into inline images sized 20 sp. Each code gets an ImageSpan laid
 * over it while its characters stay in the text.
 */
package com.edu.eduapp.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.edu.eduapp.base.MyApplication;

/**
 * 校友圈内容中的表情代码换成表情
 */
public class ExpressionUtil {

    public static CharSequence getContent(String content) {
        if (content == null) return "";
        // These are parallel arrays: ids[i] is the drawable for texts[i].
        String[] texts = SmileyParser.Smilies.getAllTexts();
        int[] ids = SmileyParser.Smilies.getAllIds();
        SpannableString result = new SpannableString(content);
        int size = Math.round(20 * MyApplication.getContext().getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < texts.length; i++) {
            // Each search restarts after the end of the last match, so every non-overlapping
            // occurrence gets its own span.
            for (int at = content.indexOf(texts[i]); at >= 0; at = content.indexOf(texts[i], at + texts[i].length())) {
                // A new drawable for each occurrence gives each span its own bounds.
                Drawable face = ContextCompat.getDrawable(MyApplication.getContext(), ids[i]);
                face.setBounds(0, 0, size, size);
                result.setSpan(new ImageSpan(face, DynamicDrawableSpan.ALIGN_BOTTOM), at, at + texts[i].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
