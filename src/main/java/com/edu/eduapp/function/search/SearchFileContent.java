/*
 * Lists the file messages exchanged with one friend, newest first. initData reads the user's own
 * IM account from UserSPUtil and the friend id from the intent, creates the adapter and starts
 * loadData. initView sets the title, back button, layout manager and adapter. loadData shows a
 * prompt dialog, waits 2000 ms, queries the messages, sorts them, and shows the empty view when
 * there are none. A failure dismisses the dialog and shows a toast.
 */
package com.edu.eduapp.function.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.FileContentAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.util.AsyncUtils;

import java.util.Collections;
import java.util.List;

public class SearchFileContent extends BaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.s_dest_content_rcy)
    RecyclerView mRecyclerView;
    @BindView(R.id.Tips)
    TextView mTvTips;
    @BindView(R.id.ll_empty_data)
    LinearLayout mLlEmpty;

    private FileContentAdapter mAdapter;
    private String mImId;
    private String friendId;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_file_content;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.chat_file);
        mTvTips.setText(R.string.not_have_file_source);
        mIvBack.setOnClickListener(v -> {
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mImId = UserSPUtil.getString(this, "imAccount");
        friendId = getIntent().getStringExtra("friendId");
        mAdapter = new FileContentAdapter(this);
        mAdapter.setFriendId(friendId);
        loadData();
    }

    private void loadData() {
        // The error callback switches to the UI thread before it touches the dialog and the toast.
        AsyncUtils.doAsync(this, e -> AsyncUtils.runOnUiThread(this, context -> {
            dismissPromptDialog();
            showToast(R.string.data_exception);
        }), async -> {
            showPromptDialog();
            async.postDelayed(context -> {
                // 9: file messages
                List<ChatMessage> list = ChatMessageDao.getInstance().queryChatMessageByType(mImId, friendId, 9);
                // Comparing o2 to o1 sorts by send time, newest first: times 10.5 and 20.1 come
                // out as 20.1, then 10.5.
                Collections.sort(list, (o1, o2) -> Double.compare(o2.getDoubleTimeSend(), o1.getDoubleTimeSend()));
                mAdapter.addData(list);
                // initView hides the empty view at first; it is only shown here, once the query
                // has returned no rows.
                mLlEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                dismissPromptDialog();
            }, 2000);
        });
    }
}
