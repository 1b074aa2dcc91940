/*
 * Lets the user search contacts by name, select people for a group chat room and submit the
 * invitation. Typing calls editChange, which resets to page 1 and asks
 * InvitePresenter.searchContact. Pull-to-refresh and load-more page through the same query, and
 * onResponse and onError keep the list and the page counter consistent. The selection lives in the
 * static CommonPersist state rather than in this activity. In status 2 the commit button either
 * invites directly over HTTP or sends a reason message to the room creator; in status 1 it opens
 * CreateConfirmActivity. A successful invite is broadcast as an InviteEvent, which also closes
 * this screen.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.adapter.InviteSearchAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.dialog.InviteReasonDialog;
import com.edu.eduapp.event.InviteEvent;
import com.edu.eduapp.event.RefreshRoom;
import com.edu.eduapp.function.chat.create.CreateConfirmActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CreateGroupBean;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.InputUtil;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系人搜索
 */

public class InviteSearchActivity
        extends BaseActivity
        implements InvitePresenter.SearchView, InviteSearchAdapter.AdapterLisenter, SearchEditText.SearchTextListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchText)
    SearchEditText searchEditText;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_choose_all)
    CheckBox mCbChooseAll;

    /**
     * The app user id, used as the searching user for contact search.
     */
    private String userId;
    /**
     * The IM account id. It is compared with creator, sent as the inviter and used as the owner of
     * the locally stored tip message.
     */
    private String mImId;
    private String mLoginName;
    /**
     * roomId goes to the invite API, while roomJid keys the approval preference and the local
     * conversation.
     */
    private String roomId;
    private String roomJid;

    private InviteSearchAdapter mAdapter;

    private InvitePresenter presenter;
    private String searchStr;
    /**
     * The page number starts at 1. It is advanced before a load-more request and stepped back by
     * onError when that request fails.
     */
    private int page = 1;
    /**
     * The page size sent with each search. It is also the item count the list must reach for
     * load-more to be re-enabled after an error.
     */
    private int rows = 20;
    /**
     * The room creator's IM id from the "roomCreator" extra. It decides whether the approval path
     * applies and receives the reason message.
     */
    private String creator;


    @Override
    protected int setLayout() {
        return R.layout.activity_create_search;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        userId = UserSPUtil.getString(this, "userId");
        mImId = UserSPUtil.getString(this, "imAccount");
        mLoginName = UserSPUtil.getString(this, "userName");
        // Built with the SearchView constructor, so only searchContact may be called on it.
        presenter = new InvitePresenter(this, this);
        presenter.setLife(this);
        mAdapter = new InviteSearchAdapter(this);

        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        creator = getIntent().getStringExtra("roomCreator");
    }

    @Override
    protected void initView() {
        // With auto load-more off, the next page is fetched only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mCbChooseAll.setVisibility(View.GONE);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setAdapterLisenter(this);
        searchEditText.setSearchTextListener(this);
        InputUtil.openInput(this, searchEditText.getEditText());
        // Sets the commit button to the selection count already held in CommonPersist when the
        // screen opens.
        refreshSelectNum();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // No request is made for an empty query, so the refresh indicator must be stopped here or
        // it would keep spinning.
        if (TextUtils.isEmpty(searchStr)) {
            showToast(R.string.contact_search_is_empty);
            refreshLayout.finishRefresh();
            return;
        }
        page = 1;
        presenter.searchContact(userId, searchStr, page, rows);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(searchStr)) {
            showToast(R.string.contact_search_is_empty);
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is incremented before the request is sent. If the request fails, onError steps
        // it back, for example from 3 to 2, so the next pull asks for page 3 again.
        presenter.searchContact(userId, searchStr, ++page, rows);
    }


    @OnClick(R.id.btn_commit)
    protected void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            // Submitting is refused when more than 2000 people are selected or none at all.
            if (CommonPersist.getSelectNumber() > 2000) {
                showToast(R.string.person_num_is_max);
                return;
            }
            if (CommonPersist.getSelectNumber() == 0) {
                showToast(R.string.please_choose_invite);
                return;
            }

            // Status 2 invites into the existing room, and status 1 moves on to
            // CreateConfirmActivity.
            if (CommonPersist.getStatus() == 2) {
                if (CommonPersist.getSelectNumber() == 0) {
                    showToast(R.string.please_choose_invite);
                    return;
                }

                // A per-room flag, keyed by roomJid and defaulting to false. The creator always
                // invites directly, and other members go through the reason dialog only when the
                // flag is set.
                boolean isOpenInviteFriend = PreferenceUtils.getBoolean(this, "is_need_owner_allow_normal_invite_friend" + roomJid, false);
                if (mImId.equals(creator)) {
                    inviteFriend();
                } else {
                    if (isOpenInviteFriend) {
                        showReasonDialog();
                    } else {
                        inviteFriend();
                    }
                }
            } else if (CommonPersist.getStatus() == 1) {
                if (CommonPersist.getSelectNumber() == 0) {
                    showToast(R.string.please_choose_select_number);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, CreateConfirmActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Joins the selected IM ids and department ids into comma-separated strings and drops the
     * trailing comma. For example, {"a","b"} becomes "a,b", and an empty selection sends "".
     */
    private void inviteFriend() {
        StringBuilder selectPeople = new StringBuilder();
        StringBuilder selectDepts = new StringBuilder();
        for (String userId : CommonPersist.selectPeople) {
            selectPeople.append(userId)
                    .append(",");
        }
        if (!TextUtils.isEmpty(selectPeople)) {
            selectPeople.deleteCharAt(selectPeople.length() - 1);
        }
        for (CommonDept dept : CommonPersist.selectDepts) {
            selectDepts.append(dept.getDeptId())
                    .append(",");
        }
        if (!TextUtils.isEmpty(selectDepts)) {
            selectDepts.deleteCharAt(selectDepts.length() - 1);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userImId", selectPeople.toString());
        params.put("dept", selectDepts.toString());
        params.put("roomId", roomId);
        params.put("imId", mImId);

        // The progress dialog opens before the call and is dismissed in both callbacks.
        showPromptDialog();
        HttpHelper.getInstance().inviteMember(params, LanguageUtil.getLanguage(this))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<CreateGroupBean>>() {
                    @Override
                    public void onSuccess(Result<CreateGroupBean> result) {
                        dismissPromptDialog();
                        if (result.getStatus() == 1000) {
                            showToast(R.string.invite_success);
                            // On success, an InviteEvent with status 1 and a RefreshRoom event are
                            // posted before this screen finishes.
                            InviteEvent inviteEvent = new InviteEvent();
                            inviteEvent.setInviteStatus(1);
                            EventBus.getDefault().post(inviteEvent);
                            EventBus.getDefault().post(new RefreshRoom());
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        dismissPromptDialog();
                    }
                });

    }

    /**
     * Used instead of the invite API when owner approval is required. It sends the creator a type
     * 916 chat message carrying the selected ids, department names, room jid and reason, packed by
     * JsonUtils.
     */
    private void sendInviteMsg(String invitereason) {
        StringBuilder userId = new StringBuilder();
        StringBuilder deptId = new StringBuilder();
        StringBuilder deptName = new StringBuilder();

        for (String id : CommonPersist.selectPeople) {
            userId.append(id)
                    .append(",");
        }
        if (!TextUtils.isEmpty(userId)) {
            userId.deleteCharAt(userId.length() - 1);
        }
        // Department ids and names are appended in the same loop, so their comma-separated
        // positions line up.
        for (CommonDept dept : CommonPersist.selectDepts) {
            deptId.append(dept.getDeptId())
                    .append(",");
            deptName.append(dept.getDeptName())
                    .append(",");
        }
        if (!TextUtils.isEmpty(deptId)) {
            deptId.deleteCharAt(deptId.length() - 1);
        }

        if (!TextUtils.isEmpty(deptName)) {
            deptName.deleteCharAt(deptName.length() - 1);
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(916);
        chatMessage.setFromUserId(mImId);
        chatMessage.setToUserId(creator);
        chatMessage.setFromUserName(mLoginName);
        chatMessage.setIsEncrypt(0);
        chatMessage.setObjectId(JsonUtils.initJsonContent(userId.toString(), "", roomJid, "0", invitereason, deptName.toString(), deptId.toString()));
        chatMessage.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        // Each message gets a fresh packet id: a random UUID with its dashes removed.
        chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        coreManager.sendChatMessage(creator, chatMessage);
        // A copy retyped to 10, holding the tip text, is what gets stored in the room conversation
        // for the sender.
        ChatMessage message = chatMessage.clone(false);
        message.setType(10);
        message.setContent(getString(R.string.tip_send_reason_success));
        // Success is reported and the InviteEvent posted only if the local copy is saved.
        // Otherwise the failure is logged and a fail toast is shown.
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mImId, roomJid, message)) {
            ListenerManager.getInstance().notifyNewMesssage(mImId, roomJid, message, true);
            showToast(R.string.invite_success);
            InviteEvent inviteEvent = new InviteEvent();
            inviteEvent.setInviteStatus(1);
            EventBus.getDefault().post(inviteEvent);
            finish();
        } else {
            showToast(R.string.invite_fail);
            LogUtil.e(this.getClass(), "保存消息失败!");
        }
    }

    private void showReasonDialog() {
        InviteReasonDialog dialog = new InviteReasonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", getString(R.string.input_invite_reason));
        dialog.setArguments(bundle);
        dialog.setListener((v, mEditText) -> {
            if (v.getId() == R.id.define) {
                String reason = mEditText.getText().toString();
                // An empty reason shows a toast and leaves the dialog open for another try.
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

    @Override
    public void onResponse(List<ImUserInfoBean> imUserInfoBeans, String keyword) {
        // Both indicators are stopped first, so even a stale or empty reply ends the spinner.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // Drops replies whose keyword no longer matches the search box. For example, a slow reply
        // for "li" is ignored once the box reads "lin", so it cannot overwrite the newer results.
        if (!keyword.equals(searchEditText.getText()))
            return;
        // A null list on page 1 shows the empty state. On later pages it means the end of the data
        // and turns off further load-more.
        if (imUserInfoBeans == null) {
            if (page == 1) {
                mAdapter.setEmpty();
            } else {
                showToast(R.string.edu_no_more_data);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            return;
        }
        // Rows without an IM id, or whose id is already in inviteImIds, are disabled so they
        // cannot be selected.
        for (ImUserInfoBean imUserInfoBean : imUserInfoBeans) {
            if (TextUtils.isEmpty(imUserInfoBean.imId)) {
                imUserInfoBean.setEnable(false);
            } else {
                if (CommonPersist.inviteImIds.contains(imUserInfoBean.imId)) {
                    imUserInfoBean.setEnable(false);
                } else {
                    imUserInfoBean.setEnable(true);
                }
            }
        }
        // Page 1 replaces the list, and later pages are appended.
        if (page == 1) {
            mAdapter.initData(imUserInfoBeans);
        } else {
            mAdapter.addData(imUserInfoBeans);
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        if (page > 1) {
            page--;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() >= rows);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishState(InviteEvent event) {
        finish();
    }

    @Override
    public void refreshSelectNum() {
        CommonPersist.setNumber(this, mBtnCommit);
    }

    @Override
    public void editChange(String s) {
        searchStr = s;
        if (TextUtils.isEmpty(s)) {
            mAdapter.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            page = 1;
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
            }
            presenter.searchContact(userId, searchStr, page, rows);
        }
    }

    @Override
    public void cancel() {
        finish();
    }


}
