/*
 * Chat-settings screen for a one-to-one chat with one friend, whose record is looked up by the
 * "ChatObjectId" extra and the logged-in account. It shows the friend's name and avatar and two
 * switches, one to pin the chat and one to mute it. Each switch change is sent to the server, and
 * only after a successful reply is the local friend record updated and a UI-update broadcast sent.
 * Other rows clear the history (server first, then the local database), open history search, open
 * the chat-background screen, show the friend's profile, or pick a report reason. initView depends
 * on mFriend, which initData loads.
 */
package com.edu.eduapp.function.chat.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.dialog.WaringDialog;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.function.search.SearchChatHistoryActivity;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.Report;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 聊天信息
 */


public class ChatInfoActivity extends BaseActivity implements SwitchView.OnStateChangedListener {

    /**
     * Called when the toggle is turned on.
     */

    @Override
    public void toggleToOn(SwitchView view) {
        // Type code 2 means pinning and type code 0 means muting; updateTopAndDisturb passes the
        // same code to the server.
        switch (view.getId()) {
            case R.id.sb_top_chat:
                // 置顶聊天
                updateTopAndDisturb(2, true);
                // The switch is shown as open at once, without waiting for the server reply.
                view.setOpened(true);
                break;
            case R.id.sb_no_disturb:
                // 消息免打扰
                updateTopAndDisturb(0, true);
                view.setOpened(true);
                break;
            default:
                break;
        }
    }

