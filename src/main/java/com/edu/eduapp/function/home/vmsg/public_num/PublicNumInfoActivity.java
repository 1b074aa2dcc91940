/*
 * Shows the detail page of the public or service account named by the "userId" extra, and lets the
 * logged-in user follow it, unfollow it, open a chat, mute it or pin it. initData reads the ids
 * and the cached local Friend and registers for new-friend messages; initView wires the buttons
 * and starts loadOthersInfoFromNet, whose success stores publicNumInfo and calls updateUI. The
 * status field is -1 until a profile with an attention record arrives, and it decides whether the
 * main button follows or opens a chat. addFriend and deleteFriend change the server, FriendDao and
 * EventBus listeners together, and the two switches go through updateTopAndDisturb, which reverts
 * them on failure.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.CloseChatEvent;
import com.edu.eduapp.event.RefreshPublicEvent;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.DialogExtentKt;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.AddAttentionResult;
import com.edu.eduapp.xmpp.bean.AttentionUser;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.okhttp.result.Result;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;
import com.edu.eduapp.xmpp.xmpp.listener.NewFriendListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 公众号服务号详情
 */
public class PublicNumInfoActivity extends BaseActivity implements SwitchView.OnStateChangedListener, NewFriendListener {

    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.img_right2)
    ImageView mIvMore;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_main_body)
    TextView mTvMainBody;
    @BindView(R.id.tv_brief)
    TextView mTvBrief;
    @BindView(R.id.fl_top_chat)
    FrameLayout mFlTopChat;
    @BindView(R.id.sb_top_chat)
    SwitchView mSvTopChat;
    @BindView(R.id.fl_notify)
    FrameLayout mFlNotify;
    @BindView(R.id.sb_no_disturb)
    SwitchView mSvNoDisTurb;
    @BindView(R.id.tv_add_or_remove)
    TextView mTvAddOrRemove;

    /**
     * Created anew on each showPopWindow call; onClick uses it to dismiss the popup before asking
     * for confirmation.
     */
    private PublicNumPopupWindow popupWindow;
    /**
     * Local friend record loaded in initData, so it may be null; updateTopAndDisturb queries it
     * again before pinning.
     */
    private Friend mFriend;
    private String toUserId, mLoginUserId;
    /**
     * Stays null until the first profile request succeeds; the click handler, addFriend and
     * showPopWindow all return early while it is null.
     */
    private User publicNumInfo;
    //-1代表网络数据未拉回

    private int status = -1;

    @Override
    protected int setLayout() {
        return R.layout.activity_public_number_info;
    }

    @Override
    protected void initData() {
        // The account whose profile is loaded and the target of the delete, pin and mute requests.
        toUserId = getIntent().getStringExtra("userId");
        mLoginUserId = UserSPUtil.getString(this, "imAccount");
        mFriend = FriendDao.getInstance().getFriend(mLoginUserId, toUserId);
        // Paired with the removal in onDestroy, so onNewFriend stops reloading once the activity
        // is gone.
        ListenerManager.getInstance().addNewFriendListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().removeNewFriendListener(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.public_number_info);
        // The more button stays hidden until updateUI finds a followed status (2 or 4); its image
        // and listener are set here so that updateUI only has to show it.
        mIvMore.setVisibility(View.GONE);
        mIvMore.setImageResource(R.drawable.img_basic_info_more);
        mIvMore.setOnClickListener(v -> showPopWindow(v));
        mIvBack.setOnClickListener(v -> finish());
        // Any status other than 2 or 4, including -1 when no attention record exists and 1 after
        // an unfollow, follows the account; a followed status opens the chat instead.
        mTvAddOrRemove.setOnClickListener(v -> {
            if (publicNumInfo == null) {
                return;
            }
            //未关注或者已取消关注都进行关注操作
            if (status != 2 && status != 4) {
                addFriend();
            } else {
                //查看该好友是否已经删除
                Friend singleFriend = FriendDao.getInstance().getFriend(mLoginUserId, publicNumInfo.getUserId());
                // The server may report a follow while the local friend table has no row, so the
                // chat opens only with a local record.
                if (singleFriend == null) {
                    showToast("你们还不是好友关系!");
                    return;
                }
                //进入单聊页面聊天
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("friend", singleFriend);
                startActivity(intent);
            }
        });
        // The profile fields stay empty until this request answers and updateUI runs.
        loadOthersInfoFromNet();
    }

    /**
     * The avatar request runs before the null check, so the avatar loads even without a profile.
     * On each successful profile load the nickname is written to the local friend table and a
     * broadcast goes out, whether or not it changed.
     */
    private void updateUI() {
        AvatarHelper.getInstance().subscribeAvatar(toUserId, mIvAvatar);
        if (publicNumInfo == null) {
            return;
        }
        AttentionUser attentionUser = publicNumInfo.getFriends();
        mTvName.setText(publicNumInfo.getNickName());
        //更新本地好友昵称
        FriendDao.getInstance().updateNickName(mLoginUserId, publicNumInfo.getUserId(), publicNumInfo.getNickName());
        //发广播通知其他页面刷新昵称
        sendBroadcast(new Intent("com.edu.yschuanyinNAME_CHANGE"));
        mTvType.setText(getTypeStr());
        mIvType.setImageResource(getTypeRes());
        mTvMainBody.setText(publicNumInfo.getAccountSubject());
        mTvBrief.setText(publicNumInfo.getDescription());
        mTvAddOrRemove.setVisibility(View.VISIBLE);
        //未关注
        if (attentionUser == null) {
            mTvAddOrRemove.setText(R.string.attention);
        } else {
            // status changes only when an attention record exists; with none it keeps its last
            // value, for example 1 after an unfollow.
            status = attentionUser.getStatus();
            //关注
            if (status == 2 || status == 4) {
                mTvAddOrRemove.setText(R.string.edu_join_subscribe);
                //只有关注了公众号或者服务号，才能设置免打扰、消息置顶
                mFlTopChat.setVisibility(View.VISIBLE);
                mFlNotify.setVisibility(View.VISIBLE);
                mIvMore.setVisibility(View.VISIBLE);

                // The switch listeners are attached only for a followed account; for other
                // accounts the rows are not shown.
                mSvNoDisTurb.setOnStateChangedListener(this);
                mSvTopChat.setOnStateChangedListener(this);

                // Pinning is on when the top-chat time is nonzero; no-disturb is on only when
                // offlineNoPushMsg is exactly 1.
                mSvTopChat.setOpened(attentionUser.getOpenTopChatTime() != 0);
                mSvNoDisTurb.setOpened(attentionUser.getOfflineNoPushMsg() == 1);

            } else {
                //已取消关注
                mTvAddOrRemove.setText(R.string.attention);
            }
        }
    }

    /**
     * Maps mpType 3, 4 and 5 to labels; any other type gives an empty string. It needs a non-null
     * publicNumInfo, which updateUI checks before calling it.
     */
    private String getTypeStr() {
        String type = "";
        switch (publicNumInfo.getMpType()) {
            case 3:
                type = getString(R.string.service_number);
                break;
            case 4:
                type = getString(R.string.department_number);
                break;
            case 5:
                type = getString(R.string.sub_number);
                break;
        }
        return type;
    }

    /**
     * Same mapping as getTypeStr but for icons, falling back to default_circle.
     */
    private int getTypeRes() {
        int typeRes = R.drawable.default_circle;
        switch (publicNumInfo.getMpType()) {
            case 3:
                typeRes = R.drawable.edu_subscribe1;
                break;
            case 4:
                typeRes = R.drawable.edu_subscribe2;
                break;
            case 5:
                typeRes = R.drawable.edu_subscribe;
                break;
        }
        return typeRes;
    }

    /**
     * On a success result it sends a type-505 new-friend message to the account, deletes the local
     * friend, posts the refresh and close-chat events, and resets the page to the unfollowed
     * state. The profile is not reloaded.
     */
    private void deleteFriend() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("toUserId", toUserId);
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_DELETE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        if (Result.checkSuccess(getApplicationContext(), result)) {
                            // publicNumInfo is non-null here because deleteFriend is reached only
                            // from the popup, which showPopWindow opens only after a null check.
                            NewFriendMessage message = NewFriendMessage.createWillSendMessage(coreManager.getSelf(),
                                    505, null, publicNumInfo);
                            coreManager.sendNewFriendMessage(publicNumInfo.getUserId(), message);
                            showToast(R.string.cancel_attention_success);
                            FriendDao.getInstance().deleteFriend(getImId(), publicNumInfo.getUserId());
                            EventBus.getDefault().post(new RefreshPublicEvent());
                            EventBus.getDefault().post(new CloseChatEvent(0));

                            mTvAddOrRemove.setText(R.string.attention);
                            // INVISIBLE keeps the button's layout space, unlike the GONE set in
                            // initView.
                            mIvMore.setVisibility(View.INVISIBLE);

                            mFlTopChat.setVisibility(View.GONE);
                            mFlNotify.setVisibility(View.GONE);
                            // Setting status to 1 makes the next button click follow again.
                            status = 1;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.cancel_attention_fail);
                    }
                });
    }

    /**
     * With result code 1 and data present, type 2 or 4 counts as followed: it creates the local
     * friend, posts a refresh and reloads the profile, which sets status from the new attention
     * record. Type 5 shows a failure toast. Any other code, or missing data, shows the server's
     * message.
     */
    private void addFriend() {
        if (publicNumInfo == null) {
            return;
        }
        // Counts a named event before the request is sent.
        TalkingTools.INSTANCE.onEventCount("公众号-关注");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("toUserId", publicNumInfo.getUserId());
        params.put("fromAddType", "5");
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_ATTENTION_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<AddAttentionResult>(AddAttentionResult.class) {
                    @Override
                    public void onResponse(ObjectResult<AddAttentionResult> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            if (result.getData().getType() == 2 || result.getData().getType() == 4) {
                                // 双向关注 或者 自己已经关注
                                showToast(R.string.add_attention_success);
                                FriendDao.getInstance().createPublicFriend(publicNumInfo, getImId());
                                EventBus.getDefault().post(new RefreshPublicEvent());
                                loadOthersInfoFromNet();
                            } else if (result.getData().getType() == 5) {
                                showToast(R.string.add_attention_fail);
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

    // type == 0： 免打扰
    // type == 2：置顶
    private void updateTopAndDisturb(int type, boolean isChecked) {
        // Both callbacks close the prompt dialog. On failure the switch is set back to !isChecked.
        // Example: turning no-disturb on calls (0, true) and sends offlineNoPushMsg=1; if the
        // result code is not 1, a toast appears and the switch goes back to off.
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("userId", mLoginUserId);// 自己的id
        params.put("toUserId", toUserId);// 要设置的id
        params.put("type", String.valueOf(type));
        // The on/off value travels in this field for both the no-disturb type and the pin type.
        params.put("offlineNoPushMsg", String.valueOf(isChecked ? 1 : 0));

        HttpUtils.get().url(coreManager.getConfig().FRIENDS_NOPULL_MSG)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            if (type == 0) {
                                FriendDao.getInstance().updateOfflineNoPushMsgStatus(toUserId, isChecked ? 1 : 0);
                                MsgBroadcast.broadcastMsgUiUpdate(getApplicationContext());// 及时刷新变化
                            } else {
                                // 消息置顶特殊处理
                                if (isChecked) {
                                    // The friend may have been created after initData, for example
                                    // by following on this page, so it is looked up again. If it
                                    // is still missing, the method returns without a broadcast.
                                    if (mFriend == null) {
                                        mFriend = FriendDao.getInstance().getFriend(mLoginUserId, toUserId);
                                    }
                                    if (mFriend == null) {
                                        return;// 避免空指针
                                    }
                                    // Pinning stores the friend's timeSend as its top time.
                                    FriendDao.getInstance().updateTopFriend(toUserId, mFriend.getTimeSend());
                                } else {
                                    FriendDao.getInstance().resetTopFriend(toUserId);
                                }
                                MsgBroadcast.broadcastMsgUiUpdate(getApplicationContext());// 及时刷新变化
                            }
                        } else {
                            showToast(R.string.tip_edit_failed);

                            if (type == 0) {
                                // 设置到服务器失败，开关切回来
                                mSvNoDisTurb.setOpened(!isChecked);
                            } else {
                                mSvTopChat.setOpened(!isChecked);
                                // 设置到服务器失败，开关切回来
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                        // 设置失败，开关切回来
                        if (type == 0) {
                            mSvNoDisTurb.setOpened(!isChecked);
                        } else {
                            mSvTopChat.setOpened(!isChecked);
                        }
                    }
                });
    }

    /**
     * Called from initView, after a successful follow and from onNewFriend. On a failed result the
     * previous publicNumInfo stays in place, and the dialog is closed on every path.
     */
    private void loadOthersInfoFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("userId", toUserId);

        showPromptDialog();

        HttpUtils.get().url(coreManager.getConfig().USER_GET_URL)
                .params(params)
                .build()
                .execute(new BaseCallback<User>(User.class) {

                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        dismissPromptDialog();
                        if (Result.checkSuccess(PublicNumInfoActivity.this, result)) {
                            publicNumInfo = result.getData();
                            updateUI();
                        } else {
                            showToast(R.string.data_exception);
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
     * The x offset is in pixels. Example: content width 300 and button width 96 give -(300 - 48 -
     * 52) = -200, so the popup's right edge lands 52 px right of the button's centre. The y offset
     * of -42 lifts it over the button.
     */
    private void showPopWindow(View v) {
        if (publicNumInfo == null) {
            showToast(R.string.data_exception);
            return;
        }
        popupWindow = new PublicNumPopupWindow(this, v1 -> onClick(v1));
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content is measured first because the popup's width is WRAP_CONTENT and it has not
        // been laid out before it is shown.
        popupWindow.showAsDropDown(v, -(popupWindow.getContentView().getMeasuredWidth() - v.getWidth() / 2 - 52), -42);
    }

    /**
     * Only the cancel-follow item is handled. The dialog text depends on mpType: 3, 4 and every
     * other type each get their own warning. The lambda runs deleteFriend and returns null to
     * satisfy the Kotlin function's Unit result.
     */
    private void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_attention) {
            popupWindow.dismiss();
            String des;
            if (publicNumInfo.getMpType() == 3) {
                des = "不再关注“" + publicNumInfo.getNickName() + "”，您仍会收到与您相关的业务消息";
            } else if (publicNumInfo.getMpType() == 4) {
                des = "不再关注“" + publicNumInfo.getNickName() + "”，您仍会收到与您相关的重要消息";
            } else {
                des = "不再关注“" + publicNumInfo.getNickName() + "”，您将不会再收到其下发的消息";
            }
            DialogExtentKt.showDialog(getSupportFragmentManager(), des, "仍然关注", "不再关注", "#FFFF5959", () -> {
                deleteFriend();
                return null;
            });
        }
    }

    /**
     * The request goes out and the switch is set open at once; the callbacks flip it back if the
     * server call fails. Ids other than the two switches do nothing.
     */
    @Override
    public void toggleToOn(SwitchView view) {
        switch (view.getId()) {
            case R.id.sb_no_disturb:
                updateTopAndDisturb(0, true);
                view.setOpened(true);
                break;
            case R.id.sb_top_chat:
                updateTopAndDisturb(2, true);
                view.setOpened(true);
                break;
        }
    }

    /**
     * Mirror of toggleToOn, sending false and closing the switch right away.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        switch (view.getId()) {
            case R.id.sb_no_disturb:
                updateTopAndDisturb(0, false);
                view.setOpened(false);
                break;
            case R.id.sb_top_chat:
                updateTopAndDisturb(2, false);
                view.setOpened(false);
                break;
        }
    }

    @Override
    public boolean onNewFriend(NewFriendMessage message) {
        // 查看的不是自己，且消息来自当前公众号时，刷新资料
        if (!TextUtils.equals(toUserId, mLoginUserId) && TextUtils.equals(message.getUserId(), toUserId)) {
            loadOthersInfoFromNet();
            return false;
        }
        if (message.getType() == 501) {
            // 收到该类型消息时刷新公众号资料
            loadOthersInfoFromNet();
        }
        return false;
    }

    @Override
    public void onNewFriendSendStateChange(String msgId, NewFriendMessage message, int sendState) {

    }
}
