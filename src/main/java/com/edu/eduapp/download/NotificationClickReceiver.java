/*
 * Opens a downloaded file in another app. It is used when the download notification is tapped,
 * through onReceive, and directly by DownloadService. openFile checks that the file still exists
 * and maps its lowercase extension to a MIME type. It then builds an ACTION_VIEW intent whose data
 * URI comes from getUri, and starts it. Any exception, including having no app to handle the type,
 * ends in an "打开失败" toast.
 */
package com.edu.eduapp.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.edu.eduapp.utils.ToastUtil;

import java.io.File;
import java.util.Locale;

/**
 * @Description 通知栏点击事件
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    private static final String DATA_TYPE_APK = "application/vnd.android.package-archive";
    private static final String DATA_TYPE_VIDEO = "video/*";
    private static final String DATA_TYPE_AUDIO = "audio/*";
    private static final String DATA_TYPE_HTML = "text/html";
    private static final String DATA_TYPE_WORD = "application/msword";
    private static final String DATA_TYPE_EXCEL = "application/vnd.ms-excel";
    private static final String DATA_TYPE_PPT = "application/vnd.ms-powerpoint";
    private static final String DATA_TYPE_PDF = "application/pdf";
    private static final String DATA_TYPE_CHM = "application/x-chm";
    private static final String DATA_TYPE_IMAGE = "image/*";
    private static final String DATA_TYPE_TXT = "text/plain";
    private static final String DATA_TYPE_ALL = "*/*";//未指定明确的文件类型，不能使用精确类型的工具打开，需要用户选择
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("tag", "onReceive: 通知栏点击事件");
        String file = intent.getStringExtra("file");
        openFile(file, context);
    }

    public static void openFile(String url, Context context) {
        Intent intent;
        try {
            Log.e("tag", "url " + url);
            File file = new File(url);
            if (!file.exists()) {
                ToastUtil.show("打开失败，原因：文件已经被移动或者删除");
                return;
            }
            String end = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());
            //            根据文件后缀名获得对应的MIME类型。
            switch (end) {
                case "m4a":
                case "mp3":
                case "mid":
                case "xmf":
                case "ogg":
                case "wav":
                    intent = generateVideoAudioIntent(url, DATA_TYPE_AUDIO, context);
                    break;
                case "3gp":
                case "mp4":
                    intent = generateVideoAudioIntent(url, DATA_TYPE_VIDEO, context);
                    break;
                case "jpg":
                case "gif":
                case "png":
                case "jpeg":
                case "bmp":
                    intent = generateCommonIntent(url, DATA_TYPE_IMAGE, context);
                    break;
                case "apk":
                    intent = generateCommonIntent(url, DATA_TYPE_APK, context);
                    break;
                case "ppt":
                case "pptx":
                    intent = generateCommonIntent(url, DATA_TYPE_PPT, context);
                    break;
                case "xls":
                case "xlsx":
                    intent = generateCommonIntent(url, DATA_TYPE_EXCEL, context);
                    break;
                case "doc":
                case "docx":
                    intent = generateCommonIntent(url, DATA_TYPE_WORD, context);
                    break;
                case "pdf":
                    intent = generateCommonIntent(url, DATA_TYPE_PDF, context);
                    break;
                case "chm":
                    intent = generateCommonIntent(url, DATA_TYPE_CHM, context);
                    break;
                case "txt":
                    intent = generateCommonIntent(url, DATA_TYPE_TXT, context);
                    break;
                default:
                    intent = generateCommonIntent(url, DATA_TYPE_ALL, context);
                    break;
            }
            // If no activity matches, ActivityNotFoundException is caught below and a toast is
            // shown.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("打开失败");
        }
    }

    /**
     * Audio and video use this variant, which adds CLEAR_TOP and the two extras before setting the
     * typed data URI.
     */
    private static Intent generateVideoAudioIntent(String url, String type, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 从广播或服务的上下文启动界面需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = getUri(intent, new File(url), context);
        intent.setDataAndType(uri, type);
        return intent;
    }

    /**
     * Used by every non-media type; only NEW_TASK is added, because the caller may be a receiver
     * or service context.
     */
    private static Intent generateCommonIntent(String url, String type, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = getUri(intent, new File(url), context);
        intent.setDataAndType(uri, type);
        return intent;
    }

    private static Uri getUri(Intent intent, File apkFile, Context context) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        return uri;
    }

}
