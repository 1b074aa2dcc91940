/*
 * Decides whether an image file is a GIF.
 */
package com.edu.eduapp.function.chat;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 图片格式判断
 */
public class PicformatUtil {

    /**
     * 按文件解码出的 mime 类型判断是否 gif，解码不出时按后缀判断
     */
    public static boolean isGif(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the file header, so no bitmap is allocated. outMimeType stays empty when the
        // file cannot be opened or decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;
        if (!TextUtils.isEmpty(type)) {
            // A decodable PNG named "a.gif" is reported as not a GIF, because the decoded type
            // wins.
            return "image/gif".equalsIgnoreCase(type);
        }
        // The check ignores case, so "IMG.GIF" counts.
        return path.toLowerCase().endsWith(".gif");
    }
}
