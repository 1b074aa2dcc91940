/*
 * Shows the user's collected emoji in a five-column grid and lets them delete a chosen set.
 * initView sets up the grid, opens the progress dialog and starts the list request. The list
 * callback fills the adapter. The delete button joins the adapter's chosen IDs into one removal
 * request. Both network callbacks close the dialog, report failures by toast and end with
 * setEmpty, which shows or hides the empty-data panel based on the adapter's item count.
 */
package com.edu.eduapp.function.chat.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.GridImgAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.collection.Collectiion;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EmojiManagerActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.right_btn)
    TextView mTvSubTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Tips)
    TextView mTips;
    @BindView(R.id.ll_empty_data)
    LinearLayout mLlEmptyData;
    /**
     * Holds the grid items and the IDs picked for deletion. It is created in initView before any
     * request, so both callbacks can fill it or read it.
     */
    private GridImgAdapter mAdapter;

    @Override
    protected void initView() {
        mAdapter = new GridImgAdapter();
        mTvTitle.setText(R.string.emoji_manager);
        mTvSubTitle.setText(R.string.delete);
        mTips.setText(R.string.no_emoji);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(mAdapter);
        // Either callback of initCollect closes the dialog opened here, so every outcome of the
        // request ends it.
        showPromptDialog();
        initCollect();
    }

    private void initCollect() {
        Map<String, String> params = new HashMap<>();
        // The list request is scoped by the access token and the current user's ID.
        params.put("access_token", CoreManager.requireSelfStatus(this).accessToken);
        params.put("userId", coreManager.getSelf().getUserId());

        HttpUtils.get().url(coreManager.getConfig().Collection_LIST)
                .params(params)
                .build()
                .execute(new ListCallback<Collectiion>(Collectiion.class) {
                    @Override
                    public void onResponse(ArrayResult<Collectiion> result) {
                        dismissPromptDialog();
                        // A result code of 1 is taken as success. Any other code shows the
                        // server's message and leaves the grid unchanged.
                        if (result.getResultCode() == 1) {
                            mAdapter.addData(result.getData());
                        } else {
                            showToast(result.getResultMsg());
                        }
                        // Runs on both branches, so the empty panel also appears when the request
                        // succeeds but returns no items.
                        setEmpty();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.data_exception);
                        setEmpty();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_btn:
                // getDelete yields the IDs the user marked in the grid. An empty list stops here
                // with a prompt and sends no request.
                List<String> delete = mAdapter.getDelete();
                if (delete.isEmpty()) {
                    showToast(R.string.please_choose_delete_emoji);
                    return;
                }
                // Joins the IDs with commas into one emojiId value, so a single request covers all
                // of them. For example, ["a", "b", "c"] becomes "a,b,c".
                StringBuilder stringBuilder = new StringBuilder();
                for (String id : delete) {
                    if (delete.indexOf(id) == (delete.size() - 1)) {
                        stringBuilder.append(id);
                    } else {
                        stringBuilder.append(id);
                        stringBuilder.append(",");
                    }
                }
                deleteEmoji(stringBuilder.toString());
                break;
        }
    }

    private void deleteEmoji(String id) {
        // Each branch of both callbacks below closes this dialog.
        showPromptDialog();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("emojiId", id);
        HttpUtils.get().url(coreManager.getConfig().Collection_REMOVE)
                .params(params)
                .build()
                .execute(new BaseCallback<Collectiion>(Collectiion.class) {
                    @Override
                    public void onResponse(ObjectResult<Collectiion> result) {
                        // On success the adapter's delete marks are cleared and a broadcast goes
                        // out. The dialog closes after the toast in either branch.
                        if (result.getResultCode() == 1) {
                            showToast(R.string.msg_delete_success);
                            mAdapter.clearDelete();
                            // 通知收藏列表刷新
                            sendBroadcast(new Intent("com.edu.yschuanyinCollectionRefresh"));
                            dismissPromptDialog();
                        } else {
                            showToast(result.getResultMsg());
                            dismissPromptDialog();
                        }
                        // Called after either outcome, so the empty panel matches the adapter's
                        // count as it stands after clearDelete.
                        setEmpty();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                        setEmpty();
                    }
                });
    }

    /**
     * The null check matters because the binding's unbind sets the view fields to null, and a
     * network callback can still arrive after that.
     */
    private void setEmpty() {
        if (mLlEmptyData != null) {
            mLlEmptyData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Layout inflated by the base activity. It must contain every view ID bound to the fields
     * above.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_emoji_manager;
    }
}
