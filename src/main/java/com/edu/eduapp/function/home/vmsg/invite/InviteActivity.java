/*
 * Lets the user pick contacts and departments from an organization list and a friend list, then
 * acts on the picks according to the FROM_TYPE extra: with 3 it sends cards through SendCardTool,
 * with 2 it hides the choose bar, and with 1 (also the default) it shows a member subtitle and
 * count and enforces a size cap. Loading is chained: the organization request runs first, and each
 * of its three callbacks then requests the friend list. Picks live in the static CommonPersist
 * state, which the screens started from here also see, and it is cleared when this screen is set
 * up and destroyed. Three EventBus events close the screen.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.dialog.InviteReasonDialog;
import com.edu.eduapp.event.CloseForwardEvent;
import com.edu.eduapp.event.InviteEvent;
import com.edu.eduapp.event.RefreshRoom;
import com.edu.eduapp.event.SendCardEvent;
import com.edu.eduapp.function.chat.create.CreateConfirmActivity;
import com.edu.eduapp.function.chat.forward.ForwardTool;
import com.edu.eduapp.function.home.ModelPresenter;
import com.edu.eduapp.function.home.vmsg.org.OrganizationActivity;
import com.edu.eduapp.function.home.vmsg.org.SearchContactActivity;
import com.edu.eduapp.function.home.vmsg.org.SendCardTool;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CreateGroupBean;
import com.edu.eduapp.http.bean.FriendListBean;
import com.edu.eduapp.http.bean.OrganizationTypeBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.common.CommonDept;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.util.JsonUtils;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteActivity extends BaseActivity implements InviteAdapter.AdapterListener, ModelPresenter.OrganizationListener,
        ModelPresenter.FriendListener {
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.ll_empty_data)
    LinearLayout emptyData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chooseLayout)
    FrameLayout chooseLayout;
    @BindView(R.id.cb_choose_all)
    CheckBox mCbChooseAll;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.tv_center)
    TextView mTvCenter;

    /**
     * Created in initData and given FROM_TYPE and the forward target before it is attached to the
     * RecyclerView in initView.
     */
    private InviteAdapter mAdapter;

    /**
     * Login identity comes from UserSPUtil and the rest from intent extras; any extra that is
     * absent stays null.
     */
    private String loginImId, loginName, creator, toUserId, messageId, roomJid, roomId;
    ModelPresenter modelPresenter;

    /**
     * Set from FROM_TYPE and never changed afterwards; it decides the subtitle, the commit action
     * and how refreshSelectNum draws the bottom bar.
     */
    private int fromType;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        // Runs before anything reads the shared selection, so picks left over from an earlier
        // visit do not show as ticked here.
        CommonPersist.clearData();
        emptyData.setVisibility(View.GONE);
        Tips.setText(R.string.no_friend);
        modelPresenter = new ModelPresenter(this);
        modelPresenter.setLife(this);
        mAdapter = new InviteAdapter(this);
        loginImId = UserSPUtil.getString(this, "imAccount");
        loginName = UserSPUtil.getString(this, "userName");
        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        creator = getIntent().getStringExtra("roomCreator");
        toUserId = getIntent().getStringExtra("toUserId");
        messageId = getIntent().getStringExtra("messageId");
        // Defaults to 1 when the extra is missing, which turns on the member-count and cap path.
        fromType = getIntent().getIntExtra("FROM_TYPE", 1);
        mAdapter.setFromType(fromType);
        mAdapter.setForward(toUserId, messageId);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.choose_contacts);
        if (fromType == 1) {
            mTvSubTitle.setText(R.string.group_member_max_size);
            mTvSubTitle.setVisibility(View.VISIBLE);
        }
        // All four clickable views go to the one private onClick switch, which tells them apart by
        // view id.
        mIvBack.setOnClickListener(v -> InviteActivity.this.onClick(v));
        mTvCenter.setText(R.string.search_all_contact);
        mBtnCommit.setOnClickListener(v -> InviteActivity.this.onClick(v));
        mLlCenter.setOnClickListener(v -> InviteActivity.this.onClick(v));
        mCbChooseAll.setOnClickListener(v -> InviteActivity.this.onClick(v));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setAdapterListener(this);
        // With FROM_TYPE 3 the stored card picks are also cleared, so the send count starts at
        // zero.
        if (fromType == 3) { // 清除上次选中的
            CommonPersist.clearSelectCard();
        }
        refreshSelectNum();
        // Starts the loading chain: whichever organization callback fires, it goes on to fetch the
        // friend list, and only the friend callbacks dismiss the prompt dialog.
        modelPresenter.getOrganization(this);
    }

    /**
     * Called by the adapter after each tap, after select-all, on first draw and on restart.
     * FROM_TYPE 1 redraws the count on the commit button and syncs the checkbox, 2 hides the whole
     * bar, and 3 hides select-all and shows the card count on the button.
     */
    @Override
    public void refreshSelectNum() {
        if (fromType == 1) {
            CommonPersist.setNumber(this, mBtnCommit);
            // Mirrors the adapter's all-chosen state, so unticking a single row also unticks
            // select-all.
            mCbChooseAll.setChecked(mAdapter.getChooseAll());
        } else if (fromType == 2) {
            chooseLayout.setVisibility(View.GONE);
        } else if (fromType == 3) {
            mCbChooseAll.setVisibility(View.GONE);
            mBtnCommit.setText(getString(R.string.send_tag, CommonPersist.getSelectCardSize()));
        }
    }

    /**
     * Opens OrganizationActivity for one department with an empty code; the room extras let that
     * screen keep the same invite context, and forwardExtra adds the forward extras and starts it.
     */
    @Override
    public void intentDept(String type, String title) {
        Intent intent = new Intent(this, OrganizationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("code", "");
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomJid", roomJid);
        intent.putExtra("roomCreator", creator);
        forwardExtra(intent);
    }

    @Override
    public void forward(FriendListBean.DataBean dataBean) {
        // Asks for confirmation first; only on confirm is messageId sent as a card from toUserId
        // to the tapped friend.
        ForwardTool.INSTANCE.showDialog(context, dataBean.toUserId, dataBean.toNickname, getSupportFragmentManager(), () -> {
            ForwardTool.INSTANCE.sendCard(context, getImId(), getImName(), toUserId, dataBean.toUserId, dataBean.toNickname, messageId, coreManager);
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared picks on the way out, so the next screen that reads CommonPersist
        // starts empty.
        CommonPersist.clearData();
    }

    @Override
    public void organization(List<OrganizationTypeBean> list) {
        // Organization rows are loaded before the friend request, so they are in the adapter when
        // the friends arrive.
        mAdapter.initOrg(list);
        modelPresenter.getFriendList(this);
    }

    @Override
    public void emptyOrganization(String msg) {
        // An empty organization result still goes on to the friend list, so the screen never
        // stalls at this step.
        modelPresenter.getFriendList(this);
    }

    @Override
    public void OrganizationFail(String msg) {
        // A failure is only reported; the friend list is still fetched.
        showToast(msg);
        modelPresenter.getFriendList(this);
    }

    @Override
    public void FriendList(List<FriendListBean.DataBean> list) {
        dismissPromptDialog();
        // For FROM_TYPE 1 and 3 the first friend whose toUserId is "30001" is dropped; the break
        // ends the loop right after the removal, so [a, 30001, b] becomes [a, b] and only one
        // match is removed.
        if (fromType == 1 || fromType == 3) { // 去掉 id 为 30001 的好友
            if (list != null) {
                for (FriendListBean.DataBean friendListBean : list) {
                    if ("30001".equals(friendListBean.toUserId)) {
                        list.remove(friendListBean);
                        break;
                    }
                }
            }
        }
        mAdapter.initFriend(list);
        mCbChooseAll.setChecked(mAdapter.getChooseAll());
        // The empty view depends only on the friend list, so it shows even when organization rows
        // were loaded.
        if (list == null || list.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FriendFail(String msg) {
        dismissPromptDialog();
        showToast(msg);
    }

    /**
     * When the user comes back from the organization or search screens, the shared selection may
     * have changed there, so the rows and the count are redrawn from it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mAdapter.notifyDataSetChanged();
        refreshSelectNum();
    }

    private void onClick(View v) {
        // Built up front but used only by the search and create-group branches.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_center:// 搜索联系人
                intent.setClass(this, SearchContactActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("roomJid", roomJid);
                intent.putExtra("roomCreator", creator);
                intent.putExtra("FROM_TYPE", fromType);
                intent.putExtra("messageId", messageId);
                intent.putExtra("toUserId", toUserId);
                forwardExtra(intent);
                break;
            case R.id.cb_choose_all:
                // By the time the click fires, the checkbox has already toggled, so its new state
                // chooses between select-all and clear-all.
                if (mCbChooseAll.isChecked()) {
                    mAdapter.setAllChoose();
                } else {
                    mAdapter.cancelAllChoose();
                }
                refreshSelectNum();
                break;
            case R.id.btn_commit:
                // Card sending skips the count checks below; the callback's boolean shows the
                // prompt dialog while it is true and hides it when it is false.
                if (fromType == 3) {
                    new SendCardTool().sendCard(this, this, it -> {
                        if (it) {
                            showPromptDialog();
                        } else {
                            dismissPromptDialog();
                        }
                        return null;
                    });
                    return;
                }
                // The cap is checked before the status branches: 2001 picks shows the tip, while
                // 2000 passes.
                if (CommonPersist.getSelectNumber() > 2000) {
                    showToast(R.string.group_member_max_size_tips);
                    return;
                }
                // Status 2 needs at least one pick. The room creator invites directly; anyone else
                // reads a per-room flag keyed by roomJid (false if never stored) and, when it is
                // true, must give a reason that goes to the creator.
                if (CommonPersist.getStatus() == 2) {// 群成员新增
                    if (CommonPersist.getSelectNumber() == 0) {
                        showToast(R.string.please_choose_invite);
                        return;
                    }
                    boolean need = PreferenceUtils.getBoolean(this, "is_need_owner_allow_normal_invite_friend" + roomJid, false);
                    if (creator.equals(loginImId)) {// 我是群主 直接邀请
                        inviteFriend();
                    } else {
                        if (need) {// 需要群主同意 填写邀请理由
                            showReasonDialog();
                        } else {// 不需要 我们直接添加
                            inviteFriend();
                        }
                    }
                } else if (CommonPersist.getStatus() == 1) {// 创建群聊
                    if (CommonPersist.getSelectNumber() == 0) {
                        showToast(R.string.please_choose_select_number);
                        return;
                    }
                    intent.setClass(this, CreateConfirmActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送消息 请求群主同意
     */
    private void sendInviteMsg(String reason) {
        // Each list is joined with commas, e.g. people a and b give "a,b"; the trailing comma is
        // cut only when the builder is not empty, which avoids deleteCharAt(-1) when nothing was
        // picked.
        StringBuilder ssPeopleIds = new StringBuilder();// 选中的人id
        StringBuilder ssDepartmentIds = new StringBuilder();// 选中的部门id
        StringBuilder ssDepartment = new StringBuilder();// 选中的部门名称
        for (String s : CommonPersist.selectPeople) {
            ssPeopleIds.append(s).append(",");
        }
        if (!TextUtils.isEmpty(ssPeopleIds)) {
            ssPeopleIds.deleteCharAt(ssPeopleIds.length() - 1);
        }
        for (CommonDept s : CommonPersist.selectDepts) {
            ssDepartmentIds.append(s.getDeptId()).append(",");
            ssDepartment.append(s.getDeptName()).append(",");
        }
        if (!TextUtils.isEmpty(ssDepartmentIds)) {
            ssDepartmentIds.deleteCharAt(ssDepartmentIds.length() - 1);
        }
        if (!TextUtils.isEmpty(ssDepartment)) {
            ssDepartment.deleteCharAt(ssDepartment.length() - 1);
        }
        ChatMessage message = new ChatMessage();
        message.setType(916);
        message.setFromUserId(loginImId);
        message.setToUserId(creator);
        message.setFromUserName(loginName);
        message.setIsEncrypt(0);
        // Picked ids, department names and ids, roomJid and the reason travel together as the JSON
        // object id; the message goes to the creator, not to the group.
        message.setObjectId(JsonUtils.initJsonContent(ssPeopleIds.toString(), "", roomJid, "0", reason, ssDepartment.toString(), ssDepartmentIds.toString()));
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // The packet id is a random UUID with its dashes removed, 32 hex characters.
        message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        coreManager.sendChatMessage(creator, message);

        // 在群聊中保存一条 已发送申请 的提示
        ChatMessage chatMessage = message.clone(false);
        chatMessage.setType(10);
        chatMessage.setContent(getString(R.string.tip_send_reason_success));

        boolean save = ChatMessageDao.getInstance().saveNewSingleChatMessage(loginImId, roomJid, chatMessage);
        // Listeners are told and the screen closes only when the save succeeds; otherwise the
        // screen stays open with a failure toast.
        if (save) {
            ListenerManager.getInstance().notifyNewMesssage(loginImId, roomJid, chatMessage, true);
            showToast(R.string.invite_success);
            finish();
        } else {
            showToast(R.string.invite_fail);
            LogUtil.e(getClass(), "保存消息失败!");
        }
    }

    /**
     * Joins picks the same way as sendInviteMsg, but sends them to the server in one HTTP request,
     * with the app language, instead of as a chat message.
     */
    private void inviteFriend() {
        StringBuilder userImId = new StringBuilder();
        StringBuilder dept = new StringBuilder();
        for (String s : CommonPersist.selectPeople) {
            userImId.append(s).append(",");
        }
        if (!TextUtils.isEmpty(userImId)) {
            userImId.deleteCharAt(userImId.length() - 1);
        }
        for (CommonDept s : CommonPersist.selectDepts) {
            dept.append(s.getDeptId()).append(",");
        }
        if (!TextUtils.isEmpty(dept)) {
            dept.deleteCharAt(dept.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userImId", userImId.toString());
        map.put("dept", dept.toString());
        map.put("roomId", roomId);
        map.put("imId", loginImId);
        showPromptDialog();
        HttpHelper.getInstance().inviteMember(map, LanguageUtil.getLanguage(this))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<CreateGroupBean>>() {
                    @Override
                    public void onSuccess(Result<CreateGroupBean> response) {
                        dismissPromptDialog();
                        // Only status 1000 counts as success; it closes the screen and posts
                        // RefreshRoom, and any other status shows the server's message.
                        if (response.getStatus() == 1000) {
                            showToast(R.string.invite_success);
                            finish();
                            EventBus.getDefault().post(new RefreshRoom());
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // The prompt dialog shown before the request is dismissed on both paths.
                        showToast(errMsg);
                        dismissPromptDialog();
                    }
                });
    }

    private void showReasonDialog() {
        InviteReasonDialog dialog = new InviteReasonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", getString(R.string.input_invite_reason));
        dialog.setArguments(bundle);
        dialog.setListener((v, editText) -> {
            if (v.getId() == R.id.define) {
                String reason = editText.getText().toString();
                // An empty reason leaves the dialog open with a toast; otherwise the dialog closes
                // before the message is sent.
                if (TextUtils.isEmpty(reason)) {
                    showToast(R.string.please_input_reason);
                    return;
                }
                dialog.dismiss();
                sendInviteMsg(reason);
            }
            if (v.getId() == R.id.cancel) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "invite_activity");
    }

    /**
     * Adds the forward context to every screen started from here and then starts it, so callers
     * must set the target class first.
     */
    private void forwardExtra(Intent intent) {
        intent.putExtra("FROM_TYPE", fromType);
        intent.putExtra("messageId", messageId);
        intent.putExtra("toUserId", toUserId);
        startActivity(intent);
    }

    /**
     * Each of the three events closes this screen on the main thread, e.g. after a card is sent or
     * an invite finishes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(CloseForwardEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCardEvent(SendCardEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishState(InviteEvent event) {
        finish();
    }
}
