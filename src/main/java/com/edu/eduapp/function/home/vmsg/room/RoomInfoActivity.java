/*
 * Shows a group chat's details and settings screen and lets the user change them through the
 * server. initData reads the login user and room jid, loads the local Friend record into mRoom,
 * registers a broadcast receiver and builds the report reasons. It then calls loadMembers, whose
 * server reply is cached, persisted, broadcast and finally drawn by updateUi. Clicks go through
 * onClick to sub-screens or confirm dialogs, and switch changes go through toggleToOn/toggleToOff
 * to updateSettings (room-wide) or updateTopAndDisturb (per user). mucRoom and myself stay null
 * until the first successful load, and several handlers depend on them.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.Constants;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.dialog.NoTitleDialog;
import com.edu.eduapp.dialog.TipsClickDialog;
import com.edu.eduapp.event.CloseChatEvent;
import com.edu.eduapp.event.DeleteGroupEvent;
import com.edu.eduapp.event.EventGroupStatus;
import com.edu.eduapp.event.RefreshRoom;
import com.edu.eduapp.function.chat.info.ChangeRoomNameActivity;
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity;
import com.edu.eduapp.function.search.SearchChatHistoryActivity;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.picture.PictureSelectUtil;
import com.edu.eduapp.utils.picture.UploadPicture;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.Report;
import com.edu.eduapp.xmpp.bean.RoomMember;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.bean.message.MucRoomMember;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.broadcast.MucGroupUpdateUtil;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.RoomMemberDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.AsyncUtils;
import com.edu.eduapp.xmpp.util.DisplayUtil;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the state listener for all five SwitchViews and receives group events through EventBus
 * subscribers and a private BroadcastReceiver.
 */
