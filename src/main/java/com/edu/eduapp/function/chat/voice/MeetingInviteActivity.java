/*
 * Lets the user choose group members to invite to a call and then either start a new meeting or
 * add them to a running one. The chosen ids are kept in the shared list CommonPersist.meetIds,
 * which initView empties and which the button count, the limits and the invite all read. Members
 * load a page at a time through MeetingPresenter: refresh clears and asks for page 1, load-more
 * asks for the next page, and onGroupResponse appends each result. On commit, from-meeting mode
 * posts a MessageEventMeetingInvite and closes. Otherwise the presenter creates a meeting, and
 * onCreateResponse then posts the invite and opens MeetingDialCall.
 */
package com.edu.eduapp.function.chat.voice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.adapter.MeetingInviteAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.function.chat.call.CallingActivity;
import com.edu.eduapp.function.chat.call.MeetingDialCall;
import com.edu.eduapp.function.chat.listener.OnItemClickListener;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.call.MessageEventMeetingInvite;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 通话邀请
 */
public class MeetingInviteActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, MeetingPresenter.RoomMemberView, OnItemClickListener {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.cb_choose_all)
    CheckBox mCbChooseAll;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private String mImId;
    private String mNickName;
    private String roomId;
    private String meetingId;
    private String roomJid;
    private String roomName;
    /**
     * Passed on unchanged in the invite event and to MeetingDialCall; -1 when the intent lacks it.
     */
    private int type;//通话模式
    private MeetingInviteAdapter mAdapter;
    private int page = 1;
    private int rows = 20;
    private MeetingPresenter presenter;
    /*会议已邀请人数*/
    private int meetSelectNum = 0;
    /*是否是从Meeting中进行的添加成员操作*/
    private boolean isFromMeet;

    @Override
    protected void initData() {
        presenter = new MeetingPresenter(this, this);
        presenter.setLife(this);
        mAdapter = new MeetingInviteAdapter(this);
        mImId = UserSPUtil.getString(this, "imAccount");
        mNickName = UserSPUtil.getString(this, "userName");
        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        roomName = getIntent().getStringExtra("roomName");
        type = getIntent().getIntExtra("type", -1);
        //是否是从Meeting中进行的添加成员进行的邀请；
        isFromMeet = getIntent().getBooleanExtra("isFromMeet", false);
        meetingId = getIntent().getStringExtra("meetingId");
    }

    @Override
    protected void initView() {
        // The shared selection is emptied so ids picked on an earlier invite screen are neither
        // counted nor sent.
        CommonPersist.meetIds.clear();
        mCbChooseAll.setVisibility(View.GONE);

        mTvTitle.setText(R.string.choose_group_member);
        mTvSubTitle.setText(R.string.meeting_max_size);
        // The button shows 0 until onItemClick or onRestart updates it from the shared list.
        mBtnCommit.setText(getString(R.string.invite_tag, 0));

        // Requests the first load, which reaches onRefresh through the listener set below.
        mRefreshLayout.autoRefresh();
        // Further pages load only on an explicit pull, and not while the list is shorter than the
        // view.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mAdapter.setType(false);
        mAdapter.setListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back, R.id.btn_commit, R.id.searchLayout})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_commit:
                int size = CommonPersist.meetIds.size();
                // With nothing chosen, a toast asks for a choice and nothing is sent.
                if (CommonPersist.meetIds.isEmpty()) {
                    showToast(R.string.please_choose_invite);
                    return;
                }
                //来自会议
                if (isFromMeet) {
                    // In a running meeting, already invited plus new picks may reach 30: 25
                    // invited with 5 picked is sent, with 6 picked it is refused.
                    if (meetSelectNum + size > 30) {
                        showToast(R.string.person_num_is_max);
                    } else {
                        // The invite goes out as an event and the screen closes; finish then
                        // reopens CallingActivity because isFromMeet is true.
                        EventBus.getDefault().post(new MessageEventMeetingInvite(roomId, roomName, meetingId, mImId, mNickName, roomJid, CommonPersist.meetIds, type));
                        finish();
                    }
                    //正常逻辑
                } else {
                    // A new meeting allows at most 29 picks, so 30 chosen ids are refused.
                    if (size > 29) {
                        showToast(R.string.person_num_is_max);
                        return;
                    }
                    // The prompt dialog stays until onCreateResponse or onError dismisses it.
                    showPromptDialog();
                    StringBuilder sb = new StringBuilder();
                    for (String s : CommonPersist.meetIds) {
                        if (CommonPersist.meetIds.indexOf(s) == CommonPersist.meetIds.size() - 1) {
                            sb.append(s);
                        } else {
                            sb.append(s).append(",");
                        }
                    }
                    // 开始发起会议
                    String url = coreManager.getConfig().CREATE_MEETING;
                    Map<String, String> map = new HashMap<>();
                    // The create request carries the access token, the ids from getImId, the
                    // roomId and need_secret set to "1".
                    map.put("access_token", coreManager.getSelfStatus().accessToken);
                    map.put("imIds", getImId());
                    map.put("roomId", roomId);
                    map.put("need_secret", "1");
                    presenter.createMeeting(url, map);
                }
                break;
            case R.id.searchLayout:
                // The search screen gets the same room, meeting and mode extras, so it queries the
                // same member source.
                Intent intent = new Intent(this, MeetSearchActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("roomJid", roomJid);
                intent.putExtra("meetingId", meetingId);
                intent.putExtra("isFromMeet", isFromMeet);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_meeting_invite;
    }

    @Override
    public void onCreateResponse(String meetingId) {
        // Replies arriving while the activity is already finishing are ignored.
        if (isFinishing()) {
            return;
        }
        dismissPromptDialog();
        // The meetingId here is the one from the create reply, not the field read from the intent.
        EventBus.getDefault().post(new MessageEventMeetingInvite(roomId, roomName, meetingId, mImId, mNickName, roomJid, CommonPersist.meetIds, type));
        Intent intentMeet = new Intent();
        intentMeet.setClass(this, MeetingDialCall.class);
        intentMeet.putExtra("roomId", roomId);
        intentMeet.putExtra("roomJid", roomJid);
        intentMeet.putExtra("roomName", roomName);
        intentMeet.putExtra("type", type);
        intentMeet.putExtra("meetingId", meetingId);
        intentMeet.putStringArrayListExtra("meetingMember", (ArrayList<String>) CommonPersist.meetIds);
        startActivity(intentMeet);
        finish();
    }

    @Override
    public void onGroupResponse(int currentInvite, List<RoomMemberBean.MembersBean> mRoomMemberList) {
        // Late member pages are ignored once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        setRefresh();
        // The invited count is taken from each reply, so the limit check uses the latest value.
        meetSelectNum = currentInvite;
        // Each non-empty page is appended after removing entries without a userId and the user's
        // own entry, since onRefresh already cleared the list.
        if (mRoomMemberList != null && mRoomMemberList.size() != 0) {

            List<RoomMemberBean.MembersBean> datas = new ArrayList<>();
            for (RoomMemberBean.MembersBean bean : mRoomMemberList) {
                if (TextUtils.isEmpty(bean.userId) || mImId.equals(bean.userId)) {
                    LogUtil.d(getClass(), "去除自己的数据>>>>>>>>>>");
                } else {
                    datas.add(bean);
                }
            }

            mAdapter.addData(datas);
        } else {
            // An empty page 1 shows the empty view; an empty later page shows a toast and stops
            // further loading.
            if (page == 1) {
                mAdapter.setEmpty();
            } else {
                showToast(R.string.edu_no_more_data);
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        // The dialog and both indicators are closed so a failed request leaves no spinner behind.
        dismissPromptDialog();
        showToast(msg);
        setRefresh();
    }

    /**
     * Both indicators are finished because either a refresh or a load-more may be the one running.
     */
    private void setRefresh() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(View parent, int pos) {
        // The button count is re-read from the shared list after every item click.
        mBtnCommit.setText(getString(R.string.invite_tag, CommonPersist.meetIds.size()));
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first matters because onGroupResponse only appends; the list is rebuilt from
        // page 1.
        mAdapter.clearData();
        page = 1;
        // Both paths build the same request shape as load-more, differing only in the page value.
        if (isFromMeet) {
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            params.put("meetingId", meetingId);
            params.put("pageIndex", page);
            params.put("pageSize", rows);
            presenter.getNotInMeetMember(params);
        } else {
            presenter.getMembers(roomId, page, rows);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        if (isFromMeet) {
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            params.put("meetingId", meetingId);
            params.put("pageIndex", page);
            params.put("pageSize", rows);
            presenter.getNotInMeetMember(params);
        } else {
            presenter.getMembers(roomId, page, rows);
        }
    }

    /**
     * 销毁Activity
     */
    @Override
    public void finish() {
        // In from-meeting mode any exit, back or a sent invite, reopens CallingActivity before
        // this screen closes.
        if (isFromMeet) {
            startActivity(new Intent(this, CallingActivity.class));
        }
        super.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return, e.g. from the search screen, the list and count are redrawn from the shared
        // selection.
        mAdapter.notifyDataSetChanged();
        mBtnCommit.setText(getString(R.string.invite_tag, CommonPersist.meetIds.size()));
    }

}
