/*
 * Lists group members and turns a row tap into an action chosen by useType. With 1 it shows mute
 * rows: a tap opens a duration picker and the remove button lifts a mute. With 2 it confirms an
 * ownership transfer, with 3 an avatar tap opens BasicInfoActivity, and with 4 it returns the
 * chosen member, or everyone, as the activity result. The host sets useType, myImId, isSearch, the
 * FragmentManager, the banned-time labels and the listener before it calls initData or addData.
 * Choices go out through AdapterListener, and mute changes come back through setProhibitStatus and
 * setClearProhibit.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolder;
import com.edu.eduapp.dialog.NoTitleDialog;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProhibitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes read from each member's viewType. onCreateViewHolder treats DEFAULT as a
     * member row and ALL_MEMBER as the all-members row; any other value, EMPTY included, gets the
     * empty-state row.
     */
    private static final int DEFAULT = 1000;
    private static final int ALL_MEMBER = 1500;
    private static final int EMPTY = 2000;
    private List<RoomMemberBean.MembersBean> data = new ArrayList<>();
    private Activity context;
    private FragmentManager manager;
    /**
     * Selects both the row layout and the click behaviour, so it must be set before initData and
     * before any rows are created.
     */
    private int useType;
    /**
     * bannedTime is the end of a mute and speakTime its length in seconds. The picker sets both,
     * or the lift-mute dialog sets both to -1, and then they are handed to listener.prohibit.
     */
    private long bannedTime = 0;
    private long speakTime = 0;
    /**
     * Because oneDay is in seconds, oneDay / 48 is 1800 s (30 minutes) and oneDay / 24 is 3600 s
     * (one hour).
     */
    private long oneDay = 24 * 60 * 60;//一天的秒数
    private LayoutInflater inflater;
    private OptionsPickerView<String> pickerView;
    /**
     * These are the picker labels. showPickerView matches the chosen label against fixed strings,
     * so a duration is applied only when the label text is identical.
     */
    String[] bannedTimes;
    private AdapterListener listener;
    private boolean isSearch;
    private String myImId;

    ProhibitAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    /**
     * Compared with each member's userId in useType 4, so the current user is not offered as a
     * choice.
     */
    void setMyImId(String myImId) {
        this.myImId = myImId;
    }

    /**
     * Changes three things: the empty-state text, whether the all-members row is added, and
     * whether position 0 means everyone in useType 4.
     */
    void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Replaces all rows. For useType 1 or 2 it drops the first member with role 1, the role shown
     * as group owner; for 4 it drops the member whose userId equals myImId and, unless searching,
     * puts an ALL_MEMBER row first. These removals change the caller's list. Example: useType 4,
     * not searching, [me, A] becomes [all, A].
     */
    public void initData(List<RoomMemberBean.MembersBean> list) {
        data.clear();
        if (useType == 1 || useType == 2) {
            for (RoomMemberBean.MembersBean member : list) {
                // The removal inside the for-each is followed at once by break, so the iterator
                // never advances after the list has changed.
                if (member.role == 1) {
                    list.remove(member);
                    break;
                }
            }
            // When no members are left, the listener is told and nothing is added, so
            // setAdapterListener must be called before initData.
            if (list.size() == 0) {
                listener.empty();
                return;
            }
        }
        if (useType == 4) {
            for (RoomMemberBean.MembersBean member : list) {
                if (member.userId.equals(myImId)) {
                    list.remove(member);
                    break;
                }
            }
            if (list.size() == 0) {
                listener.empty();
                return;
            }
            // The all-members row is left out of search results, so in search the first row is a
            // real member.
            if (!isSearch) {
                RoomMemberBean.MembersBean allMember = new RoomMemberBean.MembersBean();
                allMember.viewType = ALL_MEMBER;
                list.add(0, allMember);
            }
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends another batch of members. Only useType 4 filters here, by dropping the current user,
     * and no ALL_MEMBER row is added.
     */
    public void addData(List<RoomMemberBean.MembersBean> list) {
        if(useType == 4) {
            for (RoomMemberBean.MembersBean member : list) {
                if (member.userId.equals(myImId)) {
                    list.remove(member);
                    break;
                }
            }
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Marks the first row with this userId as not muted, zeroes its mute timestamp, and redraws
     * only that row.
     */
    void setClearProhibit(String userId) {
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(data.get(i).userId)) {
                data.get(i).talkStatus = 0;
                data.get(i).speakTimeSteamp = 0;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Unlike setClearProhibit this does not stop at the first match, so every row with this userId
     * is marked muted and given prohibitTime as its timestamp.
     */
    void setProhibitStatus(String userId, long prohibitTime) {
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(data.get(i).userId)) {
                data.get(i).talkStatus = 1;
                data.get(i).speakTimeSteamp = prohibitTime;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == DEFAULT) {
            // Only useType 1 uses the mute row with its muted-time label and remove button; every
            // other type uses the plain member row.
            if (useType == 1) {
                view = inflater.inflate(R.layout.public_item_friend_room_prohibit, parent, false);
                holder = new ProhibitHolder(view);
            } else {
                view = inflater.inflate(R.layout.public_item_friend_room, parent, false);
                holder = new ItemHolder(view);
            }
        } else if (viewType == ALL_MEMBER) {
            view = inflater.inflate(R.layout.item_select_all_member, parent, false);
            holder = new AtAllHolder(view);
        } else {
            view = inflater.inflate(R.layout.empty_no_data_layout, parent, false);
            holder = new EmptyHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the member object itself, so a member whose viewType is neither
        // DEFAULT nor ALL_MEMBER is drawn as the empty-state row.
        return data.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomMemberBean.MembersBean member = data.get(position);
        // Empty rows only show a hint: the search wording when isSearch is set, otherwise the
        // no-members wording.
        if (holder instanceof EmptyHolder) {
            if (isSearch) {
                ((EmptyHolder) holder).Tips.setText(R.string.no_search_group_members);
            } else {
                ((EmptyHolder) holder).Tips.setText(R.string.no_group_members);
            }
            return;
        }
        //头像
        if (holder instanceof ItemHolder) {
            AvatarHelper.getInstance().displayAvatar(member.userId, ((ItemHolder) holder).headPortrait, true);
            //姓名
            if (member.baseInfo != null) {
                // baseInfo may be null. In that case the else branch blanks the role, department
                // and name views, so a recycled holder does not keep the previous member's text.
                RoleUtil.addRole(context, member.baseInfo.roleList, ((ItemHolder) holder).relationship);
                ((ItemHolder) holder).information.setText(member.baseInfo.depeName);
                if (member.role == 1) {
                    ((ItemHolder) holder).userName.setText(member.baseInfo.name + "(" + context.getString(R.string.group_owner) + ")");
                } else {
                    ((ItemHolder) holder).userName.setText(member.baseInfo.name);
                }
            } else {
                ((ItemHolder) holder).relationship.removeAllViews();
                ((ItemHolder) holder).information.setText("");
                ((ItemHolder) holder).userName.setText("");
            }
            ViewExtendKt.setRadiusBackground(((ItemHolder) holder).itemView, data.size(), position);
        } else if (holder instanceof ProhibitHolder) {
            AvatarHelper.getInstance().displayAvatar(member.userId, ((ProhibitHolder) holder).headPortrait, true);
            if (member.baseInfo != null) {
                //关系
                RoleUtil.addRole(context, member.baseInfo.roleList, ((ProhibitHolder) holder).relationship);
                //部门
                ((ProhibitHolder) holder).information.setText(member.baseInfo.depeName);
                //姓名
                if (member.role == 1) {
                    ((ProhibitHolder) holder).userName.setText(member.baseInfo.name + "(" + context.getString(R.string.group_owner) + ")");
                } else {
                    ((ProhibitHolder) holder).userName.setText(member.baseInfo.name);
                }
            } else {
                ((ProhibitHolder) holder).relationship.removeAllViews();
                ((ProhibitHolder) holder).information.setText("");
                ((ProhibitHolder) holder).userName.setText("");
            }
            // A talkStatus of 0 hides the muted label and the remove button; any other value shows
            // both, with the label built from speakTimeSteamp.
            if (member.talkStatus == 0) {
                ((ProhibitHolder) holder).prohibit.setVisibility(View.GONE);
                ((ProhibitHolder) holder).remove.setVisibility(View.GONE);
            } else {
                ((ProhibitHolder) holder).prohibit.setVisibility(View.VISIBLE);
                ((ProhibitHolder) holder).remove.setVisibility(View.VISIBLE);
                ((ProhibitHolder) holder).prohibit.setText("已禁言" + TimeUtil.getMutedTime(String.valueOf(member.speakTimeSteamp)));
            }
            ViewExtendKt.setRadiusBackground(((ProhibitHolder) holder).itemView, data.size(), position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void setBannedTimes(String[] bannedTimes) {
        this.bannedTimes = bannedTimes;
    }

    /**
     * Builds a new picker on each call. The confirm callback maps the chosen label to bannedTime
     * (the current TimeUtils time plus the span) and speakTime (the span in seconds); for example,
     * 1小时 gives now + 3600 and 3600. It then sends mSelectedUserId, which the tapped holder set
     * just before.
     */
    private void showPickerView() {
        InputUtil.hideInput(context);
        pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            switch (bannedTimes[options1]) {
                case "30分钟":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay / 48;
                    speakTime = 30 * 60;
                    break;
                case "1小时":
                    bannedTime = TimeUtils.sk_time_current_time() + oneDay / 24;
                    speakTime = 60 * 60;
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
            // A label that matches no case leaves bannedTime unchanged. Only while bannedTime is
            // still 0 does the user get a prompt instead of a mute being sent.
            if (bannedTime == 0) {
                ToastUtil.show(R.string.please_choose_banned_time);
                return;
            }
            listener.prohibit(mSelectedUserId, bannedTime, speakTime);
        }).isAlphaGradient(false).setLineSpacingMultiplier(3f).setSelectOptions(0).setItemVisibleCount(5).setLayoutRes(R.layout.selcet_opition_layout, v -> {
            TextView title = v.findViewById(R.id.title);
            title.setText(R.string.choose_banned_time);
            TextView cancel = v.findViewById(R.id.cancel);
            TextView select = v.findViewById(R.id.select);
            cancel.setOnClickListener(v1 -> pickerView.dismiss());
            select.setOnClickListener(v12 -> {
                pickerView.dismiss();
                pickerView.returnData();
            });
        }).build();
        // The picker offers the labels in bannedTimes order and starts on the first one, so
        // setBannedTimes must be called before any row is tapped.
        pickerView.setPicker(Arrays.asList(bannedTimes));
        pickerView.show();
    }

    /**
     * Set by ProhibitHolder.onClick before the picker or dialog opens, and read later by their
     * callbacks.
     */
    private String mSelectedUserId;

    public class ProhibitHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.headPortrait)
        CircleImageView headPortrait;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.information)
        TextView information;
        @BindView(R.id.relationship)
        LinearLayout relationship;
        @BindView(R.id.remove)
        TextView remove;
        @BindView(R.id.prohibit)
        TextView prohibit;

        /**
         * A tap on the whole row opens the duration picker and a tap on the remove button opens
         * the lift-mute dialog; onClick tells them apart by view id.
         */
        ProhibitHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
            item.setOnClickListener(this);
            remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition can return -1 for a row that is leaving the list, and
                // baseInfo can be null. Either failure is caught below and shown as a data-error
                // toast.
                mSelectedUserId = data.get(getAdapterPosition()).baseInfo.imId;
                if (v.getId() == R.id.remove) {
                    NoTitleDialog noTitleDialog = new NoTitleDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", context.getString(R.string.whether_to_lift_the_ban));
                    noTitleDialog.setArguments(bundle);
                    noTitleDialog.setLeftListener(noTitleDialog::dismiss);
                    noTitleDialog.setRightListener(() -> {
                        // Both values become -1 and go through the same prohibit callback that
                        // muting uses.
                        bannedTime = -1;//恢复默认
                        speakTime = -1;//恢复默认
                        listener.prohibit(mSelectedUserId, bannedTime, speakTime);
                    });
                    // Shown with the FragmentManager from setManager, which must be set before the
                    // remove button is tapped.
                    noTitleDialog.show(manager, "transManager");
                } else {
                    showPickerView();
                }
            } catch (Exception e) {
                Log.d("adapter", "onClick: " + e.getMessage());
                ToastUtil.show(R.string.data_exception);
            }
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_head)
        CircleImageView headPortrait;
        @BindView(R.id.tv_name)
        TextView userName;
        @BindView(R.id.tv_information)
        TextView information;
        @BindView(R.id.ll_relationship)
        LinearLayout relationship;

        /**
         * Both the row and the avatar route to onClick, which tells them apart by view id.
         */
        ItemHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
            item.setOnClickListener(this);
            headPortrait.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The id sent to transfer and to BasicInfoActivity is baseInfo.imId, while the
                // transfer dialog's bundle gets the member's userId.
                String userId = data.get(getAdapterPosition()).baseInfo.imId;
                // An avatar tap opens the profile only for useType 3. Every other tap falls
                // through to the switch, where type 3 has no case and does nothing.
                if (v.getId() == R.id.iv_head && useType == 3) {
                    Intent intent = new Intent(context, BasicInfoActivity.class);
                    intent.putExtra("otherImId", userId);
                    context.startActivity(intent);
                } else {
                    switch (useType) {
                        case 1:
                            showPickerView();
                            break;
                        case 2:
                            // A muted member (talkStatus 1) cannot be made owner; the user is told
                            // to lift the mute first.
                            if (data.get(getAdapterPosition()).talkStatus == 1) {
                                ToastUtil.show(R.string.edu_please_cancel_forbidden_words);
                                return;
                            }
                            ChangeGroupDialog changeGroupDialog = new ChangeGroupDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", context.getString(R.string.sure_trans_manager));
                            bundle.putString("nickName", data.get(getAdapterPosition()).baseInfo.name);
                            bundle.putString("userId", data.get(getAdapterPosition()).userId);
                            changeGroupDialog.setArguments(bundle);
                            changeGroupDialog.setLeftListener(changeGroupDialog::dismiss);
                            changeGroupDialog.setRightListener(() -> listener.transfer(userId));
                            changeGroupDialog.show(manager, "transManager");
                            break;
                        // Finishes with result code -1, which is Activity.RESULT_OK. Type 0 means
                        // all members; type 1 means the single member in selectMember. Outside
                        // search, position 0 is the all-members row. A failed Serializable cast is
                        // caught below.
                        case 4:
                            Intent member = new Intent();
                            if (isSearch) {
                                member.putExtra("selectMember", (Serializable) data.get(getAdapterPosition()));
                                member.putExtra("type", 1);
                                context.setResult(-1, member);
                                context.finish();
                            } else {
                                if (getAdapterPosition() == 0) {
                                    member.putExtra("type", 0);
                                    context.setResult(-1, member);
                                    context.finish();
                                } else {
                                    member.putExtra("selectMember", (Serializable) data.get(getAdapterPosition()));
                                    member.putExtra("type", 1);
                                    context.setResult(-1, member);
                                    context.finish();
                                }
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                Log.d("adapter", "onClick: " + e.getMessage());
                ToastUtil.show(R.string.data_exception);
            }
        }
    }

    /**
     * The row for choosing every member. It returns type 0 with no selectMember extra and closes
     * the activity.
     */
    public class AtAllHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AtAllHolder(View item) {
            super(item);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent member = new Intent();
            member.putExtra("type", 0);
            context.setResult(-1, member);
            context.finish();
        }
    }

    /**
     * Callbacks to the host: empty when filtering leaves no members, transfer with the chosen
     * imId, and prohibit with a mute's end time and length, or -1 and -1 to lift it.
     */
    public interface AdapterListener {
        void empty();

        void transfer(String userId);

        void prohibit(String userId, long time, long speakTime);
    }

    // 初始化接口对象
    void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }
}
