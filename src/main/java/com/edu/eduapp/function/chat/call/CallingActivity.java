/*
 * Screen for an ongoing call or meeting. It shows a title and the elapsed time, keeps the screen
 * on, and ends the call on the hang-up button or on the peer's end events. The elapsed time comes
 * from a ticking runnable on the main handler, started in initView. hangUp stops it, posts the end
 * message with the duration through EventBus, resets the shared call state and finishes. isEnd
 * lets only the first of these endings take effect.
 */
package com.edu.eduapp.function.chat.call;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.databinding.ActivityCallingBinding;
import com.edu.eduapp.xmpp.call.JitsistateMachine;
import com.edu.eduapp.xmpp.call.MessageHangUpPhone;
import com.edu.eduapp.xmpp.call.MessageEventCancelOrHangUp;
import com.edu.eduapp.xmpp.call.MessageEventSipEVent;
import com.edu.eduapp.xmpp.common.CallConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通话中（单聊语音/视频，或语音/视频会议、对讲）：显示通话时长；挂断时发出结束消息
 * （单聊 104/114 带通话秒数，会议 119/120 发到群）。只有信令，音视频画面属于设备（jitsiView 里只放状态）。
 * extras："type"（1 语音、2 视频、3/4/6 会议）、"fromuserid"、"touserid"（单聊：自己、对方；会议：群 jid、自己）、
 * "roomId"、"meetingId"。没有 extras 的启动（回到通话）保留当前通话。
 */
public class CallingActivity extends BaseActivity {

    private ActivityCallingBinding bind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeText;
    private int type;
    private String fromUserId;
    private String toUserId;
    /**
     * Uses a monotonic clock, so changing the device time does not alter the duration.
     */
    private long startTime;
    /**
     * Set by whichever ending runs first; later hang-up taps or events are ignored.
     */
    private boolean isEnd = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, 125 s shows "02:05". Minutes do not roll over into hours, so 3725 s
            // shows "62:05".
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            timeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            // Reschedules itself every second until it is removed in hangUp, the peer handlers or
            // onDestroy.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_calling;
    }

    @Override
    protected void onCreateViewBefore() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        fromUserId = getIntent().getStringExtra("fromuserid");
        toUserId = getIntent().getStringExtra("touserid");
        // The duration counts from the creation of this screen.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void initView() {
        // When the screen is opened without either id, it closes without touching the shared call
        // flag.
        if (TextUtils.isEmpty(fromUserId) && TextUtils.isEmpty(toUserId)) {
            // 没有正在进行的通话
            finish();
            return;
        }
        // Marks a call as in progress, so CallUtil.isCall reports true until reset.
        JitsistateMachine.isInCalling = true;
        // Binds to the layout returned by setLayout, which is the first child of the content
        // frame.
        bind = ActivityCallingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        // Meeting types pick the video, audio or talk title. Any other type reads as a voice call
        // unless it is Video.
        title.setText(isMeeting() ? (type == CallConstants.Video_Meet ? "视频会议中" : type == CallConstants.Audio_Meet ? "语音会议中" : "对讲中")
                : (type == CallConstants.Video ? "视频通话中" : "语音通话中"));
        panel.addView(title);
        timeText = new TextView(this);
        timeText.setTextColor(Color.WHITE);
        panel.addView(timeText);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> hangUp());
        panel.addView(hangUp);
        bind.jitsiView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // 悬浮（最小化）：回到应用，通话继续
        bind.openFloating.setOnClickListener(v -> moveTaskToBack(true));
        // Uses post rather than postDelayed, so "00:00" shows at once.
        handler.post(tick);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The fields are not reloaded from the new intent, so the running call's type, ids and
        // start time remain.
        super.onNewIntent(intent);
        // 回到正在进行的通话，不重新开始
    }

    private boolean isMeeting() {
        // These three types are meetings; one-to-one voice and video calls are the rest.
        return type == CallConstants.Audio_Meet || type == CallConstants.Video_Meet || type == CallConstants.Talk_Meet;
    }

    private void hangUp() {
        if (isEnd) return;
        isEnd = true;
        handler.removeCallbacks(tick);
        // Whole seconds, truncated: 61.9 s sends 61.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (isMeeting()) {
            // A video meeting sends 120, and audio and talk meetings send 119, addressed to
            // fromUserId, which holds the room for meetings.
            int end = type == CallConstants.Video_Meet ? 120 : 119;
            EventBus.getDefault().post(new MessageEventCancelOrHangUp(end, fromUserId, "", seconds));
        } else {
            // Video sends 114 and anything else sends 104, addressed to the other person.
            int end = type == CallConstants.Video ? 114 : 104;
            EventBus.getDefault().post(new MessageEventCancelOrHangUp(end, toUserId, "", seconds));
        }
        // Clears the shared call state so a new call can start.
        JitsistateMachine.reset();
        finish();
    }

    /**
     * 对方结束了单聊通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUp(MessageHangUpPhone event) {
        // Meetings ignore this event; here they end only through hangUp.
        if (isEnd || isMeeting()) return;
        isEnd = true;
        handler.removeCallbacks(tick);
        JitsistateMachine.reset();
        finish();
    }

    /**
     * 对方挂断（104 语音、114 视频）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeerEnd(MessageEventSipEVent event) {
        if (isEnd || isMeeting()) return;
        // Other signalling numbers are not endings and leave the call running.
        if (event.number != 104 && event.number != 114) return;
        isEnd = true;
        handler.removeCallbacks(tick);
        JitsistateMachine.reset();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back keeps the call running in the background instead of finishing.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick so the handler no longer holds this activity after it is gone.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Enables delivery to the @Subscribe handlers above.
        return true;
    }
}
