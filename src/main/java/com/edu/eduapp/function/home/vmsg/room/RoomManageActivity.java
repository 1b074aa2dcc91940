/*
 * Shows a paged list of a group's members, loaded through RoomMemberPresenter, which reports back
 * through the RoomMemberInfo callbacks implemented here. The field page is shared by
 * pull-to-refresh, load-more, the error rollback and event-driven reloads. Removing a member goes
 * through a confirm dialog, then a direct HTTP call, a local database delete, an EventBus post and
 * an adapter update. Subscribed events reload the first page, either quietly or through the
 * refresh layout's own animation.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.RoomMemberAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.event.EventGroupStatus;
import com.edu.eduapp.event.RefreshRoom;
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.db.dao.RoomMemberDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.okhttp.result.Result;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 群管理
 */
public class RoomManageActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        RoomMemberAdapter.AdapterListener, RoomMemberPresenter.RoomMemberInfo {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;

    /**
     * page is 1-based and is the page most recently requested; it returns to 1 on refresh or
     * reload.
     */
    private int page = 1, pageSize = 20;
    private String roomId, roomJid, creator;

    /**
     * Member count shown in the title; it stays 0 until the first successful response or deletion
     * sets it.
     */
    private int roomNumber = 0;
    private RoomMemberAdapter adapter;

    private RoomMemberPresenter presenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void initData() {
        super.initData();
        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        creator = getIntent().getStringExtra("roomCreator");
    }

    @Override
    protected void initView() {
        // The title is filled before any request runs, so it first shows a count of 0.
        setRoomNumber();
        presenter = new RoomMemberPresenter(this);
        presenter.setLife(this);
        presenter.setRoomMemberInfo(this);

        roomId = getIntent().getStringExtra("roomId");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomMemberAdapter(context);
        adapter.setAdapterListener(this);
        recyclerView.setAdapter(adapter);

        refresh.setEnableLoadMoreWhenContentNotFull(false);
        refresh.setOnRefreshLoadMoreListener(this);
        loadingView.loading();
        // The first load uses an empty name filter, so the presenter returns all members.
        presenter.getMembersList(roomId, page, pageSize, "");

    }

    private void setRoomNumber() {
        title.setText(getString(R.string.group_member_tag, String.valueOf(roomNumber)));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Search opens with only the room id, while the invite screen also gets the jid and creator.
     */
    @OnClick({R.id.searchLayout, R.id.img_back, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.searchLayout:
                Intent intent = new Intent(this, SearchRoomActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                CommonPersist.initStatus(2);
                Intent intent1 = new Intent();
                intent1.setClass(this, InviteActivity.class);
                intent1.putExtra("roomId", roomId);
                intent1.putExtra("roomJid", roomJid);
                intent1.putExtra("roomCreator", creator);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back in error, so a failed
        // load-more asks for the same page on the next attempt.
        page++;
        presenter.getMembersList(roomId, page, pageSize, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 means the next load-more asks for page 2 again rather than
        // continuing the old sequence.
        page = 1;
        presenter.getMembersList(roomId, 1, pageSize, "");
    }

    /**
     * Nothing is removed until the dialog's right button runs deleteMember; the left button only
     * dismisses it. The position is captured now and reused after the server answers.
     */
    @Override
    public void delete(int position, RoomMemberBean.MembersBean bean) {
        ChangeGroupDialog dialog = new ChangeGroupDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", getString(R.string.sure_remove_member));
        bundle.putString("nickName", bean.baseInfo.name);
        bundle.putString("userId", bean.userId);
        dialog.setArguments(bundle);
        dialog.setLeftListener(() -> dialog.dismiss());
        dialog.setRightListener(() -> deleteMember(bean, position));
        dialog.show(getSupportFragmentManager(), "removeMember");
    }

    /**
     * Called by the presenter before the list callbacks of each successful page, and by
     * deleteMember with the count the server returns.
     */
    @Override
    public void roomMemberSize(int roomNumber) {
        this.roomNumber = roomNumber;
        setRoomNumber();
    }

    @Override
    public void initData(List<RoomMemberBean.MembersBean> list, String keyword) {

        finishRefresh();
        adapter.initData(list);
    }

    @Override
    public void empty() {
        finishRefresh();
        adapter.setEmpty();
    }

    @Override
    public void addData(List<RoomMemberBean.MembersBean> list, String keyword) {
        finishRefresh();
        adapter.addData(list);
    }

    @Override
    public void noMoreData() {
        // The binding's unbind nulls the view fields, so a response arriving after that is guarded
        // here.
        if (refresh != null) {
            refresh.setNoMoreData(true);
        }
    }

    @Override
    public void error(String msg) {
        // On page 1 there is nothing to roll back, so page stays at 1.
        if (page > 1) {
            page--;
        }
        finishRefresh();
        showToast(msg);
    }

    /**
     * Stops the loading view and both refresh and load-more indicators, because the callers do not
     * know which one started the request.
     */
    private void finishRefresh() {
        if (null != loadingView) {
            loadingView.loadingFinish();
        }
        if (null == refresh) {
            return;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * 移除群成员
     */
    private void deleteMember(RoomMemberBean.MembersBean bean, int position) {
        Map<String, String> params = new HashMap<>();
        // Authenticated with the current access token; the server answers with an Integer that is
        // the new member count.
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("userId", bean.userId);
        HttpUtils.get().url(coreManager.getConfig().ROOM_MEMBER_DELETE)
                .params(params)
                .build()
                .execute(new BaseCallback<Integer>(Integer.class) {
                    @Override
                    public void onResponse(ObjectResult<Integer> result) {
                        if (Result.checkSuccess(RoomManageActivity.this, result)) {
                            showToast(R.string.msg_delete_success);
                            // Uses the returned count to redraw the title, the same path as a
                            // presenter response.
                            roomMemberSize(result.getData());

                            // A failure of the local delete is only logged, so the list and the
                            // event below still update.
                            try {
                                RoomMemberDao.getInstance().deleteRoomMember(roomId, bean.userId);
                            } catch (Exception e) {
                                Log.e(TAG, "onResponse: " + e.getMessage());
                            }
                            // bean.userId must be a decimal integer string, or Integer.valueOf
                            // throws before the adapter row is removed.
                            EventBus.getDefault().post(new EventGroupStatus(10001, Integer.valueOf(bean.userId)));
                            adapter.deletePosition(position);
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

    /**
     * Status 1 reloads page 1 without the refresh animation; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomUpdata(RoomManageEvent event) {
        if (event.getStatus() == 1) {
            page = 1;
            presenter.getMembersList(roomId, 1, pageSize, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNunmber(RefreshRoom event) {
        // autoRefresh shows the pull animation and calls onRefresh through the listener set in
        // initView.
        refresh.autoRefresh();
    }
}
