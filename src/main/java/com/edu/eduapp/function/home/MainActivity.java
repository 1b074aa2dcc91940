/*
 * Hosts the app's bottom-tab home screen and keeps the instant-messaging (IM) session, push
 * registration and call screens running while it lives. For a logged-in user, initView registers
 * broadcast receivers, handles any pending push, registers for push, and starts the IM login. A
 * successful loginIm leads to initIMData, which binds the core service, syncs group rooms,
 * refreshes unread badges and may open a chat from the pending push. EventBus subscribers and a
 * private broadcast receiver turn call, meeting, group, lock and sync events into messages sent
 * through coreManager or into activity launches. Network recovery re-runs push registration, the
 * IM login and the profile refresh through again(), and onDestroy tears all of this down.
 */
package com.edu.eduapp.function.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.cas.CasSDK;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.Constants;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.base.PushTipDialog;
import com.edu.eduapp.event.ConfigEvent;
import com.edu.eduapp.event.LockAccountEvent;
import com.edu.eduapp.event.RefreshEvent;
import com.edu.eduapp.event.RefreshMsgEvent;
import com.edu.eduapp.event.SaveServiceEvent;
import com.edu.eduapp.event.UpdateAppStatus;
import com.edu.eduapp.event.UpdateNameEvent;
import com.edu.eduapp.function.MainPresenter;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.function.chat.call.CallingActivity;
import com.edu.eduapp.function.chat.call.InComingCallActivity;
import com.edu.eduapp.function.home.alumni.tab.FragmentAlumni;
import com.edu.eduapp.function.home.personal.account.AccountSafeUtil;
import com.edu.eduapp.function.home.vfx.AlumniIconUtil;
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity;
import com.edu.eduapp.function.home.vinfo.FragmentInfo;
import com.edu.eduapp.function.home.vmsg.FragmentMsg;
import com.edu.eduapp.function.home.vmsg.contact.add.NewFriendActivity;
import com.edu.eduapp.function.home.vmy.FragmentUser;
import com.edu.eduapp.function.home.vservice.main.FragmentMainService;
import com.edu.eduapp.function.home.work.FragmentWork;
import com.edu.eduapp.function.other.BadgeUtils;
import com.edu.eduapp.function.other.webview.CheckUpdate;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.http.bean.CreateImBody;
import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UserDataBody;
import com.edu.eduapp.service.LoginSave;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.third.push.PushExtra;
import com.edu.eduapp.third.push.PushUtil;
import com.edu.eduapp.utils.DensityUtil;
import com.edu.eduapp.utils.DeviceInfoUtil;
import com.edu.eduapp.utils.GrayTheme;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.EventCreateGroupFriend;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.LoginRegisterResult;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.broadcast.TimeChangeReceiver;
import com.edu.eduapp.xmpp.broadcast.UpdateUnReadReceiver;
import com.edu.eduapp.xmpp.broadcast.UserLogInOutReceiver;
import com.edu.eduapp.xmpp.call.JitsistateMachine;
import com.edu.eduapp.xmpp.call.MessageEventCancelOrHangUp;
import com.edu.eduapp.xmpp.call.MessageEventMeetingInvite;
import com.edu.eduapp.xmpp.call.MessageEventMeetingInvited;
import com.edu.eduapp.xmpp.call.MessageEventSipEVent;
import com.edu.eduapp.xmpp.call.MessageHangUpPhone;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.NewFriendDao;
import com.edu.eduapp.xmpp.db.dao.OnCompleteListener2;
import com.edu.eduapp.xmpp.db.dao.UserDao;
import com.edu.eduapp.xmpp.db.dao.login.MachineDao;
import com.edu.eduapp.xmpp.eventbus.MessageEventBG;
import com.edu.eduapp.xmpp.eventbus.MessageSendChat;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.Md5Util;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;
import com.edu.eduapp.xmpp.xmpp.helper.LoginHelper;
import com.edu.pushlib.EDUWXBean;
import com.edu.pushlib.PushInterface;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 *
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * What code the retry handler reacts to; doUserCheck schedules it again after a failed status
     * check.
     */
    private static final int MSG_USER_CHECK = 1;
    /**
     * Upper bound in milliseconds for the retry delay; the handler stops adding to the delay once
     * it reaches this value.
     */
    private static final int RETRY_CHECK_DELAY_MAX = 30000; // 隔多久重试一次
    /**
     * Id of the tab whose fragment is shown; stays 0 until the first changeFragment call, and
     * serves both as that fragment's tag and as the tab to restore when access to a tab is
     * refused.
     */
    private int mCurrtTabId;
    /**
     * Set only when changeFragment creates the messages tab fragment, so updateIMNumData skips the
     * new-friend count until that tab has been opened once.
     */
    private FragmentMsg fragmentMsg;
    @BindView(R.id.rb_mail_list)
    RadioButton rb_mail_list;
    @BindView(R.id.rb_alumni)
    RadioButton rb_alumni;
    @BindView(R.id.main_tab_fx)
    TextView fxMessageNum;
    @BindView(R.id.main_tab_two_tv)
    TextView mTvMessageNum;
    @BindView(R.id.rb_service)
    RadioButton mainService;
    @BindView(R.id.main_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.footGroup)
    RelativeLayout footGroup;
    /**
     * Posts UI work for the room import in updateRoom; onDestroy clears its pending callbacks.
     */
    private final Handler mHandler = new Handler();
    private UpdateUnReadReceiver mUpdateUnReadReceiver = null;
    private UserLogInOutReceiver mUserLogInOutReceiver = null;
    private My_BroadcastReceiver my_broadcastReceiver;
    private TimeChangeReceiver timeChangeReceiver = null;
    private AccountSafeUtil accountSafeUtil;
    /**
     * Grows by 5000 ms on each handled retry message, up to RETRY_CHECK_DELAY_MAX: 0, 5000, 10000
     * … 30000, then stays at 30000.
     */
    private int mRetryCheckDelay = 0;
    /**
     * Handles the retry of the user status check: it lengthens the delay, drops any duplicate
     * queued retry so only one is pending, then checks again.
     */
    private final Handler mUserCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.d(TAG, "handleMessage() called with: msg = [" + msg + "]");
            if (msg.what == MSG_USER_CHECK) {
                if (mRetryCheckDelay < RETRY_CHECK_DELAY_MAX) {
                    mRetryCheckDelay += 5000; // 隔5秒
                }
                // Removing queued copies first keeps a burst of failures from stacking several
                // checks at once.
                mUserCheckHandler.removeMessages(MSG_USER_CHECK);
                doUserCheck();
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });
    /**
     * IM account id used for unread counts and the new-friend check; filled from stored
     * preferences and replaced when checkIm creates an account.
     */
    private String mUserId;
    private boolean initIm = false;   //是否初始化完成
    private boolean initImStatus = false;  //是否初始化完成
    /**
     * Counts failed IM login requests; loginIm stops trying once this reaches 3.
     */
    private int initImCount = 0;   //自动登录xmpp次数
    private boolean select = true;//是否第一次进入
    private long isFirst = 0;//第一次点开导航的时间

    @Override
    protected boolean isBindService() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreateViewBefore() {
        // ADJUST_PAN moves the window instead of resizing it, so the bottom tab bar keeps its
        // place when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    /**
     * Sets up shared state and tabs for every user, then returns early for a user who is not
     * logged in; the push, IM and account-check steps after that check run only for logged-in
     * users.
     */
    @Override
    protected void initView() {
        // Seeds the stored network flag so networkStatus can later compare the old state with the
        // new one.
        ConfigUtil.putBoolean(context, "net_work", NetworkUtils.isNet(this));
        ConfigUtil.putBoolean(context, "calling", false);
        MyApplication.isLogout = false;
        // Receivers are registered before the login check, so onDestroy can always unregister all
        // four.
        initBroadcast();
        mUserId = UserSPUtil.getString(this, "imAccount");
        mRadioGroup.setOnCheckedChangeListener(this);
        // The listener is already attached, so checking the service tab goes through
        // onCheckedChanged and changeFragment while mCurrtTabId is still 0, which adds the service
        // fragment.
        mainService.toggle();
        GrayTheme.setGray(footGroup);
        mCurrtTabId = R.id.rb_service;
        PushTipDialog.Companion.showDialog(getSupportFragmentManager(),context);
        //获取版本,更新
        updateInfo();
        // Runs the ConfigEvent handler directly so the alumni tab icon and title are applied at
        // startup, not only when the event is posted.
        configEvent(new ConfigEvent(3));
        try {
            //初始化cas
            CasSDK.initCasData(null);
        } catch (Exception e) {
        }
        //获取底部tab高度
        mRadioGroup.post(() -> {
            // The activity may be destroyed before the posted runnable runs, leaving the bound
            // view unset.
            if (mRadioGroup == null) {
                return;
            }
            int[] location = new int[2];
            mRadioGroup.getLocationOnScreen(location);
            int y = location[1] + mRadioGroup.getHeight();
            ConfigMMKV.INSTANCE.put("VIEW_HEIGHT", y);
        });
        if (UserSPUtil.notLogin(context)) {
            return;
        }
        UserSPUtil.putBoolean(context, "is_login_out",false);
        //手机登录推送处理
        MyApplication.getInstance().setAppIsActive(true);
        /**
         * 处理推送信息
         */
        pushInfo();
        //注册推送、接入层
        registerPush();
        //自动登录im
        if (TextUtils.isEmpty(UserSPUtil.getString(context, "imAccount"))) {
            MainPresenter mainPresenter = new ViewModelProvider(this).get(MainPresenter.class);
            CreateImBody body = new CreateImBody();
            body.setUserId(getUserId_2());
            body.setRealName(UserSPUtil.getString(context, "userName"));
            mainPresenter.checkIm(body, (aBoolean, o) -> {
                if (aBoolean) {
                    UserSPUtil.putString(context, "imAccount", (String) o);
                    mUserId = (String) o;
                    initIm();
                }
                return null;
            });
        } else {
            initIm();
        }

        // Created only for logged-in users, which is why onDestroy checks it for null.
        accountSafeUtil = new AccountSafeUtil(getSupportFragmentManager(), this);
        accountSafeUtil.setLife(this);
        accountSafeUtil.startCheck();
    }

    /**
     * Starts the IM login and refreshes the unread badges with the current stored status.
     */
    private void initIm() {
        loginIm();
        //更新im信息
        updateIMNumData();
    }

    /**
     * Registers four receivers, each with the same permission string so only senders holding it
     * can deliver; onDestroy unregisters all four.
     */
    private void initBroadcast() {
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.edu.yschuanyin.intent.action.msg_num_update");
        intentFilter.addAction("com.edu.yschuanyin.action.LOGIN_UP_DATA");
        intentFilter.addAction("com.edu.yschuanyin.intent.action.msg_num_update_new_friend");
        intentFilter.addAction("com.edu.yschuanyin.action.msg_num_reset");
        intentFilter.addAction("com.edu.yschuanyin.action.alumni.new.msg");
        intentFilter.addAction("com.edu.yschuanyinCollectionRefresh");
        // Connectivity changes go to UpdateUnReadReceiver along with the unread-count actions.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mUpdateUnReadReceiver = new UpdateUnReadReceiver(this);
        registerReceiver(mUpdateUnReadReceiver, intentFilter, "com.edu.yschuanyin.REGISTER_INFO", null);
        mUserLogInOutReceiver = new UserLogInOutReceiver(this);
        registerReceiver(mUserLogInOutReceiver, LoginHelper.getLogInOutActionFilter(), "com.edu.yschuanyin.REGISTER_INFO", null);
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.edu.yschuanyinping_failed");
        intentFilter1.addAction("com.edu.yschuanyinclosed_on_error_end_document");
        intentFilter1.addAction("com.edu.yschuanyinsync_clean_chat_history");
        intentFilter1.addAction("com.edu.yschuanyinsync_self_data");
        intentFilter1.addAction("com.edu.yschuanyinpush_msg_error");
        // Actions handled by My_BroadcastReceiver below: reconnects, chat-history clearing,
        // profile sync and switching to the messages tab.
        my_broadcastReceiver = new My_BroadcastReceiver();
        registerReceiver(my_broadcastReceiver, intentFilter1, "com.edu.yschuanyin.REGISTER_INFO", null);
        // 注册广播 -- 系统时间改变广播
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter2.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter2.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangeReceiver = new TimeChangeReceiver(this);
        registerReceiver(timeChangeReceiver, intentFilter2, "com.edu.yschuanyin.REGISTER_INFO", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventCancelOrHangUp message) {
        boolean mine = false;
        String fromId = coreManager.getSelf().getUserId();
        ChatMessage chatMessage = new ChatMessage();
        if (message.type == 103) {
            chatMessage.setType(103);
        } else if (message.type == 104) {
            chatMessage.setType(104);
        } else if (message.type == 113) {
            chatMessage.setType(113);
        } else if (message.type == 114) {
            chatMessage.setType(114);
        } else if (message.type == 119) {
            chatMessage.setType(138);
            mine = true;
        } else if (message.type == 120) {
            chatMessage.setType(139);
            mine = true;
        } else if (message.type == 125) {
            chatMessage.setType(125);
            mine = true;
        } else if (message.type == 126) {
            chatMessage.setType(126);
            mine = true;
        } else if (message.type == 129) {
            chatMessage.setType(129);
            mine = true;
        } else if (message.type == 141) {
            chatMessage.setType(141);
            mine = true;
        }
        // The sender fields come from coreManager's current user, so this handler needs a
        // logged-in core.
        chatMessage.setMySend(true);
        chatMessage.setFromUserId(fromId);
        chatMessage.setFromUserName(coreManager.getSelf().getNickName());
        chatMessage.setToUserId(message.toUserId);
        chatMessage.setContent(message.content);
        chatMessage.setTimeLen(message.callTimeLen);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // Packet id is a random UUID with its dashes removed, giving 32 hex characters.
        chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        if (mine) {
            coreManager.sendMucChatMessage(message.toUserId, chatMessage);
        } else {
            // One-to-one messages are stored locally first; listeners are told about a new message
            // only when the insert reports success, and the message is sent either way.
            boolean isInsert = ChatMessageDao.getInstance().saveNewSingleChatMessage(fromId, message.toUserId, chatMessage);
            if (isInsert) {
                ListenerManager.getInstance().notifyNewMesssage(fromId, chatMessage.getFromUserId(), chatMessage, false);
            }
            coreManager.sendChatMessage(message.toUserId, chatMessage);
        }
        // Tells list screens to redraw after either send path.
        MsgBroadcast.broadcastMsgUiUpdate(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventMeetingInvite msg) {
        for (int i = 0; i < msg.meetingList.size(); i++) {
            ChatMessage chatMessage = new ChatMessage();
            int content;
            String Content;
            if (msg.type == 3) {
                content = 120;
                Content = getString(R.string.tip_invite_voice_meeting);
            } else if (msg.type == 4) {
                content = 115;
                Content = getString(R.string.tip_invite_video_meeting);
            } else {
                content = 130;
                Content = getString(R.string.tip_invite_talk_meeting);
            }
            chatMessage.setType(content);
            chatMessage.setContent(Content);
            chatMessage.setFromUserId(coreManager.getSelf().getUserId());
            chatMessage.setFromUserName(coreManager.getSelf().getNickName());
            chatMessage.setMeetingRoomId(msg.roomId);
            chatMessage.setMeetingRoomJid(msg.roomJid);
            chatMessage.setMeetingRoomName(msg.roomName);
            // The meeting id rides in the geographic string field; the MessageEventMeetingInvited
            // handler reads it back from there as meetingId.
            chatMessage.setGeographicStr(msg.meetingId);
            chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
            chatMessage.setToUserId(msg.meetingList.get(i));
            chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
            LogUtil.d(getClass(), "会议邀请消息:" + chatMessage.toJsonString());
            coreManager.sendChatMessage(msg.meetingList.get(i), chatMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventBG message) {
        try {
            if (message.flag) {
                if (!NetworkUtils.isNet(this)) {
                    return;
                }
                //imStatus状态需要是1才行
                if (!coreManager.isLogin() && UserSPUtil.getInt(this, "imStatus") == 1) {
                    coreManager.login();
                }
            } else {
                coreManager.logout();
                MachineDao.getInstance().resetMachineStatus();
            }
        } catch (Exception e) {
            Log.d(TAG, "helloEventBus: " + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickNameChange(UpdateNameEvent event) {
        User self = coreManager.getSelf();
        if (self != null) {
            self.setNickName(event.getNickName());
            coreManager.setSelf(self);
        } else {
            LogUtil.e(getClass(), "user数据为空>>>>>>>>>>>>>>>");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateApp(UpdateAppStatus updateAppStatus) {
        if (updateAppStatus.getStatus() == 2) {

            ActivityManager activityManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }
            Intent newIntent = new Intent(this.getBaseContext(), CallingActivity.class);
            // NEW_TASK is set because the intent is built from the base context, not from the
            // activity.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventCreateGroupFriend eventCreateGroupFriend) {
        String userId = coreManager.getSelf().getUserId();
        String nickName = coreManager.getSelf().getNickName();
        MucRoom mucRoom = eventCreateGroupFriend.getMucRoom();
        // 存储群的各项属性
        MyApplication.getInstance().saveGroupPartStatus(mucRoom.getJid(), mucRoom.getShowRead(), mucRoom.getAllowSendCard()
                , mucRoom.getAllowConference(), mucRoom.getAllowSpeakCourse(), mucRoom.getTalkTime());

        Friend friend = new Friend();
        friend.setOwnerId(userId);
        // For group rows the Friend userId holds the room JID; joinMucChat below and the room
        // queries rely on this.
        friend.setUserId(mucRoom.getJid());// 用以存储群Id
        friend.setNickName(mucRoom.getName());
        friend.setDescription(mucRoom.getDesc());
        friend.setRoomId(mucRoom.getId());
        friend.setRoomCreateUserId(mucRoom.getUserId());
        friend.setChatRecordTimeOut(mucRoom.getChatRecordTimeOut());
        friend.setContent(nickName + " " + getString(R.string.edu_join_group));
        friend.setTimeSend(TimeUtils.sk_time_current_time());
        friend.setRoomFlag(1);
        friend.setStatus(2);
        FriendDao.getInstance().createOrUpdateFriend(friend);

        // Joins with a last-message time of 0, as for a group that has no local history yet.
        coreManager.joinMucChat(friend.getUserId(), 0);
    }

    /**
     * 发送消息事件
     *
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageSendChat event) {
        if (!event.isGroup) {
            coreManager.sendChatMessage(event.toUserId, event.chat);
        } else {
            coreManager.sendMucChatMessage(event.toUserId, event.chat);
        }
    }


    /**
     * 锁定账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockAccount(LockAccountEvent lockAccountEvent) {
        try {
            coreManager.logout();
            MachineDao.getInstance().resetMachineStatus();
            UserSPUtil.putInt(context, "imStatus", 1040304);
            UserSPUtil.putString(context, "imErrorMsg", getString(R.string.edu_contact_error));
            mTvMessageNum.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.d(TAG, "lockAccount: " + e.getMessage());
        }
    }

    /**
     * Runs only while the application has not marked the user status as checked; on failure it
     * queues the next retry with the current delay, and the handler lengthens that delay before
     * calling back here.
     */
    private void doUserCheck() {
        Log.d(TAG, "doUserCheck() called");
        if (!MyApplication.getInstance().mUserStatusChecked) {
            LoginHelper.checkStatusForUpdate(this, coreManager, () -> {
                Log.d(TAG, "onCheckFailed() called");
                mUserCheckHandler.sendEmptyMessageDelayed(MSG_USER_CHECK, mRetryCheckDelay);
            });
        }
    }
    /**
     * 设置未读小标
     */
    public void updateIMNumData() {
        if (UserSPUtil.notLogin(context)) {
            return;
        }
        if (UserSPUtil.getInt(this, "imStatus") == 1) {
            int mMsgNum = FriendDao.getInstance().getMsgUnReadNumTotal(mUserId);
            // 添加新朋友消息数
            int newFriendMsgNum = NewFriendDao.getInstance().getAllFriendUnRead(mUserId);
            int sum = mMsgNum + newFriendMsgNum;
            if (sum > 0) {
                mTvMessageNum.setVisibility(View.VISIBLE);
            } else {
                mTvMessageNum.setVisibility(View.GONE);
            }
            if (fragmentMsg != null) {
                fragmentMsg.setNewFriendMes(newFriendMsgNum);
            }
            BadgeUtils.sendBadegNumber(sum, this);
        }
    }

    /**
     * 设置朋友圈未读数
     */
    public void updateFXNumData(int num) {
        if (num > 0) {
            fxMessageNum.setVisibility(View.VISIBLE);
        } else {
            fxMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().setAppIsActive(false);
        PushInterface.getInstance().removeLisenter();
        ListenerManager.getInstance().reset();
        if (coreManager != null) { // 无论是否登录，断开链接和停止服务都不能少
            //断开 socket 链接
            coreManager.disconnect();
            coreManager.onDestroy();
            // Clearing the reference lets the network callbacks in updateRoom notice the activity
            // is gone and stop.
            coreManager = null;

        }
        if (accountSafeUtil != null) {
            accountSafeUtil.onDestroy();
        }
        CoreService.stopXmppService();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver(mUpdateUnReadReceiver);
        unregisterReceiver(mUserLogInOutReceiver);
        unregisterReceiver(my_broadcastReceiver);
        unregisterReceiver(timeChangeReceiver);
        if (mUserCheckHandler != null) {
            mUserCheckHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        if ((checkedId == R.id.rb_mail_list || checkedId == R.id.rb_my) && UserSPUtil.notAllowAccessTo(context)) {
            group.check(mCurrtTabId);
        } else if (checkedId == R.id.rb_alumni && !AlumniIconUtil.INSTANCE.isOpenAlumni() && UserSPUtil.notAllowAccessTo(context)) {
            group.check(mCurrtTabId);
        } else {
            InputUtil.hideInput(this);
            changeFragment(checkedId);
        }
    }

    /**
     * Shows the fragment for the given tab, reusing the one tagged with the tab id when it exists,
     * hides the previous tab's fragment and restyles the service button. A repeat of the current
     * tab does nothing.
     */
    private void changeFragment(final int id) {
        if (mCurrtTabId == id) {
            return;
        }
        // Arms onClick to swallow the click that caused this switch, so only a later tap on the
        // same tab triggers a refresh.
        select = true;
        if (id == R.id.rb_service) {
            // The selected service tab gets a scale animation, wrap-content height and no text;
            // other tabs give it full height, 12 sp text and extra top padding.
            Animation scale = AnimationUtils.loadAnimation(this, R.anim.tab_main_service_scale);
            scale.setFillAfter(true);
            mainService.startAnimation(scale);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, -2);
            layoutParams.weight = 1F;
            mainService.setLayoutParams(layoutParams);
            mainService.setTextSize(0);
            mainService.setPadding(0, 0, 0, DensityUtil.dip2px(this, 2));
            GrayTheme.setGray(footGroup);
        } else {
            mainService.clearAnimation();
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, -1);
            layoutParams.weight = 1F;
            mainService.setLayoutParams(layoutParams);
            mainService.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mainService.setPadding(0, DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 4));
            GrayTheme.setColor(footGroup);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments are tagged with the tab's resource id as a string, so each tab keeps a single
        // instance across switches.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
        if (fragment == null) {
            switch (id) {
                case R.id.rb_mail_list:
                    fragment = new FragmentMsg();
                    fragmentMsg = (FragmentMsg) fragment;
                    break;
                case R.id.rb_alumni:
                    // The choice between the alumni and work fragment is made only at creation;
                    // later switches reuse the tagged instance even if the flag changes.
                    if (AlumniIconUtil.INSTANCE.isOpenAlumni()) {
                        fragment = new FragmentAlumni();
                    } else {
                        fragment = new FragmentWork();
                    }
                    break;
                case R.id.rb_service:
                    fragment = new FragmentMainService();
                    break;
                case R.id.rb_my:
                    fragment = new FragmentUser();
                    break;
                case R.id.rb_message:
                    fragment = new FragmentInfo();
                    break;
            }
        }

        if (!fragment.isAdded()) {
            ft.add(R.id.main_content, fragment, String.valueOf(id));
        }

        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(String.valueOf(mCurrtTabId));
        if (fragmentByTag != null) {
            ft.hide(fragmentByTag);
        }
        ft.show(fragment);
        // Runs the transaction at once so the tab id below matches what is shown, and does not
        // throw when state was already saved.
        ft.commitNowAllowingStateLoss();
        mCurrtTabId = id;
    }

    /**
     * 通知刷新收藏emoji表情数据(目前没有任何页面监听，需要的时候自行监听并刷新emoji列表)
     */
    public void notifyCollectionList() {
        // Reloads the collected emoji into CoreManager.
        CoreManager.initLocalCollectionEmoji();
    }


    /**
     * Sends the IM login request at most once at a time and, after a response, never again in this
     * activity. Calls while a request is pending, after any response, or after three failed
     * requests return without doing anything.
     */
    private void loginIm() {
        if (!initImStatus && !initIm) {
            if (initImCount < 3) {
                initImStatus = true;
            } else {
                return;
            }
        } else {
            return;
        }
        // Status 1 is stored before the request so screens treat IM as active until the response
        // replaces it with the server's result code.
        UserSPUtil.putInt(context, "imStatus", 1);
        FriendDao.getInstance().checkNewFriend(mUserId);
        //登录成功后初始化数据
        String mdUserId = Md5Util.toMD5(UserSPUtil.getString(this, "userId"));
        Map<String, String> params = new HashMap<>();
        params.put("areaCode", String.valueOf(86));
        params.put("telephone", mdUserId);
        params.put("password", mdUserId);
        params.put("xmppVersion", "1");
        params.put("AppProductVersion", "010401");
        params.put("model", DeviceInfoUtil.getModel());
        params.put("osVersion", DeviceInfoUtil.getOsVersion());
        params.put("serial", DeviceInfoUtil.getIMEI(this));
        String url = coreManager.getConfig().USER_LOGIN;
        HttpUtils.get().url(url).params(params).build().execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {
            @Override
            public void onResponse(ObjectResult<LoginRegisterResult> result) {
                // Any response, success or not, ends the attempts: initIm is set and only onError
                // allows a retry.
                initIm = true;
                initImStatus = false;
                UserSPUtil.putInt(context, "imStatus", result.getResultCode());
                // Result code 1 with a user that LoginHelper accepts starts IM data setup and
                // tells message screens to refresh; if the user is rejected, the server message or
                // a default text is shown.
                if (result.getResultCode() == 1) {
                    if (LoginHelper.setLoginUser(getApplication(),
                            coreManager, mdUserId, mdUserId, result)) {
                        UserSPUtil.putData(context, "imLoginStatus", result.getData());
                        initIMData();
                        EventBus.getDefault().post(new RefreshMsgEvent(1));
                    } else {
                        UserSPUtil.remove(context, "imLoginStatus");
                        //保存状态
                        String message;
                        if (TextUtils.isEmpty(result.getResultMsg())) {
                            message = getString(R.string.tip_incomplete_information);
                        } else {
                            message = result.getResultMsg();
                        }
                        showToast(message);
                    }
                } else {
                    // Code 1040304 stores the contact error text and every other failing code
                    // stores the not-registered text; either way the saved login data is removed.
                    if (result.getResultCode() == 1040304) {
                        UserSPUtil.putString(context, "imErrorMsg", getString(R.string.edu_contact_error));

                    } else {
                        UserSPUtil.putString(context, "imErrorMsg", getString(R.string.not_register_im));
                    }
                    UserSPUtil.remove(context, "imLoginStatus");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Counts toward the three-failure limit and clears the in-flight flag so a later
                // loginIm call can retry.
                initImCount++;
                initImStatus = false;
                UserSPUtil.remove(context, "imLoginStatus");
            }
        });
    }

    /**
     * Needs a successful IM login first, since updateRoom reads the access token from the core's
     * self status without a null check.
     */
    private void initIMData() {

        MyApplication.getInstance().initMulti();

        // The listener logs in once the core reports ready, and skips the login if the activity
        // was destroyed first.
        addCoreStatusListener(() -> {
            if (coreManager != null) {
                coreManager.login();
            }
        });
        coreManager.bindIMService(true, true);
        coreManager.logout();
        //更新room表数据
        updateRoom();
        updateIMNumData();
        // Opens any chat the launch push pointed at, now that friends and rooms can be looked up.
        startChatPage();
        MsgBroadcast.broadcastMsgUiUpdate(this);

    }

    /**
     * 使用该方法来通知服务器校准系统时间
     */
    public void checkTime() {
        if (coreManager.getSelfStatus() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(coreManager.getConfig().GET_CURRENT_TIME)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        TimeUtils.responseTime(result.getCurrentTime());
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("TimeUtils", "校准时间失败", e);
                    }
                });
    }

    /**
     * 登录
     */
    @Deprecated
    public void login() {
        Log.d(TAG, "login() called");
        User loginUser = coreManager.getSelf();
        ContextCompat.startForegroundService(this, CoreService.getIntent(this, loginUser.getUserId(), loginUser.getPassword(), loginUser.getNickName()));
        mUserId = loginUser.getUserId();
        updateIMNumData();
    }


    public void loginOut() {
        Log.d(TAG, "loginOut() called");
    }

    /**
     * Drops any queued status-check retry.
     */
    public void cancelUserCheckIfExist() {
        Log.d(TAG, "cancelUserCheckIfExist() called");
        mUserCheckHandler.removeMessages(MSG_USER_CHECK);
    }

    /**
     * Stops the status-check retries and stores 3 as the application's user status.
     */
    public void login_give_up() {
        Log.d(TAG, "login_give_up() called");
        cancelUserCheckIfExist();
        MyApplication.getInstance().mUserStatus = 3;
    }

    /**
     * ConnectivityManager.CONNECTIVITY_CHANGE操作监听
     */
    public void networkStatus() {
        LogUtil.e(TAG, "网络波动！！！！");
        if (UserSPUtil.notLogin(context)) {
            return;
        }
        boolean netOn = ConfigUtil.getBoolean(context, "net_work");
        ConfigUtil.putBoolean(context, "net_work", NetworkUtils.isNet(this));
        // Compares with the state read before the store above, e.g. stored false and now true
        // triggers the redraw and the reconnect path.
        if (netOn != NetworkUtils.isNet(this)) {
            MsgBroadcast.broadcastMsgUiUpdate(this);
        }
        if (netOn) {
            return;
        }
        //网络恢复，尝试重新连接
        if (NetworkUtils.isNet(context)) {
            int language = LanguageUtil.getLanguage(this);
            CasBean casBean = ConfigUtil.getData(this,"cas_info",CasBean.class);
            // With no cached CAS configuration there is nothing to compare, so no reconnect is
            // attempted.
            if (casBean == null){
                return;
            }
            HttpHelper.getInstance().getCas(language).compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this)).subscribe(new CallBack<Result<CasBean>>() {
                @Override
                public void onSuccess(Result<CasBean> result) {
                    if (result.getStatus() == 1000) {
                        // A changed configuration clears the cached copy and restarts the app; an
                        // unchanged one updates guest mode from the result and reconnects through
                        // again().
                        if (!casBean.equals(result.getResult())){
                            ConfigUtil.remove(context, "cas_info");
                            MyApplication.getInstance().restartApp("程序接入环境变更，请重新启动App！");
                            CasSDK.clearCasCache();
                        }else {
                            ConfigUtil.putBoolean(context, "touristMode", result.getResult().isGuestMode() == 1);
                            LogUtil.e("CallBack", "配置信息未变更 不处理");
                            again();
                        }
                    } else {
                        LogUtil.e("CallBack", "获取配置失败,不处理");
                        again();
                    }
                }

                @Override
                public void onFail(String error) {
                    again();
                }
            });
        }
    }

    /**
     * Re-registers push (a no-op once a token was received), retries the IM login within loginIm's
     * limits, refreshes the stored user profile and posts a SaveServiceEvent. The profile is saved
     * only on status 1000; failures are ignored.
     */
    private void again() {
        int language = LanguageUtil.getLanguage(this);
        registerPush();
        loginIm();
        UserDataBody userDataBody = new UserDataBody(UserSPUtil.getString(this, "keyId"));
        HttpHelper.getInstance().getUserData(language, userDataBody).compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this)).subscribe(new CallBack<Result<LoginBean>>() {
            @Override
            public void onSuccess(Result<LoginBean> result) {
                if (result.getStatus() == 1000) {
                    LogUtil.e("CallBack", "开始更新本地数据！");
                    LoginSave.saveInfo(context, result.getResult(), new Gson());
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
        EventBus.getDefault().post(new SaveServiceEvent(1));
    }

    /**
     * Handles taps on the listed tabs: the tap that switched tabs is swallowed via select, and
     * only a repeat tap on the current tab reaches doubleOnClick. CompoundButton runs the check
     * change, and so changeFragment, before this click listener.
     */
    @OnClick({R.id.rb_message, R.id.rb_mail_list, R.id.rb_my, R.id.rb_alumni})
    public void onClick(View view) {
        if (select) {
            select = false;
            return;
        } else {
            if (mCurrtTabId != view.getId()) {
                return;
            }
        }
        if (view.getId() == R.id.rb_message) {
            doubleOnClick();
        } else if (view.getId() == R.id.rb_mail_list) {
            doubleOnClick();
        } else if (view.getId() == R.id.rb_service) {
            doubleOnClick();
        } else if (view.getId() == R.id.rb_alumni) {
            doubleOnClick();
        }
    }

    /**
     * Posts a refresh at most once per 4000 ms; isFirst starts at 0, so the first repeat tap
     * always posts, and another within four seconds is ignored.
     */
    private void doubleOnClick() {
        if (System.currentTimeMillis() - isFirst > 4000) {
            isFirst = System.currentTimeMillis();
            EventBus.getDefault().post(new RefreshEvent(1));
        }
    }

    /**
     * Exposes the activity's core manager; it is null after onDestroy.
     */
    public CoreManager getCoreManager() {
        return coreManager;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen instead of finishing this activity, so the IM session and
        // services stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the update checker with no update view.
     */
    private void updateInfo() {
        //获取版本
        CheckUpdate check = new CheckUpdate(this, this, getSupportFragmentManager());
        check.setUpdateView(null);
    }
    /**
     * 获取以往聊天列表
     */
    private void updateRoom() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("type", "0");
        params.put("pageIndex", "0");
        params.put("pageSize", "1000");

        HttpUtils.get().url(coreManager.getConfig().ROOM_LIST_HIS)
                .params(params)
                .build()
                .execute(new ListCallback<MucRoom>(MucRoom.class) {
                    @Override
                    public void onResponse(ArrayResult<MucRoom> result) {
                        // The request can finish after onDestroy set coreManager to null, so the
                        // callback stops there; the import callback checks again for the same
                        // reason.
                        if (coreManager == null) {
                            return;
                        }
                        if (result.getResultCode() == 1) {
                            FriendDao.getInstance().addRooms(mHandler, coreManager.getSelf().getUserId(), result.getData(), new OnCompleteListener2() {
                                @Override
                                public void onLoading(int progress, int max) {

                                }

                                @Override
                                public void onCompleted() {
                                    if (coreManager == null) {
                                        return;
                                    }
                                    if (coreManager.isLogin()) {
                                        List<Friend> rooms = FriendDao.getInstance().getAllRooms(coreManager.getSelf().getUserId());
                                        for (int i = 0; i < rooms.size(); i++) {
                                            coreManager.joinMucChat(rooms.get(i).getUserId(), rooms.get(i).getTimeSend());
                                        }
                                    }
                                    MsgBroadcast.broadcastMsgUiUpdate(context);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    /**
     * 清除服务端消息
     */
    private void emptyServerMessage(String toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("type", String.valueOf(0));
        params.put("toUserId", toUserId);
        HttpUtils.get().url(coreManager.getConfig().EMPTY_SERVER_MESSAGE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 同步自己的所有数据
     */
    private void updateSelfData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(coreManager.getConfig().USER_GET_URL)
                .params(params)
                .build()
                .execute(new BaseCallback<User>(User.class) {
                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            User user = result.getData();
                            if (UserDao.getInstance().updateByUser(user)) {
                                coreManager.setSelf(user);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventSipEVent meetingmessage) {
        if (meetingmessage.number == 100 || meetingmessage.number == 110) {
            if (!JitsistateMachine.isInCalling) {
                Intent intent = new Intent(this, InComingCallActivity.class);
                if (meetingmessage.number == 100) {
                    intent.putExtra("Audio_Or_Video_Or_Meet", 1);
                } else {
                    intent.putExtra("Audio_Or_Video_Or_Meet", 2);
                }

                intent.putExtra("fromuserid", meetingmessage.touserid);
                intent.putExtra("touserid", meetingmessage.touserid);
                intent.putExtra("name", meetingmessage.message.getFromUserName());

                if (!TextUtils.isEmpty(meetingmessage.message.getFilePath())) {
                    intent.putExtra("meetUrl", meetingmessage.message.getFilePath());
                }
                intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
                LogUtil.e(MainActivity.class, "Jitsistate 准备初始化!");
                startActivity(intent);
            } else {
                LogUtil.e(MainActivity.class, "Jitsistate 没有释放!");
            }

        } else if (meetingmessage.number == 103 || meetingmessage.number == 113) {
            Log.e("AVI", "收到对方取消协议");
            if (meetingmessage.message.getTimeLen() == 0) {
                EventBus.getDefault().post(new MessageHangUpPhone(meetingmessage.message));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventMeetingInvited msg) {
        if (!JitsistateMachine.isInCalling) {
            Intent intent = new Intent(this, InComingCallActivity.class);
            intent.putExtra("Audio_Or_Video_Or_Meet", msg.type);
            intent.putExtra("fromuserid", msg.message.getMeetingRoomJid());
            intent.putExtra("touserid", msg.message.getFromUserId());
            intent.putExtra("name", msg.message.getFromUserName());
            intent.putExtra("meetingId", msg.message.getGeographicStr());
            intent.putExtra("roomId", msg.message.getMeetingRoomId());
            intent.putExtra("roomName", msg.message.getMeetingRoomName());
            intent.putExtra("isMeeting", true);
            startActivity(intent);
        }
    }



    /**
     * Set only inside the push token callback, so registerPush runs again on each call until a
     * token has arrived.
     */
    private boolean isRegisterPush = false;
    /**
     * Type and payload of the push that opened the app, copied from MyApplication in pushInfo and
     * read again later by startChatPage.
     */
    private String pushType = "";
    private String pushJson = "";

    /**
     * 注册第二代推送
     */
    private void registerPush() {
        if (isRegisterPush) {
            return;
        }
        PushInterface.getInstance().setDebug(false);
        /**
         * 第一步设置推送回调监听
         */
        PushInterface.getInstance().setListener(device_token -> {
            Log.e("PushInterface", "registerPush: " + device_token);
            String userId = UserSPUtil.getString(context, "userId");
            String account = UserSPUtil.getString(context, "tel");
            String sessionId = UserSPUtil.getString(context, "keyId");
            String appId = ConfigUtil.getString(context, "wxAppId");
            isRegisterPush = true;
            if (TextUtils.isEmpty(appId)) {
                PushInterface.getInstance().resgister(CombAppConfig.getCombPushRegister(), userId, "", account, sessionId, null);
            } else {
                EDUWXBean eduWXBean = new EDUWXBean();
                eduWXBean.setWX_IP(appId);
                PushInterface.getInstance().resgister(CombAppConfig.getCombPushRegister(), userId, "", account, sessionId, eduWXBean);
            }
        });
        /**
         * 第二步进行注册操作
         */
        PushInterface.getInstance().registerPush();
    }

    /**
     * 处理推送信息
     */
    private void pushInfo() {
        pushType = MyApplication.getInstance().getPushType();
        pushJson = MyApplication.getInstance().getPushJson();
        LogUtil.e(TAG, "pushInfo: myJson:" + pushJson);
        MyApplication.getInstance().clearPushInfo();
        if (TextUtils.isEmpty(pushType) || TextUtils.isEmpty(pushJson)) {
            return;
        }
        int key = -1;
        switch (pushType) {
            case "1061":
                key = 0;
                break;
            case "1062":
                key = 1;
                break;
            case "105":
                key = 2;
                break;

        }
        switch (key) {
            case 0:
            case 1:

                Gson gson = new Gson();
                PushExtra extra = gson.fromJson(pushJson, PushExtra.class);
                //处理
                PushUtil.subscribeIntent(context, extra);
                break;
            case 2:
                Intent intent = new Intent();
                intent.setClass(context, MsgNtfActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void startChatPage() {
        // Opens the screen for a chat push after IM data is ready: 1031 opens a one-to-one chat,
        // 1032 a group chat, and 104 the new-friend list. Chat pushes need the sender stored as a
        // Friend and stop otherwise.
        if (TextUtils.isEmpty(pushType) || TextUtils.isEmpty(pushJson)) {
            return;
        }
        Gson gson = new Gson();
        PushExtra extra = gson.fromJson(pushJson, PushExtra.class);
        int status = UserSPUtil.getInt(context, "imStatus");
        Friend friend = FriendDao.getInstance().getFriend(getImId(), extra.getFromUser());
        int key = -1;
        Intent intent = new Intent();
        switch (pushType) {
            //消息
            case "1031":
                key = 0;
                break;
            //群聊
            case "1032":
                key = 1;
                break;
            //新的朋友
            case "104":
                key = 2;
                break;
        }
        switch (key) {
            case 0:
                if (friend == null) {
                    return;
                }
                // With an IM status other than 1 the chat cannot open, so the messages tab is
                // selected instead.
                if (status == 1) {
                    intent.setClass(context, ChatActivity.class);
                    intent.putExtra("friend", friend);
                    intent.putExtra("is_notification_bar_coming", true);
                    startActivity(intent);
                } else {
                    //未初始化IM
                    rb_mail_list.toggle();
                }
                break;
            case 1:
                if (friend == null) {
                    return;
                }
                if (status == 1) {
                    intent.setClass(context, MucChatActivity.class);
                    intent.putExtra("userId", friend.getUserId());
                    intent.putExtra("nickName", friend.getNickName());
                    intent.putExtra("is_notification_bar_coming", true);
                    startActivity(intent);
                } else {
                    //未初始化IM
                    rb_mail_list.toggle();
                }
                break;
            case 2:
                intent.setClass(context, NewFriendActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void configEvent(ConfigEvent event) {
        if (event.getType() == 3) {
            Drawable drawableTop = AlumniIconUtil.INSTANCE.getDrawableTop(this);
            if (drawableTop != null) {
                rb_alumni.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            }
            String tabName = ConfigMMKV.INSTANCE.getString("alumni_name_tab", "");
            if (!TextUtils.isEmpty(tabName)) {
                rb_alumni.setText(tabName);
            }
        }
    }

    /**
     * Maps each action registered in initBroadcast to a key and runs its handler; unknown or empty
     * actions do nothing.
     */
    private class My_BroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            int key = -1;
            switch (action) {
                case "com.edu.yschuanyinping_failed":
                    key = 0;
                    break;
                case "com.edu.yschuanyinclosed_on_error_end_document":
                    key = 1;
                    break;
                case "com.edu.yschuanyinsync_clean_chat_history":
                    key = 2;
                    break;
                case "com.edu.yschuanyinsync_self_data":
                    key = 3;
                    break;
                case "com.edu.yschuanyinpush_msg_error":
                    key = 4;
                    break;
            }
            switch (key) {

                // Both reconnect cases use coreManager.autoReconnect; the error-end-document case
                // also sets a global flag first.
                case 0:
                    coreManager.autoReconnect(MainActivity.this);
                    break;

                case 1:
                    Constants.IS_CLOSED_ON_ERROR_END_DOCUMENT = true;
                    coreManager.autoReconnect(MainActivity.this);
                    break;

                case 2:
                    //清空服务器消息
                    String name = intent.getStringExtra("userId");
                    emptyServerMessage(name);
                    FriendDao.getInstance().resetFriendMessage(coreManager.getSelf().getUserId(), name);
                    ChatMessageDao.getInstance().deleteMessageTable(coreManager.getSelf().getUserId(), name);
                    sendBroadcast(new Intent("com.edu.yschuanyinchat_history_empty"));
                    MsgBroadcast.broadcastMsgUiUpdate(getApplicationContext());
                    break;
                case 3:
                    updateSelfData();
                    break;
                // Switches to the messages tab.
                case 4:
                    rb_mail_list.toggle();
                    break;

            }
        }
    }

    public void conflict() {

    }

    public void need_update() {

    }
}
