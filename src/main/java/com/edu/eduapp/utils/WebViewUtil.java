/*
 * Wraps an HTML fragment in a full page whose viewport follows the device width and whose CSS
 * shrinks images, and in one variant tables, to fit the screen.
 */
package com.edu.eduapp.utils;

public class WebViewUtil {

    /**
     * 富文本片段补全为适配屏幕宽度的页面：图片、表格不超过屏幕宽度
     */
    public static String getHtmlText(String html) {
        // A null fragment becomes an empty body; any other fragment is inserted as it is, without
        // escaping.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}table{max-width:100% !important;}"
                + "body{word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * 认证说明：同getHtmlText，去掉页面边距，以便按内容高度显示
     */
    public static String getAuthHtmlText(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }
}
