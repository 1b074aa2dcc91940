/*
 * Downloads a URL over HTTP in a background IntentService and saves it under the public Downloads
 * directory, in a folder named after the app. startService packs the URL and cookie into an
 * intent, and onHandleIntent then does the work in order: open the connection, pick a file name,
 * make that name unique, stream the bytes to disk, then open the file. Progress shows in a
 * notification built by createNotification. The fields builder, manager, newFile and fileIndex are
 * reset for each intent and shared with the helper methods. IntentService handles intents one at a
 * time on its worker thread, so concurrent downloads never touch these fields.
 */
package com.edu.eduapp.download;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * @Description 后台下载文件服务
 */
public class DownloadService extends IntentService {
    /**
     * On Android O and later the channel is created with this id before each notification is
     * posted.
     */
    private static final String MESSAGES_CHANNEL = "messages";
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private final String TAG = "DownloadService";
    /**
     * Target file for the current download; getFile may replace it with a numbered variant.
     */
    private File newFile;
    /**
     * Suffix counter used by getFile; it starts at 1, so the first duplicate becomes
     * "name(1).ext".
     */
    private int fileIndex = 1;

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Uses the application context, so it can be called from anywhere. The cookie is sent as the
     * request's Cookie header.
     */
    public static void startService(String url, String cookie) {
        Intent intent = new Intent(MyApplication.getContext(), DownloadService.class);
        intent.putExtra("downUrl", url);
        intent.putExtra("cookie", cookie);
        MyApplication.getContext().startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        HttpURLConnection conn;
        try {
            String filePath = intent.getStringExtra("downUrl");
            if (TextUtils.isEmpty(filePath)) {
                ToastUtil.show("下载失败，地址为空");
                return;
            }
            ToastUtil.show("正在下载！");
            // A seconds-based timestamp gives each download its own notification id and
            // PendingIntent request code. Two downloads started within the same second share an
            // id.
            int notificationId = (int) (System.currentTimeMillis() / 1000);
            createNotification(notificationId);
            // If the URL is malformed, url stays null. openConnection then throws inside the next
            // try, which shows the failure toast and returns.
            URL url = null;
            try {
                url = new URL(filePath);
            } catch (MalformedURLException e) {
                Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.addRequestProperty("Cookie", intent.getStringExtra("cookie"));
                conn.setRequestProperty("Accept-Encoding", "*");
                conn.setDoInput(true);
                conn.connect();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("文件下载失败！ " + e.getMessage());
                return;
            }
            String fileName;
            try {
                // Takes the name from Content-Disposition. For example, `attachment;
                // filename="a.pdf"` splits to `"a.pdf"`, which becomes a.pdf once the quotes are
                // removed. A missing header returns null and throws, so the URL fallback below is
                // used.
                fileName = conn.getHeaderField("Content-Disposition").split("filename=")[1].replace("filename=", "").replace("\"", "").trim();
            } catch (Exception e) {
                try {
                    // Fallback: the last path segment of the URL, with any query removed and then
                    // URL-decoded. For example, ".../files/report%20v2.pdf?t=1" gives
                    // "report%20v2.pdf", which decodes to "report v2.pdf".
                    String substring = filePath.substring(filePath.lastIndexOf('/') + 1);
                    Log.d("cc", "获取文件名失败 " + e.toString());
                    if (substring.lastIndexOf("?") > 0) {
                        fileName = URLDecoder.decode(substring.substring(0, substring.lastIndexOf("?")), "UTF-8");
                    } else {
                        fileName = URLDecoder.decode(substring, "UTF-8");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastUtils.show("文件下载失败！ " + exception.getMessage());
                    return;
                }
            }
            try {
                // Keeps only the last name component, so a server name such as "x/y.pdf" becomes
                // "y.pdf".
                fileName = new File(fileName).getName();
                builder.setContentTitle(fileName);
                manager.notify(notificationId, builder.build());

                InputStream is = conn.getInputStream();
                byte[] bytes = new byte[1024];
                int len;
                //返回文件的大小
                long fileSize = conn.getContentLength();
                int totalSize = 0;
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File f = new File(file, getString(R.string.app_name));
                if (!f.exists()) {
                    boolean mkdirs = f.mkdirs();
                    if (!mkdirs) {
                        ToastUtils.show(R.string.file_create_fail);
                        return;
                    }
                }
                newFile = new File(f, fileName);
                // The canonical parent must be exactly the app's download folder; any other
                // resolved location is rejected.
                File parent = newFile.getCanonicalFile().getParentFile();
                if (parent == null || !parent.equals(f.getCanonicalFile())) {
                    ToastUtils.show(R.string.file_create_fail);
                    return;
                }
                //检查文件夹内同名同类型文件
                fileIndex = 1; //角标每次检测都是重新开始
                getFile(f, fileName);
                FileOutputStream fos = new FileOutputStream(newFile);
                while ((len = is.read(bytes)) != -1) {
                    totalSize += len;
                    // Example: fileSize 2048 with 1024 bytes read gives 50.
                    int progress = (int) ((float) totalSize / (float) fileSize * 100);
                    builder.setProgress(100, progress, false);
                    if (fileSize > 0) {
                        if (progress == 100) {
                            builder.setContentText("下载完成，点击查看");
                        } else {
                            builder.setContentText("下载" + progress + "%");
                        }
                    } else {
                        builder.setContentText("下载中");
                    }
                    manager.notify(notificationId, builder.build());
                    fos.write(bytes, 0, len);
                    fos.flush();
                }
                // Forces the final state to 100% even when the size was unknown.
                builder.setProgress(100, 100, false);
                builder.setContentText("下载完成，点击查看");
                manager.notify(notificationId, builder.build());
                is.close();
                fos.close();
                //更新相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
                ToastUtils.show("下载完成，可在”我的-我的下载“中查看");

                //跳转系统打开文件
                Intent intent1 = new Intent(this, NotificationClickReceiver.class);
                Log.e("TAG", "path:" + newFile.getPath());
                intent1.putExtra("file", newFile.getPath());
                PendingIntent pendingIntent = PendingIntent.
                        getBroadcast(this, notificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent); //执行intent
                builder.setAutoCancel(false);
                manager.notify(notificationId, builder.build());
                //等待一秒后打开文件
                Thread.sleep(1000);
                // The file is also opened automatically, one second after the notification is
                // updated.
                NotificationClickReceiver.openFile(newFile.getPath(), getBaseContext());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("文件下载失败！ " + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "文件下载失败！！！" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "文件下载完成 服务销毁");
    }

    /**
     * Rebuilds builder and manager for each download, so it must run before the title and progress
     * updates. setOnlyAlertOnce stops every progress update from alerting again.
     */
    public void createNotification(int id) {
        builder = new NotificationCompat.Builder(this, MESSAGES_CHANNEL);
        builder.setSmallIcon(R.drawable.edu_logo)
                .setContentTitle("正在下载")
                .setContentText("下载0%")
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = this.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(MESSAGES_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);
            manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        } else {
            manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        }
        manager.notify(id, builder.build());
    }

    /**
     * 同名文件已存在时，在文件名后追加序号
     *
     * @param file         保存目录
     * @param downFileName 下载的文件名
     */
    private void getFile(File file, String downFileName) {
        // Recurses until a free name is found. For example, if a.pdf and a(1).pdf both exist, it
        // tries a(1).pdf, then increments fileIndex and settles on a(2).pdf. A name without a dot
        // makes substring throw; the exception is caught and newFile keeps the existing name.
        if (newFile.exists()) {
            try {
                String beforeReName = downFileName.substring(0, downFileName.lastIndexOf("."));
                String afterReName = downFileName.substring(downFileName.lastIndexOf("."));
                newFile = new File(file, beforeReName + "(" + fileIndex + ")" + afterReName);
                if (newFile.exists()) {
                    fileIndex++;
                    getFile(file, downFileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
