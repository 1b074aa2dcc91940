/*
 * Formats byte counts for display and sorts file extensions into numeric type codes.
 */
package com.edu.eduapp.utils;

import java.text.DecimalFormat;

public class XfileUtils {

    /**
     * 文件大小的显示，如 512B、1.5KB、2.31MB、1.02GB
     */
    public static String fromatSize(long size) {
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, e.g. 1536 bytes
        // gives "1.5KB".
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        // E.g. 2421000 bytes is about 2.309 MiB, shown as "2.31MB"; 1073741824 bytes and above
        // fall through to GB.
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 文件后缀对应的类型：1 图片，2 音频，3 视频，4 ppt，5 excel，6 word，7 压缩包，8 txt，9 其他，10 pdf，11 apk
     */
    public static int getFileType(String type) {
        if (type == null) return 9;
        // Matching ignores case, but a leading dot is not stripped, so ".png" gets 9.
        switch (type.toLowerCase()) {
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
                return 1;
            case "mp3":
            case "amr":
            case "wav":
            case "aac":
                return 2;
            case "mp4":
            case "avi":
            case "3gp":
            case "mov":
                return 3;
            case "ppt":
            case "pptx":
                return 4;
            case "xls":
            case "xlsx":
                return 5;
            case "doc":
            case "docx":
                return 6;
            case "zip":
            case "rar":
            case "7z":
                return 7;
            case "txt":
                return 8;
            case "pdf":
                return 10;
            case "apk":
                return 11;
            // Unknown extensions give 9, the same as null; pdf and apk come after it as 10 and 11,
            // so the codes are not grouped in order.
            default:
                return 9;
        }
    }
}
