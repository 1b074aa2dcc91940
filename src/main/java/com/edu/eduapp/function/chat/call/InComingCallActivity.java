/*
 * Shows an incoming one-to-one call or meeting invitation over the lock screen and ends it once,
 * through answering, refusing, the timeout or a MessageHangUpPhone event. initData copies the
 * extras into fields and sets JitsistateMachine.isInCalling. initView reads those fields, so
 * initData must run first, and then arms the timeout. Each ending path checks and sets isEnd and
 * removes the pending timeout before acting. Answering starts CallingActivity and leaves the call
 * state set; refusing and a remote cancel reset JitsistateMachine instead.
 */
package com.edu.eduapp.function.chat.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.databinding.ActivityIncomingCallBinding;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.call.JitsistateMachine;
import com.edu.eduapp.xmpp.call.MessageEventCancelOrHangUp;
import com.edu.eduapp.xmpp.call.MessageHangUpPhone;
import com.edu.eduapp.xmpp.common.CallConstants;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * 来电 / 会议邀请：接听后进入 CallingActivity（单聊时先回复接听 102/112）；拒绝时回复 103/113（会议邀请直接关闭）；
 * 对方取消（MessageHangUpPhone）或 30 秒未接时关闭。只有信令，音视频属于设备。
 * extras："Audio_Or_Video_Or_Meet"（1 语音、2 视频、3/4/6 会议）、"fromuserid"、"touserid"、"name"、"meetUrl"，
 * 会议另有 "meetingId"、"roomId"、"roomName"、"isMeeting"
 */
public class InComingCallActivity extends BaseActivity {

    /**
     * Timeout in milliseconds: 30 * 1000 = 30000, so an unanswered screen runs refuse after 30
     * seconds and posts the same refusal as the hang-up button.
     */
    private static final long TIME_OUT = 30 * 1000;

    private ActivityIncomingCallBinding bind;
    /**
     * Bound to the main looper, so the timeout runs on the same thread as the click handlers and
     * the MAIN-mode onHangUp, and the plain isEnd flag is never raced.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int callType;
    private String fromUserId;
    private String toUserId;
    private String name;
    private String meetUrl;
    private String meetingId;
    private String roomId;
    private String roomName;
    private boolean isMeeting;
    /**
     * Makes answer, refuse and onHangUp act at most once. If a tap on answer and the timeout
     * arrive together, whichever runs first sets the flag and the other returns at once.
     */
    private boolean isEnd = false;

    private final Runnable timeOut = () -> refuse();

    @Override
    protected int setLayout() {
        return R.layout.activity_incoming_call;
    }

