/*
 * Runs a one-to-one chat screen. Outgoing messages of several kinds are built here, saved to the
 * local message store, uploaded first when they carry media, and handed to coreManager. Incoming
 * messages, send-state changes, broadcasts and EventBus events update the in-memory list
 * mChatMessages, which backs ChatContentView. initData reads the Friend from the intent, registers
 * the message listener and the broadcast receiver, and picks the header request by friend status.
 * initView wires the views, loads a page of local history and, when online, pulls recent server
 * records on a worker thread before merging them on the UI thread. Older history comes from
 * pull-to-refresh, from the local store first and from the server roaming API when the store runs
 * dry.
 */
package com.edu.eduapp.function.chat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.Constants;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.event.CloseChatEvent;
import com.edu.eduapp.event.RefreshBlackEvent;
import com.edu.eduapp.event.SendCardEvent;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.function.chat.call.DialCallActivity;
import com.edu.eduapp.function.chat.info.ChatInfoActivity;
import com.edu.eduapp.function.chat.tools.SendLocationActivity;
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity;
import com.edu.eduapp.function.home.vmsg.public_num.PublicNumInfoActivity;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.RoleListBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.HtmlUtils;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.MediaFileUtil;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.video.VideoRecorderActivity;
import com.edu.eduapp.widget.ChatBottomView;
import com.edu.eduapp.widget.ChatContentView;
import com.edu.eduapp.widget.photopicker.SelectModel;
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent;
import com.edu.eduapp.xmpp.audio_x.VoicePlayer;
import com.edu.eduapp.xmpp.bean.EventUploadCancel;
import com.edu.eduapp.xmpp.bean.EventUploadFileRate;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.PrivacySetting;
import com.edu.eduapp.xmpp.bean.PublicMenu;
import com.edu.eduapp.xmpp.bean.VideoFile;
import com.edu.eduapp.xmpp.bean.assistant.GroupAssistantDetail;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.ChatRecord;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.call.MessageEventSipEVent;
import com.edu.eduapp.xmpp.call.MessageEventSipPreview;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.NewFriendDao;
import com.edu.eduapp.xmpp.db.dao.VideoFileDao;
import com.edu.eduapp.xmpp.downloader.Downloader;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.DisplayUtil;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.util.log.FileUtils;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;
import com.edu.eduapp.xmpp.xmpp.helper.FileDataHelper;
import com.edu.eduapp.xmpp.xmpp.helper.PrivacySettingHelper;
import com.edu.eduapp.xmpp.xmpp.helper.UploadEngine;
import com.edu.eduapp.xmpp.xmpp.listener.ChatMessageListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the listener interfaces of the content list, the bottom input bar, global
 * chat-message dispatch, list scrolling and the presenter's ChatView, so most entry points are
 * callbacks rather than calls from other classes.
 */
