/*
 * Shows one full-screen, zoomable picture whose address comes from the "picture" intent extra, and
 * lets the user save it to external storage. onCreate makes the window translucent with no
 * background, then addPicture builds the single page and starts a Glide download of the image to a
 * file. initView then hands that page to a SlideViewPager. A long press opens PictureDialog, whose
 * save action asks for storage permission and copies the image over HTTP on a worker thread into a
 * folder named after the app. The saved path is reported back on the main thread through handler.
 */
package com.edu.eduapp.function.home.cantact;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.tool.ThemeTool;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.SlideViewPager;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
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

/**
 * Function ：头像放大
 */
public class HeadPortraitActivity extends AppCompatActivity {
    /**
     * Holds the pager's pages. addPicture fills it with exactly one page before initView creates
     * the adapter.
     */
    private final List<View> viewList = new ArrayList<>();
    private TextView page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeTool.INSTANCE.setTheme(this);
        // An empty BitmapDrawable draws nothing, so no opaque window background shows behind the
        // picture.
        getWindow().getDecorView().setBackground(new BitmapDrawable());
        // Translucent status and navigation flags need API 19, so older devices keep opaque system
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        overridePendingTransition(R.anim.alumni_enter_anim, 0);
        setContentView(R.layout.activity_see_picture);
        // addPicture must run first so that viewList already holds the page when initView builds
        // the adapter.
        addPicture();
        initView();
    }

    private void initView() {
        page = findViewById(R.id.page);
        SlideViewPager viewPager = findViewById(R.id.viewPager);
        SeePictureAdapter adapter = new SeePictureAdapter(this, viewList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The adapter calls back into finish, so the page can close the screen and play the exit
        // animation.
        adapter.setLisenter(this::finish);
    }

    private void addPicture() {
        String picture = getIntent().getStringExtra("picture");
        View view = LayoutInflater.from(this).inflate(R.layout.alumni_phone_see_picture, null);
        FrameLayout viewGroup = view.findViewById(R.id.viewGroup);
        ProgressBar loadingAnim = view.findViewById(R.id.loadingAnim);
        SubsamplingScaleImageView picImg = view.findViewById(R.id.picture);
        // Returning true consumes the long press so it is not also handled as a click. The
        // dialog's save action is the only path into downLoadPicture.
        picImg.setOnLongClickListener(v -> {
            PictureDialog pictureDialog = new PictureDialog();
            pictureDialog.setOnClickListener(new PictureDialog.OnClickListener() {
                @Override
                public void saveFile() {
                    // A missing or empty extra cannot be downloaded, so the failure toast is shown
                    // and no permission is requested.
                    if (TextUtils.isEmpty(picture)) {
                        ToastUtil.show(R.string.pic_download_fail);
                    } else {
                        downLoadPicture(picture);
                    }
                }

                @Override
                public void qrPic() {
                    ToastUtil.show(R.string.edu_alumni_support_not);
                }
            });
            pictureDialog.show(getSupportFragmentManager(), "pic");
            return true;
        });
        // downloadOnly makes Glide fetch the image into a File. SubsamplingScaleImageView then
        // decodes that file in tiles, so large pictures can zoom without loading a full bitmap.
        RequestBuilder<File> builder = Glide.with(this).downloadOnly();
        builder.load(picture);
        builder.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // The spinner is removed on failure too, so a failed load leaves an empty page
                // without an endless progress indicator.
                viewGroup.removeView(loadingAnim);
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                viewGroup.removeView(loadingAnim);
                picImg.setImage(ImageSource.uri(Uri.fromFile(resource)));
                // Returning false lets Glide continue its normal handling after this listener.
                return false;
            }
        });
        // preload starts the request without a view target; the listener above is the only place
        // the result is used.
        builder.preload();
        viewList.add(view);
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so messages sent
     * from the download thread are handled there. Toasts must be shown from that thread.
     */
    private Handler handler = new Handler(message -> {
        if (message.obj != null) {
            ToastUtils.show("图片下载成功！ " + message.obj.toString());
        }
        return true;
    });

    final void downLoadPicture(String url) {
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The download starts only when every requested permission is granted.
                        if (all) {
                            // Android forbids network access on the main thread, so the connection
                            // and file copy run on a new thread.
                            new Thread(() -> {
                                URL iconurl = null;
                                try {
                                    iconurl = new URL(url);
                                } catch (MalformedURLException e) {
                                    Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
                                }
                                try {
                                    HttpURLConnection conn = (HttpURLConnection) iconurl
                                            .openConnection();
                                    conn.setDoInput(true);
                                    conn.connect();
                                    InputStream is = conn.getInputStream();
                                    // saveImage takes ownership of the stream and closes it after
                                    // copying.
                                    saveImage(is, url);
                                } catch (Exception e) {

                                }
                            }).start();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means the user chose not to be asked again, so only the system
                        // settings can grant access; a dialog points there instead of a toast.
                        if (never) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), getBaseContext(),
                                    getString(R.string.edu_pass_setting, "读取手机存储"));
                        } else {
                            ToastUtil.show(R.string.edu_permission_not_allowed);
                        }
                    }
                });
    }

    private void saveImage(InputStream iss, String url) {
        // Files go into a folder named after the app at the root of external storage, which is
        // created on first use.
        File appDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                ToastUtils.show(R.string.file_create_fail);
                return;
            }
        }
        // The file name is the current time in milliseconds plus the last six characters of the
        // URL. For example, ".../avatar.png" has length 10 at the end, so substring(4, 10) gives
        // "ar.png".
        String fileName = System.currentTimeMillis() + url.substring(url.length() - 6, url.length());
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[1024];
            int ch;
            while ((ch = iss.read(buf)) != -1) {
                fos.write(buf, 0, ch);
                fos.flush();
            }
            iss.close();
            fos.close();
            // The absolute path travels to the main thread as the message object, where handler
            // shows it in the success toast.
            Message message = new Message();
            message.obj = file.getAbsolutePath();
            handler.sendMessage(message);
            // The media scanner broadcast lets gallery apps index the new file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The exit animation must be set right after super.finish for it to replace the default
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.alumni_exit_anim);
    }
}
