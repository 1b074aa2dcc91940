/*
 * Lets the user search public accounts by keyword and open one of the results. Each non-empty
 * change in the search box resets paging and requests page 0 from the server, and load-more asks
 * for the next page of up to 50 rows. Replies fill the shared adapter, switch the loading view
 * between its loaded and empty states, and decide whether load-more stays enabled. Replies for a
 * keyword that is no longer in the box are dropped. Tapping a result opens either an info page or
 * a chat, depending on whether the returned user carries friend data.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.StatusUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 公众号搜索页面
 */
public class SearchPNumActivity extends BaseActivity implements SearchEditText.SearchTextListener {
    /**
     * Zero-based page index sent with each request; it is reset to 0 for a new keyword and raised
     * by one for each load-more.
     */
    private int page = 0;
    /**
     * Page size sent as the limit parameter, and also the threshold for load-more: after a reply,
     * load-more stays on only when the adapter holds at least 50 items, so a first page of 30
     * turns it off while a page of 50 leaves it on.
     */
    private int rows = 50;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.searchText)
    SearchEditText searchText;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;

    private SearchPNumAdapter mAdapter;
    /**
     * IM account id of the signed-in user, read in initData and used as the owner id when looking
     * up or building a Friend for chat.
     */
    private String mImId;
    /**
     * Latest text from the search box; each reply compares its own keyword against this value to
     * detect stale results.
     */
    private String searchStr;

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        StatusUtil.setStatusColor(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_public_num;
    }

    @Override
    protected void initData() {
        mImId = UserSPUtil.getString(this,"imAccount");
        mAdapter = new SearchPNumAdapter(this);
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and load-more start off; load-more is only turned on by a search reply
        // that leaves at least one full page in the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        searchText.setSearchTextListener(this);
        InputUtil.openInput(this, searchText.getEditText());

        mRefreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        mAdapter.setItemClickListener((view, i) -> onItemClick(view, i));
    }

    private void onItemClick(View view, int i) {
        User item = mAdapter.getItem(i);
        // A null entry in the adapter list is logged and the click is ignored.
        if (item == null) {
            LogUtil.d(getClass(), "数据出错，请检查>>>>>>>>>>>");
            return;
        }
        // A result without friend data opens the public account's info page by user id, while one
        // with friend data goes straight to chat.
        if (item.getFriends() == null) {
            Intent intent = new Intent(this, PublicNumInfoActivity.class);
            intent.putExtra("userId", item.getUserId());
            startActivity(intent);
        } else {
            // Reuses the locally stored Friend for this owner and account when there is one;
            // otherwise a new Friend is filled from the search result with default flags before it
            // is passed to the chat screen.
            Friend friend = FriendDao.getInstance().getFriend(mImId, item.getUserId());
            if (friend == null) {
                friend = new Friend();
                friend.setOwnerId(mImId);
                friend.setUserId(item.getUserId());
                friend.setNickName(item.getNickName());
                friend.setTimeCreate(System.currentTimeMillis());
                friend.setStatus(1);
                friend.setOfflineNoPushMsg(0);
                friend.setTopTime(0L);
                // Stores 0 under a key made of the account id followed by the current user's id,
                // before the chat opens.
                PreferenceUtils.putInt(MyApplication.getContext(),
                        "message_read_fire" + item.getUserId() + CoreManager.requireSelf(MyApplication.getContext()).getUserId(), 0);
                friend.setChatRecordTimeOut(0d);
                friend.setRoomFlag(0);
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("friend", friend);

            startActivity(intent);
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        // Load-more with an empty box has nothing to query, so the footer is only closed.
        if (TextUtils.isEmpty(searchStr)) {
            layout.finishLoadMore();
            return;
        }

        searchPublicNum(searchStr, true);
    }

    /**
     * 搜索公众号请求
     *
     * @param searchStr  搜索内容
     * @param isLoadMore 是否为加载更多
     */
    private void searchPublicNum(final String searchStr, final boolean isLoadMore) {
        // Page is changed before the request; a failed load-more steps it back in onError so the
        // next attempt asks for the same page again.
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(rows));
        params.put("keyWorld", searchStr);
        HttpUtils.get().url(coreManager.getConfig().PUBLIC_SEARCH)
                .params(params)
                .build()
                .execute(new ListCallback<User>(User.class) {
                    @Override
                    public void onResponse(ArrayResult<User> result) {
                        // Drops replies for a keyword the user has since changed: typing "ab" and
                        // then "abc" sends two requests, and if the "ab" reply arrives last it is
                        // ignored rather than overwriting the "abc" list.
                        if (!searchStr.equals(SearchPNumActivity.this.searchStr)) {
                            return;
                        }

                        // A null data list shows a toast and leaves the current rows untouched;
                        // the empty-state and load-more checks below still run.
                        if (result.getData() == null) {
                            showToast(R.string.data_exception);
                        } else {
                            if (isLoadMore) {
                                mAdapter.addData(result.getData());
                            } else {
                                mAdapter.setData(result.getData());
                            }

                        }

                        // An empty adapter after the reply shows the no-result state for the
                        // searched keyword.
                        if (loadingView != null) {
                            if (mAdapter.getItemCount() > 0) {
                                loadingView.loadingFinish();
                            } else {
                                loadingView.setSearchEmpty(searchStr);
                            }
                        }

                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            // The check counts every item in the adapter, not only this page, so
                            // with 80 items after a second page load-more stays on.
                            mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < rows ? false : true);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (isLoadMore) {
                            page--;
                        }
                        // On failure the rows already shown stay in place; the loading state is
                        // cleared and load-more is re-evaluated against them.
                        showToast(R.string.net_exception);
                        if (loadingView != null) {
                            loadingView.loadingFinish();
                        }

                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < rows ? false : true);
                        }
                    }
                });
    }

    @Override
    public void editChange(String str) {
        this.searchStr = str;
        // Clearing the box empties the list and disables load-more without sending a request.
        if (TextUtils.isEmpty(str)) {
            mAdapter.clear();
            loadingView.loadingFinish();
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // The keyword reaches the adapter before the request, so rows bound from the reply are
            // highlighted with it.
            mAdapter.setKeyWord(searchStr);
            searchPublicNum(searchStr, false);
        }
    }

    @Override
    public void cancel() {
        // Cancelling the search closes the screen.
        finish();
    }
}
