/*
 * Shows one user's profile page: it loads the profile for the user id passed in the intent, then
 * pages through that user's posts ten at a time into a list whose first row is a profile header.
 * The presenter reports back through the UserListener and ListDataLisenter callbacks, and
 * StartActionId carries the last post id of each page into the next request. From the header row,
 * the adapter's friend callbacks start a friend request, a follow, or a private chat. The chat
 * path runs createGroupChat, then inviteFriend, then createRoomSuccess; a failure at any step
 * leaves the room with exitMucChat and, once the server room exists, removes it with deleteGroup.
 * Event-bus messages reload the profile or a single post.
 */
package com.edu.eduapp.function.home.alumni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.ChangeInfoEvent;
import com.edu.eduapp.event.RefreshDyEvent;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.function.home.alumni.tab.AlumniAdapter;
import com.edu.eduapp.http.bean.AddRoomBody;
import com.edu.eduapp.http.bean.AlumniBody;
import com.edu.eduapp.http.bean.AlumniListBean;
import com.edu.eduapp.http.bean.AlumniUserBean;
import com.edu.eduapp.http.bean.GroupRoomBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.MyLinearLayoutManager;
import com.edu.eduapp.xmpp.bean.AddAttentionResult;
import com.edu.eduapp.xmpp.bean.Area;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.NewFriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterActivity extends BaseActivity implements AlumniPresenter.UserListener, AlumniPresenter.ListDataLisenter,
        AlumniAdapter.FriendListener {

    /**
     * Intent extra key for the id of the user to show; UserClickText also uses it to open this
     * page.
     */
    public static final String USER_ID = "userId";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MyLinearLayoutManager manager;
    /**
     * Paging cursor: empty asks for the first page, and after each page it holds the id of that
     * page's last post.
     */
    private String StartActionId="";
    private AlumniPresenter presenter;
    private AlumniAdapter adapter;
    private String otherId;
    private String myUserId;
    private AlumniUserBean userBean;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set while a private chat is being built so a second tap is ignored; complete() clears it at
     * every end of that chain.
     */
    private boolean isLoading = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        TalkingTools.INSTANCE.onEventCount("校友圈-他人主页");
        myUserId = UserSPUtil.getString(this, "userId");
        // otherId is the profile being shown; when it equals myUserId the page is the viewer's own
        // profile.
        otherId = getIntent().getStringExtra(USER_ID);
        presenter = new AlumniPresenter(context, this);
        adapter = new AlumniAdapter(context, this);
        adapter.setCenter(true);
        manager = new MyLinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        // Item animations are turned off here, so list rows change in place when posts are added,
        // removed or refreshed.
        recyclerview.setAnimation(null);
        recyclerview.setItemAnimator(null);
        recyclerview.setItemViewCacheSize(20);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // The dialog stays up until a user-info or list callback dismisses it.
        showPromptDialog();
        // Answers arrive in userInfo or getUserInfoFail, and userInfo then starts the first post
        // request.
        presenter.getUserInfo(otherId,this);
        adapter.setManager(getSupportFragmentManager());
        adapter.setAdapterListener(new AlumniAdapter.AdapterListener() {
            @Override
            public void smoothScrollBy(int dy) {
                recyclerview.smoothScrollBy(0,dy);
            }

            @Override
            public void deleteDynamic() {
                // After a post is removed, getEmptyHeight checks whether only the header row is
                // left and shows the empty hint if so.
                adapter.deleteData();
                getEmptyHeight();
            }
        });

        adapter.setFriendListener(this);
        // Pull-to-refresh is off, and load-more only fires once the content fills the screen; each
        // load-more fetches the page after StartActionId.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> getAlumniList());

    }

    @Override
    public void addFriends(AlumniUserBean userBean) {
        addFriend(userBean);
    }

    @Override
    public void friendImId(AlumniUserBean userBean) {
        // Ignores taps while a previous chat creation is still running.
        if (isLoading){
            return;
        }
        isLoading = true;
        // createMucRoom returns the new room's jid, and an empty result means the room could not
        // be made; the name is a fixed prefix plus the cached own alumni name.
        String s = coreManager.createMucRoom(getString(R.string.edu_alumni_comefrom) + UserSPUtil.getString(context, "alumniName"));
        if (TextUtils.isEmpty(s)){
            showToast(R.string.edu_alumni_private_failed);
            isLoading = false;
        }else {
            createGroupChat(s);
        }

    }

    @Override
    public void followMp(AlumniUserBean userBean) {
        attentionFriend(userBean);
    }

    @OnClick(R.id.img_back)
    public void onClick (View view){
        if (view.getId() == R.id.img_back){
            finish();
        }
    }


    /**
     * When the viewer is on their own page, the profile is cached in shared preferences; the chat
     * and friend paths later read the cached alumniName.
     */
    @Override
    public void userInfo(AlumniUserBean userBean) {
        if (myUserId.equals(otherId)){
            SharedPreferences.Editor editor = UserSPUtil.getShare(context);
            editor.putString("alumniName",userBean.getNickName());
            editor.putString("alumniSign",userBean.getSign());
            editor.putString("alumniIcon", userBean.getPhoto());
            editor.putInt("alumniMsg",userBean.getIsMessage());
            editor.putInt("alumniAdd",userBean.getIsAddFrends());
            editor.apply();
        }
        this.userBean = userBean;
        // Resets the cursor so the list reloads from the first page, including when a
        // ChangeInfoEvent triggers a reload.
        StartActionId ="";
        getAlumniList();
    }

    @Override
    public void getUserInfoFail(String message) {
        dismissPromptDialog();
        showToast(message);
    }

    /**
     * Requests ten posts by otherId, starting after StartActionId, with no label filter; results
     * come back in initData, addData, noData, noMore, loadingFinish or loadingFail.
     */
    private void getAlumniList(){
        AlumniBody alumniBody = new AlumniBody();
        alumniBody.setMyUserId(myUserId);
        alumniBody.setPageSize(10);
        alumniBody.setActionUserId(otherId);
        alumniBody.setStartActionId(String.valueOf(StartActionId));
        alumniBody.setLableId("");
        presenter.getAlumniList(alumniBody, this);
    }

    @Override
    public void initData(List<AlumniListBean> list) {
        dismissPromptDialog();
        // Reads the last element, so the list must hold at least one post; the header is added
        // afterwards at index 0 and so never becomes the cursor.
        StartActionId = String.valueOf(list.get(list.size() - 1).getId());
        AlumniListBean listBean = new AlumniListBean();
        // Type -1000 marks the header row, which carries the profile bean instead of a post.
        listBean.setType(-1000);
        listBean.setUserBean(userBean);
        list.add(0,listBean);
        adapter.init(list);
    }

    @Override
    public void addData(List<AlumniListBean> list) {
        dismissPromptDialog();
        // The next cursor is the last id of this page, so ids 40..31 make the next request start
        // after 31.
        StartActionId = String.valueOf(list.get(list.size() - 1).getId());
        adapter.addData(list);
    }

    /**
     * With no posts, the list holds only the header row, and getEmptyHeight then fills the space
     * below it with the empty hint.
     */
    @Override
    public void noData(String message) {
        dismissPromptDialog();
        List<AlumniListBean> list = new ArrayList<>();
        AlumniListBean listBean = new AlumniListBean();
        listBean.setType(-1000);
        listBean.setUserBean(userBean);
        list.add(listBean);
        adapter.init(list);
        getEmptyHeight();

    }

    @Override
    public void noMore(String message) {
        dismissPromptDialog();
        if (smartRefresh != null){
            smartRefresh.finishLoadMore();
            // Marks the end of the list so the footer stops offering further loads.
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadingFinish() {
        dismissPromptDialog();
        if (smartRefresh != null){
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void loadingFail(String message) {
        dismissPromptDialog();
        showToast(message);
        if (smartRefresh != null){
            smartRefresh.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh (ChangeInfoEvent event){
        // Only status 0 reloads; the reload runs userInfo again, which also restarts the post list
        // from the first page.
        if (event.getStatus() == 0){
            presenter.getUserInfo(otherId,this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDy (RefreshDyEvent event){
        // Fetches the single post with this id and swaps it into the adapter in place, leaving the
        // rest of the list as it is.
        presenter.refreshDy(String.valueOf(event.getDyId()), bean->{
           adapter.refreshDy(event.getDyId(), bean);
        });
    }

    private void complete(){
        isLoading = false;
        dismissPromptDialog();
    }

    /**
     * Registers the room on the server under a JSON name that holds both users' IM ids and names,
     * then continues to inviteFriend on success.
     */
    private void createGroupChat(final String roomJid) {

        showPromptDialog();

        GroupRoomBean bean = new GroupRoomBean();
        bean.setUserid(getImId());
        bean.setUsername(UserSPUtil.getString(this, "alumniName"));
        bean.setTouserid(userBean.getImId());
        bean.setTousername(userBean.getNickName());

        String roomName = JSON.toJSONString(bean);
        Log.d(TAG, "群名称 createGroupChat: " + roomName);

        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("jid", roomJid);
        params.put("name", roomName);
        params.put("desc", "");
        params.put("countryId", String.valueOf(Area.getDefaultCountyId()));
        params.put("showRead", "0");
        params.put("isLook", "0");
        params.put("isNeedVerify", "1");
        params.put("showMember", "0");
        params.put("allowSendCard", "1");
        params.put("allowInviteFriend", "1");
        params.put("allowUploadFile", "1");
        params.put("allowConference", "1");
        params.put("allowSpeakCourse", "1");
        params.put("category", "100");
        // 发起群聊
        HttpUtils.get().url(coreManager.getConfig().ROOM_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {
                        // Result code 1 means the room was created; any other code, or a network
                        // error, leaves the local room and ends the chain.
                        if (result.getResultCode() == 1) {
                            inviteFriend(result.getData());
                        } else {
                            complete();
                            showToast(R.string.edu_alumni_private_failed);
                            try {
                                coreManager.exitMucChat(roomJid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        complete();
                        showToast(R.string.edu_alumni_private_failed);
                        try {
                            coreManager.exitMucChat(roomJid);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds the profile owner to the room; the member list is sent as a JSON array with one IM id,
     * such as ["id1"].
     */
    private void inviteFriend(final MucRoom room) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", room.getId());
        List<String> users = new ArrayList<>();
        users.add(userBean.getImId());
        String text = new Gson().toJson(users);
        params.put("text", text);

        HttpUtils.get().url(coreManager.getConfig().ROOM_MEMBER_UPDATE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // On failure, the room now exists on the server too, so it is both left
                        // locally and deleted there.
                        if (result.getResultCode() == 1) {
                            createRoomSuccess(room);
                        } else {
                            complete();
                            showToast(R.string.edu_alumni_private_failed);
                            try {
                                coreManager.exitMucChat(room.getJid());
                                deleteGroup(room.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        complete();
                        showToast(R.string.edu_alumni_private_failed);
                        try {
                            coreManager.exitMucChat(room.getJid());
                            deleteGroup(room.getId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores the room locally as a room contact (roomFlag 1) owned by the own IM account, then
     * tells the alumni server that the two users share this room.
     */
    private void createRoomSuccess(final MucRoom room) {
        final String owner = UserSPUtil.getString(this, "imAccount");
        Friend friend = new Friend();
        friend.setOwnerId(owner);
        friend.setUserId(room.getJid());
        friend.setNickName(room.getName());
        friend.setDescription("");
        // 设置为群聊房间
        friend.setRoomFlag(1);
        friend.setRoomId(room.getId());
        friend.setRoomCreateUserId(owner);
        friend.setTimeSend(TimeUtils.sk_time_current_time());
        friend.setStatus(100);
        FriendDao.getInstance().createOrUpdateFriend(friend);

        AddRoomBody body = new AddRoomBody();
        body.setRoomId(room.getId());
        body.setRoomJid(room.getJid());
        body.setUserOne(UserSPUtil.getString(this, "userId"));
        body.setUserTwo(String.valueOf(userBean.getUserId()));
        body.setRoomName(room.getName());

        presenter.addFriend(body, new AlumniPresenter.AddRoomListener() {
            @Override
            public void addRoomSuccess() {
                // The room id and jid are kept on userBean, and the chat screen opens with the
                // room jid passed as its userId.
                complete();
                userBean.setRoomId(room.getId());
                userBean.setRoomJid(room.getJid());

                Intent goGroup = new Intent();
                goGroup.setClass(UserCenterActivity.this, MucChatActivity.class);
                goGroup.putExtra("userId", room.getJid());
                goGroup.putExtra("nickName", room.getName());
                startActivity(goGroup);
            }

            @Override
            public void addRoomFailed(String msg) {
                // The server record of the pair failed, so the new room is left and deleted,
                // though its local contact entry stays.
                showToast(msg);
                complete();
                try {
                    coreManager.exitMucChat(room.getJid());
                    deleteGroup(room.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a friend request by IM id; response types 1 and 3 also send a greeting, 2 and 4 mean
     * already friends, 5 means failure, and any other type shows nothing.
     */
    private void addFriend(AlumniUserBean userBean) {

        TalkingTools.INSTANCE.onEventCount("校友圈-用户-加好友");

        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("toUserId", userBean.getImId());
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_ATTENTION_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<AddAttentionResult>(AddAttentionResult.class) {
                    @Override
                    public void onResponse(ObjectResult<AddAttentionResult> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            if (result.getData().getType() == 1
                                    || result.getData().getType() == 3) {
                                showToast(R.string.say_hello_success);
                                doSayHello(userBean);
                            } else if (result.getData().getType() == 2
                                    || result.getData().getType() == 4) {
                                ToastUtil.show(R.string.edu_alumni_is_friends);
                            } else if (result.getData().getType() == 5) {
                                showToast(R.string.add_attention_failed);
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
     * Saves the greeting as a new-friend message (type 500) in the local store before sending it
     * over chat, so the request shows up locally.
     */
    private void doSayHello(AlumniUserBean bean) {
        String content = getString(R.string.hey_hello);
        User u = new User();
        u.setUserId(bean.getImId());
        u.setNickName(bean.getNickName());
        NewFriendMessage message = NewFriendMessage.createWillSendMessage(
                coreManager.getSelf(), 500, content, u);
        NewFriendDao.getInstance().createOrUpdateNewFriend(message);
        // 发送打招呼新朋友消息
        coreManager.sendNewFriendMessage(bean.getImId(), message);
    }

    /**
     * Follows the user as a public account (fromAddType 5); types 2 and 4 mark the header as
     * followed and store the account as a local public contact.
     */
    private void attentionFriend(AlumniUserBean userBean) {

        TalkingTools.INSTANCE.onEventCount("公众号-关注");

        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("toUserId", userBean.getImId());
        params.put("fromAddType", "5");
        showPromptDialog();
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_ATTENTION_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<AddAttentionResult>(AddAttentionResult.class) {
                    @Override
                    public void onResponse(ObjectResult<AddAttentionResult> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            if (result.getData().getType() == 2
                                    || result.getData().getType() == 4) {
                                showToast(R.string.add_attention_success);
                                adapter.attentionStatus(true);
                                User u = new User();
                                u.setUserId(userBean.getImId());
                                u.setNickName(userBean.getNickName());
                                u.setMpType(userBean.getMpType());
                                u.setDescription(userBean.getSign());
                                FriendDao.getInstance().createPublicFriend(u, getImId());
                            } else if (result.getData().getType() == 5) {
                                showToast(R.string.add_attention_fail);
                            }
                        } else {
                            showToast(result.getResultMsg());
                        }
                        // Runs after every branch of onResponse, so the dialog closes whatever the
                        // result code was.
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
     * Acts only when the adapter holds just the header row; it turns off load-more and, after the
     * next layout pass, gives the empty hint the height left below the header.
     */
    private void getEmptyHeight(){
        if (adapter.getItemCount() == 1){
            if (smartRefresh != null) smartRefresh.setEnableLoadMore(false);
            recyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself at once, so the measuring runs only once for
                    // each call.
                    recyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View firstView = manager.getChildAt(0);
                    // The fallback of height minus 500 is used if no first child is laid out yet,
                    // since getChildAt then gives null and the next line throws; for example, a
                    // 1800 px list with a 600 px header leaves 1200 px.
                    int emptyHeight = recyclerview.getHeight() - 500;
                    try {
                        emptyHeight = recyclerview.getHeight() - firstView.getHeight();
                    }catch (Exception e){
                        LogUtil.e(TAG, e.getMessage());
                    }

                    adapter.setEmpty(getString(R.string.edu_no_dy),emptyHeight);
                }
            });
        }
    }

    /**
     * Deletes the server room without waiting for the outcome; both callbacks ignore the result.
     */
    private void deleteGroup(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        String url = coreManager.getConfig().ROOM_DELETE;
        HttpUtils.get().url(url)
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

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
