package com.edu.eduapp.function.chat.preview;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.dialog.PictureDialog;
import com.edu.eduapp.function.chat.forward.ForwardActivity;
import com.edu.eduapp.function.home.vservice.scan.ScanUtil;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.downloader.DownloadListener;
import com.edu.eduapp.xmpp.downloader.Downloader;
import com.edu.eduapp.xmpp.downloader.FailReason;
import com.edu.eduapp.xmpp.util.FileUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;

import org.greenrobot.eventbus.EventBus;

public class ChatPreviewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    /**
     * The adapter and moreAction both index this list by pager position, so it must not change
     * while the pager is shown.
     */
    private List<ChatMessage> chatList;
    /**
     * Passed on to the forward screen and used as the conversation key when download state is
     * saved.
     */
    private String friendId;
    private ChatPreviewReceiver receiver;

    @Override
    protected int setLayout() {
        return R.layout.activity_chat_preview;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.alumni_enter_anim, 0);
        chatList = getIntent().getParcelableArrayListExtra("chatList");
        friendId = getIntent().getStringExtra("fromUserId");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 透明状态栏和导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ChatPreviewAdapter adapter = new ChatPreviewAdapter(this, chatList);
        viewPager.setAdapter(adapter);
        // Defaults to the first page. Passing false jumps there without a scroll animation.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);
        receiver = new ChatPreviewReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.edu.yschuanyinsingledown");
        filter.addAction("com.edu.yschuanyinlongpress");
        // Only senders holding the given permission can reach this receiver. A null handler means
        // onReceive runs on the main thread.
        registerReceiver(receiver, filter, "com.edu.yschuanyin.REGISTER_INFO", null);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit animation replaces the default close transition.
        overridePendingTransition(0, R.anim.alumni_exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. Without it, the receiver stays registered to a
        // destroyed activity.
        unregisterReceiver(receiver);
    }

    private class ChatPreviewReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // A single tap closes the preview. A long press opens the action dialog for the page
            // shown. Other actions are ignored.
            if (intent.getAction()
                    .equals("com.edu.yschuanyinsingledown")) {
                finish();
            } else if (intent.getAction()
                    .equals("com.edu.yschuanyinlongpress")) {
                moreAction();
            }
        }
    }

    /**
     * Reads the message on the current page once, so the dialog's save and forward actions act on
     * that message even if the pager moves later.
     */
    public void moreAction() {
        Bundle bundle = new Bundle();
        bundle.putInt("useType", 1);
        int position = viewPager.getCurrentItem();
        ChatMessage chatMessage = chatList.get(position);
        int type = chatMessage.getType();
        // saveType is 0 for type 2 and 1 for any other type. For example, type 2 gives 0 and type
        // 6 gives 1.
        if (type == 2) {
            bundle.putInt("saveType", 0);
        } else {
            bundle.putInt("saveType", 1);
        }
        PictureDialog pictureDialog = new PictureDialog();
        pictureDialog.setArguments(bundle);
        pictureDialog.setOnClickListener(new PictureDialog.OnClickListener() {
            @Override
            public void saveFile() {
                SaveFile(chatMessage);
            }

            @Override
            public void qrPic() {
                scanQr();
            }
        });
        pictureDialog.setForwardListener(() -> forWard(chatMessage));
        pictureDialog.show(getSupportFragmentManager(), "showDialog");
    }

    /**
     * Asks for external storage write permission. Once every permission is granted, a type 2
     * message is saved to the gallery as an image and any other type as a video. Each uses the
     * local file path when it is non-empty and the content otherwise. On denial, a "never ask
     * again" case opens a dialog pointing to settings; otherwise a toast is shown.
     */
    private void SaveFile( ChatMessage chatMessage) {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission( List<String> granted, boolean all) {
                        // If only some permissions are granted, nothing is saved.
                        if (all) {
                            if (chatMessage.getType() == 2) {
                                if (TextUtils.isEmpty(chatMessage.getFilePath())) {
                                    FileUtil.downImageToGallery(context, chatMessage.getContent());
                                } else {
                                    FileUtil.downImageToGallery(context, chatMessage.getFilePath());
                                }
                            } else {
                                if (TextUtils.isEmpty(chatMessage.getFilePath())) {
                                    FileUtil.downVideo(context, chatMessage.getContent());
                                } else {
                                    FileUtil.downVideo(context, chatMessage.getFilePath());
                                }
                            }
                        }
                    }

                    @Override
                    public void noPermission( List<String> denied, boolean never) {
                        if (never) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), getBaseContext(),
                                    getString(R.string.edu_pass_setting, "读取手机存储"));
                        } else {
                            showToast(R.string.edu_permission_not_allowed);
                        }
                    }
                });
    }

    /**
     * Filled on the main thread and read there through the handler.
     */
    private Bitmap file;

    /**
     * Built during construction without a Looper, so it runs on the creating thread's looper, the
     * main one here. It decodes the captured page bitmap with the barcode reader. A missing result
     * shows the scan-failed toast; a found code's text goes to ScanUtil. Any exception or error is
     * only logged.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage( Message msg) {
            try {
                if (file == null) {
                    showToast(R.string.edu_scan_failed);
                }
                CodeResult result = BarcodeReader.getInstance()
                        .read(file);
                if (result == null) {
                    showToast(R.string.edu_scan_failed);
                } else {
                    ScanUtil.scanResult(context, result.getText());
                }
            } catch (Exception | Error e) {
                Log.e(TAG, "scanQr: " + e.getMessage());
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private void scanQr() {
        // Capturing the bitmap runs on the main thread, where the pager's views are drawn;
        // decoding and the result UI follow through the handler.
        runOnUiThread(() -> {
            try {
                file = getViewBitmap(viewPager);
                // The message's what value is not read; the message only queues the decode to run
                // after the capture.
                handler.sendEmptyMessage(0);
            } catch (Exception | Error e) {
                Log.e(TAG, "scanQr: " + e.getMessage());
            }
        });
    }

    private void forWard( ChatMessage message) {
        // Sends the message's packet id and the conversation's user id to the forward screen.
        Intent forWardIntent = new Intent(this, ForwardActivity.class);
        forWardIntent.putExtra("messageId", message.getPacketId());
        forWardIntent.putExtra("fromUserId", friendId);
        startActivity(forWardIntent);
    }

    /**
     * Copies what the view currently draws by turning its drawing cache on, building it, and
     * copying it. The cache is then turned off and destroyed.
     */
    public Bitmap getViewBitmap( View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The bitmap is taken from the cache before the cache is turned off and destroyed.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    public void downLoadFile( ChatMessage message) {
        // The message content is used as the download address. Each download gets its own listener
        // bound to that message.
        Downloader.getInstance()
                .addDownload(message.getContent(), new FileDownloadListener(message));
    }

    /**
     * Shows the given progress view when a download starts and hides it on failure, completion or
     * cancel. A null view is skipped each time.
     */
    public class FileDownloadListener implements DownloadListener {
        private ChatMessage message;

        public FileDownloadListener( ChatMessage message) {
            this.message = message;
        }

        @Override
        public void onStarted( String imageUri, View view) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailed( String imageUri, FailReason failReason, View view) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onComplete( String imageUri, String filePath, View view) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // The path is set on the in-memory message first so that the DownFileEvent subscribers
            // and the size lookup below see the same file the database now records as downloaded.
            message.setFilePath(filePath);
            ChatMessageDao.getInstance()
                    .updateMessageDownloadState(getImId(), friendId, message.get_id(), true, filePath);
            EventBus.getDefault()
                    .post(new DownFileEvent(message, 2));
            saveImageSize(filePath);
        }

        @Override
        public void onCancelled( String imageUri, View view) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * With inJustDecodeBounds, BitmapFactory reads only the image dimensions without loading
         * pixels. They are stored as strings in the message's location fields and saved. For
         * example, a 1080×1920 file stores "1080" and "1920". If decoding fails, both are -1.
         */
        private void saveImageSize( String filePath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            message.setLocation_x(String.valueOf(options.outWidth));
            message.setLocation_y(String.valueOf(options.outHeight));
            ChatMessageDao.getInstance()
                    .updateMessageLocationXY(message, getImId());
        }
    }
}
