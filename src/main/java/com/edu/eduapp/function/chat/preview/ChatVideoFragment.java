/*
 * Plays one chat video message inside a preview screen, using the local file when it exists and
 * otherwise the message content as a remote address, which it asks the hosting ChatPreviewActivity
 * to download. Player callbacks drive the UI: onPrepared reads the duration and starts two
 * java.util.Timer tasks, one advancing an estimated position every 20 ms and one hiding the
 * control bar after 2500 ms, while completion, suspension, seeking and destruction cancel them.
 * Both tasks run off the UI thread and only post message codes 1 and 2 to a Handler, whose
 * handleMessage touches the views. An EventBus download event later swaps path to the saved file.
 */
package com.edu.eduapp.function.chat.preview;

import android.content.Intent;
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

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.util.FileUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import fm.jiecao.jcvideoplayer_lib.JCVideoViewbyXuan;
import fm.jiecao.jcvideoplayer_lib.OnJcvdListener;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatVideoFragment extends Fragment implements Handler.Callback, SeekBar.OnSeekBarChangeListener, OnJcvdListener {
    //每次刷新进度时增加的毫秒数
    private static final int ONECE_TIME = 20;
    /**
     * Video length in milliseconds, read from the player in onPrepared; it is the divisor for
     * every seek bar percentage.
     */
    private long mDuration;
    /**
     * Estimated playback position in milliseconds; it is never read back from the player but
     * advanced by the progress task and set directly on seek or completion.
     */
    private long mCurTimer;
    /**
     * A new Timer is built on every start because a cancelled java.util.Timer cannot schedule
     * again; null means no hide is pending.
     */
    private Timer DISMISS_CONTROL_VIEW_TIMER;
    private DismissControlViewTimerTask mDismissControlViewTimerTask;
    @BindView(R.id.bottom_seek_progress)
    SeekBar mSeekBar;
    private Timer SEEKBAR_VIEW_TIMER;
    private ProgressTimerTask mProgressTask;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.x_video)
    JCVideoViewbyXuan mVideoView;
    @BindView(R.id.rl_control)
    FrameLayout rlContol;
    @BindView(R.id.loadingAnim)
    ProgressBar loadingAnim;
    @BindView(R.id.current)
    TextView tvCurrt;
    @BindView(R.id.total)
    TextView tvTotal;
    private boolean isCreate = false;
    //视频播放路径（本地文件或网络地址）
    private String path;
    @BindView(R.id.loading)
    ProgressBar mLoadBar;
    private ChatMessage message;
    @BindView(R.id.thumbVideo)
    ImageView thumbVideo;

    /**
     * Receives code 1 (refresh time text and seek bar) and code 2 (hide controls), both posted
     * from the timer threads.
     */
    private Handler handler = new Handler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_chat_preview_video, container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        // The host must pass a parcelable ChatMessage under the key chatMessage in the fragment
        // arguments.
        message = getArguments().getParcelable("chatMessage");
        // A downloaded local copy takes priority over the remote address kept in the content
        // field.
        if (FileUtil.isExist(message.getFilePath())) {
            path = message.getFilePath();
        } else {
            path = message.getContent();
        }
        mVideoView.loop = false;
        mVideoView.addOnJcvdListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        mVideoView.setOnClickListener(this::onClick);
        ivStart.setOnClickListener(this::onClick);
        // Controls start hidden and first appear from onPrepared or a tap on the video.
        rlContol.setVisibility(View.INVISIBLE);
        mVideoView.loop = false;
        isCreate = true;
        //加载缩略图
        AvatarHelper.getInstance().asyncDisplayOnlineVideoThumb(message.getContent(), thumbVideo);
        mVideoView.setOnLongClickListener(v1 -> {
            // 发送长按事件的广播
            Intent intent = new Intent("com.edu.yschuanyinlongpress");
            MyApplication.getInstance().sendBroadcast(intent);
            return false;
        });
        //该视频还没有下载
        ChatPreviewActivity activity = (ChatPreviewActivity) getActivity();
        if (activity != null) {
            // Only remote paths trigger a download; its result comes back through updataUI.
            if (path.startsWith("http")) {
                activity.downLoadFile(message);
            }
        }
        return v;
    }

    /**
     * 文件下载完成后，更新为本地文件路径
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUI(DownFileEvent event) {
        ChatMessage mMessage = event.getMessage();
        // Events for other messages are ignored.
        if (mMessage.get_id() != message.get_id()) {
            return;
        }
        // Only status 2 changes anything; it replaces path, so later play calls from onResume or
        // the start button use the downloaded file.
        switch (event.getStatus()) {
            case 2:
                message.setFilePath(mMessage.getFilePath());
                this.path = mMessage.getFilePath();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // Shows whole seconds after a fixed minutes prefix, e.g. mCurTimer 7500 gives 00:07.
            String current = "00:" + String.format("%02d", mCurTimer / 1000);
            if (tvCurrt != null)
                tvCurrt.setText(current);
            // Percentage of the duration, e.g. 3000 of 12000 ms gives progress 25.
            int progress = (int) (mCurTimer / (float) mDuration * 100);
            if (mSeekBar != null)
                mSeekBar.setProgress(progress);
        } else if (msg.what == 2) {
            if (rlContol != null)
                rlContol.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    //setOnSeekBarChangeListener实现方法

    /**
     * 开始滑动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Both timers stop so neither the estimated position nor the auto-hide changes while the
        // user drags.
        cancelDismissControlViewTimer();
        cancelProgressTimer();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * 停止滑动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //设置显示当前位置
        mCurTimer = (long) ((seekBar.getProgress() / 100.0) * mDuration);
        // The drop position was converted back to milliseconds, e.g. progress 25 of a 12000 ms
        // video seeks to 3000.
        mVideoView.seekTo((int) mCurTimer);
        String current = "00:" + String.format("%02d", mCurTimer / 1000);
        tvCurrt.setText(current);
        // Timers restart only if playback continues; when paused, the controls stay visible and
        // the position stays fixed.
        if (mVideoView.isPlaying()) {
            startDismissControlViewTimer();
            startProgressTimer();
        }
    }

    //开始/取消 rlControl进度条显示
    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * With nothing scheduled both null checks fail and the call does nothing, so callers need not
     * check first.
     */
    private void cancelDismissControlViewTimer() {
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
            DISMISS_CONTROL_VIEW_TIMER = null;
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
            mDismissControlViewTimerTask = null;
        }
    }

    //开启关闭刷新SeekBar
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // Each run adds 20 ms, matching the 20 ms period set in startProgressTimer.
            mCurTimer = mCurTimer + ONECE_TIME;
            handler.sendEmptyMessage(1);
        }
    }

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

    private void startDismissControlViewTimer() {
        // Cancelling first keeps a single hide pending, so each call restarts the 2500 ms
        // countdown.
        cancelDismissControlViewTimer();
        rlContol.setVisibility(View.VISIBLE);
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        SEEKBAR_VIEW_TIMER = new Timer();
        mProgressTask = new ProgressTimerTask();
        // First run at once, then every 20 ms.
        SEEKBAR_VIEW_TIMER.schedule(mProgressTask, 0, 20);
    }

    //点击事件
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    // When the player reports state 7 the click is ignored.
                    if (mVideoView.mCurrState == 7) {
                        return;
                    }
                    //点击重新播放
                    mVideoView.play(path);
                }
                break;
            case R.id.x_video:
                // A tap toggles the controls: hiding also cancels the pending auto-hide, showing
                // schedules a new one.
                if (rlContol.getVisibility() == View.VISIBLE) {
                    rlContol.setVisibility(View.INVISIBLE);
                    cancelDismissControlViewTimer();
                } else {
                    startDismissControlViewTimer();
                }
                break;
        }
    }

    /**
     * 视频将要播放；
     * 1.设置显示进度条；开启定时任务
     */
    @Override
    public void onPrepared() {
        //隐藏预览图和加载动画
        thumbVideo.setVisibility(View.GONE);
        loadingAnim.setVisibility(View.GONE);
        mDuration = mVideoView.getDuration();
        startProgressTimer();
        startDismissControlViewTimer();
        String total = "00:" + String.format("%02d", mDuration / 1000);
        tvTotal.setText(total);
        //如果有path路径，延迟隐藏加载圆圈loadingBar
        if (!TextUtils.isEmpty(path)) {
            // With a path, hiding the loading bar and switching to the pause icon wait 300 ms;
            // without one the bar is left as it is and only the icon changes.
            tvTotal.postDelayed(() -> {
                mLoadBar.setVisibility(View.GONE);
                ivStart.setImageResource(R.drawable.jc_click_pause_selector);
            }, 300);
        } else {
            ivStart.setImageResource(R.drawable.jc_click_pause_selector);
        }
    }

    /**
     * 播放完成回调；取消定时任务
     */
    @Override
    public void onCompletion() {
        // Reset so the next playback estimates its position from zero.
        mCurTimer = 0;
        try {
            ivStart.setImageResource(R.drawable.jc_click_play_selector);
            cancelDismissControlViewTimer();
            cancelProgressTimer();
            rlContol.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }

    /**
     * 播放中断
     */
    @Override
    public void onSuspend() {
        ivStart.setImageResource(R.drawable.jc_click_play_selector);
        cancelDismissControlViewTimer();
        cancelProgressTimer();
        rlContol.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset() {

    }

    //fragment销毁、暂停事件
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // The host may call this before onCreateView, while mVideoView is still null; that
            // exception is caught and logged.
            if (!getUserVisibleHint() && mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        } catch (Exception e) {
            Log.d("视频", "setUserVisibleHint: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts again with the current path on every resume.
        if (mVideoView != null)
            mVideoView.play(path);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        if (mVideoView != null)
            mVideoView.reset();
        cancelDismissControlViewTimer();
        cancelProgressTimer();
        super.onDestroy();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
