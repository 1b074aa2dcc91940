/*
 * Shows one chat file's name and size, and either downloads the file or opens a copy saved
 * earlier. initData reads the MucFileBean extra, and initView derives the local path and labels
 * the button. The button downloads when that path has no file and opens the file when it exists.
 * The download runs on its own thread through an OkHttp call kept in downCall, so the stop button
 * and onDestroy can cancel it. When the thread ends, the progress area is hidden and the button is
 * reset on the UI thread.
 */
package com.edu.eduapp.function.chat.details;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.databinding.ActivityChatFileDetailsBinding;
import com.edu.eduapp.download.NotificationClickReceiver;
import com.edu.eduapp.utils.XfileUtils;
import com.edu.eduapp.xmpp.xmpp.mucfile.bean.MucFileBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 聊天文件详情：文件名、大小，下载（可暂停）后用其他应用打开。已下载过的文件直接打开。
 * extra "data"：MucFileBean（name、url、size）
 */
public class ChatFileDetailsActivity extends BaseActivity {

    private ActivityChatFileDetailsBinding bind;
    private MucFileBean fileBean;
    private File file;
    private Call downCall;

    @Override
    protected int setLayout() {
        return R.layout.activity_chat_file_details;
    }

    @Override
    protected void initData() {
        fileBean = (MucFileBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        // The binding attaches to the layout BaseActivity already inflated, which is the first
        // child of the content view.
        bind = ActivityChatFileDetailsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(R.string.chat_file);
        }
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // A missing extra ends the page before any path is built, so the code below can assume
        // fileBean is set.
        if (fileBean == null) {
            showToast(R.string.data_exception);
            finish();
            return;
        }
        bind.itemFileName.setText(fileBean.getName());
        bind.itemFileType.setText(XfileUtils.fromatSize(fileBean.getSize()));
        bind.mucDateilsSize.setText(XfileUtils.fromatSize(fileBean.getSize()));
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Only the last name segment is kept, so the file sits directly in the app's downloads
        // folder, or in the internal files folder when getExternalFilesDir returns null; e.g. the
        // name "a/b.pdf" gives "<dir>/b.pdf".
        file = new File(dir == null ? getFilesDir() : dir, new File(fileBean.getName()).getName());
        bind.mucDateilsRlPro.setVisibility(View.GONE);
        setButton();
        bind.btnMucDown.setOnClickListener(v -> {
            if (file.exists()) {
                NotificationClickReceiver.openFile(file.getAbsolutePath(), this);
            } else {
                download();
            }
        });
        bind.mucDateilsStop.setOnClickListener(v -> stopDownload());
    }

    private void setButton() {
        bind.btnMucDown.setVisibility(View.VISIBLE);
        // The label follows whether the file exists, so it is right again after every download
        // attempt, successful or not.
        bind.btnMucDown.setText(file.exists() ? "用其他应用打开" : "下载");
    }

    private void download() {
        if (TextUtils.isEmpty(fileBean.getUrl())) {
            showToast(R.string.data_exception);
            return;
        }
        bind.btnMucDown.setVisibility(View.GONE);
        bind.mucDateilsRlPro.setVisibility(View.VISIBLE);
        bind.numberProgressBar.setProgress(0);
        // Bytes go to a ".tmp" file that is renamed only after the copy finishes. A partial
        // download therefore never exists under the final name, where the button would offer to
        // open it.
        File temp = new File(file.getAbsolutePath() + ".tmp");
        downCall = new OkHttpClient().newCall(new Request.Builder().url(fileBean.getUrl()).build());
        new Thread(() -> {
            boolean ok = false;
            try (Response response = downCall.execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // Progress is shown only when the length is known; e.g. 8192 of 20000
                            // bytes gives 8192*100/20000 = 40. An unknown length of -1 leaves the
                            // bar at 0.
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                runOnUiThread(() -> bind.numberProgressBar.setProgress(progress));
                            }
                        }
                    }
                    // A failed rename counts as a failure, just like an exception, and the temp
                    // file is then deleted.
                    ok = temp.renameTo(file);
                }
            } catch (Exception e) {
                ok = false;
            }
            boolean success = ok;
            if (!success) {
                temp.delete();
            }
            runOnUiThread(() -> {
                if (isFinishing()) return;
                bind.mucDateilsRlPro.setVisibility(View.GONE);
                // A cancel from the stop button or from onDestroy also ends here as a failure, but
                // it shows no toast.
                if (!success && !downCall.isCanceled()) {
                    showToast(R.string.edu_download_fail);
                }
                setButton();
            });
        }).start();
    }

    private void stopDownload() {
        if (downCall != null) {
            downCall.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the worker thread stops reading once the page
        // closes.
        stopDownload();
        super.onDestroy();
    }
}
