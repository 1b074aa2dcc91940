/*
 * Searches the members of one chat room as the user types, shows them in a paged list and lets a
 * member be removed after confirmation. The room comes from the roomId intent extra. Each text
 * change resets paging and asks RoomMemberPresenter for page 1, and results come back through the
 * RoomMemberInfo callbacks tagged with the search key. searchText is the shared state: a reply
 * whose key no longer matches it is dropped, so a late answer to an earlier keystroke cannot
 * replace the current list. Removing a member calls the server directly, then updates the local
 * database, posts events and removes the row.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.RoomMemberAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.event.EventGroupStatus;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.StatusUtil;
import com.edu.eduapp.xmpp.db.dao.RoomMemberDao;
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

public class SearchRoomActivity extends BaseActivity implements SearchEditText.SearchTextListener,
        RoomMemberPresenter.RoomMemberInfo, OnLoadMoreListener, RoomMemberAdapter.AdapterListener {
    public static final String EXTRA_ROOM = "roomId";

    @BindView(R.id.searchEdit)
    SearchEditText searchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;
    /**
     * The page is 1-based; each new search resets it to 1 and each page added by load-more raises it by one.
     */
    private int page = 1;
    private int pageSize = 20;
    private RoomMemberPresenter presenter;
    private String searchText;
    private String roomId;
    private RoomMemberAdapter adapter;

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        StatusUtil.setStatusColor(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_group2;
    }

    @Override
    protected void initView() {
        roomId = getIntent().getStringExtra(EXTRA_ROOM);
        presenter = new RoomMemberPresenter(this);
        presenter.setLife(this);
        presenter.setRoomMemberInfo(this);
        // Only load-more is used: pull-to-refresh is turned off, and load-more isn't offered while
        // the list doesn't fill the screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomMemberAdapter(context);
        adapter.setAdapterListener(this);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnLoadMoreListener(this);
        searchEdit.setSearchTextListener(this);
        InputUtil.openInput(this, searchEdit.getEditText());
    }

    @Override
    public void editChange(String text) {
        // Stored before any request, so the callbacks can compare their key against the query now
        // in the box.
        searchText = text;
        // An empty box makes no request; results from earlier queries still arriving are then
        // ignored by initData and addData, since searchText is empty.
        if (TextUtils.isEmpty(text)) {
            adapter.clearData();
            loadingView.loadingFinish();
        } else {
            // Resetting the page and the no-more-data flag lets load-more work again for the new
            // query. For example, after "a" reached its last page, typing "ab" starts again at
            // page 1 with load-more re-enabled.
            page = 1;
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
        // The page is raised only when the next page arrives, so a failed load-more is retried at
        // the same page.
        presenter.getMembersList(roomId, page + 1, pageSize, searchText);
    }

    /**
     * The member count isn't used on this screen.
     */
    @Override
    public void roomMemberSize(int count) {

    }

    @Override
    public void initData(List<RoomMemberBean.MembersBean> membersList, String key) {
        // Covers a reply that arrives after the box was cleared.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // For example, after typing "a" then "ab", a late reply keyed "a" doesn't equal "ab" and
        // is dropped.
        if (searchText.equals(key)) {
            adapter.initData(membersList);
        }
    }

    @Override
    public void empty() {
        adapter.clearData();
        loadingView.setEmpty();
    }

    /**
     * As in initData, a late page from an earlier query carries an older key and is not appended.
     */
    @Override
    public void addData(List<RoomMemberBean.MembersBean> membersList, String key) {
        // The spinner is stopped before the key check, so it ends even when the page is discarded.
        // The null check covers a reply arriving after unbind() has cleared the view fields.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
        if (TextUtils.isEmpty(searchText) || !searchText.equals(key)) {
            return;
        }
        // The page is counted only for a page that is kept, so it always names the last page
        // shown. After page 2 is appended, the next load-more asks for 3.
        page++;
        adapter.addData(membersList);
    }

    @Override
    public void noMoreData() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void error(String msg) {
        // The page is left unchanged, so the next load-more asks for the same page again.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
        showToast(msg);
    }


    @Override
    public void delete(final int position, final RoomMemberBean.MembersBean bean) {
        // The confirmation dialog shows the member's name and userId; only its right button goes
        // on to the removal.
        ChangeGroupDialog dialog = new ChangeGroupDialog();

        Bundle bundle = new Bundle();
        bundle.putString("content",getString(R.string.sure_remove_member));
        bundle.putString("nickName",bean.baseInfo.name);
        bundle.putString("userId", bean.userId);

        dialog.setArguments(bundle);

        dialog.setLeftListener(dialog::dismiss);
        // The position is the one the adapter reported when delete was requested.
        dialog.setRightListener(() -> deleteMember(bean, position));
        dialog.show(getSupportFragmentManager(), "removeMember");
    }

    private void deleteMember(RoomMemberBean.MembersBean bean, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        // The server is told which member by imId, not by the userId shown in the dialog.
        params.put("userId", bean.baseInfo.imId);
        HttpUtils.get().url(coreManager.getConfig().ROOM_MEMBER_DELETE)
                .params(params)
                .build()
                .execute(new BaseCallback<Integer>(Integer.class) {
                    @Override
                    public void onResponse(ObjectResult<Integer> result) {
                        // Result.checkSuccess decides success; on failure only the server's
                        // message is shown and the list and database are untouched.
                        if (Result.checkSuccess(SearchRoomActivity.this, result)) {
                            showToast(R.string.msg_delete_success);
                            // Local state follows the server: the stored member row is deleted and
                            // two events are posted. Integer.valueOf throws NumberFormatException
                            // if imId isn't a decimal number.
                            RoomMemberDao.getInstance().deleteRoomMember(roomId, bean.baseInfo.imId);
                            EventBus.getDefault().post(new EventGroupStatus(10001, Integer.valueOf(bean.baseInfo.imId)));
                            EventBus.getDefault().post(new RoomManageEvent(1));
                            adapter.deletePosition(position);
                            // Removing the last row switches the adapter to its empty state.
                            if (adapter.getItemCount() == 0) {
                                adapter.setEmpty();
                            }
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure nothing is removed locally.
                        showToast(R.string.net_exception);
                    }
                });
    }
}
