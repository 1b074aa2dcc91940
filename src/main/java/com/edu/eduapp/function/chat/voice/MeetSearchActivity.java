/*
 * Searches a room's members by name as the user types and shows the matches in a list that loads
 * more on pull-up. Each text change resets paging to page 1 and calls searchData, and load-more
 * repeats the same query for the next page. Both ask the MeetingPresenter, either for members not
 * yet in the meeting (when opened from a meeting) or for room members. Replies come back through
 * onGroupResponse, which discards replies for an outdated keyword and removes the current user. It
 * then replaces or extends the adapter's list by page, while onError steps the page back.
 */
package com.edu.eduapp.function.chat.voice;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.adapter.MeetingInviteAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetSearchActivity extends BaseActivity implements SearchEditText.SearchTextListener, OnLoadMoreListener, MeetingPresenter.SearchMemberView {

    @BindView(R.id.searchEdit)
    SearchEditText searchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MeetingInviteAdapter adapter;
    private MeetingPresenter presenter;
    private String roomId;
    private String meetingId;
    private String mImId;
    private String mNickName;
    private boolean isFromMeet;
    private String searchText;
    /**
     * Page of the next query, starting at 1: editChange resets it, onLoadMore raises it and
     * onError lowers it again after a failed later page.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void initData() {
        // The activity is passed both as context and as the SearchMemberView that receives
        // onGroupResponse and onError.
        presenter = new MeetingPresenter(this, this);
        presenter.setLife(this);
        mImId = UserSPUtil.getString(this, "imAccount");
        mNickName = UserSPUtil.getString(this, "userName");
        roomId = getIntent().getStringExtra("roomId");
        meetingId = getIntent().getStringExtra("meetingId");
        // Decides which presenter query searchData sends; false when the intent lacks the extra.
        isFromMeet = getIntent().getBooleanExtra("isFromMeet", false);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeetingInviteAdapter(this);
        adapter.setType(true);
        recyclerView.setAdapter(adapter);

        // Pull-down refresh is off and load-more is not offered while the results do not fill the
        // view, so paging only happens by pulling up a full list.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnLoadMoreListener(this);
        searchEdit.setSearchTextListener(this);
        // The keyboard opens on the search field right away.
        InputUtil.openInput(this, searchEdit.getEditText());
    }

    /**
     * 搜索框内容变更
     */
    @Override
    public void editChange(String s) {
        searchText = s;
        // Clearing the box empties the list without sending a request, so no query is made with
        // blank text.
        if (TextUtils.isEmpty(s)) {
            adapter.clearData();
        } else {
            // A new keyword starts over at page 1 and lifts any no-more-data state left by the
            // previous keyword.
            page = 1;
            if (smartRefresh != null) {
                smartRefresh.setNoMoreData(false);
            }
            searchData();
        }

    }

    /**
     * 取消
     */
    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if it fails, onError steps it back so the next
        // pull asks for the same page.
        page++;
        searchData();
    }

    /**
     * 查询数据
     */
    private void searchData() {
        // From a meeting, the keyword goes as userName in a map with roomId, meetingId, pageIndex
        // and pageSize; otherwise getMembers takes roomId, page, pageSize and the keyword
        // directly.
        if (isFromMeet) {
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            params.put("meetingId", meetingId);
            params.put("pageIndex", page);
            params.put("pageSize", pageSize);
            params.put("userName", searchText);
            presenter.getNotInMeetMember(params, searchText);
        } else {
            presenter.getMembers(roomId, page, pageSize, searchText);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_meet_search;
    }

    @Override
    public void onGroupResponse(String keyword, int currentInvite, List<RoomMemberBean.MembersBean> mRoomMemberList) {
        // Load-more is stopped before the keyword check, so it also stops when a reply is
        // discarded.
        closeSmart();

        //判断文字是否为变化
        if (!searchText.equals(keyword)) {
            // A late reply for an older keyword, e.g. "ab" arriving after the text became "abc",
            // is dropped so it cannot overwrite the newer results.
            return;
        }
        if (mRoomMemberList != null && !mRoomMemberList.isEmpty()) {
            List<RoomMemberBean.MembersBean> datas = new ArrayList<>();
            for (RoomMemberBean.MembersBean bean : mRoomMemberList) {
                // Entries without a userId and the user's own entry (userId equal to the stored
                // imAccount) are left out.
                if (TextUtils.isEmpty(bean.userId) || mImId.equals(bean.userId)) {
                    LogUtil.d(getClass(), "去除自己的数据>>>>>>>>>>");
                } else {
                    datas.add(bean);
                }
            }
            // Page 1 replaces the shown list and later pages append, so a first page made only of
            // skipped entries shows an empty list rather than the empty view.
            if (page == 1) {
                adapter.initData(datas);
            } else {
                adapter.addData(datas);
            }
        } else {
            // An empty page 1 shows the empty view; an empty later page ends paging until the next
            // keyword.
            if (page == 1) {
                adapter.setEmpty();
            } else {
                if (smartRefresh != null) {
                    smartRefresh.setNoMoreData(true);
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Page 1 is never lowered, so a failed page 3 sets page back to 2 and the next pull asks
        // for page 3 again.
        if (page > 1) {
            page--;
        }
        closeSmart();
    }

    private void closeSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

}
