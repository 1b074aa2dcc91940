/*
 * Runs a hold-to-record voice screen. Pressing the record view starts an MP3 recording and a
 * countdown. Sliding the finger up more than 300 pixels cancels it, and releasing or reaching the
 * time limit finishes it. A finished recording of at least one second is uploaded, its URL and
 * length in whole seconds go to the static ResultListener, and then the activity closes. The
 * isCancel flag is shared by the touch, cancel, stop and finish paths so that one gesture ends a
 * recording only once, and the recorder's start callback, not the touch handler, starts the
 * countdown.
 */
package com.edu.eduapp.third.record;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.dialog.LoadingDarkDialog;
import com.edu.eduapp.function.other.VoiceServiceWindow;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.fileUtils;
import com.edu.eduapp.utils.picture.UploadPicture;
import com.edu.eduapp.xmpp.base.CoreManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制音频
 */
public class RecordActivity extends AppCompatActivity implements View.OnTouchListener {
    public static final String TAG = "RecordActivity";

    /**
     * Receives the uploaded file's URL and the recording length in whole seconds; it is registered
     * through setResultListener.
     */
    public interface ResultListener {
        void result(String url, long seconds);
    }

    @BindView(R.id.record)
    LinearLayout record;

    /**
     * Limit in seconds; onCreate replaces it with the "maxTime" intent extra, which also defaults
     * to 180.
     */
    private int maxTime = 180;              //最大录制时间
    private CountDownTimer mCountDownTimer; //计时器
    private MyMp3Recorder mRecorder;        //录音工具
    private VoiceServiceWindow voicePopWindow;
    private UploadPicture picture;          //上传功能
    private File file;
    private String fileName;
    /**
     * Static, so a caller can set it without a reference to the activity; it is cleared after one
     * result and in onDestroy.
     */
    private static ResultListener listener;