public class RoomInfoActivity extends BaseActivity implements SwitchView.OnStateChangedListener {
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.right_btn)
    TextView mTvRightBtn;


    /**
     * Tapping the avatar starts picture selection only when the current member's role is 1 (see
     * headOnClick).
     */
    @BindView(R.id.avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.iv_change_room_name)
    ImageView mIvChangeRoomName;
    /**
     * This row and the pencil icon only get click listeners inside updateUi's role 1 branch, so
     * for other roles tapping them does nothing.
     */
    @BindView(R.id.changeName)
    LinearLayout changeName;

    /**
     * Shown to role 1 and to other members only while allowInviteFriend is 1; updateSettings
     * toggles it again after that flag changes.
     */
    @BindView(R.id.room_qrcode)
    FrameLayout mFlCard;
    @BindView(R.id.chat_history_search)
    FrameLayout mFlSearchHistory;
    @BindView(R.id.chat_history_empty)
    FrameLayout mFlCleanHistory;

    /**
     * For members whose role is not 1, updateUi changes this label to add_member, and onClick then
     * opens the invite screen instead of member management.
     */
    @BindView(R.id.tv_manager_member)
    TextView mTvManagerMember;// 成员管理
    @BindView(R.id.tv_room_number)
    TextView mTvRoomNumber;// 成员人数
    /**
     * Rebuilt on every updateUi with at most seven small avatar views.
     */
    @BindView(R.id.ll_room_member)
    LinearLayout mLlRoomMember;//群成员的头像

    @BindView(R.id.btn_dissolution_group)
    Button mBtnDissolutionGroup;

    @BindView(R.id.sb_top_chat)
    SwitchView mSvTopChat;//置顶聊天
    @BindView(R.id.sb_no_disturb)
    SwitchView mSvNoDisturb;//信息免打扰
    /**
     * Filled with the newest notice on load, or directly from an EventGroupStatus 20000 event.
     */
    @BindView(R.id.tv_last_notify)
    TextView mTvLastNotify;
    @BindView(R.id.tv_all_notify)
    TextView mTvAllNotify;

    @BindView(R.id.banned_voice_rl)
    FrameLayout mFlBanned;// 群禁止发言
    @BindView(R.id.sb_banned_all)
    SwitchView mSvBannedAll;// 全员禁言
    @BindView(R.id.allow_member_other)
    FrameLayout mFlAllowOther;// 邀请群成员
    @BindView(R.id.sb_allow_member_other)
    SwitchView mSvAllowOther;
    @BindView(R.id.confirm_group_manager)
    FrameLayout mFlConfirm;// 群管理确认
    @BindView(R.id.sb_confirm_group_manager)
    SwitchView mSvManagerConfirm;
    @BindView(R.id.transfer_group_manager)
    FrameLayout mFlTransfer;// 转让群聊


    @BindView(R.id.banned_all_voice_rl) // 全员禁言
            FrameLayout mFlBannedAll;

    /**
     * Created with the activity, registered in initData and unregistered in onDestroy.
     */
    private RoomInfoReceiver receiver = new RoomInfoReceiver();
    private Context mContext = this;
    private String mLoginUserId;
    private Friend mRoom;// 本地存储对象信息
    /**
     * Taken from the "userId" intent extra; it is the room jid used as the local Friend key and in
     * broadcast matching.
     */
    private String mRoomJid;// 房间号
    /**
     * Member list from the last server reply, reordered by updateUi so the member matching the
     * room's userId comes first.
     */
    private List<MucRoomMember> mMembers;
    /**
     * The current user's membership from the server; null means the user is no longer in the group
     * and the screen closes.
     */
    private MucRoomMember myself; //本人
    /**
     * Set whenever a member's userId equals the room's userId; used only to move that member to
     * the front.
     */
    private MucRoomMember mGroupOwner;
    /**
     * Request code whose OK result triggers a fresh loadMembers.
     */
    private static final int RESULT_FOR_ADD_MEMBER = 1;
    /**
     * Latest server reply; null until loadMembers succeeds, which is why the dissolve, notices and
     * invite-update paths check it first.
     */
    private MucRoom mucRoom; // 服务端返回的对象
    /**
     * Copy of myself.getRole() taken during updateUi.
     */
    private int role;
    /**
     * Only read in updateTopAndDisturb; while false, pin changes also broadcast a message list
     * refresh.
     */
    private boolean isMucChatComing;

    /**
     * Created on each avatar tap; once set, every activity result is forwarded to it.
     */
    private PictureSelectUtil util;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: member additions reload the room, and name changes are
        // sent to the server.
        if (requestCode == RESULT_FOR_ADD_MEMBER) {
            if (resultCode == RESULT_OK) {
                loadMembers();
            }
        } else if (requestCode == REQUEST_CODE_CHANGE_NAME) {
            // Only the custom result code -1002 from the rename screen is handled, and the new
            // name arrives in the "group_name" extra.
            if (resultCode == -1002) {
                final String groupId = data.getStringExtra("group_name");
                if (groupId == null) {
                    return;
                }
                updateRoomName(groupId);
            }
        }

        // Runs after the branches above, so the picture helper sees every result, including rename
        // and add-member results.
        if (util != null) {
            util.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the new name to ROOM_UPDATE. An empty name still sends the request, just without the
     * roomName key, and then only the broadcast runs on success.
     */
    private void updateRoomName(final String groupName) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mRoom.getRoomId());
        if (!TextUtils.isEmpty(groupName)) {
            params.put("roomName", groupName);
        }

        showPromptDialog();
        HttpUtils.get().url(coreManager.getConfig().ROOM_UPDATE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        // A result code of 1 is the success case; any other code shows the
                        // server's message.
                        if (result.getResultCode() == 1) {
                            showToast(R.string.change_group_name_success);
                            // 广播群列表更新名字和群详情页名字的更新
                            MsgBroadcast.roomUpdateName(context, mRoom.getUserId(), groupName);
                            // Keeps the label, the local Friend, the cached mucRoom and the
                            // database row in sync, but only when a real name was sent.
                            if (!TextUtils.isEmpty(groupName)) {
                                mTvName.setText(groupName);
                                mRoom.setNickName(groupName);
                                mucRoom.setName(groupName);
                                FriendDao.getInstance().updateNickName(mLoginUserId, mRoom.getUserId(), groupName);
                            }
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * Request code for ChangeRoomNameActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHANGE_NAME = 6;

    @OnClick({R.id.avatar})
    public void headOnClick() {
        // 群主 群管理员
        if (myself != null && myself.getRole() == 1) {
            util = new PictureSelectUtil(this);
            util.selectPicture();
            // The file listener is attached right after selectPicture; the chosen file comes back
            // later through onActivityResult and util.onResult.
            util.setOnFileListener(file -> uploadAvatar(file));
        }
    }

    private void uploadAvatar(File avatar) {
        // A missing file returns before the progress dialog is shown, so there is nothing to
        // dismiss.
        if (!avatar.exists()) {
            return;
        }

        showPromptDialog();

        new UploadPicture(this).uploadMucAvatar(coreManager.getConfig().ROOM_UPDATE_PICTURE,
                mRoomJid,
                avatar,
                new UploadPicture.UpHeadListener() {
                    @Override
                    public void uploadSuccess() {
                        dismissPromptDialog();
                        showToast(R.string.upload_avatar_success);
                        // Shows the local file at once instead of waiting to download the new
                        // picture.
                        GlideUtil.groupCircle(mIvAvatar, RoomInfoActivity.this, avatar.getPath());
                        AvatarHelper.getInstance().updateAvatar(mRoomJid);
                        // Stores the current time under "msgTime" in user preferences after each
                        // successful upload.
                        UserSPUtil.putString(context, "msgTime", String.valueOf(System.currentTimeMillis()));
                    }

                    @Override
                    public void uploadFail(String msg) {
                        dismissPromptDialog();
                        showToast(R.string.upload_avatar_failed);
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_room_info;
    }

    /**
     * Reads mRoom, so it depends on initData having loaded the local Friend record first.
     */
    @Override
    protected void initView() {
        mTvTitle.setText(R.string.chat_info);
        mTvRightBtn.setText(R.string.report);
        mTvName.setText(mRoom.getNickName());

        // Every click is funnelled into onClick, which dispatches on the view id.
        mIvBack.setOnClickListener(v -> onClick(v));
        mTvManagerMember.setOnClickListener(v -> onClick(v));
        mTvManagerMember.setText(R.string.manager_member);
        mTvAllNotify.setOnClickListener(v -> onClick(v));
        mTvRightBtn.setOnClickListener(v -> onClick(v)); // 举报
        mFlBanned.setOnClickListener(v -> onClick(v));
        mFlCard.setOnClickListener(v -> onClick(v));
        mFlCleanHistory.setOnClickListener(v -> onClick(v));
        mFlSearchHistory.setOnClickListener(v -> onClick(v));
        mFlTransfer.setOnClickListener(v -> onClick(v));
        mBtnDissolutionGroup.setOnClickListener(v -> onClick(v));

        // Restores the all-mute switch from the preference written by updateSettings for
        // "talkTime", keyed by the room jid, before the server reply arrives.
        boolean isAllShutUp = PreferenceUtils.getBoolean(mContext, "group_all_shut_up" + mRoom.getUserId(), false);
        mSvBannedAll.setOpened(isAllShutUp);

        // Pinned when topTime is non-zero; muted when offlineNoPushMsg is exactly 1.
        mSvTopChat.setOpened(mRoom.getTopTime() != 0);
        mSvNoDisturb.setOpened(mRoom.getOfflineNoPushMsg() == 1);
        // All five switches report to toggleToOn/toggleToOff on this activity.
        mSvManagerConfirm.setOnStateChangedListener(this);
        mSvAllowOther.setOnStateChangedListener(this);
        mSvNoDisturb.setOnStateChangedListener(this);
        mSvTopChat.setOnStateChangedListener(this);
        mSvBannedAll.setOnStateChangedListener(this);
    }

    @Override
    protected void initData() {
        mLoginUserId = coreManager.getSelf().getUserId();
        // The caller passes the room jid under the "userId" extra.
        mRoomJid = getIntent().getStringExtra("userId");
        mRoom = FriendDao.getInstance().getFriend(mLoginUserId, mRoomJid);// 凭借两个id 从本地数据库获取mRoom对象

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.edu.yschuanyinREFRESH_MANAGER");
        filter.addAction("com.edu.yschuanyin.action.msg_room_update_invite");
        // Registered with a permission string, so Android only delivers these actions from senders
        // holding that permission.
        registerReceiver(receiver, filter, "com.edu.yschuanyin.REGISTER_INFO", null);
        // Reason ids 200 to 230 are what report() sends as "reason"; the picker position indexes
        // this list directly.
        reports = new ArrayList<>();
        reports.add(new Report(200, getString(R.string.report_reason_1)));
        reports.add(new Report(210, getString(R.string.report_reason_2)));
        reports.add(new Report(220, getString(R.string.report_reason_3)));
        reports.add(new Report(230, getString(R.string.report_reason_4)));
        // First server fetch; its reply fills every role-dependent part of the screen.
        loadMembers();
    }

    private void updateUi(MucRoom room) {
        // Starts loading the group avatar from its URL; a local Friend avatar may replace it
        // further down.
        GlideUtil.circleHead(mIvAvatar, this, AvatarHelper.getGroupAvatarUrl(room.getJid(), true));

        mMembers = room.getMembers(); // 群主排在成员列表首位
        if (mMembers != null) {
            // Moves the owner to index 0; for example, members [A, B, C] with owner C become [C,
            // A, B].
            for (int i = 0; i < mMembers.size(); i++) {
                String userId = mMembers.get(i).getUserId();
                if (room.getUserId().equals(userId)) {
                    mGroupOwner = mMembers.get(i);
                }
            }

            if (mGroupOwner != null) {
                mMembers.remove(mGroupOwner);
                mMembers.add(0, mGroupOwner);
            }
        }
        myself = room.getMember();

        mTvName.setText(room.getName());

        List<MucRoom.Notice> notices = room.getNotices();
        // Shows the text of the notice with the largest time, or the no_notice string when there
        // are none.
        if (notices != null && !notices.isEmpty()) {
            String lastNotice = getLastNoticeText(notices);
            mTvLastNotify.setText(lastNotice);
        } else {
            mTvLastNotify.setText(getString(R.string.no_notice));
        }

        int num = room.getUserSize(); // 该群成员数量
        // A count of zero or less leaves the label with its previous text.
        if (num > 0) {
            mTvRoomNumber.setText("(" + String.valueOf(num) + ")");
        }

        // Name, notice and count above are already set, but the switches, visibility and avatars
        // below are skipped when the screen closes.
        if (myself == null) { // 处理自己被踢出群的异常情况(说明该用户不再是群成员)
            showToast(R.string.edu_you_remove_group);
            finish();
            return;
        }
        // Takes the mute flag from the server's member record so the switch matches the server,
        // not the local cache.
        mRoom.setOfflineNoPushMsg(myself.getOfflineNoPushMsg());
        mSvTopChat.setOpened(mRoom.getTopTime() != 0);
        mSvNoDisturb.setOpened(mRoom.getOfflineNoPushMsg() == 1);


        // All-mute counts as on whenever talkTime is positive.
        mSvBannedAll.setOpened(room.getTalkTime() > 0); // 是否设置禁言
        mSvAllowOther.setOpened(room.getAllowInviteFriend() == 1);// 成员邀请开关
        mSvManagerConfirm.setOpened(room.getIsNeedVerify() == 1);// 是否要管理员确认 才能邀请好友
        role = myself.getRole();
        // Role 1 sees every management row, the rename icon and dissolve, and the QR card still
        // depends on allowInviteFriend.
        if (role == 1) {
            mTvManagerMember.setVisibility(View.VISIBLE);
            mFlBanned.setVisibility(View.VISIBLE);
            mFlBannedAll.setVisibility(View.VISIBLE);
            mFlAllowOther.setVisibility(View.VISIBLE);
            mFlConfirm.setVisibility(View.VISIBLE);
            mBtnDissolutionGroup.setVisibility(View.VISIBLE);
            mFlTransfer.setVisibility(View.VISIBLE);
            mIvChangeRoomName.setVisibility(View.VISIBLE);
            mIvChangeRoomName.setOnClickListener(v -> onClick(v));
            changeName.setOnClickListener(v -> onClick(v));

            if (room.getAllowInviteFriend() == 1) {
                mFlCard.setVisibility(View.VISIBLE);
            } else {
                mFlCard.setVisibility(View.GONE);
            }
        } else {
            // Any other role can add members and see the QR card only while member invites are
            // allowed, and the button becomes quit.
            mTvManagerMember.setText(R.string.add_member);
            if (room.getAllowInviteFriend() == 1) {// 开启邀请 则群成员都可以添加成员
                mTvManagerMember.setVisibility(View.VISIBLE);
                mFlCard.setVisibility(View.VISIBLE);// 群二维码也可以被群成员 看到
            } else {
                mTvManagerMember.setVisibility(View.GONE);
                mFlCard.setVisibility(View.GONE);
            }

            mBtnDissolutionGroup.setText(R.string.quited_group);
            mBtnDissolutionGroup.setVisibility(View.VISIBLE);
            mIvChangeRoomName.setVisibility(View.GONE);
            mFlBanned.setVisibility(View.GONE);
            mFlBannedAll.setVisibility(View.GONE);
            mFlAllowOther.setVisibility(View.GONE);
            mFlConfirm.setVisibility(View.GONE);
            mFlTransfer.setVisibility(View.GONE);
        }

        // If the room exists locally, its avatar is drawn through the Friend record and replaces
        // the URL-loaded one.
        Friend friend = FriendDao.getInstance().getFriend(mLoginUserId, room.getJid());
        if (friend != null) {
            AvatarHelper.getInstance().displayAvatar(mLoginUserId, friend, mIvAvatar);
        }

        // Cleared first so repeated reloads don't stack duplicate avatars.
        mLlRoomMember.removeAllViews();
        // Rebuilds the shared invite id list from memberIdList, which the invite screen reads
        // after CommonPersist.initStatus(2).
        CommonPersist.inviteImIds.clear();
        for (Integer i : room.getMemberIdList()) { // 本地群成员数据现在使用这个  否则存在 没有放入的情况 ，比如建群的当前群主
            CommonPersist.inviteImIds.add(String.valueOf(i));
        }

        for (MucRoomMember roomMember : mMembers) {
            CircleImageView iv = new CircleImageView(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 40),
                            DisplayUtil.dip2px(context, 40));
            // Each avatar is a 40dp square with an 8dp left margin.
            params.setMargins(DisplayUtil.dip2px(context, 8), 0, 0, 0);
            iv.setLayoutParams(params);
            AvatarHelper.getInstance().displayAvatar(roomMember.getUserId(), iv);

            mLlRoomMember.addView(iv);
            // The check runs after addView, so indices 0 through 6 are added and at most seven
            // avatars appear.
            if (mMembers.indexOf(roomMember) > 5) {
                break;
            }
        }
    }

    /**
     * Writes every member of the reply into the local room member table. Failures are only logged
     * on the UI thread.
     */
    private void saveData(MucRoom room) { // 异步获取群信息 （包括群员名字）
        AsyncUtils.doAsync(this, e -> {
            AsyncUtils.runOnUiThread(this, c -> {
                LogUtil.e(getClass(), "数据加载失败！！！！");
            });
        }, c -> {
            // The loop body is handed to c.uiThread.
            c.uiThread(r -> {
                for (int i = 0; i < room.getMembers().size(); i++) {
                    //群成员表
                    RoomMember member = new RoomMember();
                    // Uses the server room id as the table key, not the jid.
                    member.setRoomId(room.getId()); //服务器端的房间号
                    member.setUserId(room.getMembers().get(i).getUserId());
                    member.setUserName(room.getMembers().get(i).getNickName());
                    // The card name is the remark name, or the nickname when there is no remark.
                    if (TextUtils.isEmpty(room.getMembers().get(i).getRemarkName())) {
                        member.setCardName(room.getMembers().get(i).getNickName());
                    } else {
                        member.setCardName(room.getMembers().get(i).getRemarkName());
                    }
                    member.setRole(room.getMembers().get(i).getRole());
                    member.setCreateTime(room.getMembers().get(i).getCreateTime());
                    RoomMemberDao.getInstance().saveSingleRoomMember(room.getId(), member);
                }
            });
        });
    }

    /**
     * Fetches the room with its first page of members. On success it caches status flags, records
     * the owner, persists the members, updates the roaming time, sends refresh broadcasts and
     * redraws the screen.
     */
    private void loadMembers() {
        showPromptDialog();
        HashMap<String, String> params = new HashMap<>();

        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mRoom.getRoomId());
        params.put("pageSize", Constants.MUC_MEMBER_PAGE_SIZE);
        HttpUtils.get().url(coreManager.getConfig().ROOM_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {
                        // Success needs both result code 1 and a non-null body; otherwise
                        // data_exception is shown.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            mucRoom = result.getData();
                            // Caches per-jid group flags, including talkTime, in the application
                            // object for other screens to read.
                            MyApplication.getInstance().saveGroupPartStatus(
                                    mucRoom.getJid(),
                                    mucRoom.getShowRead(),
                                    mucRoom.getAllowSendCard(),
                                    mucRoom.getAllowConference(),
                                    mucRoom.getAllowSpeakCourse(),
                                    mucRoom.getTalkTime()
                            );

                            // 更新本地记录的群主 id
                            FriendDao.getInstance()
                                    .updateRoomCreateUserId(mLoginUserId, mRoom.getUserId(), mucRoom.getUserId());

                            // Stores the invite-verification flag under a key ending in the room
                            // jid.
                            PreferenceUtils.putBoolean(MyApplication.getContext(),
                                    "is_need_owner_allow_normal_invite_friend" + mucRoom.getJid(), mucRoom.getIsNeedVerify() == 1);
                            saveData(result.getData());

                            // Room内的消息漫游，更新群内个人msgId
                            saveMucLastRoamingTime(mLoginUserId, mucRoom.getId(), mucRoom.getMembers().get(mucRoom.getMembers().size() - 1).getCreateTime(), false);

                            // 发送广播刷新消息列表
                            MsgBroadcast.broadcastMsgUiUpdate(RoomInfoActivity.this);

                            // 刷新群聊天界面群聊资料
                            MucGroupUpdateUtil.broadcastUpdateUi(RoomInfoActivity.this);
                            // updateUi may finish the activity when myself is null; the member
                            // count broadcast below still runs.
                            updateUi(result.getData());
                            // 广播群成员人数
                            MsgBroadcast.roomUpdateNumber(context, mucRoom.getUserSize(), mucRoom.getJid());
                        } else {
                            showToast(R.string.data_exception);
                        }

                        // Dismissed on both success and failure replies.
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }


    /**
     * 保存 Muc(群聊) 最后一条消息的时间，Muc消息漫游需要用到
     *
     * @param time  消息时间
     * @param check true：不比较时间，直接更新 / false：新时间大于之前保存的时间则更新
     */
    public static void saveMucLastRoamingTime(String loginUserId, String roomId, long time, boolean check) {
        // The preference key is the constant joined with loginUserId and roomId. Example with
        // stored value 1000: check false and time 900 keeps 1000, time 1200 stores 1200, and check
        // true with 900 stores 900.
        if (check) {
            PreferenceUtils.putLong(MyApplication.getContext(), Constants.MUC_MEMBER_LAST_JOIN_TIME + loginUserId + roomId, time);
        } else {
            long preTime = PreferenceUtils.getLong(MyApplication.getContext(), Constants.MUC_MEMBER_LAST_JOIN_TIME + loginUserId + roomId, 0);
            if (preTime < time) {
                PreferenceUtils.putLong(MyApplication.getContext(), Constants.MUC_MEMBER_LAST_JOIN_TIME + loginUserId + roomId, time);
            }
        }
    }

    private String getLastNoticeText(List<MucRoom.Notice> notices) {
        // The sentinel starts at time 0, so only notices with positive times can replace it.
        MucRoom.Notice lastNotice = new MucRoom.Notice();
        lastNotice.setTime(0);
        for (MucRoom.Notice notice : notices) {
            // Strictly greater, so for times [5, 9, 9] the first notice with time 9 wins.
            if (notice.getTime() > lastNotice.getTime()) {
                lastNotice = notice;
            }
        }

        return lastNotice.getText();
    }

    private void onClick(View v) {
        // One Intent is shared by all branches and only used by those that start an activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Both the mute screen and transfer open ProhibitActivity; useType 1 or 2 tells it
            // which job to do.
            case R.id.banned_voice_rl: // 群禁止发言
                intent.setClass(this, ProhibitActivity.class);
                intent.putExtra("roomId", mucRoom.getId());
                intent.putExtra("roomJid", mRoomJid);
                intent.putExtra("useType", 1);
                startActivity(intent);
                break;
            case R.id.btn_dissolution_group: // 解散群聊或退出群聊
                if (mucRoom == null) {
                    return;
                }
                final Map<String, String> params = new HashMap<>();
                params.put("access_token", coreManager.getSelfStatus().accessToken);
                params.put("roomId", mRoom.getRoomId());// 该群聊服务器存储的房间 id
                String tip; // 根据自己的角色可以，给出不同的提示
                final String url;
                // The choice is based on ownership (the room's userId compared with the login
                // user), not on role: the owner deletes the room, anyone else removes their own
                // membership.
                if (mucRoom.getUserId().equals(mLoginUserId)) {
                    tip = getString(R.string.tip_disband_group_sure);//解散
                    url = coreManager.getConfig().ROOM_DELETE;
                    TalkingTools.INSTANCE.onEventCount("消息-群聊-解散群聊");
                } else { // 退出
                    params.put("userId", mLoginUserId);
                    tip = getString(R.string.tip_quit_group_sure);
                    url = coreManager.getConfig().ROOM_MEMBER_DELETE;
                }
                NoTitleDialog dialog = new NoTitleDialog();
                Bundle args = new Bundle();
                args.putString("text", tip);
                dialog.setArguments(args);
                dialog.setLeftListener(() -> dialog.dismiss());
                // Confirming sends the chosen URL and params; quitRoom finishes the screen on
                // success.
                dialog.setRightListener(() -> quitRoom(url, params));
                dialog.show(getSupportFragmentManager(), "deleteGroup");
                break;
            // Both the row and the pencil icon open the rename screen, whose result comes back
            // with REQUEST_CODE_CHANGE_NAME.
            case R.id.changeName: // 更改群名称
            case R.id.iv_change_room_name: // 更改群名称
                intent.setClass(this, ChangeRoomNameActivity.class);
                intent.putExtra("roomName", mucRoom.getName());
                startActivityForResult(intent, REQUEST_CODE_CHANGE_NAME);
                break;
            case R.id.chat_history_empty://清除聊天记录
                NoTitleDialog cleanDialog = new NoTitleDialog();
                Bundle cleanArgs = new Bundle();
                cleanArgs.putString("text", getString(R.string.confirm_clean_chat_history));
                cleanDialog.setArguments(cleanArgs);
                cleanDialog.setLeftListener(() -> cleanDialog.dismiss());
                // The dialog closes before clearing. Without a local room record, the user is
                // asked to retry instead.
                cleanDialog.setRightListener(() -> {
                    cleanDialog.dismiss();
                    if (mRoom != null) {
                        cleanHistory(mRoom.getRoomId());
                    } else {
                        ToastUtil.show(R.string.edu_please_finish_retry);
                    }
                });
                cleanDialog.show(getSupportFragmentManager(), "RoomInfo_cleanHistory");
                break;

            case R.id.chat_history_search: //搜索聊天记录
                intent.setClass(this, SearchChatHistoryActivity.class);
                intent.putExtra("userId", mRoomJid);
                intent.putExtra("isSingleChat", false);
                startActivity(intent);
                break;

            case R.id.img_back: // 返回
                finish();
                break;

            case R.id.right_btn: // 举报
                showReportPickerView();
                break;
            // The QR screen gets its ids and name from the local Friend record, not from the
            // server reply.
            case R.id.room_qrcode: // 群二维码
                intent.setClass(this, RoomQrCodeActivity.class);
                intent.putExtra("roomId", mRoom.getRoomId());
                intent.putExtra("roomName", mRoom.getNickName());
                intent.putExtra("roomJid", mRoom.getUserId());
                startActivity(intent);
                break;
            case R.id.transfer_group_manager: // 转让群聊
                intent.setClass(this, ProhibitActivity.class);
                intent.putExtra("roomId", mucRoom.getId());
                intent.putExtra("roomJid", mRoomJid);
                intent.putExtra("useType", 2);
                startActivity(intent);
                break;
            case R.id.tv_all_notify: // 查看所有群公告
                // Needs a loaded reply; myself's role tells the notice list what the user may do.
                if (mucRoom != null) {
                    intent.setClass(this, NoticeListActivity.class);
                    intent.putExtra("mRole", myself.getRole());
                    intent.putExtra("mRoomId", mRoom.getRoomId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_manager_member://群成员管理
                // Role 1 goes to member management; others go to the invite screen after
                // CommonPersist.initStatus(2).
                if (mucRoom.getMember().getRole() == 1){
                    intent.setClass(this, RoomManageActivity.class);
                    intent.putExtra("roomId", mucRoom.getId());
                    intent.putExtra("roomJid", mRoomJid);
                    intent.putExtra("roomCreator", mucRoom.getUserId());
                    startActivity(intent);
                } else {
                    CommonPersist.initStatus(2);
                    intent.setClass(this, InviteActivity.class);
                    intent.putExtra("roomId", mucRoom.getId());
                    intent.putExtra("roomJid", mucRoom.getJid());
                    intent.putExtra("roomCreator", mucRoom.getUserId());
                    startActivity(intent);
                }
                break;
                   }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventGroupStatus message) {// 管理员信息的修改
        if (message.getWhichStatus() == 10002) {
            loadMembers();
        } else if (message.getWhichStatus() == 10001) {
            loadMembers();
        } else if (message.getWhichStatus() == 20000){ // 更新公告
            mTvLastNotify.setText(message.getNotice());
        }
    }

    /**
     * 刷新群成员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNunmber(RefreshRoom message) {
        loadMembers();
    }

    private class RoomInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reacts only when the room jid and the target user both match this screen; the
            // dialog's button closes the screen.
            if (action.equals("com.edu.yschuanyinREFRESH_MANAGER")) {
                String roomId = intent.getStringExtra("roomId");
                String toUserId = intent.getStringExtra("toUserId");
                boolean isSet = intent.getBooleanExtra("isSet", false);
                if (roomId == null || toUserId == null) {
                    return;
                }
                if (roomId.equals(mRoomJid) && toUserId.equals(mLoginUserId)) {
                    // 被设置或取消管理员
                    TipsClickDialog dialog = new TipsClickDialog();
                    Bundle bundleTips = new Bundle();
                    bundleTips.putString("text", isSet ? getString(R.string.tip_became_manager) :getString(R.string.tip_be_cancel_manager));
                    bundleTips.putString("btn_text", getString(R.string.sure));
                    dialog.setArguments(bundleTips);
                    dialog.setListener(() -> finish());
                    dialog.show(getSupportFragmentManager(), "notify");
                }
            } else if (action.equals("com.edu.yschuanyin.action.msg_room_update_invite")) {
                // Ignored until the first load, since there is no cached room to update.
                if (mucRoom == null) {
                    return;
                }
                // -1 marks a missing extra, so an intent without it leaves the flag unchanged.
                // Only the cached value changes here, not the visible switch or QR card.
                int allowInviteFriend = intent.getIntExtra("EXTRA_ENABLED", -1);
                if (allowInviteFriend != -1) {
                    mucRoom.setAllowInviteFriend(allowInviteFriend);
                }


            }
        }
    }

    /**
     * Shared by disband and quit. On success it removes local data, posts a CloseChatEvent(1) and
     * a DeleteGroupEvent, then finishes.
     */
    private void quitRoom(String url, Map<String, String> params) {
        showPromptDialog();
        HttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            deleteFriend();
                            EventBus.getDefault().post(new CloseChatEvent(1));
                            EventBus.getDefault().post(new DeleteGroupEvent());
                            finish();
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    private void deleteFriend() {
        // Removes the local Friend row, its message table and the room member table, then sends
        // the refresh broadcasts and leaves the group chat session.
        FriendDao.getInstance().deleteFriend(mLoginUserId, mRoom.getUserId());
        ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, mRoom.getUserId());
        RoomMemberDao.getInstance().deleteRoomMemberTable(mRoom.getRoomId());
        // 广播更新最近聊天列表
        MsgBroadcast.broadcastMsgNumReset(this);
        // 发送广播刷新最近聊天列表UI
        MsgBroadcast.broadcastMsgUiUpdate(this);
        MucGroupUpdateUtil.broadcastUpdateUi(this);
        // Runs after local cleanup, so the chat session is left only once the data is gone.
        coreManager.exitMucChat(mRoom.getUserId());
    }

    /**
     * Filled in initData in the same order the picker shows.
     */
    private List<Report> reports;
    /**
     * Kept as a field so the layout buttons and report() can dismiss the current picker.
     */
    private OptionsPickerView<Report> pickerView;

    private void showReportPickerView() {
        // Builds a new picker on every tap. The callback receives the first-level index and uses
        // it to pick a reason from reports.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Report report = reports.get(options1);
            report(mucRoom.getId(), report);
        }).setLayoutRes(R.layout.selcet_opition_layout, v -> {
            TextView title = v.findViewById(R.id.title);
            title.setText(R.string.choose_report_reason);
            TextView ivCancel = v.findViewById(R.id.cancel);
            TextView select = v.findViewById(R.id.select);

            // The custom layout replaces the default buttons: cancel dismisses, and select calls
            // returnData.
            ivCancel.setOnClickListener(view -> pickerView.dismiss());
            select.setOnClickListener(view -> pickerView.returnData());
        })
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(3f)
                .setSelectOptions(0)
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .build();
        pickerView.setPicker(reports);
        pickerView.show();
    }

    /**
     * Sends one room setting as a key/value pair to ROOM_UPDATE. After a success, only the
     * matching local state is updated.
     */
    private void updateSettings(final String key, final String value) {
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mRoom.getRoomId());
        params.put(key, value);
        HttpUtils.get().url(coreManager.getConfig().ROOM_UPDATE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            showToast(R.string.modify_success);

                            switch (key) {
                                case "talkTime": // 全员禁言
                                    // Value "0" stores false and any positive deadline stores
                                    // true, under the same key initView reads.
                                    long talkTime = Long.parseLong(value);

                                    if (talkTime > 0) {
                                        PreferenceUtils.putBoolean(mContext, "group_all_shut_up" + mRoom.getUserId(), true);
                                    } else {
                                        PreferenceUtils.putBoolean(mContext, "group_all_shut_up" + mRoom.getUserId(), false);
                                    }

                                    break;
                                case "allowInviteFriend": // 邀请群成员
                                    // Turning member invites on shows the QR card and turning them
                                    // off hides it, matching updateUi's role 1 branch.
                                    mucRoom.setAllowInviteFriend(Integer.valueOf(value));
                                    if (mucRoom.getAllowInviteFriend() == 1) { //  开启成员邀请 自然群二维码可以被成员 看到
                                        mFlCard.setVisibility(View.VISIBLE);
                                    } else {
                                        mFlCard.setVisibility(View.GONE);
                                    }
                                    break;
                                case "isNeedVerify": // 群成员邀请确认
                                    mucRoom.setIsNeedVerify(Integer.valueOf(value));
                                    break;
                                default:
                                    break;
                            }

                        } else {
                            showToast(R.string.modify_fail);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error only closes the progress dialog here, with no toast.
                        dismissPromptDialog();
                    }
                });
    }

    /**
     * Clears the chat locally without a server call. The room id key in ConfigUtil records the
     * current time of the clear.
     */
    private void cleanHistory(String mRoomId) {
        ConfigUtil.putLong(this, mRoomId, TimeUtils.sk_time_current_time());
        // 删除好友数据库表信息 ,点击“清聊天记录”
        FriendDao.getInstance().clearFriend(mLoginUserId, mRoomJid);
        // 删除消息记录表信息
        ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, mRoomJid);
        // 清除聊天记录
        sendBroadcast(new Intent("com.edu.yschuanyinchat_history_empty"));
        // 发送广播刷新最近聊天列表UI
        MsgBroadcast.broadcastMsgUiUpdate(this);
        showToast(R.string.edu_delete_group_chat);
    }

    /**
     * type 2 pins and type 0 mutes. offlineNoPushMsg is always sent with isOpen, for either type.
     */
    private void updateTopAndDisturb(final int type, final boolean isOpen) {
        showPromptDialog();
        TalkingTools.INSTANCE.onEventCount("消息-群聊-消息免打扰");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mRoom.getRoomId());
        params.put("userId", mLoginUserId);
        params.put("type", String.valueOf(type)); // 2 为置顶会话, 0 为免打扰
        params.put("offlineNoPushMsg", isOpen ? "1" : "0");
        HttpUtils.get().url(coreManager.getConfig().ROOM_DISTURB)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        if (result.getResultCode() == 1) {
                            // Muting updates the cached Friend, the database row and the message
                            // list; pinning instead sets or clears topTime.
                            if (type == 0) {
                                mRoom.setOfflineNoPushMsg(isOpen ? 1 : 0);
                                FriendDao.getInstance().updateOfflineNoPushMsgStatus(mRoom.getUserId(), isOpen ? 1 : 0);
                                MsgBroadcast.broadcastMsgUiUpdate(getApplicationContext());
                            } else {
                                if (isOpen) {
                                    mRoom.setTopTime(TimeUtils.sk_time_current_time());
                                    // Pinning sets topTime to now but passes the Friend's timeSend
                                    // to the database.
                                    FriendDao.getInstance().updateTopFriend(mRoomJid, mRoom.getTimeSend());
                                } else {
                                    mRoom.setTopTime(0);
                                    FriendDao.getInstance().resetTopFriend(mRoomJid);
                                }

                                if (!isMucChatComing) {
                                    MsgBroadcast.broadcastMsgUiUpdate(RoomInfoActivity.this);
                                }
                            }
                        } else {
                            showToast(R.string.tip_edit_failed);
                        }
                        // Dismissed after either reply branch.
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * 举报群
     */
    private void report(String roomId, Report report) {
        showPromptDialog();
        TalkingTools.INSTANCE.onEventCount("消息-群聊-举报");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        // The report id from the list, such as 200 for the first reason, is sent as the reason.
        params.put("reason", String.valueOf(report.getReportId()));

        HttpUtils.get().url(coreManager.getConfig().USER_REPORT)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            showToast(R.string.report_success);
                            // The picker only closes on success, so after a failure the user can
                            // pick again.
                            pickerView.dismiss();
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }


    @Override
    public void toggleToOn(SwitchView v) {
        // The switch is set first because the branches below read isOpened to build the value; for
        // example, the confirm switch then sends "1".
        v.setOpened(true);
        switch (v.getId()) {
            case R.id.sb_confirm_group_manager:// 群管理确认
                updateSettings("isNeedVerify", mSvManagerConfirm.isOpened() ? "1" : "0");
                break;
            case R.id.sb_allow_member_other:// 邀请群成员
                updateSettings("allowInviteFriend", mSvAllowOther.isOpened() ? "1" : "0");
                break;
            case R.id.sb_top_chat: // 置顶聊天
                updateTopAndDisturb(2, true);
                break;
            case R.id.sb_no_disturb: // 消息免打扰
                updateTopAndDisturb(0, true);
                break;
            case R.id.sb_banned_all: //全员禁言
                boolean isBan = mSvBannedAll.isOpened();
                // The deadline is the current TimeUtils time plus 1296000; since the switch was
                // just opened, this value is sent rather than "0".
                long talkTime = TimeUtils.sk_time_current_time() + 1296000L; // 禁言截止时间
                if (isBan) {
                    updateSettings("talkTime", String.valueOf(talkTime));
                } else {
                    updateSettings("talkTime", String.valueOf("0"));
                }
                break;
        }
    }

    @Override
    public void toggleToOff(SwitchView v) {
        // Mirror of toggleToOn: the switch is closed first, so isOpened gives "0" for the two flag
        // settings.
        v.setOpened(false);
        switch (v.getId()) {
            case R.id.sb_confirm_group_manager:// 群管理确认
                updateSettings("isNeedVerify", mSvManagerConfirm.isOpened() ? "1" : "0");
                break;
            case R.id.sb_allow_member_other:// 邀请群成员
                updateSettings("allowInviteFriend", mSvAllowOther.isOpened() ? "1" : "0");
                break;
            case R.id.sb_top_chat: // 置顶聊天
                updateTopAndDisturb(2, false);
                break;
            case R.id.sb_no_disturb: // 消息免打扰
                updateTopAndDisturb(0, false);
                break;
            case R.id.sb_banned_all:// 全员禁言
                boolean isBan = mSvBannedAll.isOpened();
                long talkTime = TimeUtils.sk_time_current_time() + 1296000L; // 禁言截止时间
                // isBan is false after setOpened(false), so all-mute sends "0".
                if (isBan) {
                    updateSettings("talkTime", String.valueOf(talkTime));
                } else {
                    updateSettings("talkTime", "0");
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isSupportCheck() {
        return false;
    }
}
