/*
 * Shows a pending group invitation described entirely by intent extras and sends it when the user
 * confirms. initData copies the extras into fields, and initView then reads them, so initData must
 * have run first. The header text counts the comma-separated user and department ids, while the
 * user details are fetched by getUserInfo and appended to the inner list adapter. Confirming calls
 * inviteMember; on success it returns RESULT_OK with the incoming messageId and closes.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CreateGroupBean;
import com.edu.eduapp.http.bean.InviteListInfo;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.RoleListBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.xmpp.OrgMsgUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteConfirmActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.ll_invite_reason)
    LinearLayout mLlInviteReason;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_invite_reason)
    TextView mTvReason;
    @BindView(R.id.ll_invite_dept)
    LinearLayout mLlInviteDept;
    @BindView(R.id.tv_invite_dept)
    TextView mTvInviteDept;
    @BindView(R.id.tv_invite_user)
    TextView mTvInviteUser;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    /**
     * Created with the activity so it can be attached in initView before any user info arrives.
     */
    private InviteConfirmAdapter mAdapter = new InviteConfirmAdapter();
    /**
     * The ids and names arrive as comma-joined strings taken straight from the extras.
     */
    private String roomJid, roomId, reason, userIds, userNames, deptIds, deptNames;
    private String inviteId, inviteName, roomCreator;

    @Override
    protected int setLayout() {
        return R.layout.activity_invitation_confirm;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.invitation_confirm);
        mIvBack.setOnClickListener(this::onClick);
        mBtnConfirm.setOnClickListener(this::onClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Shows the avatar from the local friend record for this room's jid; when no record
        // exists, the image view is left as it is.
        Friend friend = FriendDao.getInstance().getFriend(getImId(), roomJid);
        if (friend != null) {
            AvatarHelper.getInstance().displayAvatar("", friend, mIvAvatar);
        }

        // Counts come from splitting on commas: "a,b,c" gives 3, null or empty gives 0, and since
        // String.split drops trailing empty pieces, "a,b," gives 2.
        int deptLength = 0, userLength = 0;
        if (!TextUtils.isEmpty(userIds)) {
            String[] users = userIds.split(",");
            userLength = users.length;
        }
        if (!TextUtils.isEmpty(deptIds)) {
            String[] dept = deptIds.split(",");
            deptLength = dept.length;
        }
        // Builds the description from both counts and the inviter's name.
        String msg = OrgMsgUtil.getMsg(deptLength, userLength, inviteName);
        mTvDesc.setText(msg);

        mTvReason.setText(reason);
        mLlInviteReason.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
        mLlInviteDept.setVisibility(TextUtils.isEmpty(deptIds) ? View.GONE : View.VISIBLE);
        // Department names are shown joined by "、" instead of commas, so "A,B" becomes "A、B".
        String dept = deptNames.replace(",", "、");
        mTvInviteDept.setText(dept);
        // User details are requested only when there are user ids; without them the invited-user
        // label is hidden.
        if (!TextUtils.isEmpty(userIds)) {
            getUserInfo();
        }
        if (TextUtils.isEmpty(userIds)) {
            mTvInviteUser.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both the back button and the confirm button, which are bound in initView.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                inviteFriend();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // Fills the fields that initView and the two requests depend on; the department ids and
        // names come from the "codeStr" and "codeName" extras.
        roomJid = getIntent().getStringExtra("roomJid");
        roomId = getIntent().getStringExtra("roomId");
        roomCreator = getIntent().getStringExtra("roomCreator");
        reason = getIntent().getStringExtra("reason");
        userIds = getIntent().getStringExtra("userIds");
        userNames = getIntent().getStringExtra("userNames");
        deptIds = getIntent().getStringExtra("codeStr");
        deptNames = getIntent().getStringExtra("codeName");
        inviteId = getIntent().getStringExtra("inviteUserId");
        inviteName = getIntent().getStringExtra("inviteUserName");
    }

    /**
     * Sends the comma-joined ids as "imIds" under a progress dialog; status 1000 appends the
     * returned people to the list, anything else shows the server message, and both paths dismiss
     * the dialog.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("imIds", userIds);
        showPromptDialog();
        HttpHelper.getInstance()
                .inviteUserInfo(params, LanguageUtil.getLanguage(this))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<InviteListInfo>>>() {
                    @Override
                    public void onSuccess(Result<List<InviteListInfo>> result) {
                        if (result.getStatus() == 1000) {
                            mAdapter.addData(result.getResult());
                        } else {
                            showToast(result.getMsg());
                        }
                        dismissPromptDialog();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        showToast(errorMsg);
                        dismissPromptDialog();
                    }
                });
    }

    /**
     * Posts the chosen users, departments, room and inviter. Status 1000 hands the incoming
     * messageId back to the caller with RESULT_OK and closes; any other result or a failure only
     * shows a toast.
     */
    private void inviteFriend() {
        Map<String, Object> params = new HashMap<>();
        params.put("userImId", userIds);
        params.put("dept", deptIds);
        params.put("roomId", roomId);
        params.put("imId", inviteId);
        showPromptDialog();
        HttpHelper.getInstance()
                .inviteMember(params, LanguageUtil.getLanguage(this))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<CreateGroupBean>>() {
                    @Override
                    public void onSuccess(Result<CreateGroupBean> result) {
                        dismissPromptDialog();
                        if (result.getStatus() == 1000) {
                            showToast(R.string.invite_success);
                            Intent intent = new Intent();
                            intent.putExtra("messageId", getIntent().getStringExtra("messageId"));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        showToast(errorMsg);
                        dismissPromptDialog();
                    }
                });
    }

    /**
     * Read-only list of the invited people, filled from the user-info response.
     */
    private class InviteConfirmAdapter extends RecyclerView.Adapter<InviteConfirmHolder> {
        private List<InviteListInfo> infoList = new ArrayList<>();

        /**
         * Appends and notifies only the new range; with two rows present and three added, it
         * reports an insert at position 2 of 3 items.
         */
        private void addData(List<InviteListInfo> infos) {
            int start = infoList.size();
            infoList.addAll(infos);
            notifyItemRangeInserted(start, infos.size());
        }

        @Override
        public InviteConfirmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.public_item_friend_model, parent, false);
            InviteConfirmHolder holder = new InviteConfirmHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(InviteConfirmHolder holder, int position) {
            InviteListInfo info = infoList.get(position);
            AvatarHelper.getInstance().displayAvatar(info.getImId(), holder.mIvHead);
            holder.mTvName.setText(info.getName());
            holder.mTvInfo.setText(info.getDepeName());
            ViewExtendKt.setRadiusBackgroundTop(holder.itemView, infoList.size(), position);
            RoleUtil.addRole(context, info.getRoleList(), holder.mLlRelation);
        }

        @Override
        public int getItemCount() {
            return infoList.size();
        }

        /**
         * Clears the container, then adds one small centred badge per role, each with a 10-pixel
         * end margin.
         */
        private void addRole(List<RoleListBean> beanList, LinearLayout llRelation) {
            llRelation.removeAllViews();
            for (RoleListBean b : beanList) {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMarginEnd(10);//设定组件之间的边距
                TextView tvRole = new TextView(context);
                tvRole.setText(b.reoleName);
                tvRole.setTextColor(context.getResources().getColor(R.color.white));
                tvRole.setBackgroundResource(R.drawable.edu_emo_info);
                tvRole.setLayoutParams(layoutParams);
                tvRole.setGravity(Gravity.CENTER);
                tvRole.setTextSize(9);
                llRelation.addView(tvRole);
            }
        }
    }

    /**
     * Caches the row's views once so binding doesn't look them up again.
     */
    private class InviteConfirmHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private LinearLayout mLlRelation;
        private TextView mTvInfo;

        private InviteConfirmHolder(View itemView) {
            super(itemView);
            this.mIvHead = itemView.findViewById(R.id.iv_head);
            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mLlRelation = itemView.findViewById(R.id.ll_relationship);
            this.mTvInfo = itemView.findViewById(R.id.tv_information);
        }
    }
}
