/*
 * Plays one local video file inside a preview page, with a tap-to-toggle control panel, elapsed
 * and total time labels, and a seek bar. The player's listener callbacks (onPrepared, onSuspend,
 * onCompletion) start and stop two java.util.Timer jobs. One ticks every 20 ms and adds to the
 * shared elapsed counter mCurTimer. The other hides the panel after 2.5 s. Both only post messages
 * to a Handler, so the views change in handleMessage instead of on the timer threads. Playback
 * starts in onCreateView or in setUserVisibleHint, whichever sees the page visible once views are
 * bound (isCreate), and onDestroy cancels timers and queued messages before stopping the player.
 */
package com.edu.eduapp.widget.photopicker;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu.eduapp.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoViewbyXuan;
import fm.jiecao.jcvideoplayer_lib.OnJcvdListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPrFragment extends Fragment implements Handler.Callback, SeekBar.OnSeekBarChangeListener, OnJcvdListener {
    /**
     * Handler(Callback) attaches to the looper of the thread that constructs the fragment, so
     * messages 1 and 2 sent from the timer threads are handled on that thread in handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * Each Timer is created anew on every start and nulled on cancel, because a cancelled
     * java.util.Timer cannot schedule further tasks.
     */
    private Timer DISMISS_CONTROL_VIEW_TIMER;
    private Timer SEEKBAR_VIEW_TIMER;
    //播放地址
    private String path;
    //播放界面
    @BindView(R.id.x_video)
    JCVideoViewbyXuan mVideoView;
    //缩略图
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    //当前时间
    @BindView(R.id.current)
    TextView tvCurrt;
    //总时间
    @BindView(R.id.total)
    TextView tvTotal;
    //控制面板
    @BindView(R.id.rl_control)
    FrameLayout rlContol;
    private DismissControlViewTimerTask mDismissControlViewTimerTask;
    private ProgressTimerTask mProgressTask;
    /**
     * Elapsed playback position in ms, counted up by the 20 ms ticks rather than read from the
     * player; it is overwritten by a seek and reset to 0 on completion.
     */
    private long mCurTimer;
    /**
     * Total length in ms, read from the player in onPrepared; it stays 0 until then and is the
     * denominator for the seek-bar percentage.
     */
    private long mDuration;

    /**
     * Period of the progress tick in ms, and also the amount added to mCurTimer on each tick, so
     * the counter advances at the same rate as the clock.
     */
    private static final int ONECE_TIME = 20;

    //播放按钮
    @BindView(R.id.iv_start)
    ImageView ivStart;
    //进度条
    @BindView(R.id.bottom_seek_progress)
    SeekBar mSeekBar;
    //加载菊花
    @BindView(R.id.loading)
    ProgressBar mLoadBar;
    /**
     * Becomes true only at the end of onCreateView, so setUserVisibleHint starts playback only
     * after the views are bound.
     */
    private boolean isCreate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_preview_video, container, false);
        ButterKnife.bind(this, rootView);
        // The fragment needs a "path" argument, and the same path feeds both the thumbnail load
        // and every play() call.
        path = getArguments().getString("path");
        //视频设置  1.循环播放
        mVideoView.loop = false;
        //视频设置  2.监听
        mVideoView.addOnJcvdListener(this);
        //进度条设置 1.滑动监听
        mSeekBar.setOnSeekBarChangeListener(this);
        //设置缩略图
        Uri uri = Uri.fromFile(new File(path));
        // If Glide fails to load the file URI into the thumbnail view, R.drawable.fez is shown
        // instead.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.fez);
        Glide.with(this)
                .load(uri)
                .apply(requestOptions)
                .into(ivThumb);

        //视频设置  2.监听
        mVideoView.addOnJcvdListener(this);
        //进度条设置 1.滑动监听
        mSeekBar.setOnSeekBarChangeListener(this);
        mVideoView.setOnClickListener(v -> onClick(v));
        ivStart.setOnClickListener(v -> onClick(v));
        // The panel starts hidden and appears on prepare, on a tap, on suspend or on completion.
        rlContol.setVisibility(View.INVISIBLE);
        mVideoView.loop = false;
        isCreate = true;
        // If the page is already visible when its views are created, play now; otherwise a later
        // setUserVisibleHint(true) starts it.
        if (getUserVisibleHint()) {
            mVideoView.play(path);
        }
        return rootView;
    }

    /**
     * 处理消息
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 comes from the progress task every tick, and message 2 comes from the hide
        // task once.
        if (msg.what == 1) {
            // Shows whole seconds after "00:", e.g. mCurTimer 7400 gives "00:07".
            String timeText = "00:" + String.format("%02d", mCurTimer / 1000);
            // The view fields can be null here once the binding's unbind has cleared them, and a
            // queued message may still arrive after that.
            if (tvCurrt != null) {
                tvCurrt.setText(timeText);
            }
            // The float cast keeps the ratio from truncating to 0, e.g. 5000 / 20000 * 100 = 25.
            int progress = (int) ((float) mCurTimer / mDuration * 100);
            if (mSeekBar != null)
                mSeekBar.setProgress(progress);
        } else if (msg.what == 2) {
            if (rlContol != null)
                rlContol.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * 视频监听  2.0进度改变
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * 视频监听  2.1进度滑动中
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Both timers stop while the thumb is dragged, so ticks do not move the bar under the
        // finger and the panel stays visible.
        cancelDismissControlViewTimer();
        cancelProgressTimer();

    }

    /**
     * 视频监听  2.2进度滑动结束
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the bar percentage back to ms, e.g. progress 40 with mDuration 30000 gives
        // 12000; later ticks continue counting from this value.
        mCurTimer = (long) (seekBar.getProgress() / 100.0 * mDuration) ;
        mVideoView.seekTo((int) mCurTimer);
        String timeText = "00:" + String.format("%02d", mCurTimer / 1000) ;
        tvCurrt.setText(timeText) ;
        // Timers restart only if the video is still playing; when paused, the counter stays frozen
        // and the panel stays up.
        if (mVideoView.isPlaying()) {
            startDismissControlViewTimer();
            startProgressTimer();
        }

    }

    /**
     * 取消滑动条隐藏计时
     */
    private void cancelDismissControlViewTimer() {
        // Cancels both the Timer and its task and nulls them; calling this when nothing is
        // scheduled does nothing.
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
            DISMISS_CONTROL_VIEW_TIMER = null;
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
            mDismissControlViewTimerTask = null;
        }

    }

    /**
     * 取消滑动条刷新计时
     */
    private void cancelProgressTimer() {
        if (SEEKBAR_VIEW_TIMER != null) {
            SEEKBAR_VIEW_TIMER.cancel();
            SEEKBAR_VIEW_TIMER = null;
        }
        if (mProgressTask != null) {
            mProgressTask.cancel();
            mProgressTask = null;
        }

    }

    /**
     * 开始滑动条
     */
    private void startDismissControlViewTimer() {
        // Cancelling first keeps a single hide timer, so each call restarts the full 2.5 s
        // countdown while the panel is shown.
        cancelDismissControlViewTimer();
        rlContol.setVisibility(View.VISIBLE);
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    /**
     * 开始进度条
     */
    private void startProgressTimer() {
        cancelProgressTimer();
        SEEKBAR_VIEW_TIMER = new Timer();
        mProgressTask = new ProgressTimerTask();
        // Starts immediately, then repeats every 20 ms until cancelled.
        SEEKBAR_VIEW_TIMER.schedule(mProgressTask, 0, ONECE_TIME);
    }


    /**
     * Runs on the Timer's own thread, so it only bumps the counter and leaves view updates to the
     * handler.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            mCurTimer += ONECE_TIME;
            handler.sendEmptyMessage(1);

        }
    }

    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (!getUserVisibleHint()) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            } else {
                if (isCreate) {
                    mVideoView.play(path);
                }
            }
        } catch (Exception e) {
            Log.d("视频", "setUserVisibleHint: " + e.getMessage());
        }
    }


    /**
     * Shared by the video and start-button listeners, and dispatches on the clicked view's id.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else if (mVideoView.mCurrState == 7) {

                } else {
                    // Neither playing nor in state 7, so playback starts again from the file path.
                    mVideoView.play(path);
                }
                break;
            case R.id.x_video:
                // A tap on the video hides a visible panel and cancels its pending hide; otherwise
                // it shows the panel with a fresh 2.5 s auto-hide.
                if (rlContol.getVisibility() == View.VISIBLE) {
                    rlContol.setVisibility(View.INVISIBLE);
                    cancelDismissControlViewTimer();
                } else {
                    startDismissControlViewTimer();
                }
                break;
        }
    }


    //播放完毕
    @Override
    public void onCompletion() {
        // The counter resets so the next playback counts from 0, and the panel and thumbnail stay
        // visible with the play icon.
        mCurTimer = 0;
        try {
            ivStart.setImageResource(R.drawable.jc_click_play_selector);
            cancelDismissControlViewTimer();
            cancelProgressTimer();
            rlContol.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onPrepared() {
        // The duration is known only once the player is prepared, so both timers start here.
        mDuration = mVideoView.getDuration();
        startProgressTimer();
        startDismissControlViewTimer();
        String timeText = "00:" + String.format("%02d", mDuration / 1000);
        tvTotal.setText(timeText);
        if (!TextUtils.isEmpty(path)) {
            //添加播放前的模块设置
            ivThumb.postDelayed(() -> {
                ivThumb.setVisibility(View.GONE);
                mLoadBar.setVisibility(View.GONE);
                ivStart.setImageResource(R.drawable.jc_click_pause_selector);
            }, 300);
        } else {
            ivStart.setImageResource(R.drawable.jc_click_pause_selector);
        }
    }

    @Override
    public void onSuspend() {
        // A suspended video freezes the counter by stopping both timers, and keeps the panel up
        // with the play icon.
        ivStart.setImageResource(R.drawable.jc_click_play_selector);
        cancelDismissControlViewTimer();
        cancelProgressTimer();
        rlContol.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop both timers, drop pending messages, then stop and reset the player when the
        // fragment is destroyed.
        cancelDismissControlViewTimer();
        cancelProgressTimer();
        // Drops any queued message 1 or 2, so none reaches handleMessage after destruction.
        handler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.stop();
            mVideoView.reset();
        }
    }

}
