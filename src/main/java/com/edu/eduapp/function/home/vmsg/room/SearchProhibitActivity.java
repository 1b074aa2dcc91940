/*
 * Searches a group's members by name, page by page, and lists them in a ProhibitAdapter. From that
 * list the user can mute or unmute a member, or hand the group to them. Each text change resets
 * paging and asks RoomMemberPresenter for page 1, and the field searchText is compared with the
 * keyword echoed in each result, so answers for older text are dropped. Mute and transfer go
 * straight to HTTP endpoints, update the adapter or local database, and post EventBus events.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.event.EventGroupStatus;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.okhttp.result.Result;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 禁言搜索
 */
public class SearchProhibitActivity extends BaseActivity implements SearchEditText.SearchTextListener,
        OnLoadMoreListener, ProhibitAdapter.AdapterListener, RoomMemberPresenter.RoomMemberInfo {
    @BindView(R.id.searchEdit)
    SearchEditText searchEdit;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;
    /**
     * Labels for the mute durations, passed to the adapter for its choices.
     */
    @BindArray(R.array.banned_time)
    String[] bannedTimes;

    /**
     * useType defaults to 1 when the intent carries no value, and is passed to the adapter
     * unchanged.
     */
    private int page = 1, pageSize = 20, useType = 1;
    /**
     * searchText starts as an empty string so the equals checks in the result callbacks never meet
     * null.
     */
    private String roomId, roomJid, myImId, searchText = "";
    private RoomMemberPresenter presenter;
    private ProhibitAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_prohit;
    }

    @Override
    protected void initData() {
        useType = getIntent().getIntExtra("useType", 1);
        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        myImId = getImId();

        // The presenter is built in initData, so it is ready before initView wires the search
        // field that triggers requests.
        presenter = new RoomMemberPresenter(this);
        presenter.setLife(this);
        presenter.setRoomMemberInfo(this);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProhibitAdapter(this);
        adapter.setAdapterListener(this);
        adapter.setManager(getSupportFragmentManager());
        adapter.setMyImId(myImId);
        // 禁言方式
        adapter.setUseType(useType);
        adapter.setIsSearch(true);
        adapter.setBannedTimes(bannedTimes);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off; paging happens only through load-more with the current search
        // text.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnLoadMoreListener(this);
        searchEdit.setSearchTextListener(this);
        InputUtil.openInput(this, searchEdit.getEditText());
    }

    @Override
    public void editChange(String key) {
        searchText = key;
        // Clearing the text empties the list and sends no request.
        if (TextUtils.isEmpty(key)) {
            adapter.clearData();
            loadingView.loadingFinish();
        } else {
            page = 1;
            // A previous search may have reached its end, so the no-more-data flag is reset before
            // the new first page.
            smartRefresh.setNoMoreData(false);
            presenter.getMembersList(roomId, 1, pageSize, searchText);
        }
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Continues the current search; the page rollback in error means a failed attempt retries
        // the same page.
        presenter.getMembersList(roomId, page, pageSize, searchText);
    }

    /**
     * The presenter calls this first on every successful response, so it is where indicators stop;
     * the count itself is not shown here.
     */
    @Override
    public void roomMemberSize(int roomNumber) {
        finishRefresh();
    }

    @Override
    public void initData(List<RoomMemberBean.MembersBean> list, String keyword) {
        if (isFinishing()) {
            return;
        }
        // Drops results for outdated text. After typing "ab" then "abc", a late page for "ab"
        // arrives with keyword "ab", fails this check and is ignored.
        if (searchText.equals(keyword)) {
            adapter.initData(list);
        }
    }

    @Override
    public void empty() {
        adapter.clearData();
        loadingView.setEmpty(getString(R.string.no_search_group_members), 0);
    }

    @Override
    public void addData(List<RoomMemberBean.MembersBean> list, String keyword) {
        if (isFinishing()) {
            return;
        }
        if (searchText.equals(keyword)) {
            adapter.addData(list);
        }
    }

    @Override
    public void noMoreData() {
        if (smartRefresh != null) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void error(String msg) {
        if (page > 1) {
            page--;
        }
        finishRefresh();
        showToast(msg);
    }

    /**
     * Also closes the prompt dialog shown by mute and transfer.
     */
    private void finishRefresh() {
        dismissPromptDialog();
        if (null == smartRefresh) {
            return;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    private void muted(String userId, long bannedTime, long speakTime) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("userId", userId);
        params.put("talkTime", String.valueOf(bannedTime));
        // speakTime goes out under the parameter speakTimeSteamp, beside talkTime from bannedTime.
        params.put("speakTimeSteamp", String.valueOf(speakTime));
        showPromptDialog();

        HttpUtils.get().url(coreManager.getConfig().ROOM_MEMBER_UPDATE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (Result.checkSuccess(context, result)) {
                            // Both values being -1 means the request lifts the mute. It then posts
                            // ProhibitEvent(1); otherwise it records speakTime in the adapter and
                            // posts ProhibitEvent(0) with that time.
                            if (bannedTime == -1 && speakTime == -1) {
                                showToast(R.string.banned_clear_success);
                                adapter.setClearProhibit(userId);
                                // 刷新房间信息
                                ProhibitEvent event = new ProhibitEvent(1);
                                event.setUserId(userId);
                                EventBus.getDefault().post(event);
                            } else {
                                showToast(R.string.banned_success);
                                adapter.setProhibitStatus(userId, speakTime);
                                // 刷新房间信息
                                ProhibitEvent event = new ProhibitEvent(0);
                                event.setUserId(userId);
                                event.setSpeakTime(speakTime);
                                EventBus.getDefault().post(event);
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

    @Override
    public void prohibit(String userId, long bannedTime, long speakTime) {
        muted(userId, bannedTime, speakTime);
    }

    @Override
    public void transfer(String userId) {
        transferGroup(userId);
    }

    /**
     * Asks the server to hand the group to the selected member. Here only resultCode 1 counts as
     * success, and then the local room record's creator is changed to that member.
     */
    private void transferGroup(final String mSelectedUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("toUserId", mSelectedUserId);
        showPromptDialog();
        TalkingTools.INSTANCE.onEventCount("消息-群聊-转让群组");
        HttpUtils.get().url(coreManager.getConfig().ROOM_TRANSFER)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (result.getResultCode() == 1) {
                            showToast(R.string.transfer_success);
                            // The local row is found by the current user's id and the room jid.
                            FriendDao.getInstance().updateRoomCreateUserId(coreManager.getSelf().getUserId(), roomJid, mSelectedUserId);
                            // The group status event is posted before the screen closes, and
                            // ProhibitEvent(2) after finish is called.
                            EventBus.getDefault().post(new EventGroupStatus(10002, 0));
                            finish();
                            EventBus.getDefault().post(new ProhibitEvent(2));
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
}
