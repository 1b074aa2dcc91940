/*
 * Shows a group's members in a paged, pull-to-refresh list. Depending on the useType extra, the
 * user can mute or unmute a member, hand group ownership to a member, open a member's profile, or
 * pick a member or everyone as an @ target that is returned to the caller. initData reads the room
 * and the mode, and initView builds the adapter and asks RoomMemberPresenter for page 1. The
 * presenter's callbacks then fill the adapter. Row clicks store the chosen member's imId in
 * mSelectedUserId, which the picker, the dialogs, muted and transferGroup read later, while
 * EventBus events from other screens update mute rows or close this one.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolder;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.custom.SearchLayout;
import com.edu.eduapp.dialog.NoTitleDialog;
import com.edu.eduapp.event.EventGroupStatus;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.okhttp.result.Result;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群成员列表：禁言、转让群主、查看群成员、选择@成员
 */
public class ProhibitActivity extends BaseActivity implements RoomMemberPresenter.RoomMemberView,
        OnRefreshLoadMoreListener {
    /**
     * Values of the useType extra. Each mode changes the title, which rows are dropped from the
     * list, which row layout is used and what a click does.
     */
    public static final int PROHIBIT = 1;
    public static final int GROUP_OWNER = 2;
    public static final int LOOK_GROUP = 3;
    public static final int SEND_AT = 4;  //进入选择艾特
    /**
     * Request code for the search screen in every mode; a RESULT_OK from it is passed straight
     * back to this screen's caller.
     */
    private static final int REQUEST_CODE_SEND_AT = 13;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchLayout)
    SearchLayout searchLayout;
    /**
     * Labels for the mute picker. showPickerView matches the picked label against fixed strings,
     * so a label that is missing from that switch sets no duration.
     */
    @BindArray(R.array.banned_time)
    String[] bannedTimes;
    private RoomMemberPresenter presenter;
    private String roomId;
    private String roomJid;
    private ProhibitAdapter adapter;
    /**
     * Falls back to PROHIBIT when the caller passes no useType.
     */
    private int useType = 1;
    /**
     * Page index starting at 1. onLoadMore raises it, onRefresh resets it and onError rolls back a
     * failed later page.
     */
    private int page = 1;
    private int pageSize = 20;
    private OptionsPickerView<String> pickerView;
    /**
     * imId of the last clicked member, shared by the click handlers and by the picker, dialog and
     * network callbacks that run after them.
     */
    private String mSelectedUserId;
    /**
     * bannedTime is the mute end time, sent as talkTime, and speakTime is the mute length in
     * seconds, sent as speakTimeSteamp. The pair -1/-1 asks the server to lift a mute, and muted's
     * reply handler uses that pair to tell the two cases apart.
     */
    private long bannedTime = 0;
    private long speakTime = 0;
    /**
     * One day in seconds: 24*60*60 = 86400.
     */
    private long oneDay = 24 * 60 * 60;
    private String myImId;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_prohibit;
    }

    @Override
    protected void initData() {
        // The presenter reports back through onGroupResponse and onError on this activity.
        presenter = new RoomMemberPresenter(this, this);
        presenter.setLife(this);
        roomId = getIntent().getStringExtra("roomId");
        roomJid = getIntent().getStringExtra("roomJid");
        useType = getIntent().getIntExtra("useType", 1);
        // The user's own IM id, used in SEND_AT mode to drop the user from the list of mention
        // targets.
        myImId = getImId();
    }

    @Override
    protected void initView() {
        // Member-view mode hides the search bar and pads the list top and bottom by the title
        // height; with clipToPadding off, rows still scroll through the padded area.
        if (useType == LOOK_GROUP) {
            title.setText(R.string.room_member);
            searchLayout.setVisibility(View.GONE);
            recyclerView.setPadding(0, (int) getResources().getDimension(R.dimen.public_top_title), 0, (int) getResources().getDimension(R.dimen.public_top_title));
            recyclerView.setClipToPadding(false);
        } else {
            title.setText(R.string.choose_group_member);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProhibitAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not trigger a request for page 2.
        refresh.setEnableLoadMoreWhenContentNotFull(false);
        refresh.setOnRefreshLoadMoreListener(this);
        // The first request shows the loading view, and finishRefresh hides it whether the request
        // succeeds or fails.
        loadingView.loading();
        presenter.getMembers(roomId, page, pageSize);
    }


    @OnClick({R.id.img_back, R.id.searchLayout})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.searchLayout) {
            // The search screen gets the same room and mode, and it is started for a result so
            // that its choice can be returned from here.
            Intent intent = new Intent(this, SearchProhibitActivity.class);
            intent.putExtra("roomId", roomId);
            intent.putExtra("roomJid", roomJid);
            intent.putExtra("useType", useType);
            startActivityForResult(intent, REQUEST_CODE_SEND_AT);
        }
    }

    @Override
    public void onGroupResponse(RoomMemberBean bean) {
        // The loading and refresh indicators are stopped before the data is checked, so they end
        // even when the page is empty.
        finishRefresh();
        if (useType == LOOK_GROUP) {
            // The title shows the total count: for 25 members it is the room_member text followed
            // by (25).
            title.setText(getString(R.string.room_member) + "（" + bean.userSize + "）");
        }
        // Page 1 replaces the list on a first load or refresh. Later pages append, and an empty
        // later page marks the end so load-more stops.
        if (page == 1) {
            adapter.initData(bean.members);
        } else if (bean != null && bean.members.size() != 0) {
            adapter.addData(bean.members);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Rolls back a failed load-more so the next attempt asks for the same page: if page 3
        // fails, page goes back to 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        finishRefresh();

    }

    private void finishRefresh() {
        // The null checks let this run even when the bound views are gone.
        if (loadingView != null)
            loadingView.loadingFinish();
        if (refresh == null) {
            return;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances before requesting; onError undoes the step if the request fails.
        page++;
        presenter.getMembers(roomId, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts from page 1, which onGroupResponse treats as a full replace.
        page = 1;
        presenter.getMembers(roomId, page, pageSize);
    }

    /**
     * Row types come from each item's viewType. DEFAULT rows are members, ALL_MEMBER is the
     * everyone row added in SEND_AT mode, and any other type shows the empty-data layout.
     */
    public class ProhibitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int DEFAULT = 1000;
        private static final int ALL_MEMBER = 1500;
        private static final int EMPTY = 2000;
        private List<RoomMemberBean.MembersBean> data;

        ProhibitAdapter() {
            data = new ArrayList<>();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        /**
         * Rebuilds the list from a first page. It changes the passed list in place before copying
         * it into data, and it calls setEmpty instead of filling the list when filtering leaves
         * nothing.
         */
        public void initData(List<RoomMemberBean.MembersBean> datas) {
            data.clear();
            // Mute and transfer modes drop the first member with role 1, the owner, so the owner
            // cannot be picked. The break ends the for-each right after the removal, so the loop
            // does not go on over the changed list.
            if (useType == PROHIBIT || useType == GROUP_OWNER) {
                for (RoomMemberBean.MembersBean memberBean : datas) {
                    if (memberBean.role == 1) {
                        datas.remove(memberBean);
                        break;
                    }
                }
                if (datas.size() == 0) {
                    setEmpty();
                    return;
                }
            }
            // Mention mode drops the user's own entry, then puts a blank ALL_MEMBER item at index
            // 0 so the everyone row is always first.
            if (useType == SEND_AT) {
                for (RoomMemberBean.MembersBean memberBean : datas) {
                    if (memberBean.userId.equals(myImId)) {
                        datas.remove(memberBean);
                        break;
                    }
                }

                if (datas.size() == 0) {
                    setEmpty();
                    return;
                }
                RoomMemberBean.MembersBean all = new RoomMemberBean.MembersBean();
                all.viewType = ALL_MEMBER;
                datas.add(0, all);
            }
            data.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Appends a later page. In mention mode the user's own entry is dropped from it first, as
         * in initData, but no everyone row is added.
         */
        public void addData(List<RoomMemberBean.MembersBean> datas) {
            if (useType == SEND_AT) {
                for (RoomMemberBean.MembersBean bean : datas) {
                    if (bean.userId.equals(myImId)) {
                        datas.remove(bean);
                        break;
                    }
                }
                data.addAll(datas);
                notifyDataSetChanged();
                return;
            }
            data.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Marks the first row with this userId as not muted and redraws only that row.
         */
        void setClearProhibit(String userId) {
            for (int i = 0; i < data.size(); i++) {
                if (userId.equals(data.get(i).userId)) {
                    data.get(i).talkStatus = 0;
                    data.get(i).speakTimeSteamp = 0L;
                    notifyItemChanged(i);
                    break;
                }
            }
        }

        /**
         * Marks every row with this userId as muted, with the given length in seconds; unlike
         * setClearProhibit, it does not stop at the first match.
         */
        void setProhibitStatus(String userId, long speakTimeSteamp) {
            for (int i = 0; i < data.size(); i++) {
                if (userId.equals(data.get(i).userId)) {
                    data.get(i).talkStatus = 1;
                    data.get(i).speakTimeSteamp = speakTimeSteamp;
                    notifyItemChanged(i);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Member rows use the layout with the mute label and remove button only in PROHIBIT
            // mode; every other mode uses the plain member layout.
            if (i == DEFAULT) {
                if (useType == PROHIBIT) {
                    View view = getLayoutInflater().inflate(R.layout.public_item_friend_room_prohibit, viewGroup, false);
                    return new ProhibitHolder(view);
                }
                View view = getLayoutInflater().inflate(R.layout.public_item_friend_room, viewGroup, false);
                return new ItemHolder(view);
            }
            if (i == ALL_MEMBER) {
                View view = getLayoutInflater().inflate(R.layout.item_select_all_member, viewGroup, false);
                return new AtAllHolder(view);
            }

            // Any other view type falls through to the empty-data layout.
            View view = getLayoutInflater().inflate(R.layout.empty_no_data_layout, viewGroup, false);
            return new EmptyHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            RoomMemberBean.MembersBean bean = data.get(i);
            if (viewHolder instanceof EmptyHolder) {
                ((EmptyHolder) viewHolder).Tips.setText(R.string.no_group_members);
            } else if (viewHolder instanceof ItemHolder) {
                ItemHolder holder = (ItemHolder) viewHolder;
                AvatarHelper.getInstance().displayAvatar(bean.userId, holder.headPortrait, true);
                if (bean.baseInfo != null) {
                    // Name, department and roles are only filled when baseInfo is present.
                    // Otherwise they are cleared, so a recycled row shows nothing old.
                    RoleUtil.addRole(context, bean.baseInfo.roleList, holder.relationship);
                    holder.information.setText(bean.baseInfo.depeName);
                    if (bean.role == 1) {
                        holder.userName.setText(bean.baseInfo.name + "(" + getString(R.string.group_owner) + ")");
                    } else {
                        holder.userName.setText(bean.baseInfo.name);
                    }
                } else {
                    holder.relationship.removeAllViews();
                    holder.information.setText("");
                    holder.userName.setText("");
                }
                ViewExtendKt.setRadiusBackground(holder.itemView, data.size(), i);
            } else if (viewHolder instanceof ProhibitHolder) {
                ProhibitHolder holder = (ProhibitHolder) viewHolder;
                AvatarHelper.getInstance().displayAvatar(bean.userId, holder.headPortrait, true);
                if (bean.baseInfo != null) {
                    RoleUtil.addRole(context, bean.baseInfo.roleList, holder.relationship);
                    // An empty department name hides the information line. Otherwise the line is
                    // shown again, because a recycled holder may have been hidden for an earlier
                    // row.
                    if (TextUtils.isEmpty(bean.baseInfo.depeName)) {
                        holder.information.setVisibility(View.GONE);
                    } else {
                        holder.information.setVisibility(View.VISIBLE);
                        holder.information.setText(bean.baseInfo.depeName);
                    }
                    if (bean.role == 1) {
                        holder.userName.setText(bean.baseInfo.name + "(" + getString(R.string.group_owner) + ")");
                    } else {
                        holder.userName.setText(bean.baseInfo.name);
                    }
                } else {
                    holder.relationship.removeAllViews();
                    holder.information.setText("");
                    holder.userName.setText("");
                }
                // talkStatus 0 means not muted, so the mute label and the remove button are both
                // hidden. Otherwise the label shows a fixed prefix plus getMutedTime of the stored
                // length.
                if (bean.talkStatus == 0) {
                    holder.prohibit.setVisibility(View.GONE);
                    holder.remove.setVisibility(View.GONE);
                } else {
                    holder.prohibit.setVisibility(View.VISIBLE);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.prohibit.setText("已禁言" + TimeUtil.getMutedTime(String.valueOf(bean.speakTimeSteamp)));
                }
                ViewExtendKt.setRadiusBackground(holder.itemView, data.size(), i);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Row holder for the plain member layout; clicks on the row and on the avatar both go to
         * onClick.
         */
        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.iv_head)
            CircleImageView headPortrait;
            @BindView(R.id.tv_name)
            TextView userName;
            @BindView(R.id.tv_information)
            TextView information;
            @BindView(R.id.ll_relationship)
            LinearLayout relationship;

            ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
                headPortrait.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Any failure in here, such as a missing baseInfo or the NO_POSITION (-1) index of
                // a row being removed, is logged and shown as a data-error toast.
                try {
                    // The clicked member's imId is stored first, because the picker and
                    // transferGroup read it later.
                    mSelectedUserId = data.get(getAdapterPosition()).baseInfo.imId;
                    // An avatar click opens the profile only in member-view mode; in other modes
                    // it falls through to the same handling as a row click.
                    if (view.getId() == R.id.iv_head) {//点击头像进入名片
                        if (useType == LOOK_GROUP) {
                            Intent intent = new Intent(context, BasicInfoActivity.class);
                            intent.putExtra("otherImId", mSelectedUserId);
                            startActivity(intent);
                            return;
                        }
                    }
                    // LOOK_GROUP has no case here, so a row click in that mode does nothing.
                    switch (useType) {
                        case PROHIBIT:
                            showPickerView();
                            break;
                        case GROUP_OWNER:
                            // A muted member cannot become owner; the user is asked to lift the
                            // mute first.
                            if (data.get(getAdapterPosition()).talkStatus == 1) {
                                showToast(R.string.edu_please_cancel_forbidden_words);
                            } else {
                                ChangeGroupDialog dialog = new ChangeGroupDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", getString(R.string.sure_trans_manager));
                                bundle.putString("nickName", data.get(getAdapterPosition()).baseInfo.name);
                                bundle.putString("userId", data.get(getAdapterPosition()).userId);
                                dialog.setArguments(bundle);
                                dialog.setLeftListener(dialog::dismiss);
                                // Confirming calls transferGroup, which sends the stored
                                // mSelectedUserId as the new owner.
                                dialog.setRightListener(() -> transferGroup());
                                dialog.show(getSupportFragmentManager(), "transManager");
                            }
                            break;
                        case SEND_AT:
                            Intent intent = new Intent();
                            // Position 0 returns type 0 (everyone). Any other position returns the
                            // member itself as a Serializable extra with type 1, and the screen
                            // closes in both cases.
                            if (getAdapterPosition() == 0) {
                                intent.putExtra("type", 0);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                intent.putExtra("selectMember", (Serializable) data.get(getAdapterPosition()));
                                intent.putExtra("type", 1);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "onClick: " + e.getMessage());
                    showToast(R.string.data_exception);
                }
            }
        }

        /**
         * Holder for the everyone row; a click returns type 0 to the caller and closes the screen.
         */
        public class AtAllHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            AtAllHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        /**
         * Row holder for the mute layout. The remove button asks to lift the mute, and any other
         * click on the row opens the duration picker.
         */
        public class ProhibitHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.headPortrait)
            CircleImageView headPortrait;
            @BindView(R.id.userName)
            TextView userName;
            @BindView(R.id.information)
            TextView information;
            @BindView(R.id.relationship)
            LinearLayout relationship;
            @BindView(R.id.prohibit)
            TextView prohibit;
            @BindView(R.id.remove)
            TextView remove;

            ProhibitHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
                remove.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                try {
                    mSelectedUserId = data.get(getAdapterPosition()).baseInfo.imId;
                    if (v.getId() == R.id.remove) {
                        NoTitleDialog dialog = new NoTitleDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("text", getString(R.string.whether_to_lift_the_ban));
                        dialog.setArguments(bundle);
                        dialog.setLeftListener(dialog::dismiss);
                        // Setting both fields to -1 marks the request as an unmute, both for muted
                        // and for its reply handler.
                        dialog.setRightListener(() -> {
                            bannedTime = -1;
                            speakTime = -1;
                            muted(mSelectedUserId);
                        });
                        dialog.show(getSupportFragmentManager(), "transManager");
                    } else {
                        showPickerView();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "onClick: " + e.getMessage());
                    showToast(R.string.data_exception);
                }
            }
        }
    }

    /**
     * Builds a new picker over the bannedTimes labels on each call. When a label is chosen, the
     * first lambda turns it into an end time and a length, then calls muted for the stored member.
     */
    private void showPickerView() {
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Each label sets bannedTime to sk_time_current_time plus the span counted like
            // oneDay, and sets speakTime to the span in seconds. For the first case, oneDay / 48 =
            // 86400 / 48 = 1800, the same value as speakTime.
            switch (bannedTimes[options1]) {
                case "30分钟":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay / 48;
                    speakTime = 1800;
                    break;
                case "1小时":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay / 24;
                    speakTime = 3600;
                    break;
                case "1天":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay;
                    speakTime = 24 * 60 * 60;
                    break;
                case "3天":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay * 3;
                    speakTime = 3 * 24 * 60 * 60;
                    break;
                case "1周":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay * 7;
                    speakTime = 7 * 24 * 60 * 60;
                    break;
                case "1个月":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay * 30;
                    speakTime = 30 * 24 * 60 * 60;
                    break;
            }
            // bannedTime is still 0 only if no label matched and no earlier request set it; in
            // that case no request is sent.
            if (bannedTime == 0) {
                showToast(R.string.please_choose_banned_time);
                return;
            }
            muted(mSelectedUserId);
        })
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(3f)
                .setSelectOptions(0)
                .setItemVisibleCount(5)
                .setLayoutRes(R.layout.selcet_opition_layout, v -> {
                    TextView title = v.findViewById(R.id.title);
                    title.setText(R.string.choose_banned_time);
                    TextView cancel = v.findViewById(R.id.cancel);
                    TextView select = v.findViewById(R.id.select);
                    cancel.setOnClickListener(v1 -> pickerView.dismiss());
                    select.setOnClickListener(v12 -> {
                        pickerView.dismiss();
                        pickerView.returnData();
                    });
                })
                .build();
        pickerView.setPicker(Arrays.asList(bannedTimes));
        pickerView.show();
    }

    /**
     * Sends one member-update request that either mutes userId, with talkTime as the end time and
     * speakTimeSteamp as the length, or lifts the mute when both are -1. A prompt dialog stays up
     * until the reply or the error.
     */
    private void muted(final String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("userId", userId);
        params.put("talkTime", String.valueOf(bannedTime));
        params.put("speakTimeSteamp", String.valueOf(speakTime));
        showPromptDialog();
        HttpUtils.get().url(coreManager.getConfig().ROOM_MEMBER_UPDATE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        if (Result.checkSuccess(ProhibitActivity.this, result)) {
                            // The fields are read when the reply arrives, not when the request was
                            // sent, so this check only tells the two cases apart while no new
                            // choice changes them in between.
                            if (bannedTime == -1 && speakTime == -1) {
                                showToast(R.string.banned_clear_success);
                                adapter.setClearProhibit(userId);
                            } else {
                                showToast(R.string.banned_success);
                                // The row keeps the length in seconds, which onBindViewHolder
                                // formats for the mute label.
                                adapter.setProhibitStatus(userId, speakTime);
                                pickerView.dismiss();
                            }
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * Asks the server to make mSelectedUserId the owner of this room.
     */
    private void transferGroup() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("toUserId", mSelectedUserId);
        showPromptDialog();
        TalkingTools.INSTANCE.onEventCount("消息-群聊-转让群组");


        HttpUtils.get().url(coreManager.getConfig().ROOM_TRANSFER)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        dismissPromptDialog();
                        // Here success means resultCode 1, checked directly rather than through
                        // Result.checkSuccess.
                        if (result.getResultCode() == 1) {
                            showToast(R.string.transfer_success);
                            // On success, the stored room creator for roomJid becomes the new
                            // owner, and status 10002 is posted so that screens subscribed to
                            // EventGroupStatus can close, as helloEventBus does; this screen then
                            // finishes.
                            FriendDao.getInstance().updateRoomCreateUserId(coreManager.getSelf().getUserId(), roomJid, mSelectedUserId);
                            EventBus.getDefault().post(new EventGroupStatus(10002, 0));
                            finish();
                        } else {
                            showToast(R.string.data_exception);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissPromptDialog();
                        showToast(R.string.net_exception);
                    }
                });
    }

    /**
     * Empties the adapter and shows the loading view's empty state instead of the list.
     */
    public void setEmpty() {
        adapter.clear();
        if (loadingView != null) {
            loadingView.setEmpty(getString(R.string.no_group_members), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventGroupStatus message) {
        // 10002 is the status transferGroup posts after an ownership change, and this screen
        // closes on it.
        if (message.getWhichStatus() == 10002) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prohibitEvent(ProhibitEvent event) {
        // Status 0 applies a mute with the event's length, 1 clears it and 2 closes the screen;
        // other values are ignored.
        if (event.getStatus() == 0) {
            adapter.setProhibitStatus(event.getUserId(), event.getSpeakTime());
        } else if (event.getStatus() == 1) {
            adapter.setClearProhibit(event.getUserId());
        } else if (event.getStatus() == 2) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the search screen's result, with its Intent extras, on to this screen's caller
        // and closes, so a pick made in search acts like a pick made here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SEND_AT) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
