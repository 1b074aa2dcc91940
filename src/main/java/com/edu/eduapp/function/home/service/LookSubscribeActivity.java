/*
 * Screen for one subscription account, chosen by the IM account in the launch intent, showing a
 * profile header above a list of that account's messages. Loading is a fixed chain: loadSubInfo
 * fetches the account user, updateUI hands it to the adapter header, and getMsgList then requests
 * messages, so the user field is set before any message request. Whether the viewer follows the
 * account sets the page size and whether refresh and load-more are enabled. Following, refresh and
 * a RefreshPublicEvent each re-enter this chain and share pageIndex and pageSize as paging state.
 */
package com.edu.eduapp.function.home.service;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.LookSubAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.RefreshPublicEvent;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.SubMsgListBean;
import com.edu.eduapp.http.bean.SubMsgListBody;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.xmpp.bean.AddAttentionResult;
import com.edu.eduapp.xmpp.bean.AttentionUser;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookSubscribeActivity extends BaseActivity implements LookSubAdapter.AdapterListener, OnRefreshLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * IM account id of the shown account, read once from the EXTRAS_IM extra and sent as userId
     * when fetching the profile.
     */
    private String subIm;
    /**
     * Profile from the last successful fetch; it stays null until then, which is why onLoadMore,
     * onRefresh and addFriend return early on null.
     */
    private User user;
    private LookSubAdapter adapter;
    /**
     * pageIndex is 1-based and reset to 1 before each full reload; pageSize is set by getMsgList,
     * and the callback also reads the value 5 as the marker for the not-followed layout.
     */
    private int pageIndex = 1, pageSize;
    public static final String EXTRAS_IM = "imAccount";

    @Override
    protected int setLayout() {
        return R.layout.activity_look_subscribe;
    }

    @Override
    protected void initView() {
        subIm = getIntent().getStringExtra(EXTRAS_IM);
        title.setText(R.string.edu_look_subscribe);

        // Load-more stays off while the content does not fill the screen, so a short first page
        // cannot trigger a second request.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnRefreshLoadMoreListener(this);

        adapter = new LookSubAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setAdapterListener(this);
        // Starts the chain; the message list is requested only after this profile request
        // succeeds.
        loadSubInfo();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    private void loadSubInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("userId", subIm);
        // The prompt dialog covers only the profile request; both callbacks dismiss it.
        showPromptDialog();
        HttpUtils.get().url(coreManager.getConfig().USER_GET_URL)
                .params(params)
                .build()
                .execute(new BaseCallback<User>(User.class) {

                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        dismissPromptDialog();
                        // Result code 1 counts as success; on any other code the refresh animation
                        // is stopped here because no message request will follow to stop it.
                        if (result.getResultCode() == 1) {
                            user = result.getData();
                            updateUI();
                        } else {
                            closeRefresh();
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        closeRefresh();
                        showToast(R.string.net_exception);
                    }
                });
    }

    private void updateUI() {
        // The header is updated before the list request, so the follow state it shows matches the
        // user just loaded.
        adapter.refreshHeader(user);
        getMsgList();
    }

    private void getMsgList() {
        // Status 2 is the followed state, the same value addFriend sets after a successful follow.
        // Followed means pages of 10 with the refresh and load-more switches turned on for page 1
        // only. Not followed means a fixed preview of 5 with both switches off.
        if (user.getFriends() != null && user.getFriends().getStatus() == 2) {
            pageSize = 10;
            if (pageIndex == 1) {
                smartRefresh.setEnableLoadMore(true);
                smartRefresh.setEnableRefresh(true);
            }
        } else {
            pageSize = 5;
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.setEnableRefresh(false);
        }
        SubMsgListBody subMsgListBody = new SubMsgListBody();
        // The viewer's own IM id and the account's user id together select which messages come
        // back.
        subMsgListBody.setImUserId(getImId());
        subMsgListBody.setMpUserId(user.getUserId());
        subMsgListBody.setPageIndex(pageIndex);
        subMsgListBody.setPageSize(pageSize);
        HttpHelper.getInstance()
                .mpMsgListByUser(LanguageUtil.getLanguage(LookSubscribeActivity.this), subMsgListBody)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(LookSubscribeActivity.this))
                .subscribe(new CallBack<Result<List<SubMsgListBean>>>() {
                    @Override
                    public void onSuccess(Result<List<SubMsgListBean>> result) {
                        closeRefresh();
                        // Status 1000 carries a list. With pageSize 5 it fills the not-followed
                        // preview, on page 1 it replaces the followed list, and on later pages it
                        // is appended. For example, after two load-mores pageIndex is 3, so the
                        // third page of 10 is appended.
                        if (result.getStatus() == 1000) {
                            if (pageSize == 5) {//没有关注的情况
                                adapter.noAttentionData(result.getResult());
                            } else if (pageIndex == 1) {
                                adapter.attentionData(result.getResult());
                            } else {
                                adapter.attentionAddData(result.getResult());
                            }
                        } else if (result.getStatus() == 1002) {
                            if(pageSize == 5){
                                adapter.setEmpty();
                            }else{
                                if (smartRefresh != null) {
                                    smartRefresh.setNoMoreData(true);
                                }
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        closeRefresh();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * 进入公众号
     */
    @Override
    public void enter(final String userId) {
        // Looks up the stored friend record for this viewer and account. If there is none, one is
        // created from the loaded user and read back before being passed to ChatActivity as the
        // friend extra.
        Friend friend = FriendDao.getInstance().getFriend(getImId(), userId);
        if (friend == null) {
            FriendDao.getInstance().createPublicFriend(user, getImId());
            friend = FriendDao.getInstance().getFriend(getImId(), userId);
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("friend", friend);
        startActivity(intent);
    }

    @Override
    public void attention(String userId) {//关注
        // The userId argument is not used; addFriend follows the account held in the user field.
        addFriend();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no profile loaded there is nothing to page, so the load-more animation is ended at
        // once.
        if (user == null) {
            smartRefresh.finishLoadMore();
            return;
        }
        // getMsgList reads pageIndex both to build the request and, in its callback, to choose
        // between replacing and appending.
        pageIndex++;
        getMsgList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (user == null) {
            smartRefresh.finishRefresh();
            return;
        }
        // Resets paging and reloads the profile first, because the follow status it carries
        // decides page size and layout.
        pageIndex = 1;
        loadSubInfo();//刷新用户信息，上面重新请求消息
    }

    // 关注好友事件
    private void addFriend() {
        if (user == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("toUserId", user.getUserId());
        params.put("fromAddType", "5");

        showPromptDialog();
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_ATTENTION_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<AddAttentionResult>(AddAttentionResult.class) {

                    @Override
                    public void onResponse(ObjectResult<AddAttentionResult> result) {
                        // Types 2 and 4 count as success. The local follow status is set to 2, and
                        // an AttentionUser is created when the profile had none, so the next
                        // getMsgList switches to the followed layout with pages of 10. Type 5
                        // shows a failure toast, and any other type shows nothing.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            if (result.getData().getType() == 2 || result.getData().getType() == 4) {
                                showToast(R.string.add_attention_success);
                                if (user.getFriends() != null) {
                                    user.getFriends().setStatus(2);
                                } else {
                                    AttentionUser attentionUser = new AttentionUser();
                                    attentionUser.setStatus(2);
                                    user.setFriends(attentionUser);
                                }
                                adapter.refreshStatus(user);
                                // Creates the local friend record so that enter can find it later
                                // without creating one.
                                FriendDao.getInstance().createPublicFriend(user,getImId());
                                // pageIndex is normally still 1 here, because load-more is
                                // disabled while the account is not followed.
                                getMsgList();//关注成功重新刷新数据
                            } else if (result.getData().getType() == 5) {
                                showToast(R.string.add_attention_fail);
                            }
                        } else {
                            showToast(result.getResultMsg());
                        }
                        // The dialog is dismissed only after the result is handled, which covers
                        // the success, failure and other-type branches alike.
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * Ends whichever animation is running. The null check covers callbacks that arrive after
     * unbind has cleared smartRefresh.
     */
    private void closeRefresh() {
        if(smartRefresh == null){
            return;
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadMore();
        }
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Runs on the main thread and restarts the whole chain from page 1 whenever a
     * RefreshPublicEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPublicEvent event) {
        pageIndex = 1;
        loadSubInfo();
    }

}
