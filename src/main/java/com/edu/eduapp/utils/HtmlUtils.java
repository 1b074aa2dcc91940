/*
 * Prepares chat text for display by adding smiley images and, when asked, tappable links.
 */
package com.edu.eduapp.utils;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * 聊天内容的显示
 */
public class HtmlUtils {

    /**
     * 表情代码换成表情；canClick时网址、电话可点击
     */
    public static CharSequence addSmileysToMessage(String content, boolean canClick) {
        SpannableString text = new SpannableString(ExpressionUtil.getContent(content));
        if (canClick) {
            // Linkify adds URL spans on top of the smiley spans that the SpannableString copy
            // kept.
            Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        }
        return text;
    }
}
