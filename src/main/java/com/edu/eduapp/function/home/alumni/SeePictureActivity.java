/*
 * Full-screen pager for the image URLs passed in the "picture" extra, opened at the "position"
 * extra. Every page is inflated up front in addPicture, and Glide downloads the full-size file
 * into a zoomable view. A long press offers two actions: saving the image to external storage or
 * scanning it for a QR code. Both run on background threads and report back through the handler,
 * which reads arg1 for a scan request and obj for a saved file path. addPicture must run before
 * initView, because the pager adapter and the page label both read viewList.
 */
package com.edu.eduapp.function.home.alumni;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.edu.eduapp.R;
import com.edu.eduapp.adapter.SeePictureAdapter;
import com.edu.eduapp.dialog.PictureDialog;
import com.edu.eduapp.function.home.vservice.scan.ScanUtil;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.tool.ThemeTool;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.SlideViewPager;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BitmapUtil;

public class SeePictureActivity extends AppCompatActivity {
    // 底部显示
    private TextView page;
    private List<View> viewList;
    /**
     * Local file of the image last fetched by scanQR. It is written on the worker thread and read
     * in the handler, and stays null until a scan download succeeds.
     */
    private File savefile;
    /**
     * One message may carry a scan request (arg1 == 1), a saved path (obj), or both. Each part is
     * handled on its own.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            //识别图片二维码
            if (msg.arg1 == 1) {
                try {
                    // scanQR sends its message only after assigning savefile, so this guard covers
                    // a scan message that arrives with no downloaded file. It shows the same
                    // failure toast as an unreadable code.
                    if (savefile == null) {
                        ToastUtil.show(R.string.edu_scan_failed);
                        return false;
                    }
                    Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(savefile.getPath());
                    // The bitmap is decoded from the local file and read by the barcode reader. A
                    // null result means no code was found; otherwise the decoded text is handed to
                    // ScanUtil.
                    CodeResult result = BarcodeReader.getInstance().read(bitmap);
                    if (result == null) {
                        ToastUtil.show(R.string.edu_scan_failed);
                    } else {
                        ScanUtil.scanResult(SeePictureActivity.this, result.getText());
                    }
                } catch (Exception | Error e) {
                    Log.e("handler", "scanQr: " + e.getMessage());
                }

            }
            //保存图片
            if (msg.obj != null) {
                ToastUtils.show("图片下载成功！ " + msg.obj.toString());
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeTool.INSTANCE.setTheme(this);
        // An empty BitmapDrawable draws nothing, so the window gets no solid background behind the
        // pager.
        this.getWindow().getDecorView().setBackground(new BitmapDrawable());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Enter animation; it pairs with the exit animation applied in finish.
        overridePendingTransition(R.anim.alumni_enter_anim, 0);
        setContentView(R.layout.activity_see_picture);
        // addPicture creates and fills viewList, and initView reads it. Swapping these two calls
        // would leave viewList null when initView uses it.
        addPicture();
        initView();
    }

    private void initView() {
        page = findViewById(R.id.page);
        SlideViewPager viewPager = findViewById(R.id.viewPager);
        SeePictureAdapter adapter = new SeePictureAdapter(this, viewList);
        viewPager.setAdapter(adapter);
        // Falls back to index 1, the second picture, when the extra is missing.
        int position = getIntent().getIntExtra("position", 1);
        viewPager.setCurrentItem(position);
        page.setText(getLocation(position));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page.setText(getLocation(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passes this activity's finish method as the adapter's listener callback.
        adapter.setLisenter(this::finish);
    }

    // 底部标签设置
    private String getLocation(int p) {
        // One-based label. For p = 0 with 5 pictures it reads "1/5".
        return p + 1 + "/" + viewList.size();
    }

    // 添加图片
    private void addPicture() {
        viewList = new ArrayList<>();
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("picture");
        // Without the extra, viewList stays empty and the pager has no pages.
        if (pictures != null) {
            for (String picture : pictures) {
                // Removes every "-thumb" occurrence, so "a/b-thumb.jpg" becomes "a/b.jpg". Both
                // the download and the scan use this URL.
                String largeUrl = picture.replace("-thumb", "");
                View view = LayoutInflater.from(this).inflate(R.layout.alumni_phone_see_picture, null);
                FrameLayout frameLayout = view.findViewById(R.id.viewGroup);
                ProgressBar progressBar = view.findViewById(R.id.loadingAnim);
                SubsamplingScaleImageView imageView = view.findViewById(R.id.picture);
                // The long-press dialog's two actions save or scan this page's own URL, which each
                // iteration captures separately in largeUrl.
                imageView.setOnLongClickListener(v -> {
                    try {
                        PictureDialog dialog = new PictureDialog();
                        dialog.setOnClickListener(new PictureDialog.OnClickListener() {
                            @Override
                            public void saveFile() {
                                downLoadPicture(largeUrl);
                            }

                            @Override
                            public void qrPic() {
                                scanQR(largeUrl);
                            }
                        });
                        dialog.show(getSupportFragmentManager(),"pic");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                });

                // downloadOnly fetches the image as a file rather than a decoded bitmap, and
                // SubsamplingScaleImageView loads it from that file's URI. The progress bar is
                // removed on both success and failure.
                RequestBuilder<File> requestBuilder = Glide.with(this).downloadOnly();
                requestBuilder.load(largeUrl);
                requestBuilder.listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        frameLayout.removeView(progressBar);
                        // Returning false lets Glide carry on with its normal handling after the
                        // listener runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        frameLayout.removeView(progressBar);
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                        return false;
                    }
                });
                // Starts the download right away for every page, not only the one currently
                // visible.
                requestBuilder.preload();
                viewList.add(view);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.alumni_exit_anim);
    }


    final void downLoadPicture(final String url) {
        // Storage permission is requested on each save. The download starts only when isAll
        // reports that every requested permission was granted.
        XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    // Network I/O runs on a new thread because it is not allowed on the main
                    // thread.
                    new Thread(() -> {
                        InputStream in = null;
                        URL url1 = null;
                        try {
                            url1 = new URL(url);
                        } catch (MalformedURLException e) {
                            Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
                        }
                        try {
                            HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            in = connection.getInputStream();
                            saveImage(in, url);
                        } catch (Exception e) {

                        }
                    }).start();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // When quick is true, a dialog points the user to the settings screen; otherwise
                // only a toast is shown.
                if (quick) {
                    PermissionExtentKt.permissionDialog(getSupportFragmentManager(), getBaseContext(), getString(R.string.edu_pass_setting, "读取手机存储"));
                } else {
                    ToastUtil.show(R.string.edu_permission_not_allowed);
                }
            }
        });
    }

    /**
     * Runs on the download thread. It writes the stream into a folder named after the app under
     * external storage, posts the path to the handler, and then asks the media scanner to index
     * the file.
     */
    private void saveImage(InputStream inputStream, String url) {
        //获取手机存储卡的路径
        File der = Environment.getExternalStorageDirectory();
        String app_name = SeePictureActivity.this.getString(R.string.app_name);
        //创建目标文件夹
        File appDir = new File(der, app_name);
        //判断文件夹是否存在，不存在则创建
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                ToastUtils.show(R.string.file_create_fail);
                return;
            }
        }
        //文件名
        String picName = System.currentTimeMillis()
                + string(url, url.length() - 6, url.length());
        //图片路径
        File f = new File(appDir, picName);
        // The file name is the current time in milliseconds followed by the URL's last six
        // characters; a URL ending in "photo.jpg" gives the millisecond count plus "to.jpg". A URL
        // shorter than six characters makes string() throw before this try is reached.
        try {
            FileOutputStream outputStream = new FileOutputStream(f);
            int len = 0;
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
                outputStream.flush();
            }
            inputStream.close();
            outputStream.close();
            // The path is posted only after both streams are closed, so the toast appears once the
            // file is complete.
            sendMessageSaveMessage(f);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(f));
            sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * 获取字符串特定长度的字符串的内容
     * @param text       目标字符串
     * @param start      开始位置
     * @param end        结束位置
     * @return String    */
    private String string(String text, int start, int end) {
        // Copies the characters from start (inclusive) to end (exclusive), the same range that
        // text.substring(start, end) returns. A negative start makes charAt throw.
        StringBuilder s = new StringBuilder();
        for (int i = start; i < end; i++) {
            s.append(text.charAt(i));
        }
        return s.toString();
    }

    /**
     * Only obj is set, so arg1 stays 0: the handler shows the saved-path toast and skips the scan
     * branch.
     */
    final void sendMessageSaveMessage(File file) {
        Message message = new Message();
        message.obj = file.getAbsolutePath();
        handler.sendMessage(message);
    }

    /**
     * Glide's submit().get() blocks, so it runs on its own thread. Once the file is available
     * locally, arg1 = 1 tells the handler to decode and scan it. Any failure, including an Error,
     * is only logged and shows no toast.
     */
    final void scanQR(String url) {
        new Thread(() -> {
            try {
                savefile = Glide.with(this).asFile().load(url).submit().get();
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
            } catch (Exception | Error e) {
                Log.e("scanQR", "scanQr: " + e.getMessage());
            }
        }).start();
    }

}