    /**
     * Called when the toggle is turned off.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        switch (view.getId()) {
            case R.id.sb_top_chat:
                // 取消置顶聊天
                updateTopAndDisturb(2, false);
                view.setOpened(false);
                break;
            case R.id.sb_no_disturb:
                // 取消消息免打扰
                updateTopAndDisturb(0, false);
                view.setOpened(false);
                break;
            default:
                break;
        }
    }

    /**
     * Views injected by ChatInfoActivity_ViewBinding; they are null after unbind.
     */
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.sb_top_chat)
    SwitchView mSvTopChat;
    @BindView(R.id.sb_no_disturb)
    SwitchView mSvNoDisturb;
    @BindView(R.id.chat_history_search)
    RelativeLayout mRlSearchChatHistory;
    @BindView(R.id.chat_history_empty)
    RelativeLayout mRlCleanChatHistory;
    @BindView(R.id.set_background_rl)
    RelativeLayout mRlSetBackground;
    @BindView(R.id.report)
    RelativeLayout report;
    @BindView(R.id.avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.name)
    TextView mTvName;

    private String mFriendId;
    private String mLoginUserId;
    /**
     * Friend record for this chat. It supplies the name, avatar id, pin and mute state, and the
     * timeSend used when pinning.
     */
    private Friend mFriend;//好友对象
    /**
     * Kept as a field so that the picker's own callbacks can dismiss it or submit the selection.
     */
    private OptionsPickerView<Report> pickerView;

    @Override
    protected int setLayout() {
        return R.layout.activity_chat_info;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.chat_info);

        // If initData found no friend, it has already called finish, but initView can still run;
        // returning here avoids dereferencing a null mFriend.
        if (mFriend == null) {
            return;
        }
        String remarkName = mFriend.getRemarkName();
        String nickName = mFriend.getNickName();

        // A non-empty remark name wins over the nickname.
        mTvName.setText(TextUtils.isEmpty(remarkName) ? nickName : remarkName);
        GlideUtil.circleHead(mIvAvatar, this, AvatarHelper.getAvatarUrl(mFriend.getUserId(), true));

        mIvBack.setOnClickListener(this::onClick);
        mRlCleanChatHistory.setOnClickListener(this::onClick);
        mRlSearchChatHistory.setOnClickListener(this::onClick);
        mRlSetBackground.setOnClickListener(this::onClick);
        // A topTime other than 0 counts as pinned, and offlineNoPushMsg equal to 1 counts as
        // muted.
        mSvTopChat.setOpened(mFriend.getTopTime() != 0);
        mSvNoDisturb.setOpened(mFriend.getOfflineNoPushMsg() == 1);
        mSvNoDisturb.setOnStateChangedListener(this);
        mSvTopChat.setOnStateChangedListener(this);
        mIvAvatar.setOnClickListener(this::onClick);
        report.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        mFriendId = getIntent().getStringExtra("ChatObjectId");
        // Login account id from shared preferences under "imAccount"; it scopes every FriendDao
        // and ChatMessageDao lookup to this user.
        mLoginUserId = UserSPUtil.getString(this, "imAccount");

        mFriend = FriendDao.getInstance().getFriend(mLoginUserId, mFriendId);
        if (mFriend == null) {
            LogUtil.e(getClass(), "初始化朋友数据出错");
            showToast(R.string.tip_friend_not_found);
            finish();
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.chat_history_empty:
                // Asks for confirmation first; cleanHistory runs only from the dialog's right-hand
                // button.
                WaringDialog waringDialog = new WaringDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", getString(R.string.confirm_clean_chat_history));
                waringDialog.setArguments(bundle);
                waringDialog.setRightListener(this::cleanHistory);
                waringDialog.show(getSupportFragmentManager(), "ChatInfo_cleanHistory");
                break;
            case R.id.chat_history_search:
                Intent intent = new Intent(this, SearchChatHistoryActivity.class);
                // Passing isSingleChat true makes the search screen treat userId as a friend
                // rather than a group.
                intent.putExtra("userId", mFriendId);
                intent.putExtra("isSingleChat", true);
                startActivity(intent);
                break;
            case R.id.set_background_rl:
                Intent intent1 = new Intent(this, SetChatBackgroundActivity.class);
                intent1.putExtra("userId", mFriendId);
                startActivity(intent1);
                break;
            case R.id.report:
                showReportPickerView();
                break;

            case R.id.avatar:
                Intent intent2 = new Intent(this, BasicInfoActivity.class);
                intent2.putExtra("otherImId", mFriendId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Builds the fixed list of twelve report reasons, each with a numeric id, and shows them in a
     * wheel picker that starts on the first entry.
     */
    private void showReportPickerView() {
        List<Report> reportReasonList = new ArrayList<>();
        reportReasonList.add(new Report(100, context.getString(R.string.report_reason_5)));
        reportReasonList.add(new Report(101, context.getString(R.string.report_reason_6)));
        reportReasonList.add(new Report(102, context.getString(R.string.report_reason_7)));
        reportReasonList.add(new Report(103, context.getString(R.string.report_reason_8)));
        reportReasonList.add(new Report(104, context.getString(R.string.report_reason_9)));
        reportReasonList.add(new Report(105, context.getString(R.string.report_reason_10)));
        reportReasonList.add(new Report(106, context.getString(R.string.report_reason_11)));
        reportReasonList.add(new Report(120, context.getString(R.string.report_reason_12)));
        reportReasonList.add(new Report(130, context.getString(R.string.report_reason_13)));
        reportReasonList.add(new Report(140, context.getString(R.string.report_reason_14)));
        reportReasonList.add(new Report(150, context.getString(R.string.report_reason_15)));
        reportReasonList.add(new Report(180, context.getString(R.string.report_reason_16)));
        // options1 indexes reportReasonList. Choosing the entry with id 180 (the last one) opens
        // ReportContentDialog, and every other choice only shows the success toast.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            pickerView.dismiss();
            if (reportReasonList.get(options1).getReportId() == 180) {
                ReportContentDialog reportContentDialog = new ReportContentDialog();
                reportContentDialog.show(getSupportFragmentManager(), "dialog");
            } else {
                // 举报成功
                showToast(R.string.report_success);
            }
        }).setLayoutRes(R.layout.selcet_opition_layout, v -> {
            TextView title = v.findViewById(R.id.title);
            title.setText(R.string.choose_report_reason);
            TextView tvCancel = v.findViewById(R.id.cancel);
            TextView tvSubmit = v.findViewById(R.id.select);
            tvCancel.setOnClickListener(dialog -> pickerView.dismiss());
            tvSubmit.setOnClickListener(dialog -> pickerView.returnData());
        }).isAlphaGradient(false).setLineSpacingMultiplier(3f)
                .setSelectOptions(0)
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .build();
        // The list must be set before show, or the wheel has no rows.
        pickerView.setPicker(reportReasonList);
        pickerView.show();
    }


    /**
     * Reports toUserId to the server with the reason id as "reason", alongside the access token. A
     * result code of 1 shows the success toast; any other code shows the server's message.
     */
    private void report(String toUserId, Report report) {
        showPromptDialog();
        // Counts this event under a fixed label before the request is sent.
        TalkingTools.INSTANCE.onEventCount("消息-单聊-举报");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("toUserId", toUserId);
        params.put("reason", String.valueOf(report.getReportId()));
        HttpUtils.get().url(coreManager.getConfig().USER_REPORT)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // The prompt dialog opened at the start is closed on every path, both here
                        // and in onError.
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            // 举报成功
                            showToast(R.string.report_success);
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
     * Clears the chat on the server first (type 0 with toUserId) and touches local data only once
     * the server confirms.
     */
    private void cleanHistory() {
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("type", String.valueOf(0));
        params.put("toUserId", mFriendId);
        HttpUtils.get().url(coreManager.getConfig().EMPTY_SERVER_MESSAGE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // Any code other than 1 leaves the local friend record and message table
                        // untouched.
                        if (result.getResultCode() != 1) {
                            dismissPromptDialog();
                            showToast(R.string.msg_delete_fail);
                            return;
                        }
                        // db操作
                        FriendDao.getInstance().clearFriend(mLoginUserId, mFriendId);
                        ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, mFriendId);
                        sendBroadcast(new Intent("com.edu.yschuanyinchat_history_empty"));
                        MsgBroadcast.broadcastMsgUiUpdate(ChatInfoActivity.this);
                        showToast(R.string.msg_delete_success);
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.msg_delete_fail);
                    }
                });
    }

    /**
     * Sends the switch change to the server: type is 0 for mute or 2 for pin, and offlineNoPushMsg
     * carries the on/off flag in both cases. For example, turning pin on sends type=2 and
     * offlineNoPushMsg=1, and on success updateTopFriend stores the friend's timeSend.
     */
    private void updateTopAndDisturb(final int type, final boolean positiveChecked) {
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("userId", mLoginUserId);
        params.put("toUserId", mFriendId);
        params.put("type", String.valueOf(type));
        params.put("offlineNoPushMsg", String.valueOf(positiveChecked ? 1 : 0));
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_NOPULL_MSG)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        if (result.getResultCode() == 1) {
                            // Only a result code of 1 changes the local database; muting updates
                            // offlineNoPushMsg, pinning sets or resets the top entry.
                            if (type == 0) {
                                FriendDao.getInstance().updateOfflineNoPushMsgStatus(mFriendId, positiveChecked ? 1 : 0);
                                MsgBroadcast.broadcastMsgUiUpdate(getApplicationContext());
                            } else {
                                if (positiveChecked) {
                                    // The pin is recorded with the friend's last timeSend value.
                                    FriendDao.getInstance().updateTopFriend(mFriendId, mFriend.getTimeSend());
                                } else {
                                    FriendDao.getInstance().resetTopFriend(mFriendId);
                                }
                                MsgBroadcast.broadcastMsgUiUpdate(getApplicationContext());
                            }
                            showToast(R.string.modify_success);
                        } else {
                            showToast(R.string.tip_edit_failed);
                        }
                        // Placed after both branches so the prompt closes whether the server
                        // accepted the change or not.
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

}