    private int mLastY = 0;                 //Y坐标初始化
    private boolean isCancel = false;
    /**
     * Despite its name, this is elapsed recording time in milliseconds; it is divided by 1000 only
     * when reported.
     */
    private long seconds = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height= WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        voicePopWindow = new VoiceServiceWindow(this);
        record.setOnTouchListener(this);
        maxTime = getIntent().getIntExtra("maxTime", 180);
        initCountDown();
        // Recordings go to an app-specific music subfolder. If this is null the method stops here,
        // mRecorder stays null, and pressing record only shows the popup.
        file = getExternalFilesDir(Environment.DIRECTORY_MUSIC + "/recordVoice");
        if (file == null) return;
        if (!file.exists())
            file.mkdir();
        // 清空文件夹  避免文件过多占用空间
        fileUtils.deleteAllFiles(file);
        mRecorder = new MyMp3Recorder();
        // 设置录音监听事件
        mRecorder.setOnRecordListener(new MyMp3Recorder.OnRecordListener() {
            @Override
            public void onStart() {
                Log.e(TAG, "开始录音");
                // Resetting here rather than on touch means the popup time and the countdown begin
                // when the recorder actually starts.
                seconds = 0;
                if (voicePopWindow != null) {
                    voicePopWindow.setTime(seconds);
                }
                if (mCountDownTimer != null) {
                    mCountDownTimer.start();
                }
            }

            @Override
            public void onStop() {
                Log.e(TAG, "录音停止");
            }

            @Override
            public void onRecording(int db, double volume) {
                if (voicePopWindow != null) {
                    voicePopWindow.setVoicePercent(volume);
                }
            }

        });
    }

    /**
     * 初始化录音时间计时器
     */
    private void initCountDown() {
        Log.e(TAG, "初始化录音工具");
        // 录音时间回调
        final long countDownInterval = maxTime * 1000L;
        mCountDownTimer = new CountDownTimer(countDownInterval, 100) {
            // 录制的时长
            @Override
            public void onTick(long l) {
                // l is the time remaining, so this gives elapsed time: with maxTime 180 and l
                // 179000, seconds becomes 1000.
                seconds = maxTime * 1000L - l;
                Log.e(TAG, "录音中: 时长 " + seconds);
                if(voicePopWindow != null){
                    voicePopWindow.setTime(seconds);
                }
            }

            @Override
            public void onFinish() {
                // Pins the length to the full limit, e.g. 180000 ms, since the last tick can fall
                // short of it.
                seconds = countDownInterval;
                if(voicePopWindow != null){
                    voicePopWindow.setTime(seconds);
                }
                recordFinish();
            }
        };

    }

    /**
     * 录制完成，上传录音
     */
    private void recordFinish() {
        Log.e(TAG, "录音: " + "录音完成 " );
        // Set first so that a later ACTION_UP or upward slide does nothing more for this
        // recording.
        isCancel = true;
        if(mRecorder != null && mRecorder.isRecording()){
            mRecorder.stopRecording();
        }
        if(voicePopWindow != null){
            voicePopWindow.dismiss();
        }
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        // Under one second nothing is uploaded, and the activity stays open for another press.
        if(seconds < 1000){
            ToastUtil.show("录音时间太短");
            return;
        }
        ToastUtil.show("录音完成");
        showPromptDialog();
        // Every 1500 ms, on the Timer's background thread, this tries renameTo on the folder. The
        // first success stops the timer and uploads the file named in startVoice, so uploadHeader
        // runs off the main thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean success = file.renameTo(file);
                if (success){
                    timer.cancel();
                    uploadHeader(new File(file.getPath(), fileName));
                }
            }
        },1500, 1500);
    }

    @OnClick(R.id.finishPage)
    public void onClick(View view) {
        finish();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 按下开始录音
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Reference point for the upward-slide check.
            mLastY = (int) event.getY();
            startVoice();
            // The same event is re-dispatched as a MOVE, so this listener runs again at the same Y
            // and the slide distance starts at zero.
            event.setAction(MotionEvent.ACTION_MOVE);
            view.dispatchTouchEvent(event);
        }
        // 上滑取消
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Y grows downward: with mLastY 800 and a new Y of 450, the finger has slid 350 pixels
            // up, past the 300 limit.
            if (upMove((int) event.getY())) {
                cancel();
            }
        }
        // 松开/取消，结束录音
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastY = 0;
            stop();
        }
        // Consuming every event keeps the later MOVE and UP events coming to this listener.
        return true;
    }

    /**
     *  开始录音
     */
    private void startVoice() {
        isCancel = false;
        if (voicePopWindow != null) {
            voicePopWindow.show();
        }
        if(mRecorder == null) return;
        if(!mRecorder.isRecording()){
            try {
                // A millisecond timestamp gives each recording its own name; recordFinish uses
                // this name to find the file.
                this.fileName = System.currentTimeMillis() + ".mp3";
                mRecorder.startRecording(file.getPath(), fileName);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消
     */
    public void cancel() {
        try {
            // MOVE events keep arriving after the slide passes the threshold, so only the first
            // one cancels.
            if(isCancel) return;
            isCancel = true;
            if (voicePopWindow != null) {
                voicePopWindow.dismiss();
            }
            if(mCountDownTimer != null){
                mCountDownTimer.cancel();
            }
            if(mRecorder != null && mRecorder.isRecording()){
                mRecorder.stopRecording();
            }
            // Builds a fresh timer for the next press.
            initCountDown();
            ToastUtil.show("录音取消");
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 停止
     */
    public void stop() {
        try {
            // Runs before the isCancel check, so the popup closes even after a cancel.
            if (voicePopWindow != null && voicePopWindow.isShow()) {
                voicePopWindow.dismiss();
            }
            // After a cancel or an automatic finish, releasing the finger does nothing else.
            if(isCancel) return;
            if(mCountDownTimer != null){
                Log.e( TAG, "录音: 停止录音 关闭计时器 " );
                mCountDownTimer.cancel();
            }
            // 录音完成
            recordFinish();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 上滑取消
     *
     * @param y y轴
     * @return 上滑距离是否超过300
     */
    private boolean upMove(int y) {
        //判断滑动距离
        return mLastY - y > 300;
    }

    private void uploadHeader(File f) {
        try {
            // The upload address comes from the app configuration. Any exception while setting up
            // the upload closes the activity with a data error toast.
            String url = CoreManager.requireConfig(this).alumni_picture;
            picture = new UploadPicture(null);
            List<File> files = new ArrayList<>();
            files.add(f);
            picture.upLoadFile(url, files, new UploadPicture.UploadListener() {
                @Override
                public void uploadSuccess(List<UploadPicture.DataBean> list) {
                    dismissPromptDialog();
                    Log.e(TAG, "time "+seconds+" uploadSuccess: 上传地址：" + list.get(0).getOUrl());
                    if(listener != null){
                        // Only the first returned item is used, and milliseconds become whole
                        // seconds, e.g. 12345 gives 12. Clearing the listener limits it to one
                        // result.
                        listener.result(list.get(0).getOUrl(), seconds / 1000);
                        listener = null;
                        Log.e(TAG, "录音: 录制时间 " + seconds );
                    }
                    finish();
                }

                @Override
                public void uploadFail(String msg) {
                    Log.e(TAG, "录音: 录制失败 " + msg );
                    dismissPromptDialog();
                    ToastUtil.show(msg);
                    finish();
                }

                @Override
                public void showLoading() {
                }
            });
        } catch (Exception e) {
            dismissPromptDialog();
            ToastUtil.show(R.string.data_exception);
            Log.d(TAG, "uploadHeader: "+ e.getMessage());
            finish();
        }
    }

    private LoadingDarkDialog dialog;
    public void showPromptDialog() {
        try {
            dialog = new LoadingDarkDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("OnTouch", true);
            dialog.setArguments(bundle);
            dialog.showDark(getSupportFragmentManager(), this.getClass().getSimpleName());
        } catch (Exception e) {
            Log.e(TAG, "showPromptDialog: " + e.getMessage());
        }
    }

    public void dismissPromptDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismissPromptDialog: " + e.getMessage());
        } finally {
            // Cleared even when dismiss throws, so a later call does not reach a stale dialog.
            dialog = null;
        }
    }

    public static void setResultListener(ResultListener onlisten){
        listener = null;
        listener = onlisten;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the caller's listener is not kept after the screen closes.
        listener = null;
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if(mRecorder != null){
            if(mRecorder.isRecording()){
                mRecorder.stopRecording();
            }
            mRecorder.removeRecordListener();
        }
    }


    /**
     * 取消字体大小的修改
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, so a changed system font scale does not
        // apply to this screen.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
