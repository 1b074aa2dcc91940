/*
 * Turns call and meeting events posted on the EventBus into launches of InComingCallActivity. A
 * single instance is created by init with the application context and registers itself on the
 * default bus when it is constructed. It stays subscribed until release unregisters it and clears
 * the static reference. Both handlers run on the main thread and skip the launch while
 * JitsistateMachine.isInCalling is true, and a cancel event with zero time length is re-posted as
 * a MessageHangUpPhone.
 */
package com.edu.eduapp.function.chat.call;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.xmpp.call.JitsistateMachine;
import com.edu.eduapp.xmpp.call.MessageEventMeetingInvited;
import com.edu.eduapp.xmpp.call.MessageEventSipEVent;
import com.edu.eduapp.xmpp.call.MessageHangUpPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioOrVideoController {
    private Context mContext;
    /**used to only receive call event*/
    private AudioOrVideoController(Context context) {
        mContext = context;
        EventBus.getDefault().register(this);

    }

    /**
     * Shared instance; it is null until the first init and becomes null again when that same
     * instance is released.
     */
    private static AudioOrVideoController instance;

    /**
     * Later calls return the existing instance and ignore the context passed in; storing the
     * application context keeps the controller from holding on to an activity.
     */
    public static AudioOrVideoController init(Context context) {
        if (instance == null) {
            instance = new AudioOrVideoController(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * 来电
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventSipEVent message) {
        // Numbers 100 and 110 open the incoming screen, 103 and 113 are treated as a cancel, and
        // any other number is ignored.
        if (message.number == 100 || message.number == 110) {
            if (!JitsistateMachine.isInCalling) {
                Intent intent = new Intent(mContext, InComingCallActivity.class);
                // Number 100 sets the extra to 1 and number 110 sets it to 2; for example, a 110
                // event opens the screen with Audio_Or_Video_Or_Meet = 2.
                if (message.number == 100) {
                    intent.putExtra("Audio_Or_Video_Or_Meet", 1);
                } else {
                    intent.putExtra("Audio_Or_Video_Or_Meet", 2);
                }
                intent.putExtra("fromuserid", message.touserid);
                intent.putExtra("touserid", message.touserid);
                intent.putExtra("name", message.message.getFromUserName());
                // meetUrl is added only when the message carries a non-empty file path, so
                // otherwise the activity gets no such extra.
                if (!TextUtils.isEmpty(message.message.getFilePath())) {
                    intent.putExtra("meetUrl", message.message.getFilePath());
                }
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a non-activity
                // context.
                intent.addFlags(4 | Intent.FLAG_ACTIVITY_NEW_TASK);

                LogUtil.e(AudioOrVideoController.class, "Jitsistate 准备初始化!");
                mContext.startActivity(intent);
            } else {
                LogUtil.e(AudioOrVideoController.class, "Jitsistate 没有释放!");
            }
        } else if (message.number == 103 || message.number == 113) {
            Log.e("AVI", "收到对方取消协议");
            // Only a cancel with zero time length becomes a hang-up event; a cancel with a
            // non-zero length ends here.
            if (message.message.getTimeLen() == 0) {
                EventBus.getDefault().post(new MessageHangUpPhone(message.message));
            }
        }
    }


    /**
     * 会议邀请
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventMeetingInvited event) {
        // Invites are dropped while a call is in progress; the screen type comes straight from the
        // event, and isMeeting marks this launch as a meeting.
        if (!JitsistateMachine.isInCalling) {
            Intent intent = new Intent(mContext, InComingCallActivity.class);
            intent.putExtra("Audio_Or_Video_Or_Meet", event.type);
            intent.putExtra("fromuserid", event.message.getMeetingRoomJid());
            intent.putExtra("touserid", event.message.getFromUserId());
            intent.putExtra("name", event.message.getFromUserName());
            intent.putExtra("meetingId", event.message.getGeographicStr());
            intent.putExtra("roomId", event.message.getMeetingRoomId());
            intent.putExtra("roomName", event.message.getMeetingRoomName());
            intent.putExtra("isMeeting", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }




    /**
     * Stops delivery to both handlers and clears the static instance so a later init registers anew.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

}
