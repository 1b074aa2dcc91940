/*
 * Runs on the IntentService worker thread. startService packs the two addresses into an Intent,
 * and onHandleIntent resolves the app's external Pictures/fxIcon folder, then calls download for
 * the selected address and after it the unselected one. download opens the connection before it
 * touches the folder. Only after that does it create or empty the folder and stream the body into
 * a file named from the address.
 */
package com.edu.eduapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.fileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 校友圈底部图标下载
 * Downloads the alumni tab's selected and unselected icons into Pictures/fxIcon/fxSelect and
 * Pictures/fxIcon/fxUnSelect, where AlumniIconUtil.getDrawableTop reads them. Each folder keeps
 * only its latest icon; an empty address leaves that folder as it is.
 */
public class DownFxPicture extends IntentService {
    private String TAG = "DownFxPicture";
    // The folder names AlumniIconUtil reads (FILE_NAME, FILE_SELECT, FILE_UNSELECT).
    private static final String FILE_NAME = "fxIcon";
    private static final String FILE_SELECT = "fxSelect";
    private static final String FILE_UNSELECT = "fxUnSelect";

    public DownFxPicture() {
        super("DownFxPicture");
    }

    /**
     * Starts from the application context, so no activity is needed. Either address may be empty
     * or null.
     */
    public static void startService(String selectUrl, String unSelectUrl) {
        Intent intent = new Intent(MyApplication.getContext(), DownFxPicture.class);
        intent.putExtra("selectUrl", selectUrl);
        intent.putExtra("unSelectUrl", unSelectUrl);
        MyApplication.getContext().startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + FILE_NAME);
        // getExternalFilesDir returns null when external storage is not available, and then
        // neither icon is fetched.
        if (dir == null) return;
        // The two downloads run one after the other. download catches its own exceptions, so a
        // failure in the first still lets the second run.
        download(intent.getStringExtra("selectUrl"), new File(dir, FILE_SELECT));
        download(intent.getStringExtra("unSelectUrl"), new File(dir, FILE_UNSELECT));
    }

    private void download(String downUrl, File folder) {
        if (TextUtils.isEmpty(downUrl)) {
            LogUtil.e(TAG, "下载地址为空");
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(downUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // getInputStream throws on a failed request before the folder is touched, so the
            // previous icon survives a failed download.
            InputStream input = connection.getInputStream();
            if (!folder.exists()) {
                folder.mkdirs();
            } else {
                fileUtils.deleteAllFiles(folder);
            }
            // The name is the last path segment without its query. For example, "a/b/sel.png?v=3"
            // gives "sel.png". An address ending in "/" gives an empty name, which falls back to
            // the current milliseconds plus ".png".
            String name = downUrl.substring(downUrl.lastIndexOf("/") + 1);
            if (name.contains("?")) name = name.substring(0, name.indexOf("?"));
            if (TextUtils.isEmpty(name)) name = System.currentTimeMillis() + ".png";
            File nFile = new File(folder, name);
            // Keeps a name such as "../x" from writing outside the icon folder.
            if (!nFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                LogUtil.e(TAG, "图标文件名无效");
                input.close();
                return;
            }
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            FileOutputStream output = new FileOutputStream(nFile);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
            input.close();
            output.close();
            LogUtil.e(TAG, "图标下载完成 " + folder.getName());
        } catch (Exception e) {
            LogUtil.e(TAG, "图标下载异常：" + e.getMessage());
        }
    }
}
