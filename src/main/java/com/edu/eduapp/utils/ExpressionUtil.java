package com.edu.eduapp.utils;

/**
 * 校友圈内容中的表情代码换成表情
 */
public class ExpressionUtil {

    public static CharSequence getContent(String content) {
        if (content == null) return "";
        String[] texts = SmileyParser.Smilies.getAllTexts();
        int[] ids = SmileyParser.Smilies.getAllIds();
        String result = content;
        for (int i = 0; i < texts.length; i++) {
            if (result.contains(texts[i])) {
                result = result.replace(texts[i], new String(Character.toChars(ids[i])));
            }
        }
        return result;
    }
}
