/*
 * Shows an official-account card whose title, top and bottom tips and QR image URL are read from
 * the EXTRAS_ keys of the launching Intent. The user can save the shown image. Tapping savePicture
 * requests both storage permissions through XXPermissions. Only when all of them are granted does
 * saveImage render qr_image into a bitmap with generatBitmap and write it as a PNG file.
 */
package com.edu.eduapp.function.home.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class WXSubscribeActivity extends BaseActivity {

    /**
     * Intent extra keys shared with callers that build the Intent, such as ServiceCheckUtil.
     */
    public static final String EXTRAS_TITLE = "title";
    public static final String EXTRAS_TOP = "topTip";
    public static final String EXTRAS_BOTTOM = "bottomTip";
    public static final String EXTRAS_URL = "url";

    /**
     * Filled by WXSubscribeActivity_ViewBinding, which sets them back to null on unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_tips)
    TextView top_tips;
    @BindView(R.id.bottom_tips)
    TextView bottom_tips;
    @BindView(R.id.qr_image)
    ImageView qr_image;

    @Override
    protected int setLayout() {
        return R.layout.activity_wxsubscribe;
    }

    @Override
    protected void initView() {
        final Intent intent = getIntent();
        title.setText(intent.getStringExtra(EXTRAS_TITLE));
        top_tips.setText(intent.getStringExtra(EXTRAS_TOP));
        bottom_tips.setText(intent.getStringExtra(EXTRAS_BOTTOM));
        // The same drawable serves as placeholder and error image, so a missing or failing URL
        // still shows the default picture.
        GlideUtil.loadNetPic(qr_image, intent.getStringExtra(EXTRAS_URL), R.drawable.edu_default_subscribe, R.drawable.edu_default_subscribe);
    }

    @OnClick({R.id.img_back, R.id.savePicture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.savePicture:
                XXPermissions.with(WXSubscribeActivity.this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // isAll is false when only some of the two permissions were
                                // granted, and then nothing is saved.
                                if (isAll) {
                                    saveImage();
                                } else {
                                    showToast(R.string.edu_permission_not_allowed);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // When quick is true, a dialog formatted from edu_pass_setting is
                                // shown; otherwise only a toast.
                                if (quick) {
                                    PermissionExtentKt.permissionDialog(getSupportFragmentManager(),
                                            getBaseContext(), getString(R.string.edu_pass_setting, "读取手机存储"));
                                } else {
                                    ToastUtil.show(R.string.edu_permission_not_allowed);
                                }
                            }
                        });
                break;
        }
    }

    private void saveImage() {
        // Writes to <external storage>/<app_name>/<title>-公众号.png, so the title "News" gives
        // "News-公众号.png"; an existing file of that name is overwritten.
        final File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, getString(R.string.app_name));
        // The folder is created only when it is missing; if mkdirs fails, a toast is shown and
        // nothing is written.
        if ((!file.exists()) && (!file.mkdirs())) {
            ToastUtils.show(R.string.file_create_fail);
            return;
        }
        String fileName = getIntent().getStringExtra(EXTRAS_TITLE) + "-公众号.png";
        try {
            File targetFile = new File(file, fileName);
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            Bitmap bitmap = generatBitmap(qr_image);
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            if (isSuccess) {
                outputStream.flush();
                outputStream.close();
            }
            //生成新文件，通知系统图库更新数据
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
            ToastUtils.show("图片保存成功！ " + targetFile.getAbsolutePath());
        } catch (Exception e) {
            // Any exception from opening, rendering or writing the file ends up here.
            showToast("图片保存失败！");
        }

    }

    /**
     * Enables the drawing cache, copies its bitmap and turns caching off again, so the returned
     * bitmap is the copy.
     */
    private Bitmap generatBitmap(ImageView iv){
        if(!iv.isDrawingCacheEnabled()){
            iv.setDrawingCacheEnabled(true);
        }
        iv.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(iv.getDrawingCache());
        iv.setDrawingCacheEnabled(false);

        return bitmap;

    }

}
