/*
 * Shows the logged-in user's recent conversations so one can be picked as the target for
 * forwarding a message. initData reads the message id, source user id and login account and builds
 * the adapter, which initView then wires to the list, so initData has to run first. loadData fills
 * the list through AsyncUtils.doAsync, filtering and reordering the rows. Tapping a row checks the
 * mute state, asks for confirmation and sends through ForwardTool. The header buttons hand the
 * same ids to the group-creation and group-choice screens, and a CloseForwardEvent finishes the
 * activity.
 */
package com.edu.eduapp.function.chat.forward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.ForwardAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.event.CloseForwardEvent;
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.util.AsyncUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForwardActivity extends BaseActivity {

    /**
     * These are values passed as extras to other screens; SHARE is sent as FROM_TYPE when creating
     * a group chat.
     */
    public static final int FORWARD = 1;
    public static final int SHARE = 2;


    @BindView(R.id.title)
    TextView mTvTitle;


    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.tv_create_group_chat)
    TextView mTvCreateGroupChat;
    @BindView(R.id.tv_choose_group)
    TextView mTvChooseGroup;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;

    private List<Friend> cacheFriend;

    private ForwardAdapter mAdapter;
    // 用于转发
    private String fromUserId;
    private String messageId;
    private String loginImId;

    // 用于分享
    public static String SHARE_ICON = "";	// str 缩略图
    public static String SHARE_NAME = "百度一下";		// str 名称
    public static String SHARE_SERVICE_ID = "";	// 服务id
    public static String SHARE_URL = "https://fanyi.baidu.com/";	// str 服务器的url地址
    /**
     * Defaults to FORWARD when the intent has no useType extra; it is only passed on to the
     * group-choice screen.
     */
    private int useType = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_forward;
    }


    @Override
    protected void initView() {

        useType = getIntent().getIntExtra("useType",1);


        mTvTitle.setText(R.string.choose_contacts);

        mIvBack.setOnClickListener(view -> onClick(view));
        mTvChooseGroup.setOnClickListener(view -> onClick(view));
        mTvCreateGroupChat.setOnClickListener(view -> onClick(view));
        mAdapter.setItemClickListener((view, position) -> {
            Friend friend = mAdapter.getItem(position);
            // 判断是否被禁言
            if (0 !=FriendDao.getInstance().getRoomTalkTime(loginImId,friend.getUserId())) {
                ToastUtil.show(R.string.muted);
                return;
            }
            // The card is sent only from the dialog's confirm callback; returning null satisfies
            // the Kotlin Unit return type from Java.
            ForwardTool.INSTANCE.showDialog(context,friend.getUserId(),friend.getNickName(),getSupportFragmentManager(),() -> {
                ForwardTool.INSTANCE.sendCard(
                        context,
                        getImId(),
                        getImName(),
                        fromUserId,
                        friend.getUserId(),
                        friend.getNickName(),
                        messageId,
                        coreManager
                );
                return null;
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(CloseForwardEvent event) {
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // The adapter is created here rather than in initView because initView dereferences
        // mAdapter immediately.
        mAdapter = new ForwardAdapter(this);

        messageId = getIntent().getStringExtra("messageId");
        fromUserId = getIntent().getStringExtra("fromUserId");
        // loginImId is read before loadData runs, so the mute check and the self-filter have an
        // account to compare against.
        loginImId = UserSPUtil.getString(this, "imAccount");
    }

    private void loadData() {
        // The first lambda is the failure path: it switches to the UI thread to show the empty
        // state and a data-error toast.
        AsyncUtils.doAsync(this, e -> {
            AsyncUtils.runOnUiThread(this, new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    loadingView.setEmpty();
                    showToast(R.string.data_exception);
                    return null;
                }
            });
            return null;
        }, new Function1<ForwardActivity, Unit>() {
            @Override
            public Unit invoke(ForwardActivity context) {
                loadingView.loading();
                //模拟加载数据
                context.postDelayed(activity -> {
                    cacheFriend = FriendDao.getInstance().getNearlyFriendMsgNew(loginImId);
                    Friend obj = null;
                    // The loop walks from the end, so removing an entry never shifts an index it
                    // still has to visit. Rows for user id 10001, status 8 or the logged-in
                    // account are dropped. The 30001 row is held in obj and reinserted at index 0,
                    // so [A, 30001, B] becomes [30001, A, B].
                    for (int i = cacheFriend.size() - 1; i >= 0; i--) {
                        Friend friend = cacheFriend.get(i);
                        if (friend.getUserId().equals("10001") || friend.getStatus() == 8 ||
                                loginImId.equals(friend.getUserId())) {
                            cacheFriend.remove(friend);
                        }
                        // 该会话移到列表首位
                        if ("30001".equals(friend.getUserId())) {
                            cacheFriend.remove(friend);
                            obj = friend;
                        }
                    }
                    if (null != obj) {
                        cacheFriend.add(0, obj);
                    }
                    mAdapter.setData(cacheFriend);
                    // A list that is empty after filtering shows the empty state rather than a
                    // blank finished list.
                    if (cacheFriend == null || cacheFriend.isEmpty()) {
                        loadingView.setEmpty();
                    }else{
                        loadingView.loadingFinish();
                    }

                }, 1500L);
                return null;
            }
        });
    }



    private void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.tv_create_group_chat) {
            intent.setClass(this, InviteActivity.class);
            // The source user id travels under the key toUserId to both follow-up screens.
            intent.putExtra("toUserId", fromUserId);
            intent.putExtra("messageId", messageId);
            intent.putExtra("FROM_TYPE", SHARE);
            startActivity(intent);
        } else if (id == R.id.tv_choose_group) {
            intent.setClass(this, ForwardChooseGroup.class);
            intent.putExtra("toUserId", fromUserId);
            intent.putExtra("messageId", messageId);
            intent.putExtra("useType", useType);
            startActivity(intent);
        } else if (id == R.id.img_back) {
            finish();
        }
    }

}
