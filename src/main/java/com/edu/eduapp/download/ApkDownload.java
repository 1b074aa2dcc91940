/*
 * Downloads an APK in a background service through the Aria library, mirrors its progress in one
 * notification and in an in-app broadcast, and opens the package installer when it finishes.
 * startDown starts the service, onCreate registers the Aria callbacks and the control receiver,
 * and onStartCommand creates the task and prepares the notification builder. The annotated
 * callbacks then update the shared builder and notificationManager, and DownApk pauses, resumes or
 * cancels the task stored in taskId. Completion, failure or cancellation calls stopSelf, and
 * onDestroy unregisters everything.
 */
package com.edu.eduapp.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.config.DownloadConfig;
import com.arialyy.aria.core.task.DownloadTask;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.dialog.download.DownloadingDialog;
import com.edu.eduapp.utils.ToastUtil;

import java.io.File;

public class ApkDownload extends Service {
    /**
     * Id returned by Aria's create(); DownApk uses it to resume, stop or cancel the task, so only
     * the most recent download can be controlled.
     */
    private long taskId;
    private String TAG = "ApkDownload";
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    /**
     * Set on each start command and read at completion, when it is put into the notification's
     * click intent.
     */
    private String DOWNLOAD_PATH;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives control actions only
     * while the service is alive.
     */
    private final DownApk receiver = new DownApk();
    /**
     * Action strings that DownApk listens for; they must match exactly for a broadcast to reach
     * the receiver.
     */
    public static String AGAIN_DOWN = "AGAIN_DOWN";
    public static String CLOSE_NOTIFICATION = "CLOSE_NOTIFICATION";
    private static String START_DOWN = "START_DOWN";
    private static String STOP_DOWN = "STOP_DOWN";
    private final String MESSAGES_CHANNEL = "messages";
    /**
     * One id for every notify and cancel call, so progress, completion and closing all act on the
     * same notification.
     */
    private final int NEW_MESSAGE_ID = 9963;