public class ChatActivity extends BaseActivity implements ChatContentView.MessageEventListener, ChatBottomView.ChatBottomListener, ChatMessageListener, AbsListView.OnScrollListener, ChatPresenter.ChatView {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; camera capture goes
     * through the intentActivity launcher instead and needs no code.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 3;
    private static final int REQUEST_CODE_PICK_PHOTO = 2;
    private static final int REQUEST_CODE_SELECT_Locate = 5;
    private static final int REQUEST_CODE_SELECT_FILE = 7;
    /**
     * Intent extra key under which the Friend to chat with arrives as a Serializable; initData
     * closes the screen when it is absent.
     */
    public static final String FRIEND = "friend";
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.img_right2)
    ImageView mIvInfo;
    @BindView(R.id.chat_content_view)
    ChatContentView mChatContentView;
    @BindView(R.id.chat_bottom_view)
    ChatBottomView mChatBottomView;

    @BindView(R.id.replayView)
    LinearLayout replayView;

    @BindView(R.id.replayName)
    TextView replayName;

    @BindView(R.id.replayContent)
    TextView replayContent;

    @BindView(R.id.chat_bg)
    ImageView mIvChatBg;

    /**
     * Chat partner. It is reloaded from FriendDao on a name-change broadcast, and its status is
     * set to 0 when a TYPE_DELALL broadcast names its user id.
     */
    private Friend mFriend;
    private String mLoginUserId;
    private String mLoginNickName;
    /**
     * Send target used only for device chats: initData sets it to the logged-in user's own id, so
     * such messages are addressed to self and carry the friend id in toId.
     */
    private String userId;

    /**
     * isSearch and mSearchTime come from the "isserch" and "jilu_id" extras; loadData uses them to
     * load around a searched record and clears isSearch once the jump is done.
     */
    private boolean isNotificationComing;
    private boolean isSearch;
    private double mSearchTime;

    /**
     * Users who have blacklisted the login user, read once in initData and reloaded on
     * RefreshBlackEvent; isInBlackList scans it by user id.
     */
    private List<Friend> mBlackList;

    private RefreshBroadcastReceiver receiver = new RefreshBroadcastReceiver();
    /**
     * Displayed messages in ascending time order, index 0 the oldest. ChatContentView receives
     * this same list object through setData, so every add, remove or sort here must be followed by
     * one of its notify calls on the UI thread.
     */
    private List<ChatMessage> mChatMessages = new ArrayList<>();
    private AudioManager mAudioManager;

    private int isReadDel = 0;

    /**
     * Paging bound passed to getSingleChatMessages: the doubleTimeSend of the oldest shown
     * message, or, with an empty list, a value derived from the newest stored message or the
     * current time.
     */
    private double mMinId = 0;
    /**
     * Number of stored messages read per local page in loadData and notifyChatAdapter.
     */
    private int mPageSize = 20;
    /**
     * Set false by notifyChatAdapter and getNetSingle when a page is empty or shorter than the
     * roaming page size; refreshFailed sets it back to true so a failed request can be retried by
     * pulling again.
     */
    private boolean mHasMoreData = true;   //是否还有更多的聊天记录可加载
    /**
     * Filled by onInfoResponse, possibly with null; isBlack reads isBeenBlack from it. Status 8
     * and 101 chats never request user info, so for them it stays null.
     */
    private ImUserInfoBean mCacheImBean; //缓存聊天对象的用户信息

    @Override
    protected int setLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Status 8 chats open PublicNumInfoActivity from the info icon, so that icon is swapped
        // and widened to 36dp here.
        if (mFriend.getStatus() == 8) {
            mIvInfo.setImageResource(R.drawable.img_public_num_info);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvInfo.getLayoutParams();
            params.width = DisplayUtil.dip2px(context, 36);
            mIvInfo.setLayoutParams(params);
        }

        setTitle();

        mChatBottomView.setChatBottomListener(this);
        // Device chats switch both views into their equipment mode; sendMessage and sendMsg route
        // such chats through userId.
        if (mFriend.getIsDevice() == 1) {
            mChatBottomView.setEquipment(true);
            mChatContentView.setChatListType(ChatContentView.ChatListType.DEVICE);
        }

        // Because the content view holds the same list object, later changes to mChatMessages show
        // up after a notify call without the list being passed again.
        mChatContentView.setToUserId(mFriend.getUserId());
        mChatContentView.setData(mChatMessages);
        mChatContentView.setChatBottomView(mChatBottomView);
        mChatContentView.setMessageEventListener(this);
        mChatContentView.setRefreshListener(() -> ChatActivity.this.onRefresh());
        mChatContentView.addOnScrollListener(this);

        // When the screen is opened from a notification, the unread state is cleared through a
        // broadcast carrying the friend plus MsgBroadcast.broadcastMsgNumReset. Otherwise the
        // friend's messages are marked read directly in FriendDao.
        if (isNotificationComing) {
            Intent intent = new Intent();
            intent.setPackage("com.edu.yschuanyin");
            intent.putExtra("friend", mFriend);
            intent.setAction("com.edu.yschuanyinnotify_msg_subscript");
            sendBroadcast(intent);
            MsgBroadcast.broadcastMsgNumReset(this);
        } else {
            FriendDao.getInstance().markUserMessageRead(mLoginUserId, mFriend.getUserId());
        }
        // Passing true scrolls to the bottom, and it also keeps an empty local store from falling
        // back to getNetSingle; only the sync below then asks the server.
        loadData(true);

        loadBackground();

        // Without a network the server sync is skipped and only local history is shown.
        if (NetworkUtils.isNet(MyApplication.getContext())) {
            synchronizeChatHistory();
        }

        //载入草稿
        ChatUtils.getDraft(this, mChatBottomView.getmChatEdit(), mLoginUserId, mFriend.getUserId());
    }

    /**
     * Shows the remark name when one is set, otherwise the nickname. Names longer than 10
     * characters keep their first 9 and get "...": a 12-character name shows 9 characters plus
     * three dots. A name of exactly 10 characters is shown whole.
     */
    private void setTitle() {
        String showName = TextUtils.isEmpty(mFriend.getRemarkName()) ? mFriend.getNickName() : mFriend.getRemarkName();
        if (showName.length() > 10) {
            showName = showName.substring(0, 9);
            showName = showName + "...";
            mTvTitle.setText(showName);
        } else {
            mTvTitle.setText(showName);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A search jump into an already open chat clears the list and reloads around the chosen
        // record; an intent without the flag changes nothing.
        isSearch = intent.getBooleanExtra("isserch", false);
        if (isSearch) {
            mSearchTime = intent.getDoubleExtra("jilu_id", 0);
            if (mChatMessages != null) {
                mChatMessages.clear();
            }
            // Reset so paging can continue from the search position even if an earlier load had
            // ended paging.
            mHasMoreData = true;
            mChatContentView.setNeedRefresh(true);
            // false keeps loadData from scrolling to the bottom. In search mode it scrolls to the
            // matched record instead, and an empty search result falls through to getNetSingle.
            loadData(false);
        }
    }

    @Override
    protected void initData() {
        // The presenter is kept only in this local; its results come back through the ChatView
        // callbacks onInfoResponse and onInfoFail.
        ChatPresenter Presenter = new ChatPresenter(this, this);
        Presenter.setLife(this);
        mLoginUserId = coreManager.getSelf().getUserId();
        mBlackList = FriendDao.getInstance().getBlacklistsToMe(mLoginUserId);
        mLoginNickName = coreManager.getSelf().getNickName();
        // Almost every method dereferences mFriend, so a missing extra ends the screen here,
        // before the chat listener and the receiver are registered.
        mFriend = (Friend) getIntent().getSerializableExtra(FRIEND);
        isSearch = getIntent().getBooleanExtra("isserch", false);
        mSearchTime = getIntent().getDoubleExtra("jilu_id", 0);
        isNotificationComing = getIntent().getBooleanExtra("is_notification_bar_coming", false);

        if (mFriend == null) {
            showToast(R.string.tip_friend_not_found);
            finish();
            return;
        }
        // Device chats address messages to the login user's own id; see sendMessage and sendMsg.
        if (mFriend.getIsDevice() == 1) {
            userId = mLoginUserId;
        }
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Downloaded files are placed under the app directory, then the login user id, then the
        // standard Music folder name.
        Downloader.getInstance().init(MyApplication.getInstance().mAppDir + File.separator + mLoginUserId + File.separator + Environment.DIRECTORY_MUSIC);

        // Registers for onNewMessage and onMessageSendStateChange; onDestroy removes it again.
        ListenerManager.getInstance().addChatMessageListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.edu.yschuanyinIsRead");// 已读广播
        intentFilter.addAction("Refresh");    // 刷新聊天界面的广播
        intentFilter.addAction("com.edu.yschuanyinTYPE_INPUT");
        intentFilter.addAction("com.edu.yschuanyinMSG_BACK");
        intentFilter.addAction("com.edu.yschuanyinNAME_CHANGE");
        intentFilter.addAction("com.edu.yschuanyinMULTI_LOGIN_READ_DELETE");
        intentFilter.addAction("com.edu.yschuanyinchat_message_delete");
        intentFilter.addAction("com.edu.yschuanyinshow_more_select_menu");
        intentFilter.addAction("com.edu.yschuanyinTYPE_DELALL");
        intentFilter.addAction("com.edu.yschuanyinchat_history_empty");
        intentFilter.addAction("com.edu.yschuanyinQC_FINISH");// 背景变更或结束聊天
        // Because a permission string is passed, only senders that hold that permission have their
        // broadcasts delivered to receiver, on the main thread since no handler is given.
        registerReceiver(receiver, intentFilter, "com.edu.yschuanyin.REGISTER_INFO", null);
        // Status 8 loads the public menu and status 101 only switches the content view to
        // subscribe mode. Every other status fetches user info, which is the only path that fills
        // mCacheImBean and the subtitle.
        if (mFriend.getStatus() == 8) {
            initSpecialMenu();
            mChatContentView.setSubscribe();
        } else if (mFriend.getStatus() == 101) {
            mChatContentView.setSubscribe();
        } else {
            Presenter.getUserInfo(mLoginUserId, mFriend.getUserId());
        }
    }

    @OnClick({R.id.img_back, R.id.img_right2, R.id.closeReplay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The info icon target depends on status: public-number info for 8, FileHelperActivity
            // for 101, chat settings for any other status.
            case R.id.img_right2:
                Intent intent = new Intent();
                if (mFriend.getStatus() == 8) {
                    intent.setClass(this, PublicNumInfoActivity.class);
                    intent.putExtra("userId", mFriend.getUserId());
                } else if (mFriend.getStatus() == 101) {
                    intent.setClass(this, FileHelperActivity.class);
                    intent.putExtra("from", "chat");
                } else {
                    intent.setClass(this, ChatInfoActivity.class);
                    intent.putExtra("ChatObjectId", mFriend.getUserId());
                }
                startActivity(intent);
                break;
            case R.id.closeReplay:
                replayView.setVisibility(View.GONE);
                cancelReplay();
                break;
        }
    }

    /**
     * 下拉刷新(从消息记录中拿消息)
     */
    private void onRefresh() {
        // Pull-to-refresh loads the next older page. Passing false keeps the scroll position and
        // lets an exhausted local store fall through to the server roaming page.
        loadData(false);
    }

    // 是否禁止发送消息
    public boolean isAuthenticated() {
        // Returns true when the send must be dropped, which happens only when isBlack finds the
        // cached user info flagged. A missing login just triggers autoReconnect, and the caller
        // still goes on.
        if (!coreManager.isLogin()) {
            coreManager.autoReconnect(this);
        }
        if (isBlack()) {
            return true;
        }
        return false;
    }

    /**
     * Local check against mBlackList by user id. sendMessage then marks the message failed, and
     * sendMsg skips the network send.
     */
    public boolean isInBlackList() {
        for (Friend friend : mBlackList) {
            if (friend.getUserId().equals(mFriend.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads NewFriendDao's blacklist on every call, and a null list counts as not blocked.
     * onMessageSendStateChange calls it on each state update to force the failed state.
     */
    public boolean isBlackMe() {
        List<NewFriendMessage> blacklists = NewFriendDao.getInstance().getBlackList();
        if (blacklists == null) {
            return false;
        }
        for (NewFriendMessage newFriendMessage : blacklists) {
            if (newFriendMessage.getUserId().equals(mFriend.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 震动屏幕
     */
    private void shake() {
        // One animation instance drives all three views so that they shake together; onNewMessage
        // triggers this for type 84 messages.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_to);
        mChatContentView.startAnimation(shake);
        mChatBottomView.startAnimation(shake);
        mIvChatBg.startAnimation(shake);
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which needs the
     * CALL_PHONE permission at run time.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 发送视频
     */
    private void sendVideo(File file) {
        // A missing file or a blocked send is dropped silently. The video is queued as type 6 with
        // empty content; isUpload is still false, so sendMessage uploads the file before sending.
        if (!file.exists()) {
            return;
        }
        if (isAuthenticated()) {
            return;
        }

        long fileSize = file.length();
        ChatMessage message = new ChatMessage();
        message.setType(6);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent("");
        message.setFilePath(file.getAbsolutePath());
        message.setFileSize((int) fileSize);
        message.setIsReadDel(isReadDel);
        mChatMessages.add(message);
        // true redraws and scrolls to the bottom, so the new bubble is visible before the send
        // starts.
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }


    @Override
    public void sendAt() {
    }

    @Override
    public void sendAtMessage(String name) {
        // An @-mention is sent as an ordinary text message through sendText, so a pending reply is
        // applied to it as well.
        sendText(name);
    }

    /**
     * Only the server flag in mCacheImBean counts here. Before onInfoResponse arrives, and for
     * chats that never request user info, nothing is treated as blocked.
     */
    private boolean isBlack() {
        if (mCacheImBean != null) {
            if (mCacheImBean.isBeenBlack == 1) {
                showToast(R.string.be_pulled_black);
                return true;
            }
        }
        return false;
    }

    @Override
    public void sendText(String text) {
        // Empty text is ignored. Without a pending reply the message goes out as type 1.
        if (TextUtils.isEmpty(text)) { // 不能发空消息
            return;
        }
        if (isAuthenticated()) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.setType(1);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent(text);
        // With a pending reply the message becomes type 94, with the quoted message's JSON in
        // objectId. The reply is cleared at once, so the next message goes out as plain text
        // again.
        if (!TextUtils.isEmpty(replayMessage)) {
            message.setType(94);
            message.setObjectId(replayMessage);
            replayMessage = null;
            mChatBottomView.resetReplay();
        }
        message.setIsReadDel(isReadDel);
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Override
    public void sendGif(String text) {
        // Type 5 carries the text as content; unlike sendText it ignores any pending reply and
        // does not set the read-delete flag.
        if (TextUtils.isEmpty(text)) { // 不能发空消息
            return;
        }
        if (isAuthenticated()) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.setType(5);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent(text);
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Override
    public void sendCollection(String content) {// 发送表情收藏中的表情
        // Marked as already uploaded, so sendMessage sends this type 2 message directly without
        // going through UploadEngine; the content is passed on as given.
        if (isAuthenticated()) {
            return;
        }

        ChatMessage message = new ChatMessage();
        message.setType(2);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent(content);
        message.setUpload(true);
        message.setIsReadDel(isReadDel);
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    /**
     * 发送语音
     *
     * @param voiceFile 文件
     * @param voiceTime 录制时长
     */
    @Override
    public void sendVoice(String voiceFile, int voiceTime) {
        // The file size is read from disk at send time, and the recorded duration goes into
        // timeLen. With isUpload false the file goes through UploadEngine before the message is
        // sent.
        if (TextUtils.isEmpty(voiceFile)) { // 不能发空消息
            return;
        }
        if (isAuthenticated()) {
            return;
        }

        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-语音");
        long fileSize = new File(voiceFile).length();
        ChatMessage message = new ChatMessage();
        message.setType(3);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent("");
        message.setFilePath(voiceFile);
        message.setFileSize((int) fileSize);
        message.setTimeLen(voiceTime);
        message.setIsReadDel(isReadDel);
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Override
    public void stopVoicePlay() {
        VoicePlayer.instance().stop();
    }

    /**
     * 发送消息,先存库，再发送
     */
    private void sendMessage(ChatMessage message) {
        //是否在黑名单中
        if (isInBlackList()) {
            // A blocked message is still stamped and saved, but with state 2, so it is listed as
            // failed; sendMsg later refuses to send it.
            showToast(R.string.be_pulled_black);
            message.setMessageState(2);
        }
        message.setFromUserId(mLoginUserId);
        // The privacy settings are read once per send and decide both fromId here and isEncrypt
        // below.
        PrivacySetting privacySetting = PrivacySettingHelper.getPrivacySettings(this);
        if (privacySetting.getMultipleDevices() == 1) {
            message.setFromId("android");
        } else {
            message.setFromId("youjob");
        }
        // Device chats keep the friend id in toId, address the login user and get no expiry. Every
        // other chat gets deleteTime from the friend's record timeout, counted in days.
        if (mFriend.getIsDevice() == 1) {
            message.setToUserId(userId);
            message.setToId(mFriend.getUserId());
        } else {
            message.setToUserId(mFriend.getUserId());
            // 设置消息过期时间
            if (mFriend.getChatRecordTimeOut() != -1 && mFriend.getChatRecordTimeOut() != 0) {// -1与0代表关闭
                // Worked example: a timeout of 7 adds 7*24*60*60 = 604800 to the current time, and
                // 0.5 adds 43200. -1 and 0 store -1, which loadData's deleteTime > 0 check never
                // treats as expired.
                message.setDeleteTime(TimeUtils.sk_time_current_time() + (long) (mFriend.getChatRecordTimeOut() * 24 * 60 * 60));
            } else {// 不销毁
                message.setDeleteTime(-1L);
            }
        }

        // 判断是否加密
        if (privacySetting.getIsEncrypt() == 1) {
            message.setIsEncrypt(1);
        } else {
            message.setIsEncrypt(0);
        }
        // The resend count comes from ChatMessageDao by type. The packetId is a random UUID with
        // its dashes removed, 32 hex characters. Later state changes, read receipts, recalls and
        // upload events find this message by that id.
        message.setReSendCount(ChatMessageDao.fillReCount(message.getType()));
        message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // Saved before any network step, so a failed upload or send still leaves a stored row
        // whose state can be updated by _id or packetId.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, mFriend.getUserId(), message);

        // Image, voice, video and file messages that are not yet uploaded go to UploadEngine;
        // mUploadResponse then sends on success or marks failure. Already uploaded messages and
        // every other type go straight to sendMsg.
        switch (message.getType()) {
            case 2://图片
            case 3://语音
            case 6:// 视频
            case 9:// 文件
                if (!message.isUpload()) {
                    if (mFriend.getIsDevice() == 1) {
                        UploadEngine.uploadImFile(coreManager.getSelfStatus().accessToken, coreManager.getSelf().getUserId(), mFriend.getUserId(), message,
                                mUploadResponse);
                    } else {
                        UploadEngine.uploadImFile(coreManager.getSelfStatus().accessToken, coreManager.getSelf().getUserId(), mFriend.getUserId(), message,
                                mUploadResponse);
                    }
                } else {
                    sendMsg(message);
                }
                break;
            default:
                sendMsg(message);
                break;
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg(ChatMessage message) {
        // Both checks run again here because mUploadResponse calls this after an upload finishes,
        // not only sendMessage.
        if (isInBlackList()) {
            return;
        }
        if (isAuthenticated()) {
            return;
        }
        // Messages to user id "30001" are counted under a different event label than ordinary
        // single chats.
        if ("30001".equals(message.getToUserId())) {
            TalkingTools.INSTANCE.onEventCount("消息-聊天-文件传输助手");
        } else {
            TalkingTools.INSTANCE.onEventCount("消息-聊天-单聊");
        }
        // Device chats are sent to userId, the login user's own id; all others go to the friend.
        if (mFriend.getIsDevice() == 1) {
            coreManager.sendChatMessage(userId, message);
        } else {
            coreManager.sendChatMessage(mFriend.getUserId(), message);
        }
    }

    /**
     * Upload callback shared by sendMessage and onSendAgain.
     */
    private UploadEngine.ImFileUploadResponse mUploadResponse = new UploadEngine.ImFileUploadResponse() {
        @Override
        public void onSuccess(String messageId, ChatMessage message) {
            sendMsg(message);
        }

        // Finds the list entry by database _id rather than packetId. It marks that entry and its
        // stored row as failed (state 2) and redraws without scrolling; exceptions during the scan
        // are only printed.
        @Override
        public void onFailure(String messageId, ChatMessage chatMessage) {
            try {
                for (int i = 0; i < mChatMessages.size(); i++) {
                    if (chatMessage.get_id() == mChatMessages.get(i).get_id()) {
                        ChatMessage _msg = mChatMessages.get(i);
                        _msg.setMessageState(2);
                        ChatMessageDao.getInstance().updateMessageSendState(mLoginUserId, mFriend.getUserId(), chatMessage.get_id(), 2);
                        mChatContentView.notifyDataSetInvalidated(false);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the result of VideoRecorderActivity started by clickCamera. The "isPhone" extra,
     * true when absent, decides the path: a photo goes through photograph for compression. A video
     * is first recorded in VideoFileDao, with its duration from "mCurrentTime", and then sent.
     */
    private final ActivityResultLauncher<Intent> intentActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        return;
                    }
                    String path = data.getStringExtra("path");
                    if (TextUtils.isEmpty(path)) {
                        showToast(R.string.record_file_failed);
                        return;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        showToast(R.string.record_file_failed);
                        return;
                    }

                    if (data.getBooleanExtra("isPhone", true)) {
                        photograph(new File(path));
                    } else {
                        VideoFile videoFile = new VideoFile();
                        videoFile.setCreateTime(TimeUtils.f_long_2_str(System.currentTimeMillis()));
                        videoFile.setFileLength(data.getIntExtra("mCurrentTime", 0));
                        videoFile.setFileSize(new File(path).length());
                        videoFile.setFilePath(path);
                        videoFile.setOwnerId(coreManager.getSelf().getUserId());
                        VideoFileDao.getInstance().addVideoFile(videoFile);
                        sendVideo(file);
                    }
                }
            });

    @Override
    public void clickPhoto() {
        // Opens the multi-select picker only when both storage permissions are granted; a
        // permanent denial shows a dialog pointing to the settings page. The selected paths come
        // back to onActivityResult under REQUEST_CODE_PICK_PHOTO.
        XXPermissions.with(this)
                // 申请存储权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            ArrayList<String> defaultSelect = new ArrayList<>();
                            PhotoPickerIntent intent = new PhotoPickerIntent(ChatActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setFromChat(true);
                            intent.setSelectedPaths(defaultSelect);
                            startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                            mChatBottomView.reset();
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), context,
                                    getString(R.string.edu_pass_setting, "读取手机存储"));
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
        final Intent intent = new Intent(this, VideoRecorderActivity.class);
        intentActivity.launch(intent);
    }

    @Override
    public void clickAudio() {
        // Refused while CallUtil.isCall reports a call in progress and when not logged in. dial(1)
        // then sends the invite and opens DialCallActivity.
        if (CallUtil.isCall(context)) {
            showToast(R.string.edu_calling);
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-语音会议");
        if (coreManager.isLogin()) {
            dial(1);
        } else {
            showToast("您已离线，请重新连接");
        }
    }

    @Override
    public void clickBottomSend(String message) {
        sendText(message);
    }

    @Override
    public void clickVideoChat() {
        if (CallUtil.isCall(context)) {
            showToast(R.string.edu_calling);
            return;
        }
        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-视频会议");
        if (coreManager.isLogin()) {
            dial(2);
        } else {
            showToast("您已离线，请重新连接");
        }
    }


    @Override
    public void clickLocation() {
        startActivityForResult(new Intent(this, SendLocationActivity.class), REQUEST_CODE_SELECT_Locate);
    }

    @Override
    public void clickCard() {// 发送名片
        Intent intent = new Intent(this, InviteActivity.class);
        intent.putExtra("FROM_TYPE", 3);
        startActivity(intent);
    }

    @Override
    public void clickFile() {
        // Sets MyApplication.isSelectFile and clears CombAppConfig.isSupportCheck before opening
        // the system picker; onActivityResult resets isSelectFile for REQUEST_CODE_SELECT_FILE.
        XXPermissions.with(this)
                // 申请存储权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            MyApplication.isSelectFile = true;
                            CombAppConfig.isSupportCheck = false;
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), context,
                                    getString(R.string.edu_pass_setting, "读取手机存储"));
                        } else {
                            showToast(R.string.no_read_permission);
                        }
                    }
                });
    }

    @Override
    public void onInputState() {
        // 判断是否允许发送输入状态
        boolean canInputOn = PrivacySettingHelper.getPrivacySettings(this).getIsTyping() == 1;
        // Typing notices (type 201) go straight to coreManager. They are neither listed nor saved,
        // and are sent only when the typing privacy flag is 1 and the user is logged in.
        if (canInputOn && coreManager.isLogin()) {
            ChatMessage message = new ChatMessage();
            message.setType(201);
            message.setFromUserId(mLoginUserId);
            message.setFromUserName(mLoginNickName);
            message.setToUserId(mFriend.getUserId());
            message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
            message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));

            coreManager.sendChatMessage(mFriend.getUserId(), message);
        }
    }

    @Override
    public void onEmptyTouch() {
        mChatBottomView.reset();
    }

    @Override
    public void onMyAvatarClick() {
        mChatBottomView.reset();
        // The 100 ms delay lets mChatBottomView.reset take effect before the profile screen
        // starts.
        mChatBottomView.postDelayed(() -> {
            Intent intent1 = new Intent(this, BasicInfoActivity.class);
            intent1.putExtra("otherImId", mLoginUserId);
            startActivity(intent1);
        }, 100);
    }

    @Override
    public void onFriendAvatarClick(String userId) {
        mChatBottomView.reset();
        mChatBottomView.postDelayed(() -> {
            Intent intent1 = new Intent();
            // For status 8 chats a tapped avatar opens the public-number page; otherwise it opens
            // BasicInfoActivity for that user.
            if (mFriend.getStatus() == 8) {
                intent1.setClass(this, PublicNumInfoActivity.class);
                intent1.putExtra("userId", userId);
            } else {
                intent1.setClass(this, BasicInfoActivity.class);
                intent1.putExtra("otherImId", userId);
            }
            startActivity(intent1);
        }, 100);
    }

    @Override
    public void clickGroupAssistant(GroupAssistantDetail assistantDetail) {
    }

    /**
     * Pending reply: the quoted message serialized to JSON by Gson. onMessageReplay sets it,
     * sendText consumes it, and null means no reply.
     */
    private String replayMessage;

    @Override
    public void onMessageReplay(final ChatMessage message) {
        // The reply bar shows the sender's name and a short form of the content with smileys
        // rendered. The keyboard is opened so that typing can start at once.
        replayMessage = new Gson().toJson(message);
        replayView.setVisibility(View.VISIBLE);
        replayName.setText(message.getFromUserName());
        CharSequence charSequence = HtmlUtils.addSmileysToMessage(ChatMessage.getSimpleContent(context, message.getType(), message.getContent()), false);
        replayContent.setText(charSequence);

        InputUtil.showKeyBoard(this, mChatBottomView.getmChatEdit());
    }

    @Override
    public void cancelReplay() {
        replayMessage = null;
        replayView.setVisibility(View.GONE);
    }

    /**
     * Resends keep the message's existing packetId, since nothing here stamps a new one. A blocked
     * chat marks the bubble failed. Media and location messages that are not yet uploaded are
     * reset to state 0 in the store and uploaded again; everything else is sent again directly.
     */
    @Override
    public void onSendAgain(ChatMessage message) {
        // 是否在黑名单中
        if (isInBlackList()) {
            showToast(R.string.be_pulled_black);
            mChatContentView.notifyFailed(message.getPacketId());
            return;
        }
        switch (message.getType()) {
            case 2://图片
            case 3://语音
            case 6:// 视频
            case 9: // 文件
            case 4://定位
                if (!message.isUpload()) {
                    ChatMessageDao.getInstance().updateMessageSendState(mLoginUserId, mFriend.getUserId(), message.get_id(), 0);
                    UploadEngine.uploadImFile(coreManager.getSelfStatus().accessToken, coreManager.getSelf().getUserId(), mFriend.getUserId(),
                            message, mUploadResponse);
                } else {
                    if (isAuthenticated()) {
                        return;
                    }
                    coreManager.sendChatMessage(mFriend.getIsDevice() == 1 ? userId : mFriend.getUserId(), message);
                }
                break;
            default:
                if (isAuthenticated()) {
                    return;
                }
                coreManager.sendChatMessage(mFriend.getIsDevice() == 1 ? userId : mFriend.getUserId(), message);
                break;
        }
    }

    /**
     * Server-side delete with "delete" set to "1" for a message removed locally. Both callbacks
     * are empty, so the local deletion in the receiver does not wait for or depend on this result.
     */
    private void deleteMessage(String packetId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("messageId", packetId);
        params.put("delete", "1");
        params.put("type", "1");
        HttpUtils.get().url(coreManager.getConfig().USER_DEL_CHATMESSAGE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(ObjectResult<Void> result) {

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
    public void onMessageBack(final ChatMessage chatMessage, final int position) {
        // Recall uses the same endpoint as deleteMessage but with "delete" set to "2". Only on
        // result code 1 does it stop playback of the recalled media and notify the peer with a
        // type 202 message whose content is the recalled packetId. It then rewrites the local copy
        // as type 10 with the withdraw notice.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("messageId", chatMessage.getPacketId());
        params.put("delete", "2");
        params.put("type", "1");
        HttpUtils.get().url(coreManager.getConfig().USER_DEL_CHATMESSAGE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        if (result.getResultCode() != 1) {
                            ChatActivity.this.showToast(result.getResultMsg());
                            return;
                        }
                        if (chatMessage.getType() == 3) {
                            if (VoicePlayer.instance().getVoiceMsgId().equals(chatMessage.getPacketId())) {
                                VoicePlayer.instance().stop();
                            }
                        } else if (chatMessage.getType() == 6) {
                            JCVideoPlayer.releaseAllVideos();
                        }

                        ChatMessage backMsg = new ChatMessage();
                        backMsg.setType(202);
                        backMsg.setFromUserId(mLoginUserId);
                        backMsg.setFromUserName(coreManager.getSelf().getNickName());
                        backMsg.setToUserId(mFriend.getUserId());
                        backMsg.setContent(chatMessage.getPacketId());
                        backMsg.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
                        backMsg.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
                        coreManager.sendChatMessage(mFriend.getUserId(), backMsg);
                        // The list may have changed since the click, so the message is found
                        // again by its packet id.
                        ChatMessage oldChatMessage = chatMessage;
                        for (ChatMessage m : mChatMessages) {
                            if (chatMessage.getPacketId().equals(m.getPacketId())) {
                                oldChatMessage = m;
                                break;
                            }
                        }
                        // Both the stored row and the list entry are rewritten, so the notice
                        // stays after a reload; the clicked position is not used.
                        ChatMessageDao.getInstance().updateMessageBack(mLoginUserId, mFriend.getUserId(),
                                oldChatMessage.getPacketId(), getString(R.string.you));
                        oldChatMessage.setType(10);
                        oldChatMessage.setContent(getString(R.string.you_withdraw_a_msg));
                        if (mChatContentView != null) {
                            mChatContentView.notifyDataSetInvalidated(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ChatActivity.this.showToast(R.string.net_exception);
                    }
                });
    }

    @Override
    public void LongAvatarClick(ChatMessage message) {

    }

    @Override
    public void onNickNameClick(String friendUserId) {

    }

    @Override
    public void onTipMessageClick(ChatMessage message) {

    }

    @Override
    public void onCallListener(int code) {
        // Codes 103 and 104 start a voice call and 113 and 114 a video call, only while logged in;
        // other codes are ignored.
        if (coreManager.isLogin()) { // 判断是否在线
            switch (code) {
                case 103:
                case 104: {
                    LogUtil.e(ChatActivity.class, "dialAudioCall");
                    dial(1);
                    break;
                }
                case 113:
                case 114:
                    LogUtil.e(ChatActivity.class, "dialVideoCall");
                    dial(2);
                    break;
            }
        }
    }

    @Override
    public void onMessageSendStateChange(int messageState, final String packetId) {
        // Matches by packetId and updates only the first match. A message already in state 1 keeps
        // it, so a late or repeated update cannot change it back. If the friend appears in
        // NewFriendDao's blacklist the state is forced to 2 whatever was reported.
        LogUtil.e(ChatActivity.class, messageState + "，" + packetId);
        if (TextUtils.isEmpty(packetId)) {
            return;
        }

        for (int i = 0; i < mChatMessages.size(); i++) {
            ChatMessage msg = mChatMessages.get(i);
            //找到对应的消息，然后界面上显示相应的状态
            if (packetId.equals(msg.getPacketId())) {
                if (msg.getMessageState() == 1) {
                    return;
                }
                msg.setMessageState(messageState);

                //在黑名单中时显示为发送失败
                if (isBlackMe()) {
                    msg.setMessageState(2);
                }

                mChatContentView.notifyDataSetInvalidated(true);
                break;
            }
        }
    }

    @Override
    public boolean onNewMessage(String from, ChatMessage message, boolean isGroupMsg) {
        // 判断是否来自群组,若是则不处理
        if (isGroupMsg) {
            // Group messages are not handled here and are reported back as false.
            return false;
        }
        // Only the last list entry is compared with the incoming packetId.
        if (mChatMessages.size() > 0) {
            if (mChatMessages.get(mChatMessages.size() - 1).getPacketId().equals(message.getPacketId())) {
                // 相对于在mChatMessages显示在页面上的消息记录来说，收到重复消息
                LogUtil.e(ChatActivity.class, "收到一条重复消息");
                return false;
            }
        }
        // 判断多点登录数据
        if (mFriend.getIsDevice() == 1) {
            // For device chats the message is shown only if it is already stored under this
            // friend; otherwise false is returned.
            ChatMessage chatMessage = ChatMessageDao.getInstance().findMsgById(mLoginUserId, mFriend.getUserId(), message.getPacketId());
            if (chatMessage == null) {
                return false;
            }
        }
        // Copies the login user sent from another device are listed as own messages in state 1,
        // which onMessageSendStateChange never overwrites.
        if (from.equals(mLoginUserId) && !TextUtils.isEmpty(message.getToUserId()) && message.getToUserId().equals(mFriend.getUserId())) {
            // 当前登录用户已经在另外设备上给当前聊天用户发送消息
            message.setMySend(true);
            message.setMessageState(1);
            mChatMessages.add(message);
            // When the user has scrolled away from the bottom the list is refreshed in place
            // without jumping.
            if (mChatContentView.shouldScrollToBottom()) {
                mChatContentView.notifyDataSetInvalidated(true);
            } else {
                mChatContentView.notifyDataSetChanged();
            }

            if (message.getType() == 84) {
                shake();
            }

            return true;
        }
        // The sender match ignores case. Partner messages also vibrate when the list is not at the
        // bottom, and type 84 shakes the screen in both branches.
        if (mFriend.getUserId().compareToIgnoreCase(from) == 0) {
            mChatMessages.add(message);
            if (mChatContentView.shouldScrollToBottom()) {
                mChatContentView.notifyDataSetInvalidated(true);
            } else {
                // 震动
                Vibrator vib = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // Pattern: wait 100 ms, vibrate 400 ms, wait 100 ms, vibrate 400 ms; repeat index
                // -1 plays it once.
                long[] pattern = {100, 400, 100, 400};
                if (vib != null) {
                    vib.vibrate(pattern, -1);// -1 表示不重复
                }
                mChatContentView.notifyDataSetChanged();
            }

            if (message.getType() == 84) {
                shake();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Sets FLAG_SECURE, which blocks screenshots, while any visible message has read-delete set,
     * and clears it otherwise. ListView header rows are subtracted first so that indices match
     * mChatMessages. Example: 1 header, first visible 3, count 5 and total 21 gives subList(2, 7).
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (absListView instanceof ListView) {
            int headerViewsCount = ((ListView) absListView).getHeaderViewsCount();
            i = i - headerViewsCount;
            i2 = i2 - headerViewsCount;
        }

        if (i >= 0 && i1 > 0) {
            List<ChatMessage> list = mChatMessages.subList(i, Math.min(i + i1, i2));
            boolean isReadDel = false;// 是否阅后即焚
            for (ChatMessage msg : list) {
                if (msg.getIsReadDel()) {
                    isReadDel = true;
                    break;
                }

            }
            if (isReadDel) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Volume keys adjust the music stream, with a sound and the system volume panel, instead of
     * the default handling; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Stores the bean even when it is null, and a null bean makes isBlack treat the chat as not
     * blocked. Role names are joined with "、" and the trailing separator removed, so roles A and B
     * give "A、B". The result is cut to 9 characters plus "..." above 10, as in setTitle.
     */
    @Override
    public void onInfoResponse(ImUserInfoBean userBean) {
        mCacheImBean = userBean;
        // 更新头部信息
        if (userBean != null && userBean.roleList != null && userBean.roleList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (RoleListBean s : userBean.roleList) {
                sb.append(s.reoleName).append("、");
            }
            sb.deleteCharAt(sb.length() - 1);
            String roleName = sb.toString();
            if (roleName.length() > 10) {
                roleName = roleName.substring(0, 9);
                roleName = roleName + "...";
                mTvSubTitle.setText(roleName);
            } else {
                mTvSubTitle.setText(roleName);
            }
            mTvSubTitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubTitle.setVisibility(View.GONE);
        }

        // 该好友拉我黑名单
        if (userBean != null && userBean.isBeenBlack == 1) {
            // Being blacklisted by the partner is also recorded in NewFriendDao as state 19 for
            // that imId.
            NewFriendDao.getInstance().changeNewFriendState(userBean.imId, 19);
        }
    }

    @Override
    public void onInfoFail(String errString) {
        LogUtil.e(ChatActivity.class, errString);
        showToast(errString);
    }

    /**
     * Inner class, so it can work on mChatMessages and mFriend directly. Cases that change the
     * list end with a notify call.
     */
    public class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            Bundle broadcast;
            switch (action) {
                // Gives the broadcast's packetId to the first message that has none, and marks it
                // as from the friend and unread; at most one message is patched per broadcast.
                case "Refresh":// 刷新聊天界面的广播
                    broadcast = intent.getExtras();
                    if (broadcast == null) {
                        return;
                    }
                    String packetId = broadcast.getString("packetId");
                    for (int n = 0; n < mChatMessages.size(); n++) {
                        ChatMessage message = mChatMessages.get(n);
                        if (message.getPacketId() == null) {
                            message.setSendRead(false);
                            message.setFromUserId(mFriend.getUserId());
                            message.setPacketId(packetId);
                            break;
                        }
                    }
                    mChatContentView.notifyDataSetInvalidated(false);
                    break;
                // Marks the matching message as read. If isReadChange is set, its type and content
                // are copied from the stored row, and playback of that message's voice or video is
                // stopped first if it is the one playing.
                case "com.edu.yschuanyinIsRead":// 已读广播
                    broadcast = intent.getExtras();
                    if (broadcast == null) {
                        return;
                    }
                    String isPacketId = broadcast.getString("packetId");
                    boolean isReadChange = broadcast.getBoolean("isReadChange");
                    ChatMessage message;
                    for (int i = 0; i < mChatMessages.size(); i++) {
                        message = mChatMessages.get(i);
                        if (message.getPacketId().equals(isPacketId)) {
                            message.setSendRead(true);
                            if (isReadChange) {// 已读后消息类型内容可能变化，从数据库读取最新的消息
                                ChatMessage chatMessage = ChatMessageDao.getInstance().findMsgById(mLoginUserId, mFriend.getUserId(), isPacketId);
                                if (chatMessage != null) {
                                    if (message.getType() == 3) {
                                        if (!TextUtils.isEmpty(VoicePlayer.instance().getVoiceMsgId()) && isPacketId.equals(VoicePlayer.instance().getVoiceMsgId())) {
                                            VoicePlayer.instance().stop();
                                        }
                                    } else if (message.getType() == 6) {
                                        if (!TextUtils.isEmpty(JCMediaManager.CURRENT_PLAYING_URL) && message.getContent().equals(JCMediaManager.CURRENT_PLAYING_URL)) {
                                            JCVideoPlayer.releaseAllVideos();
                                        }
                                    }
                                    message.setType(chatMessage.getType());
                                    message.setContent(chatMessage.getContent());
                                }
                            }
                            mChatContentView.notifyDataSetInvalidated(false);
                            break;
                        }
                    }
                    break;
                // Recall from the other side: the new type and content are copied from the stored
                // row into the list entry, after stopping the voice message if it is the one
                // playing.
                case "com.edu.yschuanyinMSG_BACK":// 消息撤回
                    String backPacketId = intent.getStringExtra("packetId");
                    if (TextUtils.isEmpty(backPacketId)) {
                        return;
                    }
                    for (ChatMessage chatMessage : mChatMessages) {
                        if (backPacketId.equals(chatMessage.getPacketId())) {
                            if (chatMessage.getType() == 3) {
                                if (!TextUtils.isEmpty(VoicePlayer.instance().getVoiceMsgId())
                                        && backPacketId.equals(VoicePlayer.instance().getVoiceMsgId())) {
                                    VoicePlayer.instance().stop();
                                }
                            }

                            ChatMessage chatMsg = ChatMessageDao.getInstance().findMsgById(mLoginUserId, mFriend.getUserId(), backPacketId);
                            chatMessage.setType(chatMsg.getType());
                            chatMessage.setContent(chatMsg.getContent());
                            break;
                        }
                    }
                    mChatContentView.notifyDataSetInvalidated(true);
                    break;
                case "com.edu.yschuanyinNAME_CHANGE":// 联系人更改昵称
                    mFriend = FriendDao.getInstance().getFriend(mLoginUserId, mFriend.getUserId());
                    setTitle();
                    break;
                // Operation_Code 1 reloads the background; any other value, including a missing
                // extra read as 0, closes the chat.
                case "com.edu.yschuanyinQC_FINISH":
                    int code = intent.getIntExtra("Operation_Code", 0);
                    // 1：背景改变，刷新背景
                    if (code == 1) {
                        loadBackground();
                    } else {
                        // 其他：结束聊天
                        finish();
                    }
                    break;
                // Removes a message deleted through multi-login read-delete from the list only;
                // the store is not touched here.
                case "com.edu.yschuanyinMULTI_LOGIN_READ_DELETE":
                    String messageId = intent.getStringExtra("MULTI_LOGIN_READ_DELETE_PACKET");
                    if (!TextUtils.isEmpty(messageId)) {
                        for (int i1 = 0; i1 < mChatMessages.size(); i1++) {
                            ChatMessage message1 = mChatMessages.get(i1);
                            if (message1.getPacketId().equals(messageId)) {
                                mChatMessages.remove(i1);
                                mChatContentView.notifyDataSetInvalidated(true);
                                break;
                            }
                        }
                    }
                    break;
                // The position is a list index. The server delete is requested first, and the list
                // entry is removed only if the DAO delete succeeds. Out-of-range positions and an
                // empty list do nothing.
                case "com.edu.yschuanyinchat_message_delete":
                    if (mChatMessages == null || mChatMessages.size() == 0) {
                        return;
                    }
                    int position = intent.getIntExtra("CHAT_REMOVE_MESSAGE_POSITION", -1);
                    if (position >= 0 && position < mChatMessages.size()) {
                        ChatMessage chatMessage = mChatMessages.get(position);
                        // 调用删除消息接口
                        deleteMessage(chatMessage.getPacketId());

                        if (ChatMessageDao.getInstance().deleteSingleChatMessage(mLoginUserId, mFriend.getUserId(), chatMessage)) {
                            mChatMessages.remove(position);
                            mChatContentView.notifyDataSetInvalidated(true);
                            showToast(R.string.msg_delete_success);
                        } else {
                            showToast(R.string.msg_delete_fail);
                        }
                    }
                    break;
                case "com.edu.yschuanyinchat_history_empty":
                    mChatMessages.clear();
                    mChatContentView.notifyDataSetChanged();
                    break;
                // Sent by callFinish. When it names this friend, the friend row is removed and the
                // status set to 0, so later status checks take the ordinary-chat branch.
                case "com.edu.yschuanyinTYPE_DELALL":
                    String toUserId = intent.getStringExtra("toUserId");
                    if (Objects.equals(mFriend.getUserId(), toUserId)) {
                        FriendDao.getInstance().removeFriend(mLoginUserId, mFriend.getUserId());
                        mFriend.setStatus(0);
                    }
                    break;
            }
        }
    }

    /**
     * Stores upload progress on the message with the same packetId and redraws without the bottom
     * scroll that notifyDataSetInvalidated(true) would do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventUploadFileRate message) {
        int index = mChatMessages.size();
        for (int i = 0; i < index; i++) {
            ChatMessage msg = mChatMessages.get(i);
            if (msg.getPacketId().equals(message.getPacketId())) {
                msg.setUploadSchedule(message.getRate());
                mChatContentView.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Maps call events to preview events carrying this friend: 102 gives 200 with true, 112 gives
     * 201 and 132 gives 202, both with false; other numbers are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MessageEventSipEVent message) {
        if (message.number == 102) {
            EventBus.getDefault().post(new MessageEventSipPreview(200, mFriend.getUserId(), true, mFriend));
        } else if (message.number == 112) {
            EventBus.getDefault().post(new MessageEventSipPreview(201, mFriend.getUserId(), false, mFriend));
        } else if (message.number == 132) {
            EventBus.getDefault().post(new MessageEventSipPreview(202, mFriend.getUserId(), false, mFriend));
        }
    }


    /**
     * A cancelled upload removes the message from the list and deletes its stored row by packetId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventUploadCancel message) {
        int index = mChatMessages.size();
        for (int i = 0; i < index; i++) {
            ChatMessage msg = mChatMessages.get(i);
            if (msg.getPacketId().equals(message.getPacketId())) {
                mChatMessages.remove(i);
                mChatContentView.notifyDataSetChanged();
                ChatMessageDao.getInstance().deleteSingleChatMessage(mLoginUserId, mFriend.getUserId(), message.getPacketId());
                break;
            }
        }
    }

    /**
     * Both the user id and the name must be present; the roles text travels on into the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(SendCardEvent message) {
        String userId = message.getUserId();
        String userName = message.getUserName();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
            //发送名片
            sendCard(userId, userName, message.getRoles());
        }
    }

    /**
     * Type 8 card: content holds the user name, objectId the user id and geographicStr the roles
     * text. It skips the read-delete flag.
     */
    private void sendCard(String userId, String userName, String roleName) {
        if (isAuthenticated()) {
            return;
        }

        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-名片");
        ChatMessage message = new ChatMessage();
        message.setType(8);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent(userName);
        message.setObjectId(userId);
        message.setGeographicStr(roleName);
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEventBus(CloseChatEvent message) {
        // Only closeWho 0 closes this chat; other values are ignored.
        if (message.getCloseWho() == 0) {
            finish();
        }
    }


    /**
     * The preference keys combine the friend id and then the login user id, so each account keeps
     * its own background per chat. Nothing is shown unless BACKGROUND_IS_SETTING is true. Paths
     * ending in "gif" are decoded to an animated GifDrawable and others go through GlideUtil. With
     * the flag set but the file gone the current image stays; with the flag unset the background
     * is cleared.
     */
    public void loadBackground() {

        String path = PreferenceUtils.getString(this, "chat_background_path" + mFriend.getUserId() + mLoginUserId, "reset");
        boolean isSetting = PreferenceUtils.getBoolean(this, "BACKGROUND_IS_SETTING" + mFriend.getUserId() + mLoginUserId, false);
        if (isSetting && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                if (path.toLowerCase().endsWith("gif")) {
                    try {
                        GifDrawable gifFromPath = new GifDrawable(file);
                        mIvChatBg.setImageDrawable(gifFromPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    GlideUtil.localPicture(mIvChatBg, this, file.getPath());
                }
            }
        } else {
            mIvChatBg.setImageDrawable(null);
        }
    }

    /**
     * The bottom bar stays hidden until the menu request answers: result 1 shows it, 3030303 keeps
     * it hidden, and other codes only show the server message. On success in search mode, the
     * content view's size-change handling is switched off.
     */
    private void initSpecialMenu() {
        mIvInfo.setImageResource(R.drawable.img_public_num_info);
        mChatBottomView.setVisibility(View.GONE);
        mChatBottomView.setPublicChatMenu();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("userId", mFriend.getUserId());
        HttpUtils.get().url(coreManager.getConfig().USER_GET_PUBLIC_MENU)
                .params(params)
                .build()
                .execute(new ListCallback<PublicMenu>(PublicMenu.class) {
                    @Override
                    public void onResponse(ArrayResult<PublicMenu> result) {
                        // Returns early when mChatBottomView has been cleared by the time the
                        // response arrives.
                        if (mChatBottomView == null) {
                            return;
                        }
                        switch (result.getResultCode()) {
                            case 1:
                                if (getIntent().getBooleanExtra("isserch", false)) {
                                    mChatContentView.setOnSizeChanged(false);
                                }
                                mChatBottomView.setVisibility(View.VISIBLE);
                                break;
                            case 3030303:
                                if (mChatBottomView != null) {
                                    mChatBottomView.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                showToast(result.getResultMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * Server roaming page, reached when local paging runs out. It asks for records from a fixed
     * start time up to the oldest shown message's timeSend, or now, multiplied by 1000 for
     * endTime, so 12345 is sent as 12345000. The page index is always 0 because endTime moves back
     * with each page.
     */
    public void getNetSingle() {
        LogUtil.e(TAG, "加载漫游消息记录");
        Map<String, String> params = new HashMap<>();
        long startTime = 1262275200000l;
        long endTime;
        if (mChatMessages != null && mChatMessages.size() > 0) {
            endTime = mChatMessages.get(0).getTimeSend();
        } else {
            endTime = TimeUtils.sk_time_current_time();
        }
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("receiver", mFriend.getUserId());
        params.put("startTime", String.valueOf(startTime));
        params.put("endTime", String.valueOf(endTime * 1000));
        params.put("pageSize", String.valueOf(Constants.MSG_ROMING_PAGE_SIZE));
        params.put("pageIndex", "0");
        HttpUtils.get().url(coreManager.getConfig().GET_CHAT_MSG)
                .params(params)
                .build()
                .execute(new ListCallback<ChatRecord>(ChatRecord.class) {
                    @Override
                    public void onResponse(ArrayResult<ChatRecord> result) {
                        if (result.getResultCode() != 1) {
                            showToast(result.getResultMsg());
                            refreshFailed();
                            return;
                        }
                        List<ChatRecord> data = result.getData();
                        // Each body has &quot; turned back into quotes before parsing, and records
                        // past their deleteTime are skipped. Every kept record is marked uploaded,
                        // at 100% and in state 1, and gets a packetId from messageId or a fresh
                        // UUID. Only types passed by roamingMessageFilter are saved.
                        // notifyChatAdapter then reads the page back from the store, so the list
                        // is fed from the DAO rather than from data.
                        if (data != null && data.size() > 0) {
                            long currentTime = TimeUtils.sk_time_current_time();
                            for (int i = 0; i < data.size(); i++) {
                                ChatRecord chatRecord = data.get(i);
                                String body = chatRecord.getBody();
                                // content中的"号被替换成了&quot;，这里需要替换回来
                                body = body.replaceAll("&quot;", "\"");
                                ChatMessage message = new ChatMessage(body);
                                // 过滤已经销毁了的消息记录
                                if (message.getDeleteTime() > 1 && message.getDeleteTime() < currentTime) {
                                    continue;
                                }
                                if (!TextUtils.isEmpty(message.getFromUserId()) && message.getFromUserId().equals(mLoginUserId)) {
                                    message.setMySend(true);
                                }
                                message.setSendRead(chatRecord.getIsRead() > 0);
                                message.setUpload(true);
                                message.setUploadSchedule(100);
                                message.setMessageState(1);
                                if (TextUtils.isEmpty(message.getPacketId())) {
                                    if (!TextUtils.isEmpty(chatRecord.getMessageId())) {
                                        message.setPacketId(chatRecord.getMessageId());
                                    } else {
                                        message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
                                    }
                                }

                                if (ChatMessageDao.getInstance().roamingMessageFilter(message.getType())) {
                                    ChatMessageDao.getInstance().saveRoamingChatMessage(mLoginUserId, mFriend.getUserId(), message);
                                }
                            }
                            // Exactly MSG_ROMING_PAGE_SIZE records means more may exist; a shorter
                            // page ends paging after this one.
                            mHasMoreData = data.size() == Constants.MSG_ROMING_PAGE_SIZE;
                            notifyChatAdapter();
                        } else {// 当前无数据可加载
                            mHasMoreData = false;
                            if (mChatContentView != null) {
                                mChatContentView.headerRefreshingCompleted();
                                mChatContentView.setNeedRefresh(false);
                            }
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
     * Keeps paging possible after an error, so the user can pull again.
     */
    private void refreshFailed() {
        mHasMoreData = true;
        if (mChatContentView != null) {
            mChatContentView.headerRefreshingCompleted();
            mChatContentView.setNeedRefresh(true);
        }
    }

    /**
     * With clustering on, asks OPEN_MEET for a meeting URL for this friend, adding the saved
     * cluster area when there is one. Empty data or a network error still dials, only without the
     * URL.
     */
    private void dial(int IsAu_Video) {
        if (MyApplication.IS_OPEN_CLUSTER) {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", coreManager.getSelfStatus().accessToken);
            String clusterArea = PreferenceUtils.getString(this, "cluster_area");
            if (!TextUtils.isEmpty(clusterArea)) {
                params.put("area", clusterArea);
            }
            params.put("toUserId", mFriend.getUserId());
            HttpUtils.get().url(coreManager.getConfig().OPEN_MEET)
                    .params(params)
                    .build()
                    .execute(new BaseCallback<String>(String.class) {
                        @Override
                        public void onResponse(ObjectResult<String> result) {
                            if (!TextUtils.isEmpty(result.getData())) {
                                JSONObject jsonObject = JSONObject.parseObject(result.getData());
                                String meetUrl = jsonObject.getString("meetUrl");
                                realDial(IsAu_Video, meetUrl);
                            } else {
                                realDial(IsAu_Video, null);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            realDial(IsAu_Video, null);
                        }
                    });
        } else {
            realDial(IsAu_Video, null);
        }
    }

    /**
     * 同步在线消息
     */
    private void synchronizeChatHistory() {
        // Fetches the latest 10 records with no time range, and refresh is disabled while it runs.
        // Parsing and saving happen on a new thread. Only rows that saveNewSingleChatMessage
        // reports as saved are collected. They are then posted to the UI thread, merged into
        // mChatMessages and sorted by doubleTimeSend so they fall in among the locally loaded
        // messages.
        LogUtil.e(TAG, "同步其他端的消息");
        mChatContentView.setNeedRefresh(false);
        // Read from the intent rather than the field, so a search launch keeps its position even
        // after loadData has cleared the field.
        boolean isSearch = getIntent().getBooleanExtra("isserch", false);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("receiver", mFriend.getUserId());
        params.put("pageSize", "10");

        HttpUtils.get().url(coreManager.getConfig().GET_CHAT_MSG)
                .params(params)
                .build()
                .execute(new ListCallback<ChatRecord>(ChatRecord.class) {

                    @Override
                    public void onResponse(ArrayResult<ChatRecord> result) {
                        if (result.getResultCode() != 1) {
                            showToast(result.getResultMsg());
                            refreshFailed();
                            return;
                        }
                        // 更新下载时间
                        FriendDao.getInstance().updateDownloadTime(mLoginUserId, mFriend.getUserId(), mFriend.getTimeSend());
                        List<ChatRecord> data = result.getData();
                        if (data == null || data.size() <= 0) {
                            if (mChatContentView != null) {
                                mChatContentView.headerRefreshingCompleted();
                                mChatContentView.setNeedRefresh(true);
                            }
                            return;
                        }
                        // Parsing, decrypting and saving stay off the UI thread; mChatMessages is
                        // touched only inside the runnable posted below.
                        new Thread(() -> {
                            chatMessages = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                ChatRecord chatRecord = data.get(i);
                                String body = chatRecord.getBody();
                                // content中的"号被替换成了&quot;，这里需要替换回来
                                body = body.replaceAll("&quot;", "\"");
                                ChatMessage message = new ChatMessage(body);
                                if (!TextUtils.isEmpty(message.getFromUserId()) && message.getFromUserId().equals(mLoginUserId)) {
                                    message.setMySend(true);
                                }
                                message.setSendRead(chatRecord.getIsRead() > 0);
                                message.setUpload(true);
                                message.setUploadSchedule(100);
                                message.setMessageState(1);
                                if (TextUtils.isEmpty(message.getPacketId())) {
                                    if (!TextUtils.isEmpty(chatRecord.getMessageId())) {
                                        message.setPacketId(chatRecord.getMessageId());
                                    } else {
                                        message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
                                    }
                                }

                                if (ChatMessageDao.getInstance().roamingMessageFilter(message.getType())) {
                                    // 先解密，再处理部分消息，然后再保存
                                    ChatMessageDao.getInstance().decryptDES(message);
                                    ChatMessageDao.getInstance().handlerRoamingSpecialMessage(message);
                                    boolean success = ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, mFriend.getUserId(), message);
                                    if (success) {
                                        chatMessages.add(message);
                                    }
                                }
                            }

                            // If the views are already unbound the merge is skipped, while the
                            // rows stay saved.
                            if (mTvTitle == null) {
                                return;
                            }
                            mTvTitle.post(() -> {
                                //写入到主列表中 统一排序
                                for (int j = chatMessages.size() - 1; j >= 0; j--) {
                                    mChatMessages.add(chatMessages.get(j));
                                }
                                // Collections.sort is stable, so messages with equal
                                // doubleTimeSend keep the order they were added in.
                                Comparator<ChatMessage> comparator = (o1, o2) -> Double.compare(o1.getDoubleTimeSend(), o2.getDoubleTimeSend());
                                Collections.sort(mChatMessages, comparator);
                                if (mChatContentView != null) {
                                    if (isSearch) {
                                        mChatContentView.notifyDataSetInvalidated(false);
                                    } else {
                                        mChatContentView.notifyDataSetInvalidated(true);
                                    }
                                    mChatContentView.setNeedRefresh(true);
                                }
                            });
                        }).start();

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (mChatContentView != null) {
                            mChatContentView.headerRefreshingCompleted();
                            mChatContentView.setNeedRefresh(true);
                        }
                        showToast(R.string.net_exception); // 网络不给力
                    }
                });
    }

    /**
     * Filled by the sync worker thread and read by the runnable it posts; each sync assigns a new
     * list.
     */
    private List<ChatMessage> chatMessages;

    /**
     * The invite goes straight through coreManager without being saved or listed. It is type 100
     * for voice and 110 for video, with the meeting URL in filePath when there is one.
     * DialCallActivity is then opened. Any other mode leaves the type unset and puts "isTalk" on
     * the dialer.
     */
    private void realDial(int IsAu_Video, String url) {
        ChatMessage message = new ChatMessage();
        if (IsAu_Video == 1) {
            message.setType(100);
            message.setContent(getString(R.string.invite_you) + " " + getString(R.string.voice_call));
        } else if (IsAu_Video == 2) {
            message.setType(110);
            message.setContent(getString(R.string.invite_you) + " " + getString(R.string.video_call));
        }
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setToUserId(mFriend.getUserId());
        if (!TextUtils.isEmpty(url)) {
            message.setFilePath(url);
        }
        message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());

        coreManager.sendChatMessage(mFriend.getUserId(), message);

        // 拨打电话
        Intent dialing = new Intent(this, DialCallActivity.class);

        if (IsAu_Video == 1) {
            dialing.putExtra("isvoice", true);
        } else if (IsAu_Video == 2) {
            dialing.putExtra("isvoice", false);
        } else {
            dialing.putExtra("isTalk", true);
        }
        dialing.putExtra("fromuserid", mLoginUserId);
        dialing.putExtra("touserid", mFriend.getUserId());
        dialing.putExtra("username", mFriend.getNickName());
        if (!TextUtils.isEmpty(url)) {
            dialing.putExtra("meetUrl", url);
        }
        startActivity(dialing);
    }

    /**
     * 相册分享
     */
    private void album(ArrayList<String> mSelectPathList, boolean isSelectOriginal) {
        // 如果是发送原图，不用压缩直接发送
        if (isSelectOriginal) {
            // Originals skip compression entirely, and each path is sent in order.
            Log.e("album", "原图发送，不压缩，开始发送");
            for (int i = 0; i < mSelectPathList.size(); i++) {
                sendImage(new File(mSelectPathList.get(i)));
            }
            Log.e("album", "原图发送，不压缩，发送结束");
            return;
        }
        // The list is walked from the end so that remove(i) does not skip entries. GIFs and paths
        // without a listed suffix are sent as they are, and only the rest go to Luban. The suffix
        // test is case-sensitive: ["a.jpg", "b.gif", "C.JPG"] sends b.gif and C.JPG directly and
        // compresses only a.jpg. This also changes the caller's list.
        List<File> files = new ArrayList<>();
        //取出gif及非常规格式的图片，并从压缩列表中移除
        for (int i = mSelectPathList.size() - 1; i >= 0; i--) {
            if (!PicformatUtil.isGif(mSelectPathList.get(i))) {
                List<String> format = Arrays.asList("jpg", "jpeg", "png", "webp", "gif");
                boolean isPic = false;
                for (int a = 0; a < format.size(); a++) {
                    if (mSelectPathList.get(i).endsWith(format.get(a))) {
                        isPic = true;
                        break;
                    }
                }
                if (!isPic) {
                    files.add(new File(mSelectPathList.get(i)));
                    mSelectPathList.remove(i);
                }

            } else {
                files.add(new File(mSelectPathList.get(i)));
                mSelectPathList.remove(i);
            }
        }

        if (files.size() > 0) {
            for (File file : files) {
                sendImage(file);
            }
        }

        // Luban leaves files smaller than the ignoreBy size in KB unchanged, and each result is
        // sent as it finishes. A compression error sends nothing for that image.
        Luban.with(this)
                // 传入图片路径
                .load(mSelectPathList).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.e("album", "开始压缩");
            }

            @Override
            public void onSuccess(File compressFile) {
                sendImage(compressFile);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();

    }

    /**
     * 发送图片
     */
    private void sendImage(File file) {
        // Width and height are read from the file into location_x and location_y. If they cannot
        // be read, the unsupported-file message is shown and nothing is listed or sent; that is
        // why the add comes after this check.
        if (!file.exists()) {
            return;
        }
        if (isAuthenticated()) {
            return;
        }

        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-相册照片/视频");
        long fileSize = file.length();
        ChatMessage message = new ChatMessage();
        message.setType(2);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent("");
        String path = file.getAbsolutePath();
        message.setFilePath(path);
        message.setFileSize((int) fileSize);
        int[] whsize = FileDataHelper.getImageParamByIntsFile(path);
        if (whsize == null) {
            showToast(R.string.edu_no_support_file);
            return;
        }
        message.setLocation_x(String.valueOf(whsize[0]));
        message.setLocation_y(String.valueOf(whsize[1]));
        message.setIsReadDel(isReadDel);
        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    /**
     * 发送位置
     *
     * @param latitude        纬度
     * @param longitude       经度
     * @param address         带有具体位置信息的字符串
     * @param geographicStr   位置描述
     */
    private void sendLocate(double latitude, double longitude, String address, String geographicStr) {
        // Content is a static map image URL with longitude before latitude, zoom 17 and size
        // 600*300. Latitude goes to location_x, longitude to location_y, the address to objectId
        // and the description to geographicStr. The read-delete flag is not set.
        if (isAuthenticated()) {
            return;
        }

        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-位置");
        ChatMessage message = new ChatMessage();
        message.setType(4);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent("http://restapi.amap.com/v3/staticmap?location=" + longitude + "," + latitude +
                "&zoom=17&size=600*300&markers=mid,,A:" + longitude + "," + latitude +
                "&key=YOUR_AMAP_KEY");
        message.setLocation_x(latitude + "");
        message.setLocation_y(longitude + "");
        message.setObjectId(address);
        message.setGeographicStr(geographicStr);

        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    /**
     * 发送文件消息
     */
    private void sendFile(File file) {
        // fileTypeName takes the lowercased last path segment. geographicStr is assigned twice and
        // ends as file.getName() in its original case: "/sdcard/Doc/Report.PDF" gives "report.pdf"
        // and "Report.PDF". The doubleTimeSend set here is replaced in sendMessage.
        if (!file.exists()) {
            return;
        }
        if (isAuthenticated()) {
            return;
        }

        TalkingTools.INSTANCE.onEventCount("消息-聊天-插件-文件");
        long fileSize = file.length();
        ChatMessage message = new ChatMessage();
        message.setType(9);
        message.setFromUserId(mLoginUserId);
        message.setFromUserName(mLoginNickName);
        message.setContent("");
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        String filePath = file.getAbsolutePath();
        message.setFileTypeName(getFileName(filePath));
        message.setGeographicStr(getFileName(filePath));// 文件名
        message.setFilePath(filePath);
        message.setFileSize((int) fileSize);
        message.setGeographicStr(file.getName());

        mChatMessages.add(message);
        mChatContentView.notifyDataSetInvalidated(true);
        sendMessage(message);
    }

    /**
     * Returns the part after the last "/", lowercased. A path with no slash is returned whole,
     * because lastIndexOf gives -1 and +1 makes 0; null or empty gives "".
     */
    private String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) {
            return "";
        }
        return pathandname.substring(pathandname.lastIndexOf("/") + 1).toLowerCase();
    }

    /**
     * Works out mMinId as loadData does and reads the next page from the store. Each row is
     * inserted at index 0 and only the added count is reported, so the view keeps its position. An
     * empty page turns paging off.
     */
    private void notifyChatAdapter() {
        if (mChatMessages != null && mChatMessages.size() > 0) {
            mMinId = mChatMessages.get(0).getDoubleTimeSend();
        } else {
            ChatMessage message = ChatMessageDao.getInstance().getLastChatMessage(mLoginUserId, mFriend.getUserId());
            if (message != null && message.getTimeSend() != 0) {
                mMinId = message.getTimeSend() + 2;
            } else {
                mMinId = TimeUtils.sk_time_current_time();
            }
        }
        List<ChatMessage> marryChatMessage = ChatMessageDao.getInstance().getSingleChatMessages(mLoginUserId, mFriend.getUserId(), mMinId, mPageSize);

        if (marryChatMessage == null || marryChatMessage.size() == 0) {
            mHasMoreData = false;
            if (mChatContentView != null) {
                mChatContentView.headerRefreshingCompleted();
                mChatContentView.setNeedRefresh(false);
            }
            return;
        }

        for (int i = 0; i < marryChatMessage.size(); i++) {
            ChatMessage chatMessage = marryChatMessage.get(i);
            mChatMessages.add(0, chatMessage);
        }
        if (mChatContentView != null) {
            mChatContentView.notifyDataSetAddedItemsToTop(marryChatMessage.size());
            mChatContentView.headerRefreshingCompleted();
        }

        if (!mHasMoreData && mChatContentView != null) {
            mChatContentView.setNeedRefresh(false);
        }
    }

    /**
     * 加载聊天记录
     * isFirstLoad  是否使用notifyDataSetInvalidated(true)，true：表示滚到最底部
     */
    private void loadData(boolean isFirstLoad) {
        // Example: with an empty list and a newest stored timeSend of 1000, mMinId becomes 1002; a
        // stored time of 0 or no message at all uses the current time.
        if (mChatMessages.size() > 0) {
            mMinId = mChatMessages.get(0).getDoubleTimeSend();
        } else {
            ChatMessage message = ChatMessageDao.getInstance().getLastChatMessage(mLoginUserId, mFriend.getUserId());
            if (message != null && message.getTimeSend() != 0) {
                mMinId = message.getTimeSend() + 2;
            } else {
                mMinId = TimeUtils.sk_time_current_time();
            }
        }

        List<ChatMessage> marryChatMessage;

        // Search mode reads stored messages by time around mSearchTime instead of one page below
        // mMinId.
        if (isSearch) {
            marryChatMessage = ChatMessageDao.getInstance().searchMessagesByTime(mLoginUserId, mFriend.getUserId(), mSearchTime);
        } else {
            marryChatMessage = ChatMessageDao.getInstance().getSingleChatMessages(mLoginUserId, mFriend.getUserId(), mMinId, mPageSize);
        }
        if (marryChatMessage != null && marryChatMessage.size() > 0) {
            // The merge runs later on the looper of the calling thread, so the list is only
            // changed inside this runnable.
            new Handler().post(() -> {
                long currentTime = TimeUtils.sk_time_current_time();
                for (int i = 0; i < marryChatMessage.size(); i++) {
                    ChatMessage chatMessage = marryChatMessage.get(i);
                    // Expired messages, with a positive deleteTime already past, are deleted from
                    // the store instead of shown; -1 never expires.
                    if (chatMessage.getDeleteTime() > 0 && chatMessage.getDeleteTime() < currentTime) {
                        ChatMessageDao.getInstance().deleteSingleChatMessage(mLoginUserId, mFriend.getUserId(), chatMessage.getPacketId());
                    } else {
                        mChatMessages.add(0, chatMessage);
                    }
                }
                if (isSearch) {
                    isSearch = false;
                    int position = 0;
                    for (int j = 0; j < mChatMessages.size(); j++) {
                        ChatMessage chatMessage = mChatMessages.get(j);
                        // Needs an exact match on doubleTimeSend; without one, position stays 0
                        // and the list opens at the top.
                        if (chatMessage.getDoubleTimeSend() == mSearchTime) {
                            position = j;
                            break;
                        }
                    }
                    mChatContentView.notifyDataSetInvalidated(position);
                } else {
                    if (isFirstLoad) {
                        mChatContentView.notifyDataSetInvalidated(true);
                    } else {
                        mChatContentView.notifyDataSetAddedItemsToTop(marryChatMessage.size());
                    }
                }

                mChatContentView.headerRefreshingCompleted();
                if (!mHasMoreData) {
                    mChatContentView.setNeedRefresh(false);
                }
            });
        } else {
            // An empty local result on refresh falls back to the server roaming page; on first
            // load nothing more happens.
            if (!isFirstLoad) {
                getNetSingle();
            }
        }
    }

    /**
     * 拍摄照片
     */
    private void photograph(File file) {
        // Sizes are logged in whole KB, so 1536 bytes shows as 1KB. If compression fails the
        // original file is sent, so the photo is still delivered.
        String path = file.getPath();
        long size = file.length() / 1024;
        LogUtil.e(ChatActivity.class, "压缩前图片路径:" + path + "压缩前图片大小:" + size + "KB");
        Luban.with(this)
                // 传入图片路径
                .load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                LogUtil.e(ChatActivity.class, "开始压缩");
            }

            @Override
            public void onSuccess(File compressFile) {
                String path = compressFile.getPath();
                long size = compressFile.length() / 1024;
                LogUtil.e(ChatActivity.class, "压缩成功，压缩后图片位置:" + path + "压缩后图片大小:" + size + "KB");
                sendImage(compressFile);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(ChatActivity.class, "压缩失败,原图上传");
                sendImage(file);
            }
        }).launch();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The @Subscribe handlers in this class depend on this returning true.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled here, and a null data intent shows the album-failure message
        // whatever the request code.
        if (resultCode == RESULT_OK) {// RESULT_OK = -1
            if (data == null) {
                showToast(R.string.c_photo_album_failed);
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_PICK_PHOTO: { // 图片发送
                    boolean isSelectOriginal = data.getBooleanExtra("select_result_Original", false);
                    ArrayList<String> mSelectPathList = data.getStringArrayListExtra("select_result");
                    List<String> selectgif = new ArrayList<>();
                    if (mSelectPathList == null) {
                        return;
                    }
                    // 判断是否是视频
                    for (String path : mSelectPathList) {
                        // Videos are sent one by one straight away; the remaining paths, GIFs
                        // included, go to album together.
                        if (MediaFileUtil.isVideoFileType(path)) {
                            File file = new File(path);
                            sendVideo(file);
                        } else {
                            selectgif.add(path);
                        }
                    }
                    //发送图片
                    album((ArrayList<String>) selectgif, isSelectOriginal);
                    break;
                }
                case REQUEST_CODE_SELECT_VIDEO:// 小视频发送
                    // "video_list" is a JSON array parsed with fastjson; entries with an empty
                    // path or a missing file are skipped one by one.
                    List<VideoFile> videoList = JSON.parseArray(data.getStringExtra("video_list"), VideoFile.class);
                    if (videoList == null || videoList.size() == 0) {
                        LogUtil.e(ChatActivity.class, "选择列表为空");
                        break;
                    }
                    for (VideoFile videoFile : videoList) {
                        String path = videoFile.getFilePath();
                        if (TextUtils.isEmpty(path)) {
                            LogUtil.e(ChatActivity.class, "文件路径为空");
                            continue;
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            LogUtil.e(ChatActivity.class, "创建文件失败");
                            continue;
                        }
                        sendVideo(file);
                    }
                    break;
                // 位置发送
                case REQUEST_CODE_SELECT_Locate:
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String address = data.getStringExtra("address");
                    String geographicStr = data.getStringExtra("geographicStr");
                    // A latitude or longitude of exactly 0 counts as no location, as does a
                    // missing address.
                    if (latitude == 0 || longitude == 0 || TextUtils.isEmpty(address)) {
                        showToast(R.string.please_open_location);
                        break;
                    }
                    sendLocate(latitude, longitude, address, geographicStr);
                    break;
                case REQUEST_CODE_SELECT_FILE://发送文件
                    MyApplication.isSelectFile = false;

                    // The content URI is turned into a file path by FileUtils.getPath; null means
                    // it could not be resolved.
                    String filePath = FileUtils.getPath(this, data.getData());
                    LogUtil.e(ChatActivity.class, "conversionFile: " + filePath);
                    if (filePath == null) {
                        showToast(R.string.tip_file_not_supported);
                    } else {
                        sendFile(new File(filePath));
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saves the trimmed input text and the current list as a draft. Any exception is printed so
     * that finish still completes; this also covers the early finish in initData where mFriend is
     * null.
     */
    @Override
    public void finish() {
        try {
            ChatUtils.saveDraft(this, mLoginUserId, mFriend.getUserId(), mChatBottomView.getmChatEdit().getText().toString().trim(), mChatMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // 停止录音
        if (mChatBottomView != null) {
            mChatBottomView.recordCancel();
        }

        // The listener and receiver registered in initData are removed here. unregisterReceiver
        // throws if registration never happened, which is ignored.
        super.onDestroy();
        ListenerManager.getInstance().removeChatMessageListener(this);
        JCVideoPlayer.releaseAllVideos();

        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While resumed, MyApplication.IsRingId holds this friend's id; onPause sets it to "Empty"
        // and stops voice playback.
        if (mFriend != null) {
            MyApplication.IsRingId = mFriend.getUserId();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.IsRingId = "Empty";
        VoicePlayer.instance().stop();
    }

    /**
     * Broadcasts TYPE_DELALL with the content and toUserId, limited to the app's own package. An
     * open chat with that user then removes the friend and resets its status in the receiver.
     */
    public static void callFinish(Context context, String content, String userId) {
        Intent intent = new Intent();
        intent.setPackage("com.edu.yschuanyin");
        intent.putExtra("content", content);
        intent.putExtra("toUserId", userId);
        intent.setAction("com.edu.yschuanyinTYPE_DELALL");
        context.sendBroadcast(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBlack(RefreshBlackEvent message) {
        Log.d(TAG, "refreshBlack: 有人拉黑了我");
        mBlackList = FriendDao.getInstance().getBlacklistsToMe(mLoginUserId);
    }

}
