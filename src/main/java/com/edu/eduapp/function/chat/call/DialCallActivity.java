/*
 * Outgoing-call waiting screen. It shows the callee, keeps the screen on and waits up to thirty
 * seconds for an answer. An answer event forwards the call details to CallingActivity. A refusal,
 * the hang-up button or the timeout ends the wait, and isEnd lets only the first of these take
 * effect. Only the hang-up button and the timeout send a cancel message.
 */
package com.edu.eduapp.function.chat.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.databinding.ActivityDialCallBinding;
import com.edu.eduapp.xmpp.call.JitsistateMachine;
import com.edu.eduapp.xmpp.call.MessageEventCancelOrHangUp;
import com.edu.eduapp.xmpp.call.MessageEventSipPreview;
import com.edu.eduapp.xmpp.call.MessageHangUpPhone;
import com.edu.eduapp.xmpp.common.CallConstants;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单聊拨出的语音/视频通话（邀请消息 100/110 已由聊天页发出）：等待对方接听。
 * 对方接听（MessageEventSipPreview 200/201/202）进入 CallingActivity；对方拒绝（MessageHangUpPhone）、
 * 自己挂断或 30 秒无人接听时发出取消（103/113）并关闭。只有信令，音视频属于设备。
 * extras："isvoice"（语音/视频）或 "isTalk"，"fromuserid"（自己）、"touserid"（对方）、"username"、"meetUrl"
 */
public class DialCallActivity extends BaseActivity {

    /**
     * In milliseconds: 30 * 1000 is thirty seconds.
     */
    private static final long TIME_OUT = 30 * 1000;

    private ActivityDialCallBinding bind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int callType;
    private String fromUserId;
    private String toUserId;
    private String userName;
    private String meetUrl;
    private boolean isEnd = false;

    /**
     * Fires only if no answer, refusal or hang-up has removed it first.
     */
    private final Runnable timeOut = () -> {
        LogUtil.e(DialCallActivity.class, "无人接听，取消通话");
        cancelCall(getString(R.string.not_connected));
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_dial_call;
    }

    @Override
    protected void onCreateViewBefore() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        // isTalk overrides isvoice; with neither extra, the call is audio.
        if (getIntent().getBooleanExtra("isTalk", false)) {
            callType = CallConstants.Talk_Meet;
        } else {
            callType = getIntent().getBooleanExtra("isvoice", true) ? CallConstants.Audio : CallConstants.Video;
        }
        fromUserId = getIntent().getStringExtra("fromuserid");
        toUserId = getIntent().getStringExtra("touserid");
        userName = getIntent().getStringExtra("username");
        meetUrl = getIntent().getStringExtra("meetUrl");
        // Set before the view is built, so the call counts as busy while dialing.
        JitsistateMachine.isInCalling = true;
    }

    @Override
    protected void initView() {
        bind = ActivityDialCallBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The avatar is looked up by the callee's id.
        AvatarHelper.getInstance().displayAvatar(toUserId, bind.callAvatar, true);
        bind.callName.setText(userName);
        bind.callWait.setText(callType == CallConstants.Video ? "正在等待对方接受视频通话..." : "正在等待对方接听...");
        bind.callHangUp.setOnClickListener(v -> cancelCall(getString(R.string.not_connected)));
        // Starts the no-answer countdown once the screen is shown.
        handler.postDelayed(timeOut, TIME_OUT);
    }

    /**
     * 发出取消（语音 103、视频 113）并结束
     */
    private void cancelCall(String content) {
        if (isEnd) return;
        isEnd = true;
        handler.removeCallbacks(timeOut);
        // Video cancels with 113, while audio and talk both use 103. The duration is 0 because no
        // call was connected.
        int type = callType == CallConstants.Video ? 113 : 103;
        EventBus.getDefault().post(new MessageEventCancelOrHangUp(type, toUserId, content, 0));
        JitsistateMachine.reset();
        finish();
    }

    /**
     * 对方已接听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(MessageEventSipPreview event) {
        if (isEnd) return;
        // Only 200, 201 and 202 count as answers; other numbers keep the screen waiting.
        if (event.number != 200 && event.number != 201 && event.number != 202) return;
        isEnd = true;
        handler.removeCallbacks(timeOut);
        // The busy flag is not reset here, because the call continues on CallingActivity with the
        // same type and ids.
        Intent intent = new Intent(this, CallingActivity.class);
        intent.putExtra("type", callType);
        intent.putExtra("fromuserid", fromUserId);
        intent.putExtra("touserid", toUserId);
        intent.putExtra("username", userName);
        // meetUrl is forwarded only when the caller supplied one.
        if (meetUrl != null) {
            intent.putExtra("meetUrl", meetUrl);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 对方拒绝
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUp(MessageHangUpPhone event) {
        // A refusal ends the wait without sending a cancel message back.
        if (isEnd) return;
        isEnd = true;
        handler.removeCallbacks(timeOut);
        showToast("对方已拒绝");
        JitsistateMachine.reset();
        finish();
    }

    /**
     * Back does nothing, so the wait ends only by hang-up, answer, refusal or timeout.
     */
    @Override
    public void onBackPressed() {
        // 只能挂断
    }

    @Override
    protected void onDestroy() {
        // Keeps the timeout from firing and posting a cancel after the screen is gone.
        handler.removeCallbacks(timeOut);
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Lets the @Subscribe handlers receive answer and refusal events.
        return true;
    }
}
