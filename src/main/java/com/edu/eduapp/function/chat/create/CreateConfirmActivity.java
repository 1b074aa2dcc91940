/*
 * Creates a group chat from a name and an optional avatar, then invites the people and departments
 * already chosen in CommonPersist. At startup it asks the server for a group icon and downloads it
 * into the shared `file` field; picking a picture replaces that file. Pressing create runs a chain
 * of calls: coreManager.createMucRoom gives the room JID, the avatar (if any) is uploaded, the
 * room is registered with ROOM_ADD, and then CreatePresenter invites members. The presenter calls
 * back onInviteResponse, which saves the group locally and opens its chat, or onError, which
 * deletes the room.
 */
package com.edu.eduapp.function.chat.create;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.event.DeleteGroupEvent;
import com.edu.eduapp.event.InviteEvent;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.picture.PictureSelectUtil;
import com.edu.eduapp.utils.picture.UploadPicture;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.Area;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.RoomIcon;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.broadcast.MucGroupUpdateUtil;
import com.edu.eduapp.xmpp.common.CommonDept;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.okhttp.result.Result;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @explain 创建聊天信息确认
 */
public class CreateConfirmActivity extends BaseActivity implements CreatePresenter.CreateView {

    /**
     * Assigned by CreateConfirmActivity_ViewBinding, which looks each view up by the id given
     * here.
     */
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.btn_create)
    Button mBtnCreate;

    /**
     * The current user's IM account, read in initData; it is sent as the inviter and saved as
     * owner and creator of the new group.
     */
    private String imId;
    private CreatePresenter presenter;
    private PictureSelectUtil util;
    /**
     * Avatar to upload when creating; null means none. Set by the picture picker or by the
     * background icon download in loadingPic.
     */
    private File file;

    @Override
    protected int setLayout() {
        return R.layout.activity_create_confirm;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.fill_in_group_info);

        // All three listeners send the view to onClick, which dispatches on the view id.
        mIvBack.setOnClickListener(view -> {
            onClick(view);
        });
        mIvAvatar.setOnClickListener(view -> {
            onClick(view);
        });
        mBtnCreate.setOnClickListener(view -> {
            onClick(view);
        });
        // Fetches a group icon built from the members so there is an avatar even if the user never
        // picks one.
        createIcon();
    }

    @Override
    protected void initData() {
        TalkingTools.INSTANCE.onEventCount("消息-群聊发起");
        imId = UserSPUtil.getString(this, "imAccount");
        presenter = new CreatePresenter(this, this);
        // The lifecycle owner is used by the presenter's autoDispose, so an invite request still
        // running when this activity ends is disposed.
        presenter.setLife(this);
        util = new PictureSelectUtil(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker results on to PictureSelectUtil so it can deliver the chosen file to the
        // listener set in onClick.
        if(util != null){
            util.onResult(requestCode, resultCode, data);
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_avatar:
                util.selectPicture();
                // The picked file overwrites any downloaded icon, so changeHeader uploads the
                // user's choice.
                util.setOnFileListener(file -> {
                    this.file = file;
                    GlideUtil.groupCircle(mIvAvatar, this, file.getPath());
                });
                break;
            case R.id.btn_create:
                // Input is trimmed, so a name of only spaces counts as empty and is rejected.
                String name = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.input_group_name);
                    return;
                }
                changeHeader(name);
                break;
            default:
                break;
        }
    }

    private void createIcon() {
        // Builds the id list with the current user first, then at most three selected people. With
        // five selected, the list is self plus the first three (four ids); with two selected, it
        // is self plus both.
        List<String> userIds = new ArrayList<>();
        String id = getImId();
        userIds.add(0, id);
        if (CommonPersist.selectPeople.size() > 3) {
            for (int i = 0; i < 3; i++) {
                userIds.add(CommonPersist.selectPeople.get(i));
            }
        } else {
            userIds.addAll(CommonPersist.selectPeople);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids with commas and no trailing comma, for example "me,a,b,c".
        for (int i = 0; i < userIds.size(); i++) {
            stringBuilder.append(userIds.get(i));
            if (i != userIds.size() - 1)
                stringBuilder.append(",");
        }
        Map<String, String> params = new HashMap<>();
        params.put("imIds", stringBuilder.toString());
        HttpUtils.get().url(coreManager.getConfig().CREATE_ROOM_IOCN)
                .params(params)
                .build()
                .execute(new BaseCallback<RoomIcon>(RoomIcon.class) {

                    @Override
                    public void onResponse(ObjectResult<RoomIcon> result) {
                        // On success the icon's OUrl is both shown and downloaded; on error the
                        // default icon is skipped and `file` stays null unless the user picks a
                        // picture.
                        if (Result.checkSuccess(CreateConfirmActivity.this.context, result)) {
                            RoomIcon roomIcon = result.getData();
                            String url = roomIcon.getOUrl();
                            loadingPic(url);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast(R.string.data_exception);
                    }
                });
    }

    private void loadingPic(String url) {
        // Glide's submit().get() blocks, so the download runs on its own thread and assigns `file`
        // when it finishes; the method returns at once.
        new Thread(() -> {
            try {
                file = Glide.with(context)
                        .asFile()
                        .load(url)
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // Displays the icon from the URL directly, but not into a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        GlideUtil.groupCircle(mIvAvatar, this, url);
    }

    /**
     * 创建群聊：有头像时先上传头像，再创建房间
     */
    private void changeHeader(String name) {
        // An empty JID means the room could not be created, so nothing else is sent and no dialog
        // is shown.
        final String roomJid = coreManager.createMucRoom(name);
        if (TextUtils.isEmpty(roomJid)) {
            showToast(R.string.create_group_fail);
            return;
        }
        // The prompt dialog stays up until a failure path or onInviteResponse/onError dismisses
        // it.
        showPromptDialog();
        if (file == null) {
            createGroupChat(name, roomJid);
        }else{
            // The avatar is uploaded against the room JID before the room is registered with the
            // server. A failed upload stops the flow here, so ROOM_ADD is never called.
            new UploadPicture(this).uploadMucAvatar(
                    coreManager.getConfig().ROOM_UPDATE_PICTURE,
                    roomJid,
                    file,
                    new UploadPicture.UpHeadListener() {
                        @Override
                        public void uploadSuccess() {
                            createGroupChat(name, roomJid);
                        }

                        @Override
                        public void uploadFail(String error) {
                            dismissPromptDialog();
                            showToast(R.string.upload_avatar_failed);
                        }
                    });
        }
    }

    /**
     * 创建群聊
     */
    private void createGroupChat(String name, String roomJid) {
        // Records the JID being created; both failure paths below replace it with "compatible".
        MyApplication.mRoomKeyLastCreate = roomJid;

        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("jid", roomJid);
        params.put("name", name);
        params.put("desc", "");
        int countryId = Area.getDefaultCountyId();
        params.put("countryId", String.valueOf(countryId));

        // showRead is sent as 1 and also saved locally under "is_show_read" plus the room JID.
        params.put("showRead", String.valueOf(1));
        PreferenceUtils.putBoolean(this, "is_show_read" + roomJid, true);

        // The remaining settings are fixed strings: isLook 0, isNeedVerify 1, showMember 0, and
        // every allow* flag 1.
        params.put("isLook", "0");
        params.put("isNeedVerify", "1");
        // 群成员   1：开启 0：关闭
        params.put("showMember", "0");
        params.put("allowSendCard", "1");
        params.put("allowInviteFriend", "1");
        params.put("allowUploadFile", "1");
        params.put("allowConference", "1");
        params.put("allowSpeakCourse", "1");

        params.put("showRead", "1");
        PreferenceUtils.putBoolean(this, "is_show_read" + roomJid, true);
        // The card-sending flag is stored under "is_send_card" plus the room JID, next to the read
        // flag.
        PreferenceUtils.putBoolean(this, "is_send_card" + roomJid, true);

        // Province, city and district are each added only when a default exists. areaId also needs
        // a city, because the district lookup takes the city id.
        Area provincesObj = Area.getDefaultProvince();
        if (provincesObj != null) {
            params.put("provinceId", String.valueOf(provincesObj.getId()));
        }
        Area cityObj = Area.getDefaultCity();
        if (cityObj != null) {
            params.put("cityId", String.valueOf(cityObj.getId()));
            Area countiesObj = Area.getDefaultDistrict(cityObj.getId());
            if (countiesObj != null) {
                params.put("areaId", String.valueOf(countiesObj.getId()));
            }
        }
        // No location is sent, so latitude and longitude are both 0.
        params.put("latitude", String.valueOf(0));
        params.put("longitude", String.valueOf(0));
        // 调用接口创建房间
        HttpUtils.get().url(coreManager.getConfig().ROOM_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {
                        // resultCode 1 means success. The server's room id, not the JID, is passed
                        // on; it is the id used for inviting and for any later delete.
                        if (result.getResultCode() == 1) {
                            MucRoom mucRoom = result.getData();
                            // 调用增加邀请成员接口
                            String roomId = mucRoom.getId();
                            createRoomSuccess(roomId);
                        } else {
                            dismissPromptDialog();
                            MyApplication.mRoomKeyLastCreate = "compatible";
                            // The server's message is shown when there is one; otherwise a generic
                            // server error is shown.
                            if (!TextUtils.isEmpty(result.getResultMsg())) {
                                showToast(result.getResultMsg());
                            } else {
                                showToast(R.string.tip_server_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        MyApplication.mRoomKeyLastCreate = "compatible";
                        showToast(R.string.net_exception);
                    }
                });
    }

    private void createRoomSuccess(String roomId) {
        StringBuilder mInviteUserId = new StringBuilder();
        StringBuilder deptIds = new StringBuilder();
        // Joins the selected user ids with commas and no trailing comma: [a, b, c] gives "a,b,c",
        // and an empty selection gives "".
        for (int i = 0; i \u003c CommonPersist.selectPeople.size(); i++) {
            mInviteUserId.append(CommonPersist.selectPeople.get(i));
            if (i != CommonPersist.selectPeople.size() - 1) {
                mInviteUserId.append(",");
            }
        }

            // Each department id gets a trailing comma, and the last one is removed below: ids 7
            // and 9 give "7,9," and then "7,9". With no departments the string stays empty.
            for (CommonDept dept : CommonPersist.selectDepts) {
                deptIds.append(dept.getDeptId())
                        .append(",");
            }

        if (!TextUtils.isEmpty(deptIds)) {
            deptIds.deleteCharAt(deptIds.length() - 1);
        }

        // The presenter replies through onInviteResponse or onError on this activity.
        presenter.inviteMember(mInviteUserId.toString(), deptIds.toString(), roomId, imId);

    }

    /**
     * 创建群聊成功
     */
    @Override
    public void onInviteResponse(String roomId, String userId, String nickName, int userSize) {
        // Here userId is the room JID supplied by CreatePresenter, so the Friend row, the message
        // and the chat screen below are all keyed by the group.
        dismissPromptDialog();
        Friend friend = new Friend();
        friend.setOwnerId(imId);
        friend.setUserId(userId);
        friend.setNickName(nickName);
        friend.setDescription("");
        // roomFlag 1 and roomId store the row as a group room; roomNum holds the member count from
        // the invite response.
        friend.setRoomFlag(1);
        friend.setRoomId(roomId);
        friend.setRoomCreateUserId(imId);
        friend.setTimeSend(TimeUtils.sk_time_current_time());
        friend.setRoomNum(userSize);
        friend.setStatus(2);
        FriendDao.getInstance().createOrUpdateFriend(friend);
        // Sends a broadcast so group lists refresh with the new row.
        MucGroupUpdateUtil.broadcastUpdateUi(this);
        ChatMessage message = new ChatMessage();
        message.setType(10); // 系统消息
        message.setFromUserId(imId);
        message.setFromUserName(coreManager.getSelf().getNickName());
        message.setToUserId(userId);
        message.setContent("创建新群聊");
        message.setShowMucRead(true);
        message.setPacketId(coreManager.getSelf().getNickName()); // 群拥有者的昵称
        // The system message is saved as a chat message between the user and the room JID. If
        // saving fails it is only logged, and the chat still opens.
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(imId, userId, message)) {
            MsgBroadcast.broadcastMsgUiUpdate(this);
        } else {
            LogUtil.e(getClass(), "创建群聊失败：保存消息失败！！！");
        }
        // Tells the activity that started this screen that a group was created.
        setResult(RESULT_OK);

        Intent intent = new Intent(this, MucChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("isGroupChat", true);
        // Opens the chat with an empty join-notice array.
        intent.putExtra("group_join_notice", new String[0]);
        startActivity(intent);
        finish();

        // 创建群聊完成之后，清除之前已经保存的集合
        CommonPersist.clearData();
        // These posts run after finish() and clearData(), because finish() does not stop the rest
        // of the method.
        EventBus.getDefault().post(new InviteEvent());
        EventBus.getDefault().post(new DeleteGroupEvent());
        TalkingTools.INSTANCE.onEventCount("消息-群聊-创建群聊");


    }

    /**
     * 创建失败
     */
    @Override
    public void onError(String error, String roomId) {
        // Deletes the room on the server by its server id, so a failed invite does not leave a
        // room behind, then shows the error or a default message.
        dismissPromptDialog();
        presenter.deleteGroup(roomId, coreManager);
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.edu_create_group_fail));
        } else {
            showToast(error);
        }
    }
}