    /**
     * 开启服务下载app
     *
     * @param url app下载地址
     */
    public static void startDown(String url) {
        // Uses the application context, so it can be called without an Activity; the URL travels
        // in the "downUrl" extra.
        Intent intent = new Intent(MyApplication.getContext(), ApkDownload.class);
        intent.putExtra("downUrl", url);
        MyApplication.getContext().startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // No block download and a single thread, so each APK is fetched by one connection.
        DownloadConfig config = Aria.get(this).getDownloadConfig();
        config.setUseBlock(false);
        config.setThreadNum(1);
        // Without this registration the annotated callbacks below are never called.
        Aria.download(this).register();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(STOP_DOWN);
        intentFilter.addAction(START_DOWN);
        intentFilter.addAction(AGAIN_DOWN);
        intentFilter.addAction(CLOSE_NOTIFICATION);
        // Only senders holding the named permission can deliver these actions.
        registerReceiver(receiver, intentFilter, "com.edu.yschuanyin.REGISTER_INFO", null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns early on a null intent, so no task or path is created.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String downloadApk = intent.getStringExtra("downUrl");
        File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current time in milliseconds, so millis 1234 gives
        // ".../Download/1234.apk" and repeated downloads do not overwrite each other.
        DOWNLOAD_PATH = file.getPath() + "/" + System.currentTimeMillis() + ".apk";
        taskId = Aria.download(this)
                .load(downloadApk)     //读取下载地址
                .setFilePath(DOWNLOAD_PATH) //设置文件保存的完整路径
                .create();   //创建并启动下载
        // Only builds the notification; nothing is shown until the first running callback calls
        // notify.
        showNotificationChannel(DOWNLOAD_PATH);
        return super.onStartCommand(intent, flags, startId);
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // Example: at 42 the text becomes "下载42%" and the bar shows 42 of 100.
        int p = task.getPercent();  //任务进度百分比
        LogUtil.e(TAG, "下载进度 " + p + "%");
        // Both fields are set only after onStartCommand has run, so progress arriving earlier
        // skips the notification but is still broadcast.
        if (builder != null && notificationManager != null) {
            builder.setContentText("下载" + p + "%");
            // 设置进度条
            builder.setProgress(100, p, false);
            //第二个参数通知Id
            notificationManager.notify(NEW_MESSAGE_ID, builder.build());
        }
        // 向应用内发送下载进度广播
        DownloadingDialog.sendBroadcast(getBaseContext(), p);
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        LogUtil.e(TAG, "下载完成");
        if (builder != null && notificationManager != null) {
            builder.setProgress(100, 100, false);
            builder.setContentTitle("下载完成，点击安装");
            builder.setContentText("下载100%");
            // Tapping the finished notification hands the saved path to NotificationClickReceiver,
            // which lets the user install later.
            Intent intent = new Intent(this, NotificationClickReceiver.class);
            intent.putExtra("file", DOWNLOAD_PATH);
            // The request code equals the notification id, and FLAG_UPDATE_CURRENT replaces the
            // extras of an earlier pending intent with the same code.
            PendingIntent pendingIntent = PendingIntent.
                    getBroadcast(this, NEW_MESSAGE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            notificationManager.notify(NEW_MESSAGE_ID, builder.build());
        }
        DownloadingDialog.sendBroadcast(getBaseContext(), 100);
        ToastUtil.show("下载完成");
        // install is static and uses the application context, so it does not depend on the service
        // after stopSelf.
        stopSelf();
        //下载成功 安装
        install(task.getFilePath(), MyApplication.getContext());
    }

    @Download.onTaskFail
    void onTaskFail(DownloadTask task) {
        LogUtil.e(TAG, "下载失败");
        //任务失败时候的回调
        stopSelf();
    }

    @Download.onTaskCancel
    void onTaskCancel(DownloadTask task) {
        LogUtil.e(TAG, "下载取消");
        stopSelf();
    }

    @Download.onTaskStart
    void onTaskStart(DownloadTask task) {
        //任务开始时候的回调
        LogUtil.e(TAG, "下载开始");
    }

    @Download.onTaskStop
    void onTaskStop(DownloadTask task) {
        //任务停止时的回调
        LogUtil.e(TAG, "下载暂停");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "关闭服务 注销广播");
        // Detaches the Aria callbacks and the receiver that were registered in onCreate.
        Aria.download(this).unRegister();
        unregisterReceiver(receiver);
    }

    /**
     * 安装下载完成的app
     *
     * @param path    app路径
     * @param context 上下文
     */
    public static void install(String path, Context context) {
        try {
            File file = new File(path);
            // Keeps only the file name and resolves it under this app's Download directory, so a
            // path from another folder is redirected there.
            File newFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.getName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From API 24 on the file is shared through a FileProvider content URI with read
            // grants; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority is the package name plus ".fileProvider" and must match the
                // provider declared by the app.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", newFile);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(newFile), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a file outside the provider's paths or no installer activity,
            // is shown as a toast and logged.
            ToastUtil.show(R.string.edu_install_error);
            LogUtil.e("TAG", "install异常: " + e.getMessage());
        }
    }

    /**
     * Inner class, so it reads taskId and notificationManager from the running service.
     */
    public class DownApk extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (START_DOWN.equals(intent.getAction())) {
                Aria.download(this).load(taskId).resume();
            } else if (STOP_DOWN.equals(intent.getAction())) {
                Aria.download(this).load(taskId).stop();
            } else if (AGAIN_DOWN.equals(intent.getAction())) {
                // Cancels with true, so Aria also removes the file, and the progress notification
                // is cleared.
                Aria.download(this).load(taskId).cancel(true);
                notificationManager.cancel(NEW_MESSAGE_ID);
            } else if (CLOSE_NOTIFICATION.equals(intent.getAction())) {
                if (notificationManager != null) {
                    notificationManager.cancel(NEW_MESSAGE_ID);
                }
            }
        }
    }

    /**
     * The path argument is not used; the builder starts at 0% and stays in place until completion
     * enables auto-cancel.
     */
    public void showNotificationChannel(String path) {
        createMessageNotificationChannel();
        builder = new NotificationCompat.Builder(this, MESSAGES_CHANNEL);
        builder.setSmallIcon(R.mipmap.app_ic_launcher)
                .setContentTitle("正在下载")
                .setContentText("下载0%")
                .setAutoCancel(false)
                .setOnlyAlertOnce(true);
    }

    private void createMessageNotificationChannel() {
        // Channels exist only from Android O; both branches set notificationManager, which the
        // callbacks check before use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(MESSAGES_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }
}
