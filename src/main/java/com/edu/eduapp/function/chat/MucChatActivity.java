/*
 * Runs a group chat screen, including the paired private-message mode used when the friend status
 * is 100. initData looks up the room's friend record and initView then wires the bottom input bar
 * and the message list; initView returns early if no record was found. History pages come from the
 * local database, with server fetches when the database has no more, and every outgoing message
 * goes through sendMessage, which stamps and saves it before it is uploaded or passed to
 * coreManager. loadMembers fetches room settings and then calls getRoomInfo to check membership,
 * mute and role state. ListenerManager callbacks, EventBus subscriptions and a broadcast receiver
 * all change the shared mChatMessages list and then refresh the content view.
 */
package com.edu.eduapp.function.chat;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.Constants;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.dialog.TipsClickDialog;
import com.edu.eduapp.dialog.TipsDialog;
import com.edu.eduapp.event.CloseChatEvent;
import com.edu.eduapp.event.DeleteGroupEvent;
import com.edu.eduapp.event.SendCardEvent;
import com.edu.eduapp.event.UpdataRoomEvent;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.function.chat.listener.EventMoreSelected;
import com.edu.eduapp.function.chat.tools.SendLocationActivity;
import com.edu.eduapp.function.chat.voice.MeetingInviteActivity;
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity;
import com.edu.eduapp.function.home.vmsg.invite.InviteConfirmActivity;
import com.edu.eduapp.function.home.vmsg.room.ProhibitActivity;
import com.edu.eduapp.function.home.vmsg.room.RoomInfoActivity;
import com.edu.eduapp.http.bean.GroupRoomBean;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.tool.ReportTool;
import com.edu.eduapp.utils.HtmlUtils;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.MediaFileUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.video.VideoRecorderActivity;
import com.edu.eduapp.widget.ChatBottomView;
import com.edu.eduapp.widget.ChatContentView;
import com.edu.eduapp.widget.photopicker.SelectModel;
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent;
import com.edu.eduapp.xmpp.audio_x.VoicePlayer;
import com.edu.eduapp.xmpp.bean.EventNotifyByTag;
import com.edu.eduapp.xmpp.bean.EventUploadCancel;
import com.edu.eduapp.xmpp.bean.EventUploadFileRate;
import com.edu.eduapp.xmpp.bean.EventXMPPJoinGroupFailed;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.MsgRoamTask;
import com.edu.eduapp.xmpp.bean.RoomMember;
import com.edu.eduapp.xmpp.bean.VideoFile;
import com.edu.eduapp.xmpp.bean.assistant.GroupAssistantDetail;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.ChatRecord;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.bean.message.MucRoomMember;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.call.MessageEventSipEVent;
import com.edu.eduapp.xmpp.call.MessageEventSipPreview;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.MsgRoamTaskDao;
import com.edu.eduapp.xmpp.db.dao.RoomMemberDao;
import com.edu.eduapp.xmpp.db.dao.VideoFileDao;
import com.edu.eduapp.xmpp.downloader.Downloader;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.AsyncUtils;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.util.StringUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.util.log.FileUtils;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;
import com.edu.eduapp.xmpp.xmpp.helper.FileDataHelper;
import com.edu.eduapp.xmpp.xmpp.helper.PrivacySettingHelper;
import com.edu.eduapp.xmpp.xmpp.helper.UploadEngine;
import com.edu.eduapp.xmpp.xmpp.listener.ChatMessageListener;
import com.edu.eduapp.xmpp.xmpp.listener.MucListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Takes callbacks from four interfaces at once: message-list events, bottom-bar actions, chat
 * message delivery and room changes. The last two come through ListenerManager, which initData
 * joins and onDestroy leaves, so the listeners are live exactly as long as the activity.
 */
