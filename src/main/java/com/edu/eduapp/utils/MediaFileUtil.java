/*
 * Decides whether a path names a video by its extension: a fixed list of common video suffixes
 * first, then the platform MIME map for any other suffix.
 */
package com.edu.eduapp.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class MediaFileUtil {

    /**
     * 按后缀判断是否是视频文件
     */
    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        if (dot < 0) return false;
        // Lowercased with Locale.ROOT so "MP4" matches; a path ending in a dot gives an empty
        // suffix, which falls through to the MIME lookup.
        String suffix = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
            case "mkv":
            case "wmv":
            case "flv":
            case "m4v":
            case "webm":
                return true;
            default:
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                return mime != null && mime.startsWith("video/");
        }
    }
}