    @Override
    protected void onCreateViewBefore() {
        // Wakes the screen, keeps it on and shows this activity above the keyguard, so a call can
        // be answered on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void initData() {
        // Falls back to CallConstants.Audio when the caller type extra is missing.
        callType = getIntent().getIntExtra(CallConstants.AUDIO_OR_VIDEO_OR_MEET, CallConstants.Audio);
        fromUserId = getIntent().getStringExtra("fromuserid");
        toUserId = getIntent().getStringExtra("touserid");
        name = getIntent().getStringExtra("name");
        meetUrl = getIntent().getStringExtra("meetUrl");
        meetingId = getIntent().getStringExtra("meetingId");
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        isMeeting = getIntent().getBooleanExtra("isMeeting", false);
        // Set as soon as the screen opens. refuse and onHangUp clear it through
        // JitsistateMachine.reset; answer leaves it set.
        JitsistateMachine.isInCalling = true;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content frame, the view already inflated from setLayout,
        // rather than inflating a second copy of the layout.
        bind = ActivityIncomingCallBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        if (isMeeting) {
            GlideUtil.groupCircle(bind.callAvatar, context, AvatarHelper.getGroupAvatarUrl(fromUserId, true));
            bind.callName.setText(TextUtils.isEmpty(roomName) ? name : roomName);
            // Video_Meet and Audio_Meet get their own labels; any other meeting type falls to the
            // third label.
            String kind = callType == CallConstants.Video_Meet ? "视频会议" : callType == CallConstants.Audio_Meet ? "语音会议" : "对讲";
            bind.callInviteType.setText(name + " 邀请你加入" + kind);
        } else {
            // For one-to-one calls toUserId is the other party. The avatar, the accept message and
            // the refusal all go to it.
            AvatarHelper.getInstance().displayAvatar(toUserId, bind.callAvatar, true);
            bind.callName.setText(name);
            bind.callInviteType.setText(callType == CallConstants.Video ? "邀请你视频通话" : "邀请你语音通话");
        }
        bind.callAnswer.setOnClickListener(this::onClick);
        bind.callHangUp.setOnClickListener(this::onClick);
        // Armed only after the listeners are set, so the countdown matches the time the user can
        // actually respond.
        handler.postDelayed(timeOut, TIME_OUT);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.call_answer) {
            answer();
        } else if (view.getId() == R.id.call_hang_up) {
            refuse();
        }
    }

    private void answer() {
        if (isEnd) return;
        isEnd = true;
        // Removed before the new screen starts, so the timeout cannot later call refuse.
        handler.removeCallbacks(timeOut);
        Intent intent = new Intent(this, CallingActivity.class);
        intent.putExtra("type", callType);
        if (isMeeting) {
            // The join request is sent asynchronously and not awaited. CallingActivity starts
            // whatever the outcome, because the callback only shows a toast.
            joinMeeting();
            intent.putExtra("fromuserid", fromUserId);
            // For meetings "touserid" carries the user's own IM id. In the one-to-one branch the
            // roles are reversed: "fromuserid" is the user's own id and "touserid" is the caller.
            intent.putExtra("touserid", getImId());
            intent.putExtra("roomId", roomId);
            intent.putExtra("meetingId", meetingId);
        } else {
            // 回复接听，对方进入通话
            ChatMessage message = new ChatMessage();
            // A video call answers with 112 and every other type with 102.
            message.setType(callType == CallConstants.Video ? 112 : 102);
            message.setFromUserId(getImId());
            message.setFromUserName(getImName());
            message.setToUserId(toUserId);
            if (!TextUtils.isEmpty(meetUrl)) {
                message.setFilePath(meetUrl);
            }
            // A random UUID with its dashes removed gives a 32-character packet id.
            message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
            message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
            coreManager.sendChatMessage(toUserId, message);
            intent.putExtra("fromuserid", getImId());
            intent.putExtra("touserid", toUserId);
            intent.putExtra("username", name);
        }
        // The meeting URL is passed on in both branches, but only when present.
        if (!TextUtils.isEmpty(meetUrl)) {
            intent.putExtra("meetUrl", meetUrl);
        }
        startActivity(intent);
        // Finishing here means pressing back in the call screen does not return to this
        // invitation.
        finish();
    }

    private void joinMeeting() {
        Map<String, String> params = new HashMap<>();
        // Authenticates with the current session's access token and sends the user's own IM id as
        // "imIds".
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("imIds", getImId());
        params.put("roomId", roomId);
        params.put("meetingId", meetingId);
        params.put("need_secret", "1");
        HttpUtils.get().url(coreManager.getConfig().JOIN_MEETING)
                .params(params)
                .build()
                .execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        // Any result code other than 1 shows the server's message; a successful
                        // join is silent.
                        if (result.getResultCode() != 1) {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only shows a toast; CallingActivity has already been
                        // started by then.
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * 拒接（语音 103、视频 113）；会议邀请不回复
     */
    private void refuse() {
        if (isEnd) return;
        isEnd = true;
        handler.removeCallbacks(timeOut);
        if (!isMeeting) {
            int type = callType == CallConstants.Video ? 113 : 103;
            // Posts a MessageEventCancelOrHangUp with the refusal type, the caller id and the "not
            // connected" text, instead of building the chat message here.
            EventBus.getDefault().post(new MessageEventCancelOrHangUp(type, toUserId, getString(R.string.not_connected), 0));
        }
        // Clears the in-call flag that initData set, so later calls are not treated as busy.
        JitsistateMachine.reset();
        finish();
    }

    /**
     * 对方已取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUp(MessageHangUpPhone event) {
        // Meeting invitations ignore this event, so they close only by answering, refusing or
        // timing out.
        if (isEnd || isMeeting) return;
        isEnd = true;
        handler.removeCallbacks(timeOut);
        JitsistateMachine.reset();
        finish();
    }

    /**
     * Left empty so the back key cannot dismiss the call without an answer or a refusal.
     */
    @Override
    public void onBackPressed() {
        // 只能接听或拒绝
    }

    @Override
    protected void onDestroy() {
        // Removes the timeout again for the case where the activity is destroyed without any
        // ending path running, so refuse cannot fire on a screen that is gone.
        handler.removeCallbacks(timeOut);
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts into EventBus registration, which onHangUp needs to receive cancellations.
        return true;
    }
}
