/*
 * Queues DownloadManager downloads into an app-named folder on external storage and records each
 * returned ID in a shared static list that DownloadReceiver reads. selectDownload looks up one
 * download by ID and, if it succeeded, passes its location to install. install builds a
 * package-installer view intent for a file of the same name in the app's own downloads directory.
 * On Android N and above that file is wrapped in a FileProvider URI. Failures at each stage are
 * shown as toasts rather than thrown.
 */
package com.edu.eduapp.dialog.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadUtil {
    public static final int INSTANT_PERMISSION=2000;
    public static String INSTANT_PATH = "";
    /**
     * Holds IDs queued by downLoad and not yet reported complete; DownloadReceiver removes each
     * one when its broadcast arrives, and downLoad's contains check keeps duplicates out.
     */
    public static List<Long> downIdList = new ArrayList<>();
    private static final String TAG = "DownloadUtil";

    /**
     * 根据ID查询下载结果，下载成功则安装
     *
     * @param downloadId 下载ID
     */
    public static void selectDownload(long downloadId, Activity act) {
        //获取下载服务
        DownloadManager downloadManager = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
        //构造查询对象
        DownloadManager.Query query = new DownloadManager.Query();
        // Filtering on a single ID gives at most one row; an unknown ID gives an empty cursor, and
        // the method then returns without any toast.
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

        String downUrl = "";
        // The column read depends on the API level: the local URI string above 23, the local
        // filename at or below it; install only uses the last name segment of whichever is read.
        if (Build.VERSION.SDK_INT > 23) {
            downUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        } else {
            downUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }

        long bytesProgress = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        cursor.close();
        System.out.println("下载进度: " + bytesProgress + "/" + totalSize);
        //判断下载情况做出对应处理
        try {
            // Any status other than successful, including still running or paused, is shown as a
            // download failure, so calling this before completion reports a failure.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                install(downUrl, act);
            } else {
                ToastUtil.show(R.string.edu_download_fail);
            }
        } catch (Exception e) {
            Log.e("down", "selectDownload: " + e.getMessage());
            ToastUtil.show(R.string.edu_install_error);
        }
    }

    public static void install(String downUrl, Activity act) {
        try {
            // Only the last segment of downUrl survives: for a value ending in "app.apk", the
            // installer is pointed at app.apk inside getExternalFilesDir(DIRECTORY_DOWNLOADS).
            File file = new File(downUrl);
            File filex = new File(act.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.getName());
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".fileProvider", which has to match a
                // provider the app declares; the grant flags let the installer open the content
                // URI.
                Uri apkUri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileProvider", filex);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    //读取文件权限
                installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);    //写入文件权限
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Below N a plain file URI is handed to the installer without any URI permission
                // grant.
                installIntent.setDataAndType(Uri.fromFile(filex), "application/vnd.android.package-archive");
            }
            act.startActivity(installIntent);
        } catch (Exception e) {
            ToastUtil.show(R.string.edu_install_error);
            Log.e(TAG, "install异常: " + e.getMessage());
        }
    }

    /**
     * 开始下载文件
     *
     * @param context 活动
     * @param path    下载路径
     * @param name    保存文件名
     * @param cookie  用户信息
     */
    public static void downLoad(Context context, String path, String name, String cookie) {
        //获取下载服务
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //构造下载请求
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(path));
        // The notification stays visible while downloading and after completion, which is where
        // DownloadReceiver's toast points the user.
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        down.setTitle(name);
        down.setDescription("正在下载文件");
        // The caller's cookie is sent as a request header so that downloads needing a logged-in
        // session can succeed.
        down.addRequestHeader("Cookie", cookie);

        //拿到外部存储卡的跟目录
        File file = Environment.getExternalStorageDirectory();
        //在根目录下以应用名作为文件夹名
        File dirs = new File(file, context.getString(R.string.app_name));
        //创建文件夹
        if (!dirs.exists()) {
            //makedir创建一层文件夹 makedirs 创建多层文件目录
            boolean aa = dirs.mkdirs();
            // When the folder cannot be created, nothing is queued and no ID is recorded, so no
            // completion toast will follow.
            if (!aa) {
                ToastUtils.show(R.string.file_create_fail);
                return;
            }
        }
        down.setDestinationUri(Uri.fromFile(new File(dirs.getPath(), name)));
        //把当前下载请求加入队列
        long downloadId = downloadManager.enqueue(down);
        //记录下载ID，供下载完成广播识别
        if (!downIdList.contains(downloadId)) {
            // Recording the ID is what lets DownloadReceiver recognise this download's completion
            // broadcast.
            downIdList.add(downloadId);
        }
    }
}
