/*
 * Shows a dialog that cannot be cancelled, starts an APK download through ApkDownload as soon as
 * its view is set up, and follows progress through DOWN_PROGRESSBAR broadcasts. The static
 * sendBroadcast emits those broadcasts, and the inner receiver registered in initView turns them
 * into progress-bar updates. The right button broadcasts a restart request, locks both buttons and
 * starts the download again after two seconds. The left button broadcasts a notification close and
 * ends the process. A progress of 100 dismisses the dialog; onDestroy then notifies the
 * DownListener and unregisters the receiver.
 */
package com.edu.eduapp.dialog.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.download.ApkDownload;
import com.edu.eduapp.utils.ToastUtil;

public class DownloadingDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.define)
    TextView define;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private RightListener rightListener;
    private LeftListener leftListener;
    private DownListener downListener;
    private ProgressbarReceiver receiver;
    private String url;
    /**
     * sendBroadcast and ProgressbarReceiver both use this action string, so updates only arrive
     * while the two agree.
     */
    private static final String DOWN_PROGRESSBAR="DOWN_PROGRESSBAR";

    @Override
    protected int setLayout() {
        return R.layout.dialog_download_app;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no receiver, no download, no url, and the buttons
        // keep their layout text.
        if (bundle == null) return;
        cancel.setText(R.string.edu_sign_out);
        define.setText(R.string.edu_again_download);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DOWN_PROGRESSBAR);
        receiver = new ProgressbarReceiver();
        // The receiver gets only broadcasts from senders holding the named permission; with a null
        // scheduler, onReceive runs on the main thread.
        getContext().registerReceiver(receiver, filter, "com.edu.yschuanyin.REGISTER_INFO", null);
        // url is kept in a field because the delayed restart in onClick starts the same download
        // again.
        url=bundle.getString("url");
        ApkDownload.startDown(url);
    }

    @OnClick({R.id.define, R.id.cancel, R.id.tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.define:
                if (rightListener != null)
                    rightListener.rightOnClick();
                //发广播
                Intent intent = new Intent(ApkDownload.AGAIN_DOWN);
                MyApplication.getContext().sendBroadcast(intent);
                define.setEnabled(false);
                cancel.setEnabled(false);
                progressBar.setProgress(0);
                ToastUtil.show("重新下载中");
                // The Handler is bound to the main looper, since click callbacks arrive on the
                // main thread, so the delayed block can touch the views.
                new Handler().postDelayed(() -> {
                    define.setEnabled(true);
                    cancel.setEnabled(true);
                    ApkDownload.startDown(url);
                }, 2000);
                break;
            case R.id.cancel:
                dismiss();
                if (leftListener != null)
                    leftListener.leftOnClick();
                //发广播
                Intent intent2 = new Intent(ApkDownload.CLOSE_NOTIFICATION);
                MyApplication.getContext().sendBroadcast(intent2);
                // The close broadcast and the listener callback are issued before the process is
                // killed; nothing queued after this point is relied on.
                Process.killProcess(Process.myPid());
                System.exit(1);
                getActivity().finish();
                break;
            // tips has a click binding but deliberately does nothing.
            case R.id.tips:
                break;
        }
    }

    public void setLeftListener(LeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setDownListener(DownListener downListener) {
        this.downListener = downListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DownListener fires whenever the dialog is destroyed, including after the dismiss at 100
        // percent.
        if (downListener != null)
            downListener.complete();
        // receiver is still null when initView returned early for missing arguments, so there is
        // nothing to unregister then.
        if (receiver != null)
            getContext().unregisterReceiver(receiver);
    }

    /**
     * 发送广播
     */
    public static void sendBroadcast(Context context, int progress) {
        // The progress is read with a default of 0, and only a value of exactly 100 closes the
        // dialog.
        Intent intent = new Intent(DOWN_PROGRESSBAR);
        intent.putExtra("progress", progress);
        context.sendBroadcast(intent);
    }

    /**
     * 回调点击右侧button
     */
    public interface RightListener {
        void rightOnClick();
    }



    /**
     * 回调点击左侧button
     */
    public interface LeftListener {
        void leftOnClick();
    }

    /**
     * 回调下载结束
     */
    public interface DownListener {
        void complete();
    }
    /**
     * 接收进度广播
     */
    private class ProgressbarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DOWN_PROGRESSBAR.equals(intent.getAction())) {
                int progress = intent.getIntExtra("progress", 0);
                // progressBar can already be cleared by unbinding when a late broadcast arrives,
                // hence the null check.
                if (progressBar != null)
                    progressBar.setProgress(progress);
                // Values above 100 update the bar but do not dismiss; only exactly 100 does.
                if (progress == 100) {
                    dismiss();
                }
            }
        }

    }
}