public class MucChatActivity extends BaseActivity implements
        ChatContentView.MessageEventListener,
        ChatBottomView.ChatBottomListener,
        ChatMessageListener, MucListener {
    /**
     * onActivityResult switches on these request codes, so each value must stay distinct from the
     * others; REQUEST_CODE_INVITE is the one used for the invite confirmation screen.
     */
    private static final int REQUEST_CODE_INVITE = 895;
    private static final int REQUEST_CODE_PICK_PHOTO = 2;
    private static final int REQUEST_CODE_SELECT_FILE = 7;
    private static final int REQUEST_CODE_SELECT_Locate = 5;
    private static final int REQUEST_CODE_SELECT_VIDEO = 3;
    private static final int REQUEST_CODE_SEND_AT = 13;
    /**
     * Scratch list that synchronizeChatHistory rebuilds on each response; it holds only the
     * records that were newly saved to the database, before they are merged into mChatMessages.
     */
    List<ChatMessage> chatMessages;
    List<String> atUserId = new ArrayList<>();
    @BindView(R.id.chat_bg)
    ImageView mIvChatBg;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.person_num)
    TextView mTvPersonNum;
    @BindView(R.id.img_right2)
    ImageView mIvInfo;
    @BindView(R.id.chat_content_view)
    ChatContentView mChatContentView;
    @BindView(R.id.chat_bottom_view)
    ChatBottomView mChatBottomView;
    @BindView(R.id.replayContent)
    TextView replayContent;
    @BindView(R.id.replayName)
    TextView replayName;
    @BindView(R.id.replayView)
    LinearLayout replayView;
    /**
     * Local friend record for this room; its getUserId() is compared with room jids from events
     * and broadcasts, and its talk time, timeout and group status drive the mute and send guards.
     */
    private Friend mFriend;
    /**
     * Room data from the last successful loadMembers call; it is null until then, and sendAt,
     * inviteMeet and onTipMessageClick return early while it is null.
     */
    private MucRoom mucRoom;
    /**
     * Room id copied from mFriend.getRoomId(); loadMembers and getRoomInfo send it as the roomId
     * parameter, while mUseId is the id messages are addressed to.
     */
    private String roomId;
    private String mLoginUserId;
    private AudioManager mAudioManager;
    private String mLoginNickName;
    private String mNickName;
    /**
     * Conversation id from the launching intent's "userId" extra; messages are sent to it and
     * stored under it, and room events are matched against it.
     */
    private String mUseId;
    private boolean isGroupChat;
    private boolean isSearch;
    /**
     * Exact doubleTimeSend value of the message a search result points to; loadData scrolls to the
     * list entry whose time equals it.
     */
    private double mSearchTime;
    /**
     * Packet id of a message brought in from another conversation; instantChatMessage forwards it
     * once and then sets this to null so a later getRoomInfo does not send it again.
     */
    private String instantMessage;
    private boolean isNotificationComing;
    /**
     * Unread count passed in by the caller; when it is above 20, the first loadData reads 100 rows
     * instead of one page so that the unread messages are on screen.
     */
    private int mNewMsgNum;
    /**
     * This user's own membership as built by update(); isOk treats null as privileged, so before
     * loadMembers returns every permission check passes.
     */
    private RoomMember mRoomMember;
    /**
     * Kept as a field so the room-status broadcast can dismiss the disbanded-room dialog before it
     * queries the room again.
     */
    private TipsClickDialog dialog;
    /**
     * Upload callback shared by sendMessage and onSendAgain. On success it only sends the message,
     * because the message row was already saved. On failure it finds the message by its local
     * database _id, then sets state 2 in memory and in the database so the list can offer a
     * resend.
     */
    private UploadEngine.ImFileUploadResponse mUploadResponse = new UploadEngine.ImFileUploadResponse() {
        @Override
        public void onSuccess(String ownerId, ChatMessage chatMessage) {
            send(chatMessage);
        }

        @Override
        public void onFailure(String ownerId, ChatMessage chatMessage) {
            for (int i = 0; i < mChatMessages.size(); i++) {
                ChatMessage chatMsg = mChatMessages.get(i);
                if (chatMessage.get_id() == chatMsg.get_id()) {
                    chatMsg.setMessageState(2);
                    ChatMessageDao.getInstance().updateMessageSendState(mLoginUserId, mUseId, chatMessage.get_id(), 2);
                    mChatContentView.notifyDataSetInvalidated(false);
                    break;
                }
            }
        }
    };

    /**
     * Receiver registered in initData and unregistered in onDestroy; it handles the actions listed
     * in the intent filter.
     */
    private BroadcastReceiver broadcastReceiver = new MucChatReceiver();
    /**
     * Time cursor in doubleTimeSend units for local paging: each page query asks the database for
     * the messages before this point.
     */
    private double mMinId = 0;
    /**
     * Rows read per local page; loadData and notifyChatAdapter use it, except for the 100-row
     * unread case.
     */
    private int mPageSize = 20;
    /**
     * Last member count shown in the title; a room rename re-renders with it, and it is the
     * fallback for size broadcasts that arrive before mucRoom is set.
     */
    private int mCurrentMemberNum;
    /**
     * Whether older messages may still exist; once it is false the pull-to-refresh header is
     * turned off in loadData and notifyChatAdapter.
     */
    private boolean mHasMoreData = true;
    /**
     * The list shared with ChatContentView through setData, ordered oldest first; older pages are
     * inserted at index 0 and new messages appended, and every change must be followed by a notify
     * call on the view.
     */
    private List<ChatMessage> mChatMessages = new ArrayList<>();
    /**
     * Number of characters the title may show before it is cut; initView raises it from 8 to 10 in
     * status-100 mode.
     */
    private int maxTitle = 8;
    /**
     * Set to false when loadMembers gets result code 404040; after that, reply requests are
     * ignored and updateBannedStatus only switches the bottom bar to alumni mode.
     */
    private boolean supportReplay = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_muc_chat;
    }

    /**
     * Handles the activity being reopened from a search result. It empties the list and turns
     * refresh back on, so loadData takes its first-load path and the search branch reads the
     * matching messages around mSearchTime.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isSearch = intent.getBooleanExtra("isserch", false);
        if (isSearch) {
            mSearchTime = intent.getDoubleExtra("jilu_id", 0);
            if (mChatMessages != null) {
                mChatMessages.clear();
            }
            mHasMoreData = true;
            mChatContentView.setNeedRefresh(true);
            loadData(false);
        }
    }

    @Override
    protected void initData() {
        mLoginUserId = coreManager.getSelf().getUserId();
        mLoginNickName = coreManager.getSelf().getNickName();
        // These registrations are removed in onDestroy; skipping that would leave the listener
        // manager holding a finished activity.
        ListenerManager.getInstance().addChatMessageListener(this);
        ListenerManager.getInstance().addMucListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.edu.yschuanyin.action.CHANGE_MESSAGE_STATE");
        intentFilter.addAction("com.edu.yschuanyinMSG_BACK");
        intentFilter.addAction("com.edu.yschuanyinchat_message_delete");
        intentFilter.addAction("com.edu.yschuanyinshow_more_select_menu");
        intentFilter.addAction("com.edu.yschuanyinchat_history_empty");
        intentFilter.addAction("com.edu.yschuanyinchat_time_out_action");
        intentFilter.addAction("com.edu.yschuanyin.action.disable_group_by_service");
        intentFilter.addAction("com.edu.yschuanyin.action.msg_room_update");
        intentFilter.addAction("com.edu.yschuanyinREFRESH_MANAGER");
        intentFilter.addAction("com.edu.yschuanyin.action.ROLE_CHANGED");
        intentFilter.addAction("com.edu.yschuanyin.action.msg_room_update_get_room_status");
        intentFilter.addAction("com.edu.yschuanyin.action.change.group.name");
        intentFilter.addAction("com.edu.yschuanyin.action.change.group.size");

        // Because a broadcast permission is passed, only senders holding that permission can reach
        // this receiver.
        registerReceiver(broadcastReceiver, intentFilter, "com.edu.yschuanyin.REGISTER_INFO", null);
        if (getIntent() != null) {
            mUseId = getIntent().getStringExtra("userId");
            mNickName = getIntent().getStringExtra("nickName");
            // Defaults to true, so a launch without the extra is treated as a group chat;
            // onNewMessage drops messages whose group flag differs.
            isGroupChat = getIntent().getBooleanExtra("isGroupChat", true);
            isSearch = getIntent().getBooleanExtra("isserch", false);
            if (isSearch) {
                mSearchTime = getIntent().getDoubleExtra("jilu_id", 0);
            }

            instantMessage = getIntent().getStringExtra("messageId");

            isNotificationComing = getIntent().getBooleanExtra("is_notification_bar_coming", false);

            mNewMsgNum = getIntent().getIntExtra("new_msg_number", 0);
        }

        // Without a local friend record the room is treated as gone. The tip passes clearGroup, so
        // confirming deletes the local data and finishes, and initView later returns early because
        // mFriend is null.
        mFriend = FriendDao.getInstance().getFriend(mLoginUserId, mUseId);
        if (mFriend == null) {
            tip(getString(R.string.tip_group_been_disbanded), true);
            return;
        }
        if (mChatContentView != null) {
            // Shows the cached member count right away; updateMemberCount replaces it once the
            // room request returns.
            mChatContentView.setMemberNum(mFriend.getRoomNum());
        }
        roomId = mFriend.getRoomId();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Audio downloads go to a per-user folder: the app directory, then the login user id, then
        // the platform music directory name.
        Downloader.getInstance().init(MyApplication.getInstance().mAppDir + File.separator + mLoginUserId + File.separator + Environment.DIRECTORY_MUSIC);

        // When opened from a notification, the friend is broadcast on the subscript action and the
        // unread badge counter is reset; otherwise the unread messages are only marked read in the
        // local friend table.
        if (isNotificationComing) {
            Intent subscript = new Intent();
            subscript.setPackage("com.edu.yschuanyin");
            subscript.putExtra("friend", mFriend);
            subscript.setAction("com.edu.yschuanyinnotify_msg_subscript");
            sendBroadcast(subscript);
            MsgBroadcast.broadcastMsgNumReset(this);
        } else {
            FriendDao.getInstance().markUserMessageRead(mLoginUserId, mUseId);
        }

        // Clears the stored mention-of-me flag so the conversation list stops showing it once the
        // room is opened.
        if (mFriend.getIsAtMe() != 0) {
            FriendDao.getInstance().updateAtMeStatus(mFriend.getUserId(), 0);
        }

        // 校友私信
        if (mFriend.getStatus() == 100) {
            // Own display name in private mode comes from the saved alumni name. If that is empty,
            // the friend nickname is parsed as JSON: when its userid equals the login id, this
            // user is the sender side and username is used, otherwise tousername. A parse failure
            // leaves the name empty.
            mLoginNickName = UserSPUtil.getString(this, "alumniName");
            if (TextUtils.isEmpty(mLoginNickName)){
                try {
                    GroupRoomBean groupRoomBean = new Gson().fromJson(mFriend.getNickName(), GroupRoomBean.class);
                    if (mLoginUserId.equals(groupRoomBean.getUserid())) {
                        mLoginNickName = groupRoomBean.getUsername();
                    } else {
                        mLoginNickName = groupRoomBean.getTousername();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "initData: 生成私信名称 "+e.getMessage());
                }
            }
            // Private mode has no member count or room info screen, so both are hidden and a
            // report button opens the report picker instead.
            mTvPersonNum.setVisibility(View.GONE);
            mIvInfo.setVisibility(View.GONE);
            findViewById(R.id.img_right3).setVisibility(View.VISIBLE);
            findViewById(R.id.img_right3).setOnClickListener(v -> new ReportTool().showReportPickerView(this, getSupportFragmentManager()));
        }

    }

    @Override
    protected void initView() {
        // initData may have returned before setting anything, so every later step here depends on
        // mFriend being present.
        if (mFriend == null)
            return;
        mChatBottomView.setChatBottomListener(this);
        mChatContentView.setToUserId(mUseId);
        mChatContentView.setRoomId(mFriend.getRoomId());
        mChatContentView.setCurGroup(true, mFriend.getRoomMyNickName());
        mChatContentView.setData(mChatMessages);

        mChatContentView.setChatBottomView(mChatBottomView);
        mChatContentView.setMessageEventListener(this);
        // Pull-down on the list loads older history; passing false makes loadData insert the rows
        // at the top and fall back to server fetches when the database has no more.
        mChatContentView.setRefreshListener(() -> {
            Log.e(TAG, "onRefresh: 加载更多？");
            loadData(false);
        });

        //处理校友圈消息
        if (mFriend.getStatus() == 100){
            // The title becomes the prefix string plus the other party's name, picked the same way
            // as in initData but with the sides swapped; if parsing fails the title falls back to
            // the prefix followed by "XX".
            maxTitle = 10;
            String username;
            try {
                GroupRoomBean groupRoomBean = new Gson().fromJson(mFriend.getNickName(), GroupRoomBean.class);
                if (mLoginUserId.equals(groupRoomBean.getUserid())) {
                    username = getString(R.string.edu_alumni_comefrom)+groupRoomBean.getTousername();
                } else {
                    username =  getString(R.string.edu_alumni_comefrom)+groupRoomBean.getUsername();
                }
                mNickName = username;
            } catch (Exception e) {
                mNickName = getString(R.string.edu_alumni_comefrom) + "XX";
            }
            mChatBottomView.setPrivateMenu();
            String avatarUrl = AvatarHelper.getGroupAvatarUrl(mFriend.getUserId(), true);
            mChatContentView.setPrivate(avatarUrl);
        }

        mChatBottomView.setGroup(true, mFriend.getRoomId(), mFriend.getUserId());

        // Example with maxTitle 8: a 12-character nickname becomes its first 7 characters plus
        // "...", which is 10 characters on screen; setmTvTitle applies the same rule later.
        if (mNickName.length() > maxTitle) {
            String substring = mNickName.substring(0, maxTitle - 1) + "...";
            mTvTitle.setText(substring);
        } else {
            mTvTitle.setText(mNickName);
        }
        // The initial local load runs before the network member request, so cached messages show
        // at once, scrolled to the bottom.
        loadData(true);

        // 获取群成员
        loadMembers(roomId);

        // 获取草稿
        ChatUtils.getDraft(this, mChatBottomView.getmChatEdit(),mLoginUserId,  mFriend.getUserId());
    }

    /**
     * The draft is saved here, before super.finish(), so it is kept whichever path closes the
     * screen: the back button, a dialog, or a close event.
     */
    @Override
    public void finish() {
        // 退出时保存草稿
        if (mFriend != null) {
            ChatUtils.saveMucDraft(this,mFriend.getStatus(), mLoginUserId, mFriend.getUserId(), mChatBottomView.getmChatEdit().getText()
                    .toString().trim(), mChatMessages);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops an ongoing voice recording before teardown so no half-recorded clip is left
        // behind.
        if (mChatBottomView != null) {
            mChatBottomView.recordCancel();
        }
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
        ListenerManager.getInstance().removeChatMessageListener(this);
        ListenerManager.getInstance().removeMucListener(this);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Saves the user id, nickname and group flag under the same keys the launching intent uses.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", mUseId);
        outState.putString("nickName", mNickName);
        outState.putBoolean("isGroupChat", isGroupChat);
    }

    @OnClick({R.id.img_back, R.id.img_right2, R.id.closeReplay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right2:
                Intent intent = new Intent(this, RoomInfoActivity.class);
                intent.putExtra("userId", mUseId);
                // mucRoom is whatever loadMembers last stored, so the info screen receives null if
                // the room request has not returned yet.
                intent.putExtra("mucRoom", mucRoom);
                startActivity(intent);
                break;
            case R.id.closeReplay:
                // Closing the reply bar also clears the stored reply JSON through cancelReplay, so
                // the next text is sent as a plain message.
                replayView.setVisibility(View.GONE);
                cancelReplay();
                break;
        }
    }

    /**
     * Final network step for messages that are already saved: counts the analytics event and hands
     * the message to coreManager for the room id mUseId; it writes nothing to the database.
     */
    private void send(ChatMessage message) {
        if (isAuthenticated()) return;
        TalkingTools.INSTANCE.onEventCount("消息-聊天-群聊");
        coreManager.sendMucChatMessage(mUseId, message);
    }

    /**
     * Starts an automatic reconnect when the user is not logged in and returns false in every
     * case, so callers that test it carry on with the send.
     */
    private boolean isAuthenticated() {
        if (!coreManager.isLogin()) {
            coreManager.autoReconnect(this);
        }
        return false;
    }

    /**
     * Returns true to block an outgoing action. Status 1 (removed from the group) shows a dialog
     * whose OK button leaves the room, deletes the friend record and closes the screen; status 2
     * (group disbanded) shows a tip only.
     */
    private boolean getGroupStatus() {
        if (mFriend.getGroupStatus() == 1) {// 已被踢出群
            TipsDialog mLeaveGroupDialog = new TipsDialog();
            Bundle bundle = new Bundle();
            bundle.putString("text", getString(R.string.edu_you_remove_group));
            mLeaveGroupDialog.setArguments(bundle);
            mLeaveGroupDialog.show(getSupportFragmentManager(), "delete");
            mLeaveGroupDialog.setOkListener(() -> {
                coreManager.exitMucChat(mucRoom.getJid());
                FriendDao.getInstance().deleteFriend(mLoginUserId, mucRoom.getJid());
                finish();
            });
            return true;
        } else if (mFriend.getGroupStatus() == 2) {// 群已被解散
            tip(getString(R.string.tip_disbanded));
            return true;
        }
        return false;
    }

    private void tip(String text) {
        tip(text, false);
    }

    /**
     * Does nothing while the activity is finishing, because showing a fragment dialog then would
     * fail. With clearGroup, confirming deletes the friend record and the message table, posts
     * DeleteGroupEvent for other screens, and finishes.
     */
    private void tip(String text, boolean clearGroup) {
        if (isFinishing())
            return;
        TipsClickDialog tipsClickDialog = new TipsClickDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        tipsClickDialog.setArguments(bundle);
        tipsClickDialog.setListener(() -> {
            if (clearGroup) {
                FriendDao.getInstance().deleteFriend(mLoginUserId, mUseId);
                ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, mUseId);
                EventBus.getDefault().post(new DeleteGroupEvent());
                finish();
            }
            tipsClickDialog.dismiss();
        });
        tipsClickDialog.show(getSupportFragmentManager(), "MucChat");
    }

    private void groupTip(String text) {
        tip(text, true);
    }

    /**
     * True hides or disables card sending in the content view; callers pass true only when cards
     * are not allowed for ordinary members and this user is not privileged.
     */
    private void updateSecret(boolean close) {
        mChatContentView.setSecret(close);
    }

    /**
     * 房间人数反馈
     */
    private void updateMemberCount(int size) {
        // A size of 0 updates the stored count but leaves the old bracketed text in place; the
        // title is redrawn from the friend nickname except in private mode, whose title was built
        // in initView.
        mChatContentView.setMemberNum(size);
        mCurrentMemberNum = size;
        if (size > 0) {
            mTvPersonNum.setText("(" + size + ")");
        }

        if (mFriend.getStatus() == 100) return;
        setmTvTitle(mFriend.getNickName());
    }

    /**
     *@param nickName 传入的title
     *@description 设置title 过长截取
     */
    private void setmTvTitle(String nickName) {
        if (nickName.length() > maxTitle) {
            String substring = nickName.substring(0, maxTitle- 1) + "...";
            mTvTitle.setText(substring);
        } else {
            mTvTitle.setText(nickName);
        }
    }

    /**
     * Counts roles 1 and 2, or a still-unknown membership, as privileged; the upload, card and
     * meeting restrictions on ordinary members are checked against this.
     */
    public boolean isOk() {
        return mRoomMember == null || mRoomMember.getRole() == 1 || mRoomMember.getRole() == 2;
    }

    /**
     * 修改用户权限
     */
    private void onRoleChanged(MucRoomMember mucRoomMember) {
        if (mRoomMember != null) {
            mRoomMember.setRole(mucRoomMember.getRole());
        }

        if (mChatContentView == null) {
            return;
        }
        mChatContentView.setRole(mucRoomMember.getRole());
        updateBannedStatus(mucRoomMember);
        /**
         * 当某个群不允许普通人发名片时，如果当前的用户是普通人 则不能再发送了
         */
        updateSecret(!PreferenceUtils.getBoolean(this, "is_send_card" + mUseId, true) && !isOk());
    }

    /**
     * Order of checks: alumni mode replaces everything; an invisible member gets the invisible
     * hint; otherwise the all-muted flag is applied, but only while the member's all-muted setting
     * is in effect. A personal mute is checked only when all-muted is off.
     */
    private void updateBannedStatus(MucRoomMember mucRoomMember) {
        //来自校友群的禁言处理
        if (!supportReplay) {
            mChatBottomView.setAlumniMsg();
            return;
        }
        boolean allBanned = PreferenceUtils.getBoolean(this, "group_all_shut_up" + mFriend.getUserId(), false);
        if (mRoomMember != null) {
            // 先判断可见性
            if (mRoomMember.isInvisible()) {// 在隐身状态
                mChatBottomView.isBanned(true, R.string.hint_invisible);
            } else {
                //先判断  全员禁言
                mChatBottomView.isAllBanned(allBanned && mRoomMember.isAllBannedEffective());
            }

        } else {
            mChatBottomView.isAllBanned(allBanned);
        }
        if (!allBanned) {// 如果已全员禁言，则不需要判断个人禁言
            setProhibit(mucRoomMember);
        }


    }

    /**
     * 保存群设置，并把群成员（包括自己）存入本地库
     */
    private void update(MucRoom mucRoom) {
        MyApplication.getInstance().saveGroupPartStatus(mucRoom.getJid(),
                mucRoom.getShowRead(), mucRoom.getAllowSendCard(),
                mucRoom.getAllowConference(), mucRoom.getAllowSpeakCourse(),
                mucRoom.getTalkTime());// 保存群开关设置
        PreferenceUtils.putBoolean(MyApplication.getContext(), "is_need_owner_allow_normal_invite_friend"
                + mucRoom.getJid(), mucRoom.getIsNeedVerify() == 1);
        PreferenceUtils.putBoolean(MyApplication.getContext(), "is_allow_normal_send_upload" + mucRoom.getJid(),
                mucRoom.getAllowUploadFile() == 1);
        updateSecret(mucRoom.getAllowSendCard() != 1 && !isOk());// 不允许普通人发名片
        updateMemberCount(mucRoom.getUserSize());
        // 更新列表群清理消息
        mFriend.setChatRecordTimeOut(mucRoom.getChatRecordTimeOut());
        FriendDao.getInstance().updateChatRecordTimeOut(mFriend.getUserId(), mucRoom.getChatRecordTimeOut());
        // Members are turned into RoomMember rows with the remark name used as card name when set.
        // The own entry is built separately from getMember(), kept as mRoomMember and added last;
        // the database writes run in the background.
        final List<RoomMember> memberList = new ArrayList<>();
        for (int i = 0; i < mucRoom.getMembers().size(); i++) {
            RoomMember roomMember = new RoomMember();
            roomMember.setRoomId(mucRoom.getId());
            roomMember.setUserId(mucRoom.getMembers().get(i).getUserId());
            roomMember.setUserName(mucRoom.getMembers().get(i).getNickName());
            if (TextUtils.isEmpty(mucRoom.getMembers().get(i).getRemarkName())) {
                roomMember.setCardName(mucRoom.getMembers().get(i).getNickName());
            } else {
                roomMember.setCardName(mucRoom.getMembers().get(i).getRemarkName());
            }
            roomMember.setRole(mucRoom.getMembers().get(i).getRole());
            roomMember.setCreateTime(mucRoom.getMembers().get(i).getCreateTime());
            memberList.add(roomMember);
        }
        MucRoomMember mucRoomMember = mucRoom.getMember();// 自己单独更新
        RoomMember roomMember = new RoomMember();
        roomMember.setRoomId(mucRoom.getId());
        roomMember.setUserId(mucRoomMember.getUserId());
        roomMember.setUserName(mucRoomMember.getNickName());
        //备注名字
        if (TextUtils.isEmpty(mucRoomMember.getRemarkName())) {
            roomMember.setCardName(mucRoomMember.getNickName());
        } else {
            roomMember.setCardName(mucRoomMember.getRemarkName());
        }
        roomMember.setRole(mucRoomMember.getRole());
        roomMember.setCreateTime(mucRoomMember.getCreateTime());
        mRoomMember = roomMember;
        memberList.add(roomMember);
        AsyncUtils.doAsync(this, t -> {
            for (int i = 0; i < memberList.size(); i++) {
                RoomMemberDao.getInstance().saveSingleRoomMember(mucRoom.getId(), memberList.get(i));
            }
        });
    }

    /**
     * Mute check before anything is stored. A member with role 3, or one whose role is not loaded
     * yet, is muted while the room talk time in seconds is still in the future. For example, a
     * talk time 60 seconds ahead removes the message the caller just added, refreshes the list and
     * shows a toast; a talk time of 0 never mutes.
     */
    private void sendMessage(final ChatMessage message) {
        RoomMember roomMember = RoomMemberDao.getInstance().getSingleRoomMember(mFriend.getRoomId(),
                mLoginUserId);
        if (roomMember != null && roomMember.getRole() == 3) {
            if (mFriend != null && (mFriend.getRoomTalkTime() > (System.currentTimeMillis() / 1000))) {
                mChatMessages.remove(message);
                mChatContentView.notifyDataSetInvalidated(true);
                showToast(R.string.muted);
                return;
            }
        } else if (roomMember == null) { // 房间人员更新还没有返回
            if (mFriend != null && (mFriend.getRoomTalkTime() > (System.currentTimeMillis() / 1000))) {
                mChatMessages.remove(message);
                mChatContentView.notifyDataSetInvalidated(true);
                showToast(R.string.muted);
                return;
            }
        }

        message.setToUserId(mUseId);
        // In group mode the room nickname replaces the sender name, unless it is empty.
        if (isGroupChat) { // 如果为群聊修改显示
            if (!TextUtils.isEmpty(mFriend.getRoomMyNickName())) { // 防止昵称为null
                message.setFromUserName(mFriend.getRoomMyNickName());
            }
        }

        // 群设置了消息保存天数时，计算消息的过期时间
        if (mFriend.getChatRecordTimeOut() == -1 || mFriend.getChatRecordTimeOut() == 0) {
            message.setDeleteTime(-1);
        } else {
            message.setDeleteTime(TimeUtils.sk_time_current_time() + (long) (mFriend.getChatRecordTimeOut() * 24 * 60 * 60));
        }

        // The encryption flag follows the user's privacy setting for each message sent through
        // this path.
        boolean isEnableSecure = PrivacySettingHelper.getPrivacySettings(this).getIsEncrypt() == 1;
        if (isEnableSecure) {
            message.setIsEncrypt(1);
        } else {
            message.setIsEncrypt(0);
        }
        message.setReSendCount(ChatMessageDao.fillReCount(message.getType()));
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // A random UUID with the dashes removed gives a 32-character packet id; send-state
        // updates, upload progress and recalls all find the message by this id.
        message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        message.setGroup(true);
        // The row is saved before uploading, so the upload failure handler and resends have a
        // stored row to update by _id.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, mUseId, message);
        // 语音、图片、视频、文件需要先上传
        if (message.getType() == 3 ||
                message.getType() == 2 ||
                message.getType() == 6 ||
                message.getType() == 9) {
            // The image, voice, video and file types need their file uploaded first, and the
            // upload callback sends them. Messages already marked uploaded, such as collections or
            // forwards, go straight to send.
            if (!message.isUpload()) {
                UploadEngine.uploadImFile(coreManager.getSelfStatus().accessToken, coreManager.getSelf().getUserId(),
                        mUseId, message, mUploadResponse);
            } else {
                send(message);
            }
        } else {
            send(message);
        }
    }

    /**
     * 获取群成员
     */
    private void loadMembers(String roomId) {
        // Requests the room with a page size of 1. Result code 1 with data stores mucRoom and, if
        // this user is still a member, runs update() and then getRoomInfo. 404040 switches to
        // alumni mode without replies, 50505050 shows the disbanded tip, and code 0 with the fixed
        // lock message shows the service-disabled tip.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("pageSize", "1");
        HttpUtils.get().url(coreManager.getConfig().ROOM_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            mucRoom = result.getData();
                            try {
                                // A room with no own member entry means this user was removed:
                                // leave the room, mark group status 1 in the database and offer to
                                // clear the local data.
                                if (mucRoom.getMember() == null) {
                                    coreManager.exitMucChat(mucRoom.getJid());
                                    FriendDao.getInstance().updateFriendGroupStatus(mLoginUserId, mucRoom.getJid(), 1);
                                    groupTip(getString(R.string.edu_you_remove_group));
                                    return;
                                }
                                update(mucRoom);
                                getRoomInfo();
                            } catch (Exception e) {
                                Log.d(TAG, "onResponse: 获取群数据异常 " + e.getMessage());
                            }
                        } else if (result.getResultCode() == 404040) {
                            mChatBottomView.setAlumniMsg();
                            supportReplay = false;
                        } else if (result.getResultCode() == 50505050) {
                            tip(getString(R.string.tip_group_been_disbanded), true);
                        } else if (result.getResultCode() ==0 && "该群组已被锁定！".equals(result.getResultMsg())){ // 群被系统禁用
                            groupTip(getString(R.string.tip_group_disable_by_service));
                        }else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.data_exception);
                    }

                });
    }

    /**
     * Second room request, also called from broadcasts and UpdataRoomEvent. An s value of -1 means
     * disabled by the service; no member entry means removed. Otherwise the room is joined again,
     * the status reset to 0, and talk time and role are saved and applied before any pending
     * forwarded message is sent.
     */
    private void getRoomInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);

        HttpUtils.get().url(coreManager.getConfig().ROOM_GET_ROOM)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            MucRoom room = result.getData();
                            if (room.getS() == -1) {
                                groupTip(getString(R.string.tip_group_disable_by_service));
                                return;
                            }
                            if (room.getMember() == null) { // 已被踢出
                                coreManager.exitMucChat(room.getJid());
                                FriendDao.getInstance().updateFriendGroupStatus(mLoginUserId, room.getJid(), 1);
                                groupTip(getString(R.string.edu_you_remove_group));
                            } else {
                                coreManager.joinMucGroup(mFriend.getUserId());// 再次尝试加入
                                mFriend.setGroupStatus(0);
                                FriendDao.getInstance().updateFriendGroupStatus(mLoginUserId, room.getJid(), 0);
                                FriendDao.getInstance().updateRoomTalkTime(mLoginUserId, room.getJid(), room.getMember().getTalkTime());
                                // Goes through the same callback the listener uses, so the new
                                // talk time lands in mFriend, where sendMessage and isMuted read
                                // it.
                                onMyVoiceBanned(room.getJid(), room.getMember().getTalkTime());// 群禁言
                                RoomMemberDao.getInstance().updateRoomMemberRole(room.getId(), mLoginUserId, room.getMember().getRole());
                                onRoleChanged(room.getMember());
                                instantChatMessage();
                            }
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

    /**
     * 发送从其他会话带入的消息
     */
    private void instantChatMessage() {
        if (!TextUtils.isEmpty(instantMessage)) {
            String fromUserId = getIntent().getStringExtra("fromUserId");
            ChatMessage chatMessage = ChatMessageDao.getInstance().findMsgById(mLoginUserId, fromUserId, instantMessage);
            instantMessage = null;
            boolean normal = PreferenceUtils.getBoolean(this, "is_allow_normal_send_upload" + mUseId, true);
            // 普通成员不允许上传时，普通成员不能分享文件
            if (chatMessage.getType() == 9 && !normal && !isOk()) {
                tip(getString(R.string.tip_cannot_upload));
                return;
            }

            chatMessage.setFromUserId(mLoginUserId);
            chatMessage.setFromUserName(mLoginNickName);
            chatMessage.setToUserId(mFriend.getUserId());
            chatMessage.setUpload(true);
            chatMessage.setMySend(true);
            chatMessage.setIsEncrypt(0);
            chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
            chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));

            mChatMessages.add(chatMessage);
            mChatContentView.notifyDataSetInvalidated(true);
            ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, mFriend.getUserId(), chatMessage);

            send(chatMessage);
        }
    }

    /**
     * 删除服务器端消息
     */
    public void deleteMessage(String packetIds) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("messageId", packetIds);
        params.put("delete", "1");
        params.put("type", "2");

        HttpUtils.get().url(coreManager.getConfig().USER_DEL_CHATMESSAGE)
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
     * 调用摄像头 压缩图片
     */
    private void photograph(File file) {
        Log.e("zq", "压缩前图片路径:" + file.getPath() + "压缩前图片大小:" + (file.length() / 1024) + "KB");
        Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.e("zq", "开始压缩");
            }

            @Override
            public void onSuccess(File compressedFile) {

                Log.e("zq", "压缩成功，压缩后图片位置:" + compressedFile.getPath() + "压缩后图片大小:" + (compressedFile.length() / 1024) + "KB");
                sendImage(compressedFile);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("zq", "压缩失败,原图上传");
                sendImage(file);
            }
        }).launch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventNotifyByTag message) {
        if (TextUtils.equals(message.tag, "GroupAssistant")) {
            if (mChatBottomView != null) {
                mChatBottomView.notifyAssistant();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventXMPPJoinGroupFailed message) {
        if (message.roomJId.equals(mFriend.getUserId())) {
            showToast(R.string.edu_im_error);
            coreManager.joinMucGroup(mFriend.getUserId());// 再次尝试加入
        }
    }

    /**
     * 收到关闭聊天界面的通知时退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEventBus(CloseChatEvent message) {
        // Only close code 1 applies to this screen; other values are for other chat screens.
        if (message.getCloseWho() == 1) {
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(SendCardEvent message) {
        String userId = message.getUserId();
        String userName = message.getUserName();
        if (!TextUtils.isEmpty(userId)) {
            if (!TextUtils.isEmpty(userName)) {
                sendCard(userId, userName, message.getRoles());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingConnect(MessageEventSipEVent eventSipEVent) {
        if (eventSipEVent.number == 114) {
            EventBus.getDefault().post(new MessageEventSipPreview(300, mFriend.getUserId(), true, mFriend));
        } else if (eventSipEVent.number == 115) {
            EventBus.getDefault().post(new MessageEventSipPreview(400, mFriend.getUserId(), true, mFriend));
        }
    }

    //转发,合并转发,删除的一堆逻辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventMoreSelected message) {
        // The target id doubles as a command. The collection and email markers do nothing here;
        // the delete marker removes the selected messages; any other value is a conversation id to
        // forward to, either as one merged message or one message at a time.
        List<ChatMessage> mSelectedChatMessages = new ArrayList<>();
        if (!message.getToUserId().equals("MoreSelectedCollection")) {
            if (!message.getToUserId().equals("MoreSelectedEmail")) {
                //删除
                if (message.getToUserId().equals("MoreSelectedDelete")) {
                    // Each selected message is deleted from the database (the log records whether
                    // that worked) and collected, so its packet id can go to the server and it can
                    // be removed from the list.
                    for (int i = 0; i < mChatMessages.size(); i++) {
                        if (mChatMessages.get(i).isMoreSelected) {
                            if (ChatMessageDao.getInstance().deleteSingleChatMessage(mLoginUserId, mUseId, mChatMessages.get(i))) {
                                Log.e("more_selected", "删除成功");
                            } else {
                                Log.e("more_selected", "删除失败");
                            }
                            mSelectedChatMessages.add(mChatMessages.get(i));
                        }
                    }

                    // Joins packet ids with commas and no trailing comma: ids a, b and c become
                    // "a,b,c".
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < mSelectedChatMessages.size(); i++) {
                        if (i == mSelectedChatMessages.size() - 1) {
                            ids.append(mSelectedChatMessages.get(i).getPacketId());
                        } else {
                            ids.append(mSelectedChatMessages.get(i).getPacketId()).append(",");
                        }
                    }
                    deleteMessage(ids.toString());
                    mChatMessages.removeAll(mSelectedChatMessages);
                } else {
                    //合并转发
                    if (message.isSingleOrMerge()) {
                        // Merge forward: each selected message is turned into JSON and the list of
                        // those strings is encoded as a JSON array, which becomes the content of
                        // one type-85 message titled with the group history string. It is saved
                        // under the target id and sent as a room or a direct message depending on
                        // the event's group flag.
                        List<String> mMergeChatMessages = new ArrayList<>();
                        for (int i = 0; i < mChatMessages.size(); i++) {
                            if (mChatMessages.get(i).isMoreSelected) {
                                mMergeChatMessages.add(mChatMessages.get(i).toJsonString());
                            }
                        }

                        String objectId = JSON.toJSONString(mMergeChatMessages);
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setType(85);
                        chatMessage.setFromUserId(mLoginUserId);
                        chatMessage.setFromUserName(mLoginNickName);
                        chatMessage.setToUserId(message.getToUserId());

                        chatMessage.setContent(objectId);

                        chatMessage.setMySend(true);
                        chatMessage.setReSendCount(0);
                        chatMessage.setSendRead(false);
                        chatMessage.setIsEncrypt(0);                // 是否加密
                        chatMessage.setIsReadDel(0);                // 不显示阅读已焚
                        chatMessage.setObjectId(getString(R.string.group_chat_history));
                        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
                        chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));

                        ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, message.getToUserId(), chatMessage);
                        if (message.isGroupMsg()) {
                            coreManager.sendMucChatMessage(message.getToUserId(), chatMessage);
                        } else {
                            coreManager.sendChatMessage(message.getToUserId(), chatMessage);
                        }

                        // The merged message appears in this screen only when the target is this
                        // same room; for any other target it exists only in that conversation's
                        // data.
                        if (message.getToUserId().equals(mFriend.getUserId())) {
                            mChatMessages.add(chatMessage);
                        }
                    } else {
                        //直接转发
                        for (int i = 0; i < mChatMessages.size(); i++) {
                            if (mChatMessages.get(i).isMoreSelected) {
                                // Single forward re-reads each selected message from the database.
                                // Types 28, 84 and 100–122 are sent as plain text with a
                                // placeholder string. Each copy gets this user as sender, is
                                // marked uploaded so no re-upload happens, and gets a fresh packet
                                // id so it does not collide with the original.
                                ChatMessage chatMessage = ChatMessageDao.getInstance().findMsgById(mLoginUserId, mFriend.getUserId(), mChatMessages.get(i).getPacketId());
                                //转发红包
                                if (chatMessage.getType() == 28) {
                                    chatMessage.setType(1);
                                    chatMessage.setContent(getString(R.string.msg_red_packet));
                                } else if (chatMessage.getType() >= 100 && chatMessage.getType() <= 122) {
                                    chatMessage.setType(1);
                                    chatMessage.setContent(getString(R.string.msg_video_voice));
                                } else if (chatMessage.getType() == 84) {
                                    chatMessage.setType(1);
                                    chatMessage.setContent(getString(R.string.msg_shake));
                                }
                                chatMessage.setFromUserId(mLoginUserId);
                                chatMessage.setFromUserName(mLoginNickName);
                                chatMessage.setToUserId(message.getToUserId());
                                chatMessage.setUpload(true);
                                chatMessage.setMySend(true);
                                chatMessage.setSendRead(false);
                                chatMessage.setIsEncrypt(0);
                                chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
                                chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));

                                mSelectedChatMessages.add(chatMessage);
                            }
                        }

                        for (int i = 0; i < mSelectedChatMessages.size(); i++) {
                            ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, message.getToUserId(), mSelectedChatMessages.get(i));
                            if (message.isGroupMsg()) {
                                coreManager.sendMucChatMessage(message.getToUserId(), mSelectedChatMessages.get(i));
                            } else {
                                coreManager.sendChatMessage(message.getToUserId(), mSelectedChatMessages.get(i));
                            }

                            if (message.getToUserId().equals(mFriend.getUserId())) {
                                mChatMessages.add(mSelectedChatMessages.get(i));
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 刷新权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataRoomInfo(UpdataRoomEvent message) { // 刷新权限
        // Status 0 for this room's jid triggers getRoomInfo, which reloads role, mute and
        // membership.
        if (message.getStatus() == 0 && mFriend.getUserId().equals(message.getJid())) {
            getRoomInfo();
        }
    }


    /**
     * 发送图片类型聊天消息
     */
    public void sendImage(File file) {
        // The guards must pass and the file must exist. FileDataHelper supplies the image width
        // and height, which are stored as location_x and location_y; when it cannot read them the
        // file is refused as unsupported. The message is shown before sendMessage, which may
        // remove it again if this user is muted.
        if (isAuthenticated() || getGroupStatus())
            return;
        if (!file.exists()) {
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-相册照片/视频");
        long fileSize = file.length();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(2);
        chatMessage.setContent("");
        chatMessage.setFromUserName(mLoginNickName);
        chatMessage.setFromUserId(mLoginUserId);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        String filePath = file.getAbsolutePath();
        chatMessage.setFilePath(filePath);
        // The file size is stored as an int, so a size over Integer.MAX_VALUE bytes, about 2 GB,
        // wraps around.
        chatMessage.setFileSize((int) fileSize);

        int[] ints = FileDataHelper.getImageParamByIntsFile(filePath);
        if (ints == null) {
            showToast(R.string.edu_no_support_file);
            return;
        }
        chatMessage.setLocation_x(String.valueOf(ints[0]));
        chatMessage.setLocation_y(String.valueOf(ints[1]));

        mChatMessages.add(chatMessage);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(chatMessage);
    }

    /**
     * 发送视频、小视频类型的聊天消息
     */
    public void sendVideo(File file) {
        // Same flow as sendImage without reading image dimensions and without an analytics count;
        // sendMessage uploads the file before sending.
        if (isAuthenticated() || getGroupStatus())
            return;
        if (!file.exists()) {
            return;
        }

        long fileSize = file.length();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(6);
        chatMessage.setContent("");
        chatMessage.setFromUserName(mLoginNickName);
        chatMessage.setFromUserId(mLoginUserId);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        chatMessage.setFilePath(file.getAbsolutePath());
        chatMessage.setFileSize((int) fileSize);
        mChatMessages.add(chatMessage);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(chatMessage);
    }

    /**
     * 发送文件类型的聊天消息
     */
    public void sendFile(File file) {
        if (isAuthenticated() || getGroupStatus())
            return;
        if (!file.exists()) {
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-文件");
        long fileSize = file.length();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(9);// 文件
        chatMessage.setContent("");
        chatMessage.setFromUserName(mLoginNickName);
        chatMessage.setFromUserId(mLoginUserId);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        String filePath = file.getAbsolutePath();
        // Both the file type name and geographicStr hold the lowercased file name from
        // getFileName, which the file bubble displays.
        chatMessage.setFileTypeName(getFileName(filePath));
        chatMessage.setGeographicStr(getFileName(filePath));
        chatMessage.setFilePath(filePath);
        chatMessage.setFileSize((int) fileSize);

        mChatMessages.add(chatMessage);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(chatMessage);
    }

    /**
     * Returns the text after the last slash, lowercased: "/storage/Docs/Report.PDF" gives
     * "report.pdf". An empty or null path gives "", and a path with no slash is returned whole in
     * lowercase.
     */
    private String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {   // 如果为空
            return "";
        }
        return path.substring(path.lastIndexOf("/") + 1).toLowerCase();
    }

    /**
     * 发送位置地址类型的聊天消息
     */
    public void sendLocate(double lat, double lon, String addressName, String address) {
        // Content is a static map preview URL; note that it puts longitude before latitude, while
        // location_x stores latitude and location_y longitude. The place name goes in objectId and
        // the full address in geographicStr.
        if (isAuthenticated() || getGroupStatus())
            return;
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-位置");
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(4);
        chatMessage.setFromUserName(mLoginNickName);
        chatMessage.setFromUserId(mLoginUserId);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // 高德静态地图作为位置消息的预览图
        String content = "http://restapi.amap.com/v3/staticmap?location=" + lon + "," + lat
                + "&zoom=12&size=600*300&markers=mid,,A:" + lon + "," + lat
                + "&key=" + "YOUR_AMAP_KEY";

        chatMessage.setLocation_x("" + lat);
        chatMessage.setLocation_y("" + lon);
        chatMessage.setContent(content);

        chatMessage.setGeographicStr(address);
        chatMessage.setObjectId(addressName);
        mChatMessages.add(chatMessage);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(chatMessage);
    }

    /**
     * 发送名片类型的聊天消息
     */
    public void sendCard(String userId, String userName, String roles) {
        // objectId holds the card user's id, content the name and geographicStr the roles. The
        // view is refreshed with the variant that does not change the scroll selection.
        if (isAuthenticated() || getGroupStatus())
            return;
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-名片");
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(8);
        chatMessage.setFromUserName(mLoginNickName);
        chatMessage.setFromUserId(mLoginUserId);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        chatMessage.setObjectId(userId);
        chatMessage.setContent(userName);
        chatMessage.setGeographicStr(roles);

        mChatMessages.add(chatMessage);
        mChatContentView.notifyDataSetInvalidatedForSetSelectionInvalid(true);
        sendMessage(chatMessage);
    }


    /**
     * 同步群聊信息
     */
    public void synchronizeChatHistory() {
        // Runs when the database has no messages for this room. Refresh is off during the request.
        // The start time is a per-room stored value in seconds, multiplied by 1000 for
        // milliseconds, the end is now, and the first page holds 20 records.
        mChatContentView.setNeedRefresh(false);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mFriend.getUserId());
        params.put("startTime", String.valueOf(ConfigUtil.getLong(this, roomId) * 1000));
        params.put("endTime", String.valueOf(TimeUtils.sk_time_current_time() * 1000));
        params.put("pageIndex", "0");
        params.put("pageSize", "20");

        HttpUtils.get().url(coreManager.getConfig().GET_CHAT_MSG_MUC)
                .params(params)
                .build()
                .execute(new ListCallback<ChatRecord>(ChatRecord.class) {

                    @Override
                    public void onResponse(ArrayResult<ChatRecord> result) {
                        if (result.getResultCode() != 1) {
                            showToast(result.getResultMsg());
                            refreshFailed();
                        } else {
                            final List<ChatRecord> chatRecordList = result.getData();
                            if (chatRecordList != null && chatRecordList.size() > 0) {
                                new Handler().post(() -> {
                                    chatMessages = new ArrayList<>();
                                    for (int i = 0; i < chatRecordList.size(); i++) {
                                        ChatRecord chatRecord = chatRecordList.get(i);
                                        // Record bodies arrive with quotes escaped as &quot; and
                                        // are restored before being parsed into a ChatMessage.
                                        String json = chatRecord.getBody().replaceAll("&quot;", "\"");
                                        ChatMessage chatMessage = new ChatMessage(json);
                                        if (!TextUtils.isEmpty(chatMessage.getFromUserId())) { // 是否是自己发送的消息
                                            if (chatMessage.getFromUserId().equals(mLoginUserId)) {
                                                chatMessage.setMySend(true);
                                            }
                                        }
                                        chatMessage.setSendRead(true);
                                        chatMessage.setUpload(true);
                                        chatMessage.setUploadSchedule(100);
                                        chatMessage.setMessageState(1);
                                        // Records without a packet id use the server message id,
                                        // or a new UUID when that is empty too, so every message
                                        // has an id for later matching.
                                        if (TextUtils.isEmpty(chatMessage.getPacketId())) {
                                            if (!TextUtils.isEmpty(chatRecord.getMessageId())) {
                                                chatMessage.setPacketId(chatRecord.getMessageId());
                                            } else {
                                                chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll
                                                        ("-", ""));
                                            }
                                        }
                                        // 解密并处理特殊消息,保存服务器发来且本地库不存在的消息
                                        if (ChatMessageDao.getInstance().roamingMessageFilter(chatMessage.getType
                                                ())) {
                                            ChatMessageDao.getInstance().decryptDES(chatMessage);
                                            ChatMessageDao.getInstance().handlerRoamingSpecialMessage(chatMessage);
                                            if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId,
                                                    mFriend.getUserId(), chatMessage)) {
                                                chatMessages.add(chatMessage);
                                            }
                                        }
                                    }
                                    // Adding in reverse and then sorting gives an ascending list
                                    // however the server ordered the page.
                                    for (int i = (chatMessages.size() - 1); i >= 0; i--) {
                                        mChatMessages.add(chatMessages.get(i));
                                    }

                                    // The comparator orders messages by their exact send time.
                                    Comparator<ChatMessage> comparator = (p1, p2) -> Double.compare(p1.getDoubleTimeSend(),
                                            p2.getDoubleTimeSend());
                                    Collections.sort(mChatMessages, comparator);
                                    if (mChatContentView != null) {
                                        mChatContentView.notifyDataSetInvalidated(true);
                                        mChatContentView.setNeedRefresh(true);
                                    }
                                });
                            } else {
                                if (mChatContentView != null) {
                                    mChatContentView.headerRefreshingCompleted();
                                    mChatContentView.setNeedRefresh(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (mChatContentView != null) {
                            mChatContentView.headerRefreshingCompleted();
                            mChatContentView.setNeedRefresh(true);
                        }
                        showToast(R.string.net_exception);
                    }
                });
    }


    /**
     * 获取一段时间内的漫游消息
     */
    private void getNetSingle() {
        Map<String, String> params = new HashMap<>();
        String endTime;
        if (mChatMessages != null && mChatMessages.size() > 0) {
            endTime = String.valueOf((long) (mChatMessages.get(0).getTimeSend() * 1000));
        } else {
            endTime = String.valueOf(TimeUtils.sk_time_current_time() * 1000);
        }

        String startTime;
        MsgRoamTask lastMsgRoamTask = MsgRoamTaskDao.getInstance().getFriendLastMsgRoamTask(mLoginUserId, mFriend
                .getUserId());
        if (lastMsgRoamTask != null) { // 表示本次登录后产生了漫游
            startTime = String.valueOf((long) (lastMsgRoamTask.getStartTime() * 1000));
            endTime = String.valueOf((long) (lastMsgRoamTask.getEndTime() * 1000));
        } else {
            startTime = "1262275200000"; // 开始时间
        }

        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mUseId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageSize", String.valueOf(Constants.MSG_ROMING_PAGE_SIZE));

        HttpUtils.get().url(coreManager.getConfig().GET_CHAT_MSG_MUC)
                .params(params)
                .build()
                .execute(new ListCallback<ChatRecord>(ChatRecord.class) {

                    @Override
                    public void onResponse(ArrayResult<ChatRecord> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            if (result.getResultCode() != 1) {
                                showToast(result.getResultMsg());
                                refreshFailed();
                            } else {
                                List<ChatRecord> chatTotalMessageList = result.getData();
                                long endSendTime = 0;
                                long timesatamp = TimeUtils.sk_time_current_time();
                                if (chatTotalMessageList != null && chatTotalMessageList.size() > 0) {
                                    for (int i = 0; i < chatTotalMessageList.size(); i++) {
                                        ChatRecord chatRecord = chatTotalMessageList.get(i);
                                        String json = chatRecord.getBody().replaceAll("&quot;", "\"");
                                        ChatMessage chatMessage = new ChatMessage(json);
                                        // Messages whose deleteTime is above 1 and already past
                                        // are skipped before endSendTime is set, so the roam task
                                        // cursor only moves past messages that were kept.
                                        if (chatMessage.getDeleteTime() > 1 && chatMessage.getDeleteTime() < timesatamp) {// 如果已过期
                                            continue;
                                        }
                                        endSendTime = chatMessage.getTimeSend();

                                        if (!TextUtils.isEmpty(chatMessage.getFromUserId())) { // 是否是自己发送的消息
                                            if (chatMessage.getFromUserId().equals(mLoginUserId)) {
                                                chatMessage.setMySend(true);
                                            }
                                        }

                                        chatMessage.setSendRead(true);
                                        chatMessage.setUpload(true);
                                        chatMessage.setUploadSchedule(100);
                                        chatMessage.setMessageState(1);
                                        if (TextUtils.isEmpty(chatMessage.getPacketId())) {
                                            if (!TextUtils.isEmpty(chatRecord.getMessageId())) {
                                                chatMessage.setPacketId(chatRecord.getMessageId());
                                            } else {
                                                chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll
                                                        ("-", ""));
                                            }
                                        }
                                        // 保存服务器发来且本地库不存在的消息
                                        if (ChatMessageDao.getInstance().roamingMessageFilter(chatMessage.getType
                                                ())) {
                                            ChatMessageDao.getInstance().saveRoamingChatMessage(mLoginUserId,
                                                    mFriend.getUserId(), chatMessage);
                                        }
                                    }

                                    // A full page means the server may have more: with page size
                                    // N, N records gives true and N − 1 gives false.
                                    mHasMoreData = chatTotalMessageList.size() == Constants.MSG_ROMING_PAGE_SIZE;

                                } else {
                                    mHasMoreData = false;
                                    if (mChatContentView != null) {// 加载完毕，或者加载失败后，需要隐藏头布局
                                        mChatContentView.headerRefreshingCompleted();
                                        mChatContentView.setNeedRefresh(false);
                                    }
                                }

                                // A roam task keeps paging on. A full page moves the task's end
                                // back to the last kept message's time so the next fetch continues
                                // from there; a short page means the window has been fully fetched
                                // and the task is deleted.
                                if (lastMsgRoamTask != null) {
                                    mHasMoreData = true;
                                    // 如果加载的消息小于服务器设置的一页的消息数，说明漫游消息已经全部拉取完毕
                                    if (chatTotalMessageList != null && chatTotalMessageList.size() ==
                                            Constants.MSG_ROMING_PAGE_SIZE) {
                                        MsgRoamTaskDao.getInstance().updateMsgRoamTaskEndTime(mLoginUserId,
                                                lastMsgRoamTask.getUserId(), lastMsgRoamTask.getTaskId(),
                                                endSendTime);
                                    } else {
                                        MsgRoamTaskDao.getInstance().deleteMsgRoamTask(mLoginUserId,
                                                lastMsgRoamTask.getUserId(), lastMsgRoamTask.getTaskId());
                                    }
                                }
                                notifyChatAdapter();

                            }
                        } else {
                            showToast(R.string.data_exception);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.edu_loading_failed);
                        refreshFailed();
                    }

                });
    }

    /**
     * Sets mHasMoreData back to true so the next pull tries the server again, and puts the refresh
     * header back to idle.
     */
    private void refreshFailed() {// 加载失败或者执行一次拉取后，下次上拉还需要执行检查是否漫游消息
        mHasMoreData = true;// 仅仅代表是否需要调用拉取漫游消息的逻辑
        if (mChatContentView != null) {
            mChatContentView.headerRefreshingCompleted();
            mChatContentView.setNeedRefresh(true);
        }
    }

    /**
     * Sets mMinId to the oldest shown message, or now when the list is empty, and reads one
     * database page older than it. Each row is inserted at index 0, so a page that comes back
     * newest first ends up oldest first above the existing messages.
     */
    private void notifyChatAdapter() {
        if (mChatMessages.size() > 0) {
            mMinId = mChatMessages.get(0).getDoubleTimeSend();
        } else {
            mMinId = TimeUtils.sk_time_current_time_double();
        }

        List<ChatMessage> messageList = ChatMessageDao.getInstance().getOneGroupChatMessages(mLoginUserId, mFriend.getUserId(),
                mMinId, mPageSize);
        ChatMessage chatMessage;
        for (int i = 0; i < messageList.size(); i++) {
            chatMessage = messageList.get(i);
            mChatMessages.add(0, chatMessage);
        }
        // An empty page ends paging: the refresh header is hidden and disabled, and mHasMoreData
        // is cleared.
        if (messageList.size() == 0) {
            mHasMoreData = false;
            if (mChatContentView != null) {
                mChatContentView.headerRefreshingCompleted();
                mChatContentView.setNeedRefresh(false);
            }
        }

        if (mChatContentView != null) {
            mChatContentView.notifyDataSetAddedItemsToTop(messageList.size());
            mChatContentView.headerRefreshingCompleted();
        }
        if (!mHasMoreData) { // 没有更多数据了，则不需要下拉控件生效
            if (mChatContentView != null) {
                mChatContentView.setNeedRefresh(false);
            }
        }
    }

    // 加载本地聊天记录，并在内存中保存
    private void loadData(final boolean scrollToBottom) {

        // 如果当前还没有产生属于自己的消息时，mChatMessages为空，那么需要获取第一条漫游消息的起始时间，以显示本次登录后的漫游
        boolean hasRomingSingle = false;
        if (mChatMessages.size() <= 0) {
            hasRomingSingle = true;
            ChatMessage lastChatMessage = ChatMessageDao.getInstance().getLastChatMessage(mLoginUserId, mFriend
                    .getUserId());
            if (lastChatMessage == null) { // 表示在本地没有加载到该会话的任何消息
                synchronizeChatHistory();
                return;
            } else if (lastChatMessage.getTimeSend() != 0) {// 如果当前最后一条数据存在
                mMinId = lastChatMessage.getDoubleTimeSend() + 1;
            } else {
                mMinId = TimeUtils.sk_time_current_time_double();
            }
        } else {
            // Later pages continue from the oldest message currently shown.
            mMinId = mChatMessages.get(0).getDoubleTimeSend();// 在查询加载更多信息，是基于第一条数据上进行的
        }

        List<ChatMessage> messageList;
        if (isSearch) {
            messageList = ChatMessageDao.getInstance().searchMessagesByTime(mLoginUserId, mFriend.getUserId(),
                    mSearchTime);
        } else if (hasRomingSingle && mNewMsgNum > 20) {
            messageList = ChatMessageDao.getInstance().getOneGroupChatMessages(mLoginUserId, mFriend.getUserId(),
                    mMinId, 100); // 加载到新消息页面
        } else {
            messageList = ChatMessageDao.getInstance().getOneGroupChatMessages(mLoginUserId, mFriend.getUserId(),
                    mMinId, mPageSize);
        }

        if (messageList != null && messageList.size() > 0) {
            // The rows are applied through View.post, so the list changes on the UI thread after
            // pending layout. Rows with deleteTime 0 or below, or not yet past, are kept; expired
            // rows are dropped without being deleted from the database.
            mTvTitle.post(() -> {
                long currentTime = TimeUtils.sk_time_current_time();
                for (int i = 0; i < messageList.size(); i++) {
                    ChatMessage message = messageList.get(i);
                    if (message.getDeleteTime() <= 0 || message.getDeleteTime() >= currentTime) {
                        mChatMessages.add(0, message);
                    }
                }

                // Search mode runs once. Among the loaded messages, the last one whose time equals
                // mSearchTime exactly becomes the position to show, and position 0 is used when
                // none matches.
                if (isSearch) {
                    isSearch = false;
                    int position = 0;
                    for (int i = 0; i < mChatMessages.size(); i++) {
                        if (mChatMessages.get(i).getDoubleTimeSend() == mSearchTime) {
                            position = i;
                        }
                    }
                    mChatContentView.notifyDataSetInvalidated(position);
                } else {
                    if (scrollToBottom) {
                        mChatContentView.notifyDataSetInvalidatedForSetSelectionInvalid(true);
                    } else {
                        mChatContentView.notifyDataSetAddedItemsToTop(messageList.size());
                    }
                }

                mChatContentView.headerRefreshingCompleted();
                if (!mHasMoreData) { // 没有更多数据了，则不需要下拉控件生效
                    mChatContentView.setNeedRefresh(false);
                }
            });
        } else { // 本地没有更多消息时拉取漫游消息
            // When the database has no more rows, only a pull request (scrollToBottom false) goes
            // to the server; the first load just leaves the list as it is.
            if (!scrollToBottom) {
                getNetSingle();
            }
        }
    }


    /**
     * 邀请会议
     */
    private void inviteMeet(int type) {
        if (getGroupStatus()) {
            return;
        }

        if (mucRoom == null) {
            return;
        }
        boolean isAllowMeeting = PreferenceUtils.getBoolean(this, "is_allow_normal_conference" + mFriend.getUserId
                (), true);
        Intent intent = new Intent(this, MeetingInviteActivity.class);
        intent.putExtra("roomId", mucRoom.getId());
        intent.putExtra("roomJid", mucRoom.getJid());
        intent.putExtra("roomUserId", mucRoom.getUserId());
        intent.putExtra("roomName", mucRoom.getName());
        intent.putExtra("type", type);

        if (!isAllowMeeting && !isOk()) {
            tip(getString(R.string.tip_group_manager_close_conference_features));
        } else {
            if (coreManager.isLogin()) {
                startActivity(intent);
            } else {
                coreManager.relogin();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results marked OK are handled here; cancelled results and all others go to the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_PHOTO:
                    // Picked paths are split: video files are sent one by one with sendVideo, and
                    // the remaining images go to album with the flag for sending originals.
                    if (data != null) {
                        // 是否发送原图
                        boolean select_result_Original = data.getBooleanExtra("select_result_Original", false);
                        List<String> paths = data.getStringArrayListExtra("select_result");
                        ArrayList<String> photos = new ArrayList<>();
                        if (paths == null) {
                            return;
                        }

                        for (String path : paths) {
                            if (MediaFileUtil.isVideoFileType(path)) {
                                sendVideo(new File(path));
                            } else {
                                photos.add(path);
                            }
                        }
                        album(photos, select_result_Original);

                    } else {
                        showToast(R.string.c_photo_album_failed);
                    }
                    break;
                case REQUEST_CODE_SELECT_Locate:
                    double latitude = data.getDoubleExtra("latitude", 0);// 纬度
                    double longitude = data.getDoubleExtra("longitude", 0);// 经度
                    String addressName = data.getStringExtra("address");
                    String address = data.getStringExtra("geographicStr");
                    // A location is sent only when latitude and longitude are both non-zero and a
                    // place name exists; otherwise the user is asked to turn on location.
                    if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(addressName)) {
                        sendLocate(latitude, longitude, addressName, address);
                    } else {
                        showToast(R.string.please_open_location);
                    }
                    break;
                // 如果是采集到的视频
                case REQUEST_CODE_SELECT_VIDEO:
                    if (data == null) {
                        return;
                    }
                    String videoListStr = data.getStringExtra("video_list");
                    // The recorder returns its clips as a JSON array; clips with an empty path or
                    // no file are logged and skipped, and each remaining clip is sent separately.
                    List<VideoFile> video_list = JSON.parseArray(videoListStr, VideoFile.class);
                    if (video_list == null || video_list.size() == 0) {
                        LogUtil.e(MucChatActivity.class, "选择列表为空");
                        return;
                    }
                    for (VideoFile videoFile : video_list) {
                        String videoPath = videoFile.getFilePath();
                        if (TextUtils.isEmpty(videoPath)) {
                            LogUtil.e(MucChatActivity.class, "文件路径为空");
                            continue;
                        }
                        File file = new File(videoPath);
                        if (!file.exists()) {
                            LogUtil.e(MucChatActivity.class, "创建文件失败");
                            continue;
                        }
                        sendVideo(file);
                    }

                    break;
                case REQUEST_CODE_INVITE:
                    if (data != null && data.getExtras() != null) {
                        String messageId = data.getStringExtra("messageId");
                        String modifyBodyText = "";
                        // A confirmed invite is found by packet id, marked downloaded
                        // (onTipMessageClick reads this as already handled), and its to-confirm
                        // text is replaced by the confirmed text; the same change is then saved to
                        // the database.
                        for (ChatMessage mChatMessage : mChatMessages) {
                            if (mChatMessage.getPacketId().equals(messageId)) {
                                mChatMessage.setDownload(true);
                                modifyBodyText = mChatMessage.getContent().replace(getString(R.string.to_confirm), getString(R.string.has_confirm));
                                mChatMessage.setContent(modifyBodyText);
                                break;
                            }
                        }

                        ChatMessageDao.getInstance().updateGroupInvite(mLoginUserId, mFriend.getUserId(), messageId, true, modifyBodyText);
                        mChatContentView.notifyDataSetInvalidated(false);
                    }
                    break;
                case REQUEST_CODE_SEND_AT:
                    int type = data.getIntExtra("type", -1);
                    String sendAll = getString(R.string.at_all_member);
                    SpannableString atAll = null;
                    RoomMemberBean.MembersBean membersBean = (RoomMemberBean.MembersBean) data.getSerializableExtra("selectMember");
                    // Type 0 means @all: the whole input is replaced by the highlighted
                    // all-members text. Otherwise the member name and a space are appended to the
                    // current text, and the "@name " part is highlighted.
                    if (type == 0) {
                        //发送@所有人消息时 用@所有成员替换输入框内容
                        atAll = StringUtils.matcherSearchTitle(Color.parseColor("#63B8FF"), sendAll, sendAll);
                        mChatBottomView.getmChatEdit().setText(atAll);
                    } else {
                        if (membersBean == null)
                            return;
                        String contentText = mChatBottomView.getmChatEdit().getText().toString();
                        String at = "@" + membersBean.baseInfo.name + " ";
                        String replaceContentText = contentText + membersBean.baseInfo.name + " ";
                        atUserId.add(membersBean.baseInfo.imId);

                        //如果文本中包含@所有成员，则将其替换
                        if (replaceContentText.contains(sendAll)) {
                            atUserId.clear();
                            atUserId.add(membersBean.baseInfo.imId);// 点击@所有人后又要@人，把所有人去掉
                            replaceContentText = at;//字符串替换
                        }
                        atAll = StringUtils.matcherSearchTitle(Color.parseColor("#63B8FF"), replaceContentText, at);
                        mChatBottomView.getmChatEdit().setText(atAll);
                    }

                    break;
                case REQUEST_CODE_SELECT_FILE:
                    // Clears the flag that clickFile set before the picker opened. The returned
                    // URI is turned into a file path, and a null path is reported as unsupported.
                    MyApplication.isSelectFile = false;
                    String path = FileUtils.getPath(this, data.getData());
                    LogUtil.e(MucChatActivity.class, "conversionFile: " + path);
                    if (path == null) {
                        showToast(R.string.tip_file_not_supported);
                        return;
                    }
                    sendFile(new File(path));
                    break;
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void sendAt() {
        if (mucRoom == null) {
            return;
        }
        Intent intent = new Intent(this, ProhibitActivity.class);
        intent.putExtra("roomId", mucRoom.getId());
        intent.putExtra("roomJid", mucRoom.getJid());
        intent.putExtra("useType", 4);
        startActivityForResult(intent, REQUEST_CODE_SEND_AT);
    }

    /**
     * With the original-image flag set, every path is sent without compression. Otherwise the list
     * is walked from the end, so removing an item does not shift the ones not yet visited; GIFs
     * and files not ending in one of the listed extensions are sent as they are, and the rest are
     * compressed by Luban.
     */
    private void album(ArrayList<String> paths, boolean select_result_Original) {
        if (select_result_Original) {
            Log.e("zq", "原图发送，不压缩，开始发送");
            for (int i = 0; i < paths.size(); i++) {
                sendImage(new File(paths.get(i)));
            }
            Log.e("zq", "原图发送，不压缩，发送结束");
            return;
        }
        // gif 及非常见图片格式不压缩，直接发送
        List<File> gifs = new ArrayList<>();
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (!PicformatUtil.isGif(paths.get(i))) {
                List<String> fileFormatList = Arrays.asList("jpg", "jpeg", "png", "webp", "gif");
                boolean contains = false;
                for (int j = 0; j < fileFormatList.size(); j++) {
                    // The extension test is case-sensitive: "IMG.JPG" does not end with "jpg", so
                    // it goes to the uncompressed group.
                    if (paths.get(i).endsWith(fileFormatList.get(j))) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    gifs.add(new File(paths.get(i)));
                    paths.remove(i);
                }
            } else {
                gifs.add(new File(paths.get(i)));
                paths.remove(i);
            }
        }
        if (gifs.size() > 0) {
            for (File f : gifs) {
                sendImage(f);
            }
        }
        Luban.with(this).load(paths).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.e("zq", "开始压缩");
            }

            // Luban calls onSuccess once for each compressed file, so each image is sent as soon
            // as it is ready, in whatever order compression finishes.
            @Override
            public void onSuccess(File compressedFile) {
                sendImage(compressedFile);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }


    @Override
    public void sendAtMessage(String content) {
        ChatMessage message = new ChatMessage();
        message.setType(1);
        message.setContent(content);
        message.setFromUserName(mLoginNickName);
        message.setFromUserId(mLoginUserId);
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // ObjectId：被@人的id，以空格分隔；@全体成员时为群id
        StringBuilder stringBuilder = new StringBuilder();
        if (content.contains("@全体成员")) {
            stringBuilder = new StringBuilder(mUseId);
        } else {
            for (int i = 0; i < atUserId.size(); i++) {
                if (i == atUserId.size() - 1) {
                    stringBuilder.append(atUserId.get(i));
                } else {
                    stringBuilder.append(atUserId.get(i)).append(" ");
                }
            }
        }

        message.setObjectId(stringBuilder.toString());
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
        atUserId.clear();
    }

    @Override
    public void sendText(String content) {
        // Empty text is ignored. A pending reply turns the message into type 94, with the replied
        // message's JSON in objectId; the stored reply and the bottom bar's reply state are then
        // reset, so only this one message is a reply.
        if (isAuthenticated() || getGroupStatus())
            return;
        if (TextUtils.isEmpty(content)) {
            return;
        }

        ChatMessage message = new ChatMessage();
        // 设置消息类型
        message.setType(1);
        message.setContent(content);

        // 是否是回复消息
        if (!TextUtils.isEmpty(replayMessage)) {
            message.setType(94);
            message.setObjectId(replayMessage);//被回复消息的完整实体
            replayMessage = null;
            mChatBottomView.resetReplay();
        }

        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Override
    public void sendGif(String imagePath) {
        if (isAuthenticated() || getGroupStatus())
            return;
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        ChatMessage message = new ChatMessage();
        // 设置消息类型
        message.setType(5);
        message.setContent(imagePath);
        message.setFromUserName(mLoginNickName);
        message.setFromUserId(mLoginUserId);
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Override
    public void sendCollection(String path) {
        if (isAuthenticated() || getGroupStatus())
            return;

        ChatMessage message = new ChatMessage();
        message.setType(2);
        message.setContent(path);
        message.setFromUserName(mLoginNickName);
        message.setFromUserId(mLoginUserId);
        message.setUpload(true);
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Override
    public void sendVoice(String filePath, int timeLen) {
        if (isAuthenticated() || getGroupStatus())
            return;
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-语音");
        File file = new File(filePath);
        long fileSize = file.length();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(3);
        chatMessage.setContent("");
        chatMessage.setFromUserName(mLoginNickName);
        chatMessage.setFromUserId(mLoginUserId);
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        chatMessage.setFilePath(filePath);
        chatMessage.setFileSize((int) fileSize);
        chatMessage.setTimeLen(timeLen);
        mChatMessages.add(chatMessage);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(chatMessage);
    }

    @Override
    public void stopVoicePlay() {
        VoicePlayer.instance().stop();
    }

    @Override
    public void clickPhoto() {
        //判断权限
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            ArrayList<String> selectedPaths = new ArrayList<>();
                            PhotoPickerIntent intent = new PhotoPickerIntent(MucChatActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setFromChat(true);
                            intent.setSelectedPaths(selectedPaths);
                            startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                            mChatBottomView.reset();
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), context, getString(R.string.edu_pass_setting, "读取手机存储"));
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }
                });
    }

    @Override
    public void clickCamera() {
        mChatBottomView.reset();
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-拍摄照片/视频");
        Intent intent = new Intent(this, VideoRecorderActivity.class);
        intentActivity.launch(intent);
    }

    /**
     * Same mute rule as sendMessage but without changing the list: role 3 or an unknown role is
     * muted while the room talk time is in the future. A missing friend record always counts as
     * muted.
     */
    private boolean isMuted() {
        if (mFriend == null) {
            return true;
        }
        RoomMember roomMember = RoomMemberDao.getInstance().getSingleRoomMember(mFriend.getRoomId(),
                mLoginUserId);
        if (roomMember != null && roomMember.getRole() == 3) {
            if (mFriend != null && (mFriend.getRoomTalkTime() > (System.currentTimeMillis() / 1000))) {
                mChatContentView.notifyDataSetInvalidated(true);
                return true;
            }
        } else if (roomMember == null) { // 房间人员更新还没有返回
            if (mFriend != null && (mFriend.getRoomTalkTime() > (System.currentTimeMillis() / 1000))) {
                mChatContentView.notifyDataSetInvalidated(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Created as a field so that it is registered before the activity starts, as AndroidX
     * requires. A missing or empty path, or a file that does not exist, shows the recording-failed
     * toast.
     */
    private final ActivityResultLauncher<Intent> intentActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                String filePath = data.getStringExtra("path");
                if (TextUtils.isEmpty(filePath)) {
                    showToast(R.string.record_file_failed);
                    return;
                }
                File file = new File(filePath);
                if (!file.exists()) {
                    showToast(R.string.record_file_failed);
                    return;
                }
                // isPhone defaults to true, so a result without the flag is treated as a photo and
                // compressed. Videos are first recorded in the video table with their length and
                // size, then sent.
                boolean isPhone = data.getBooleanExtra("isPhone", true);
                if (isPhone) {
                    photograph(new File(filePath));
                } else {
                    VideoFile videoFile = new VideoFile();
                    videoFile.setCreateTime(TimeUtils.f_long_2_str(System.currentTimeMillis()));
                    videoFile.setFileLength(data.getIntExtra("mCurrentTime", 0));
                    videoFile.setFileSize(new File(filePath).length());
                    videoFile.setFilePath(filePath);
                    videoFile.setOwnerId(coreManager.getSelf().getUserId());
                    VideoFileDao.getInstance().addVideoFile(videoFile);
                    sendVideo(file);
                }
            });

    @Override
    public void clickAudio() {
        // Muted members and users already in a call cannot start a voice meeting; the checks run
        // in that order before the invite screen.
        if (isMuted()) {
            showToast(R.string.muted);
            return;
        }
        if (CallUtil.isCall(context)){
            showToast(R.string.edu_calling);
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-语音会议");
        inviteMeet(3);
    }

    @Override
    public void clickBottomSend(String text) {
        sendText(text);
    }

    @Override
    public void clickVideoChat() {
        // Same checks as clickAudio, but it opens the video meeting invite with type 4.
        if (isMuted()) {
            showToast(R.string.muted);
            return;
        }
        if (CallUtil.isCall(context)){
            showToast(R.string.edu_calling);
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-视频会议");
        inviteMeet(4);
    }

    @Override
    public void clickLocation() {
        Intent intent = new Intent(this, SendLocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_Locate);
    }

    @Override
    public void clickCard() {
        Intent intent = new Intent(this, InviteActivity.class);
        intent.putExtra("FROM_TYPE", 3);
        startActivity(intent);
    }

    @Override
    public void clickFile() {
        //判断权限
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            CombAppConfig.isSupportCheck = false;
                            MyApplication.isSelectFile = true;
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");//任意类型，任意后缀
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), context, getString(R.string.edu_pass_setting, "读取手机存储"));
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }
                });
    }

    @Override
    public void onInputState() {
        boolean enableInputState = PrivacySettingHelper.getPrivacySettings(this).getIsTyping() == 1;
        if (enableInputState && coreManager.isLogin()) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setType(201);
            chatMessage.setFromUserId(mLoginUserId);
            chatMessage.setFromUserName(mLoginNickName);
            chatMessage.setToUserId(mFriend.getUserId());
            chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
            chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
            coreManager.sendChatMessage(mFriend.getUserId(), chatMessage);
        }
    }

    @Override
    public void onEmptyTouch() {
        mChatBottomView.reset();
    }

    @Override
    public void onTipMessageClick(ChatMessage message) {
        if (!TextUtils.isEmpty(message.getObjectId()) && message.getObjectId().contains("isInvite")) {
            try {
                if (message.isDownload()) return;
                if (mucRoom == null || mRoomMember == null) return;
                Intent intent = new Intent(MucChatActivity.this, InviteConfirmActivity.class);
                JSONObject jsonObject = new JSONObject(message.getObjectId());
                String userIds = jsonObject.getString("userIds");
                String userNames = jsonObject.getString("userNames");
                String codeStr = jsonObject.getString("codeStr");
                String codeName = jsonObject.getString("codeName");
                String reason = jsonObject.getString("reason");

                intent.putExtra("userIds", userIds);
                intent.putExtra("userNames", userNames);
                intent.putExtra("codeStr", codeStr);
                intent.putExtra("codeName", codeName);
                intent.putExtra("inviteUserId", message.getFromUserId());
                intent.putExtra("inviteUserName", message.getFromUserName());

                intent.putExtra("roomId", mucRoom.getId());
                intent.putExtra("roomJid", mucRoom.getJid());
                intent.putExtra("roomCreator", mucRoom.getUserId());
                intent.putExtra("reason", reason);
                intent.putExtra("messageId", message.getPacketId());
                if (mRoomMember.getRole() == 1) {
                    startActivityForResult(intent, REQUEST_CODE_INVITE);
                } else {
                    LogUtil.e(getClass(), "我不是群主不能去进行确认操作>>>>>>>>>");
                }
            } catch (JSONException e) {
                LogUtil.e(getClass(), "解析消息体出错>>>>>>" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onMyAvatarClick() {
        if (mFriend.getStatus() == 100) return;
        mChatBottomView.reset();
        mChatBottomView.postDelayed(() -> {
            Intent intent = new Intent(MucChatActivity.this, BasicInfoActivity.class);
            intent.putExtra("otherImId", mLoginUserId);
            startActivity(intent);
        }, 100);
    }

    @Override
    public void onFriendAvatarClick(String userId) {
        if (mFriend.getStatus() == 100) return;
        mChatBottomView.reset();
        mChatBottomView.postDelayed(() -> {
            Intent intent = new Intent(MucChatActivity.this, BasicInfoActivity.class);
            intent.putExtra("otherImId", userId);
            startActivity(intent);
        }, 100);
    }

    @Override
    public void LongAvatarClick(ChatMessage message) {
        if (message.getFromUserId().equals(mLoginUserId))
            return;
        atUserId.add(message.getFromUserId());
        Editable chatContent = mChatBottomView.getmChatEdit().getText();
        //要@的人的群成员信息
        RoomMember roomMember = RoomMemberDao.getInstance().getSingleRoomMember(mFriend.getRoomId(), message.getFromUserId());
        String uName = message.getFromUserName();
        if (roomMember != null) {
            uName = roomMember.getUserName();
        }
        SpannableString span = new SpannableString("@" + uName + " "); //默认@一个人
        //判断是否已经@过该成员
        if (!chatContent.toString().contains(span)) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#63B8FF")), 0, span.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            chatContent.insert(0, span);
        }
    }

    /**
     * JSON of the message being replied to, set by onMessageReplay. While it is non-null, the next
     * sendText becomes a reply; cancelReplay and sendText set it back to null.
     */
    private String replayMessage;

    @Override
    public void onMessageReplay(ChatMessage message) {
        if (!supportReplay) {
            return;
        }
        Gson gson = new Gson();
        replayMessage = gson.toJson(message);
        replayView.setVisibility(View.VISIBLE);
        replayName.setText(message.getFromUserName());
        CharSequence charSequence = HtmlUtils.addSmileysToMessage(ChatMessage.getSimpleContent
                (context, message.getType(), message.getContent()), false);
        replayContent.setText(charSequence);
        InputUtil.showKeyBoard(this, mChatBottomView.getmChatEdit());
    }

    @Override
    public void cancelReplay() {
        replayMessage = null;
        replayView.setVisibility(View.GONE);
    }

    @Override
    public void onSendAgain(final ChatMessage chatMessage) {
        if (chatMessage.getType() == 3 ||
                chatMessage.getType() == 2 ||
                chatMessage.getType() == 6 ||
                chatMessage.getType() == 9 ||
                chatMessage.getType() == 4) {
            if (!chatMessage.isUpload()) {
                ChatMessageDao.getInstance().updateMessageSendState(mLoginUserId, mFriend.getUserId(),
                        chatMessage.get_id(), 0);
                UploadEngine.uploadImFile(coreManager.getSelfStatus().accessToken, coreManager.getSelf().getUserId(),
                        mUseId, chatMessage, mUploadResponse);
            } else {
                send(chatMessage);
            }
        } else {
            send(chatMessage);
        }
    }

    @Override
    public void onMessageBack(final ChatMessage chatMessage, int position1) {
        final int position = position1;
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("messageId", chatMessage.getPacketId());
        params.put("roomJid", mUseId);
        params.put("delete", "2");
        params.put("type", "2");

        HttpUtils.get().url(coreManager.getConfig().USER_DEL_CHATMESSAGE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        if (result.getResultCode() != 1) {
                            showToast(result.getResultMsg());
                            return;
                        }
                        if (chatMessage.getType() == 3) {
                            if (VoicePlayer.instance().getVoiceMsgId().equals(chatMessage.getPacketId())) {
                                VoicePlayer.instance().stop();
                            }
                        } else if (chatMessage.getType() == 6) {
                            JCVideoPlayer.releaseAllVideos();
                        }

                        ChatMessage backMessage = new ChatMessage();
                        backMessage.setType(202);// 撤回
                        backMessage.setFromUserId(mLoginUserId);
                        backMessage.setFromUserName(mLoginNickName);
                        if (isGroupChat && !TextUtils.isEmpty(mFriend.getRoomMyNickName())) {
                            backMessage.setFromUserName(mFriend.getRoomMyNickName());
                        }
                        backMessage.setToUserId(mUseId);
                        backMessage.setContent(chatMessage.getPacketId());// 群聊时传packetId
                        backMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
                        backMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
                        coreManager.sendMucChatMessage(mUseId, backMessage);

                        ChatMessageDao.getInstance().updateMessageBack(mLoginUserId, mFriend.getUserId(),
                                chatMessage.getPacketId(), getString(R.string.you));
                        // The recall changes the recalled message entry itself.
                        ChatMessage message = chatMessage;
                        message.setType(10);
                        message.setContent(getString(R.string.you_withdraw_a_msg));
                        if (mChatContentView != null) {
                            mChatContentView.notifyDataSetInvalidated(false);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.net_exception);
                    }
                });
    }

    @Override
    public void onMessageClick(ChatMessage message) {

    }

    @Override
    public void onMessageLongClick(ChatMessage message) {
    }

    @Override
    public void onNickNameClick(String userId) {
    }

    @Override
    public void onMessageSendStateChange(int messageState, String packetId) {
        LogUtil.e(MucChatActivity.class, messageState + "，" + packetId);
        if (TextUtils.isEmpty(packetId)) {
            return;
        }
        for (int i = 0; i < mChatMessages.size(); i++) {
            ChatMessage message = mChatMessages.get(i);
            if (packetId.equals(message.getPacketId())) {
                if (message.getMessageState() == 1) {
                    return;
                }
                message.setMessageState(messageState);
                mChatContentView.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    public boolean onNewMessage(String userId, ChatMessage message, boolean isGroupMsg) {
        if (mChatMessages.size() > 0) {
            for (int i = 0; i < mChatMessages.size(); i++) {
                ChatMessage msg = mChatMessages.get(i);
                if (msg.getPacketId().equals(message.getPacketId())) {
                    return false;
                }
            }
        }
        if (isGroupMsg != isGroupChat) {
            return false;
        }
        if (mUseId.compareToIgnoreCase(userId) == 0) {
            mChatMessages.add(message);
            // If the user has scrolled away from the bottom, the phone vibrates instead of
            // jumping: 100 ms pause, 400 ms on, 100 ms pause, 400 ms on, and -1 means no repeat.
            if (mChatContentView.shouldScrollToBottom()) {
                mChatContentView.notifyDataSetInvalidated(true);
            } else {
                // 震动提醒
                Vibrator vb = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {100, 400, 100, 400};
                if (vb != null) {
                    vb.vibrate(pattern, -1);
                }
                mChatContentView.notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCallListener(int closeType) {
    }

    @Override
    public void onDeleteMucRoom(String roomId) {
        if (roomId == null || !roomId.equals(mUseId)) {
            return;
        }

        dialog = new TipsClickDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", getString(R.string.tip_group_been_disbanded));
        dialog.setArguments(bundle);
        dialog.setListener(() -> {
            FriendDao.getInstance().deleteFriend(mLoginUserId, mUseId);
            ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, mUseId);
            EventBus.getDefault().post(new DeleteGroupEvent());
            dialog.dismiss();
            finish();
        });

        dialog.show(getSupportFragmentManager(), "MucChatRemove");
    }


    @Override
    public void onMyBeDelete(String userId) {
        if (userId == null || !userId.equals(mUseId)) {
            return;
        }

        TipsDialog mLeaveGroupDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", getString(R.string.edu_you_remove_group));
        mLeaveGroupDialog.setArguments(bundle);
        mLeaveGroupDialog.show(getSupportFragmentManager(), "delete");
        mLeaveGroupDialog.setOkListener(() -> {
            coreManager.exitMucChat(mUseId);
            FriendDao.getInstance().deleteFriend(mLoginUserId, mUseId);
            ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, mUseId);
            EventBus.getDefault().post(new DeleteGroupEvent());
            mLeaveGroupDialog.dismiss();
            finish();
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFriend != null) {//刚进聊天室的时候空指针
            // While this screen is visible, the global ring id names this room; onPause sets it
            // back to "Empty" and stops voice playback.
            MyApplication.IsRingId = mFriend.getUserId();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.IsRingId = "Empty";
        VoicePlayer.instance().stop();
    }

    @Override
    public void onNickNameChange(String userId, String nickId, String nickName) {
        if (userId == null || !userId.equals(mUseId)) {
            return;
        }
        if (nickId.equals("ROOMNAMECHANGE")) {
            mFriend.setNickName(nickName);
            updateMemberCount(mCurrentMemberNum);
        } else {
            if (nickId.equals(mLoginUserId)) {
                mFriend.setRoomMyNickName(nickName);
                mChatContentView.setCurGroup(true, nickName);
            }

            for (int i = 0; i < mChatMessages.size(); i++) {
                if (TextUtils.equals(mChatMessages.get(i).getFromUserId(), nickId)) {
                    mChatMessages.get(i).setFromUserName(nickName);
                }
            }
            mChatContentView.notifyDataSetChanged();
        }
    }

    @Override
    public void onMyVoiceBanned(String userId, int endTime) {
        if (userId == null || !userId.equals(mUseId)) {
            return;
        }
        mFriend.setRoomTalkTime(endTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventUploadFileRate message) {
        try {
            //修改对应的消息的上传进度
            for (int i = 0; i < mChatMessages.size(); i++) {
                if (mChatMessages.get(i).getPacketId().equals(message.getPacketId())) {
                    mChatMessages.get(i).setUploadSchedule(message.getRate());
                    mChatContentView.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "helloEventBus: 更新文件上传进度失败！"+e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventUploadCancel message) {
        try {
            for (int i = 0; i < mChatMessages.size(); i++) {
                if (mChatMessages.get(i).getPacketId().equals(message.getPacketId())) {
                    mChatMessages.remove(i);
                    mChatContentView.notifyDataSetChanged();
                    //删除数据库消息
                    ChatMessageDao.getInstance().deleteSingleChatMessage(mLoginUserId, mFriend.getUserId(), message.getPacketId());
                    return;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "helloEventBus: 取消文件失败！"+e.getMessage());
        }
    }

    /**
     *@param resultMember 自己的群成员信息
     *@description 个人被禁言时显示禁言提示
     */
    private void setProhibit(MucRoomMember resultMember){
        // A personal mute notice is shown only when both the talk time and the speak timestamp are
        // non-zero; otherwise the bottom bar is left as updateBannedStatus set it.
        if (resultMember.getTalkTime() == 0 || resultMember.getSpeakTimeSteamp() == 0){
            return;
        }
        mChatBottomView.setProhibit(getString(R.string.edu_prohibit_me_group));
    }

    @Override
    public void clickGroupAssistant(GroupAssistantDetail detail) {
    }

    /**
     * Handles the actions registered in initData. Each case changes mChatMessages or mFriend and
     * then refreshes the list or reloads room data.
     */
    private class MucChatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.edu.yschuanyinchat_history_empty":
                    mChatMessages.clear();
                    mChatContentView.notifyDataSetChanged();
                    break;

                // Recall broadcast: the listed message matching the packet id has its content and
                // type reloaded from the database, where the recall has already been written, and
                // a voice clip that is playing for it is stopped.
                case "com.edu.yschuanyinMSG_BACK":
                    String packetId = intent.getStringExtra("packetId");
                    if (TextUtils.isEmpty(packetId)) {
                        return;
                    }
                    for (ChatMessage chatMessage : mChatMessages) {
                        if (packetId.equals(chatMessage.getPacketId())) {
                            // 撤回正在播放的语音时停止播放
                            if (chatMessage.getType() == 3) {
                                if (!TextUtils.isEmpty(VoicePlayer.instance().getVoiceMsgId())
                                        && packetId.equals(VoicePlayer.instance().getVoiceMsgId())) {
                                    VoicePlayer.instance().stop();
                                }
                            }
                            ChatMessage msg = ChatMessageDao.getInstance().findMsgById(mLoginUserId, mUseId,
                                    packetId);
                            chatMessage.setContent(msg.getContent());
                            chatMessage.setType(msg.getType());
                            break;
                        }
                    }

                    mChatContentView.notifyDataSetInvalidated(false);
                    break;

                case "com.edu.yschuanyinchat_time_out_action":
                    // Stores the new chat-record timeout in days; -1 when the extra is missing,
                    // which sendMessage treats as no expiry.
                    double chatRoomTimeOut = intent.getDoubleExtra("time_out", -1);
                    mFriend.setChatRecordTimeOut(chatRoomTimeOut);
                    break;

                case "com.edu.yschuanyinchat_message_delete":
                    if (mChatContentView != null) {
                        // 10000 marks a missing position extra. When the deleted row is the newest
                        // in the list, the conversation's last message is rewritten as empty text
                        // before the row is removed, so the conversation list does not show
                        // deleted content.
                        int position = intent.getIntExtra("CHAT_REMOVE_MESSAGE_POSITION", 10000);
                        if (position == 10000) {
                            return;
                        }
                        ChatMessage chatMessage = mChatMessages.get(position);
                        if (ChatMessageDao.getInstance().deleteSingleChatMessage(mLoginUserId,
                                mFriend.getUserId(), chatMessage)) {
                            if (mChatMessages.size() > 0 && (mChatMessages.size() - 1) == position) {
                                // 设置最后一条消息
                                chatMessage.setType(1);
                                chatMessage.setContent("");
                                FriendDao.getInstance().updateLastChatMessage(mLoginUserId, mUseId, chatMessage);
                            }
                            mChatMessages.remove(position);
                        } else {
                            showToast(R.string.msg_delete_fail);
                            break;
                        }
                        mChatContentView.notifyDataSetInvalidated(false);
                    }
                    break;

                case "com.edu.yschuanyin.action.CHANGE_MESSAGE_STATE":
                    // Read receipt: the read count of the matching message goes up by one for each
                    // broadcast.
                    String messageId = intent.getStringExtra("packetId");
                    for (int i = 0; i < mChatMessages.size(); i++) {
                        ChatMessage chatMessage = mChatMessages.get(i);
                        if (chatMessage.getPacketId().equals(messageId)) {
                            chatMessage.setReadPersons(chatMessage.getReadPersons() + 1);
                            mChatContentView.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;

                case "com.edu.yschuanyinshow_more_select_menu":
                    break;

                case "com.edu.yschuanyin.action.disable_group_by_service"://群被系统禁用
                    // Reloads the friend record, and only group status 3 shows the
                    // disabled-by-service tip, which can clear the local data.
                    mFriend = FriendDao.getInstance().getFriend(mLoginUserId, mFriend.getUserId());
                    if (mFriend.getGroupStatus() == 3){
                        groupTip(getString(R.string.tip_group_disable_by_service));
                    }
                    break;

                case "com.edu.yschuanyin.action.msg_room_update"://更新群组消息
                    mChatContentView.notifyDataSetChanged();
                    break;

                case "com.edu.yschuanyin.action.msg_room_update_get_room_status":
                    // Dismisses the disbanded dialog, if it is showing, before getRoomInfo checks
                    // the room again.
                    if(dialog != null && dialog.isVisible()){
                        dialog.dismiss ();
                    }
                    getRoomInfo();
                    break;

                case "com.edu.yschuanyinREFRESH_MANAGER"://刷新群成员
                case "com.edu.yschuanyin.action.ROLE_CHANGED":// 角色变更
                    // Member list or role changes reload room info, which calls onRoleChanged; the
                    // list is redrawn so role badges update.
                    getRoomInfo();
                    mChatContentView.notifyDataSetChanged();
                    break;

                case "com.edu.yschuanyin.action.change.group.name"://更新群名称
                    // Only a rename of this room updates mFriend and the title; a missing group id
                    // throws, and the catch only logs it.
                    String groupId = intent.getStringExtra("group_id");
                    String groupName = intent.getStringExtra("group_name");
                    try {
                        if (groupId.equals(mFriend.getUserId())) {
                            mFriend.setNickName(groupName);
                            setmTvTitle(groupName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "com.edu.yschuanyin.action.change.group.size"://更新群人数
                    String groupJid = intent.getStringExtra("group_jid");
                    // The default size reads mucRoom, or the current count until loadMembers succeeds.
                    int room_size = intent.getIntExtra("group_size", mucRoom != null ? mucRoom.getUserSize() : mCurrentMemberNum);
                    try {
                        if (groupJid.equals(mFriend.getUserId())) {
                            updateMemberCount(room_size);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
    /**
     * register the event
     */
    @Override
    protected boolean isRegisterEventBus() {
        // Returns true to turn on the base activity's EventBus registration, which the @Subscribe
        // handlers in this class need in order to receive events.
        return true;
    }
}
