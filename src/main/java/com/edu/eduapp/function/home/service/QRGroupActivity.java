/*
 * Shows the invitation screen reached from a group QR code and lets the user join that group.
 * initView reads the QRRule passed as the "rule" extra, writes the invitation line and starts
 * loadMembers, which fetches the room. On a good response, upDataUI stores the room in mucRoom and
 * fills the avatar, latest notice, member count, member avatars and join button. The join button
 * stays invisible until that happens, so joinRoom can rely on mucRoom, while the member-list click
 * checks it itself. A successful join posts an event, then opens the group chat and closes this
 * screen.
 */
package com.edu.eduapp.function.home.service;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.function.home.vmsg.room.NoticeListActivity;
import com.edu.eduapp.function.home.vmsg.room.ProhibitActivity;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.xmpp.bean.EventCreateGroupFriend;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.bean.message.MucRoomMember;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/*
 * 群二维码处理
 * */
public class QRGroupActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.groupNotify)
    TextView groupNotify;
    @BindView(R.id.ll_room_member)
    LinearLayout mLlRoomMember;//群成员
    @BindView(R.id.tv_room_number)
    TextView roomNumber;//群人数
    @BindView(R.id.joinGroup)
    CheckBox joinGroup;
    @BindView(R.id.groupNotice)
    LinearLayout groupNotice;
    /**
     * Set in initView from the intent extra; its group ID drives both the room request and the
     * notice-list screen.
     */
    private QRRule qrRule;
    /**
     * Null until loadMembers gets a successful response; upDataUI is the only place that assigns
     * it.
     */
    private MucRoom mucRoom;

    @OnClick({
            R.id.img_back,
            R.id.joinGroup,
            R.id.tv_all_notify,
            R.id.lookMember,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.joinGroup:
                joinRoom();
                break;
            // Uses the group ID from the QR rule rather than mucRoom, so the notice list opens
            // even when the room has not loaded; role 3 is passed on as is.
            case R.id.tv_all_notify: {
                Intent intent = new Intent();
                intent.setClass(this, NoticeListActivity.class);
                intent.putExtra("mRole", 3);
                intent.putExtra("mRoomId", qrRule.getGroupId());
                startActivity(intent);
                break;
            }
            case R.id.lookMember:
                // mucRoom is still null if the room request failed or has not answered yet, so its
                // ID and JID cannot be read.
                if (mucRoom == null) {
                    showToast(R.string.data_exception);
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(this, ProhibitActivity.class);
                intent.putExtra("roomId", mucRoom.getId());
                intent.putExtra("roomJid", mucRoom.getJid());
                intent.putExtra("useType", 3);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_qrgroup;
    }

    @Override
    protected void initView() {
        title.setText(R.string.edu_group_Invitation);
        qrRule = (QRRule) getIntent().getSerializableExtra("rule");
        String mText = qrRule.getIMN() + getString(R.string.edu_group_Invitation_join) + qrRule.getGroupName() + getString(R.string.group_chat);
        name.setText(mText);
        // Kept hidden until upDataUI has a room, because joinRoom reads mucRoom's ID; INVISIBLE
        // keeps its layout space so nothing shifts when it appears.
        joinGroup.setVisibility(View.INVISIBLE);
        loadMembers();
    }

    private void loadMembers() {
        // Dismissed in both callbacks; on a response it is closed only after the UI update or the
        // error toast.
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", qrRule.getGroupId());
        params.put("pageSize", "10");
        HttpUtils.get().url(coreManager.getConfig().ROOM_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {
                        // Only result code 1 with a non-null body counts as success; any other
                        // code, or an empty body, shows a data error and leaves mucRoom null.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            upDataUI(result.getData());
                        } else {
                            showToast(R.string.data_exception);
                        }
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    private void joinRoom() {
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        // mucRoom is non-null here because the join button is only made visible and enabled in
        // upDataUI, after mucRoom is assigned.
        params.put("roomId", mucRoom.getId());
        params.put("type", "2");
        HttpUtils.get().url(coreManager.getConfig().ROOM_JOIN)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            // The event carries the joined room to its subscribers; the chat is
                            // opened 500 ms later through the title view's message queue.
                            EventBus.getDefault().post(new EventCreateGroupFriend(mucRoom));
                            title.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    interMucChat(mucRoom.getJid(), mucRoom.getName());
                                }
                            }, 500);
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.data_exception);
                    }

                });
    }

    private void interMucChat(String jid, String nickName) {
        Intent intent = new Intent(this, MucChatActivity.class);
        intent.putExtra("userId", jid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("isGroupChat", true);
        startActivity(intent);
        // Finishing removes the invitation screen, so going back from the chat does not return
        // here.
        finish();
    }

    private void upDataUI(MucRoom mMucRoom) {//获取群详细
        this.mucRoom = mMucRoom;
        GlideUtil.circleHead(avatar, this, AvatarHelper.getGroupAvatarUrl(mMucRoom.getJid(), true));
        // A null getMember() hides the notice area and, further down, enables the join button; a
        // non-null one shows the latest notice and shows joining as already done.
        if (mMucRoom.getMember() == null) {
            groupNotice.setVisibility(View.GONE);
        } else {
            groupNotice.setVisibility(View.VISIBLE);
            List<MucRoom.Notice> noticeList = mMucRoom.getNotices();
            if (noticeList == null || noticeList.isEmpty()) {//如果没有公告
                groupNotify.setText(getString(R.string.no_notice));
            } else {
                //获取最新的群公告显示
                String lastNotice = getLastNoticeText(noticeList);
                groupNotify.setText(lastNotice);
            }
        }

        // 显示人数
        roomNumber.setText(getString(R.string.group_member_tag, String.valueOf(mMucRoom.getUserSize())));

        //  显示群成员
        mLlRoomMember.removeAllViews();
        // Adds one avatar per member and stops after the one at index 6, so at most seven show:
        // indices 0 to 5 pass the check, and index 6 is added before the break. indexOf finds the
        // first equal element, so equal duplicates would report an earlier index.
        for (MucRoomMember user : mMucRoom.getMembers()) {
            CircleImageView avatar = new CircleImageView(this);
            // 142 by 142 with a left margin of 30, given as raw pixel values rather than dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(142, 142);
            layoutParams.setMargins(30, 0, 0, 0);
            avatar.setLayoutParams(layoutParams);
            AvatarHelper.getInstance().displayAvatar(user.getUserId(), avatar);
            avatar.setOnClickListener(v -> {

            });
            mLlRoomMember.addView(avatar);
            if (mMucRoom.getMembers().indexOf(user) > 5) {
                break;
            }
        }
        joinGroup.setVisibility(View.VISIBLE);
        getImId();
        boolean enable = mMucRoom.getMember() == null;
        if (enable) {
            joinGroup.setEnabled(true);
            joinGroup.setText(R.string.edu_join_group);
        } else {
            joinGroup.setEnabled(false);
            joinGroup.setText(R.string.edu_join_group_ok);
        }
    }

    // 获取最新公告
    private String getLastNoticeText(List<MucRoom.Notice> list) {
        // The placeholder with time 0 means only notices with a positive time can win; if none has
        // one, the placeholder's own text is returned. Ties keep the earlier notice: for times 5,
        // 9, 9 the first notice with 9 is returned.
        MucRoom.Notice lastNotice = new MucRoom.Notice();
        lastNotice.setTime(0);

        for (MucRoom.Notice notice : list) {
            if (notice.getTime() > lastNotice.getTime()) {
                lastNotice = notice;
            }
        }

        return lastNotice.getText();
    }

}
