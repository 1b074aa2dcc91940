/*
 * Searches group chat rooms by name as the user types, and opens a room's chat when it is tapped.
 * Each non-empty text change stores the query, passes it to the adapter as the keyword and sends a
 * request. Empty text clears the list and turns off pull-to-refresh. Pull-to-refresh repeats the
 * request for the current text. A response is used only if its query still equals the latest text;
 * rooms with category 100 are removed, and the result either fills or clears the adapter and ends
 * the refresh animation.
 */
package com.edu.eduapp.function.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.SearchGroupAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 搜索群聊
 */

public class SearchGroupActivity extends BaseActivity implements SearchEditText.SearchTextListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.searchText)
    SearchEditText searchText;

    private SearchGroupAdapter mAdapter;
    /**
     * Latest text from the search box. Responses for any other text are dropped.
     */
    private String searchStr;
    private InputMethodManager inputManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_group;
    }

    @Override
    protected void initData() {
        mAdapter = new SearchGroupAdapter(this);
    }

    @Override
    protected void initView() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only pull-to-refresh is used. Loading more is off, since only page 0 is ever requested.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        searchText.setSearchTextListener(this);
        InputUtil.openInput(this, searchText.getEditText());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener((view, position) -> {
            MucRoom room = mAdapter.getItem(position);
            Intent intent = new Intent(SearchGroupActivity.this, MucChatActivity.class);
            // The chat screen receives the room's jid under the key userId and its name under
            // nickName.
            intent.putExtra("userId", room.getJid());
            intent.putExtra("nickName", room.getName());
            startActivity(intent);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 滑动时隐藏键盘
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (inputManager != null && inputManager.isActive()) {
                        // Only the start of a drag triggers this; the settling and idle states
                        // leave the keyboard alone.
                        inputManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    }
                }
            }
        });
    }


    @Override
    public void editChange(String charSequence) {
        searchStr = charSequence;
        // Disabling refresh here works together with the check in onRefresh, so empty text never
        // sends a request.
        if (TextUtils.isEmpty(searchStr)) {
            mAdapter.clear();
            mRefreshLayout.setEnableRefresh(false);
        } else {
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.setKeyWord(searchStr);
            // Each text change sends its own request. The check in onResponse keeps older replies
            // from overwriting newer ones.
            searchGroup(searchStr);
        }
    }

    @Override
    public void cancel() {
        finish();
    }

    private void searchGroup(final String roomName) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", CoreManager.requireSelfStatus(MyApplication.getContext()).accessToken);
        params.put("type", "0");
        params.put("roomName", roomName);
        params.put("pageIndex", "0");
        // A single request fetches page 0 with up to 1000 rooms, so rooms past that are not shown.
        params.put("pageSize", "1000");
        HttpUtils.get().url(coreManager.getConfig().ROOM_LIST_SEARCH)
                .params(params)
                .build()
                .execute(new ListCallback<MucRoom>(MucRoom.class) {
                    @Override
                    public void onResponse(ArrayResult<MucRoom> result) {
                        // Example: typing ab and then abc sends two requests. If the ab reply
                        // arrives last, roomName ab no longer equals searchStr abc, and that reply
                        // is ignored.
                        if (!roomName.equals(searchStr)) {
                            return;// 处理异步
                        }
                        // Only result code 1 counts as success. Any other code shows the server
                        // message and empties the list.
                        if (result.getResultCode() == 1) {
                            List<MucRoom> data = result.getData();
                            if (data != null) {
                                // Walking backwards lets remove(i) drop rooms without shifting the
                                // ones not yet visited. For categories [100, 0, 100], i = 2
                                // removes the last room, i = 1 keeps the middle one and i = 0
                                // removes the first.
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    if (data.get(i).getCategory() == 100) {
                                        data.remove(i);
                                    }
                                }
                            }
                            // A null data list is passed to the adapter as it is.
                            mAdapter.setData(data);
                        } else {
                            showToast(result.getResultMsg());
                            mAdapter.clear();
                        }
                        // The null check covers a response that arrives after unbinding has
                        // cleared the view fields.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Errors clear the list without comparing the query with searchStr.
                        mAdapter.clear();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(searchStr)) return;
        searchGroup(searchStr);
    }
}
