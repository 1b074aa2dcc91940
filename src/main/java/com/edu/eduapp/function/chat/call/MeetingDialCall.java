/*
 * Shows the outgoing meeting-call screen, which plays a looping ringtone until the call is
 * answered, hung up, refused as busy, or timed out. initData reads the room, meeting and member
 * list from the launching Intent, puts the user's own id first, schedules a 30-second timeout and
 * starts the ringtone. initView fills the header and a six-column avatar grid. Each way out calls
 * abort to stop the timer and player, and all but the answer path reset JitsistateMachine before
 * finishing. Only a MessageEventSipPreview joins the room over HTTP and hands off to
 * CallingActivity.
 */
package com.edu.eduapp.function.chat.call;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.adapter.MeetingDialCallAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.call.JitsistateMachine;
import com.edu.eduapp.xmpp.call.MessageCallingEvent;
import com.edu.eduapp.xmpp.call.MessageEventCancelOrHangUp;
import com.edu.eduapp.xmpp.call.MessageEventSipPreview;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 会议互动通话
* */
public class MeetingDialCall extends BaseActivity {

    @BindView(R.id.call_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.call_name)
    TextView mTvName;
    @BindView(R.id.tv_meeting_member)
    TextView mTvMemberNum;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * Replaced in initData by the Intent's "meetingMember" list, which then gets the user's own id
     * at index 0.
     */
    private List<String> members = new ArrayList<>();
    //房间id和名称
    private String roomId;
    private String roomJid;
    private String roomName;
    private String meetingId;
    private int mCallType;

    /**
     * Guards against a repeated MessageEventSipPreview joining the room twice or opening a second
     * CallingActivity.
     */
    private boolean isJoin = false;

    private MeetingDialCallAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_meeting_dial_call;
    }

    @Override
    protected void onCreateViewBefore() {
        // Lets the ringing screen appear over the lock screen, wake the display and keep it on
        // while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Translucent status and navigation bars need API 19 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void initData() {
        adapter = new MeetingDialCallAdapter(this);
        members = getIntent().getStringArrayListExtra("meetingMember");
        roomName = getIntent().getStringExtra("roomName");
        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        meetingId = getIntent().getStringExtra("meetingId");
        // Defaults to -1 when the extra is missing; only the value 3 changes which hang-up and
        // timeout codes are posted.
        mCallType = getIntent().getIntExtra("type", -1);
        // Prepends the user's own id, so it shows first in the grid and counts in the member
        // number: 3 invitees give 4.
        members.add(0, getImId());
        adapter.setData(members);
        // First run is 30 s after start. The task calls abort, which cancels this timer, so it
        // fires at most once.
        timer.schedule(timerTask, 1000*30, 1000*30);
        bell();
    }

    @Override
    protected void initView() {
        String avatarUrl = AvatarHelper.getGroupAvatarUrl(roomJid, false);
        GlideUtil.groupCircle(mIvAvatar, context, avatarUrl);

        mTvName.setText(roomName);
        mTvMemberNum.setText(getString(R.string.meeting_member_tag, members.size()));

        // Six avatars per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        LogUtil.d(getClass(), "呼叫页面禁止使用返回按键>>>>>>");
    }

    @OnClick({R.id.call_hang_up})
    protected void onClick(View v) {
        if (v.getId() == R.id.call_hang_up) {
            abort();
            //挂断
            if(mCallType == 3) {
                EventBus.getDefault().post(new MessageEventCancelOrHangUp(129, roomJid, getString(R.string.not_connected), 0));
            } else {
                EventBus.getDefault().post(new MessageEventCancelOrHangUp(141, roomJid, getString(R.string.not_connected), 0));
            }
            // Reset before finishing so the call state machine is idle for the next call.
            JitsistateMachine.reset();
            finish();
        }
    }

    /**
     * Sends an asynchronous GET to JOIN_MEETING with the token, own IM account, room and meeting
     * ids. Result code 1 shows the join-success toast, any other code shows the server message,
     * and a network error shows a generic toast.
     */
    private void addRoom() {
        String url = coreManager.getConfig().JOIN_MEETING;
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("imIds", UserSPUtil.getString(this,"imAccount"));
        params.put("roomId", roomId);
        params.put("meetingId", meetingId);
        params.put("need_secret", "1");
        HttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result.getResultCode() == 1) {
                            showToast(R.string.join_success);
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.net_exception);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetingDialCall(MessageEventSipPreview event) {
        // The flag is set before any other work, so later events are logged and dropped.
        if (isJoin) {
            LogUtil.e(getClass(), "已加入房间中，不能再次执行该方法>>>>>>");
            return;
        }
        isJoin = true;
        abort();
        addRoom();
        // Maps event number 300 to call type 3 and 400 to 4. Any other number leaves 0.
        int type = 0;
        if (event.number == 300) {
            type = 3;
        } else if (event.number == 400) {
            type = 4;
        }

        Intent intent = new Intent(this, CallingActivity.class);
        intent.putExtra("type", type);
        //会议jid
        intent.putExtra("fromuserid", roomJid);
        intent.putExtra("touserid", UserSPUtil.getString(this,"imAccount"));
        intent.putExtra("roomId", roomId);
        intent.putExtra("meetingId", meetingId);
        startActivity(intent);
        finish();
        // Called after finish so the zoom animation replaces the default close transition.
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageCallingEvent message) {
        // Only a type-124 message whose sender equals roomId ends the call. Messages from other
        // senders are ignored.
        if (message.chatMessage.getType() == 124) {//对方忙线中...
            if(message.chatMessage.getFromUserId().equals(roomId)){
                showToast(R.string.tip_opposite_busy_call);
                abort();
                JitsistateMachine.reset();
                finish();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the Timer's thread and switches to the UI thread before touching the player and
     * finishing. On timeout it posts code 125 for call type 3, otherwise 126, with empty text.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(()->{
                abort();
                //挂断
                if(mCallType == 3) {
                    EventBus.getDefault().post(new MessageEventCancelOrHangUp(125, roomJid, "", 0));
                } else {
                    EventBus.getDefault().post(new MessageEventCancelOrHangUp(126, roomJid, "", 0));
                }
                JitsistateMachine.reset();
                finish();
            });
        }
    };

    private Timer timer = new Timer();

    private AssetFileDescriptor mAssetFileDescriptor;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onDestroy() {
        // abort runs again here, so the player is stopped and released however the screen closes.
        // The descriptor opened by bell is closed afterwards.
        abort();
        super.onDestroy();
        try {
            mAssetFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every exit path: it cancels the timeout and frees the player. Any exception from
     * stop is ignored so release still runs.
     */
    private void abort() {
        if (timer != null) {
            timer.cancel();
        }
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
        }
        mediaPlayer.release();
    }

    /**
     * 拨号响铃
     */
    private void bell() {
        try {
            // An asset file is read through its descriptor with start offset and length, because
            // the file sits inside the package rather than as a standalone file.
            mAssetFileDescriptor = getAssets().openFd("dial.mp3");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mAssetFileDescriptor.getFileDescriptor(), mAssetFileDescriptor.getStartOffset(), mAssetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // After the first play ends, the sound restarts with looping on, so later repeats need
            // no listener. An IOException is only printed, leaving the screen silent.
            mediaPlayer.setOnCompletionListener(mp -> {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
