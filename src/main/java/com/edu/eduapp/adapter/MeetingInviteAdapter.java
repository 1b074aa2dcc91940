/*
 * Lists group members to pick for a meeting invite. Each check box reflects whether the shared
 * CommonPersist.meetIds collection holds that member's imId. Callers load rows with initData or
 * addData, or show a placeholder with setEmpty. setType chooses invitation or search mode, and the
 * mode decides the placeholder's text. Tapping a row toggles the member's id in meetIds, updates
 * the check box and then notifies the optional OnItemClickListener.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.listener.OnItemClickListener;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择邀请人列表
 */
public class MeetingInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * invitation and search serve both as the placeholder bean's viewType and as the mode for its
     * text. Neither equals 1000, so that bean always gets the empty layout.
     */
    private final int invitation = 1;
    private final int search = 2;
    private List<RoomMemberBean.MembersBean> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * Read when setEmpty builds the placeholder and again when the placeholder is bound, so call
     * setType before setEmpty to get the right message.
     */
    private int useType = invitation;


    public MeetingInviteAdapter(Context context) {
        this.context = context;
    }

    /**
     * true selects search mode, and false selects invitation mode.
     */
    public void setType(boolean queryType) {
        if (queryType) {
            useType = search;
        } else {
            useType = invitation;
        }
    }

    public void setEmpty() {
        data.clear();
        RoomMemberBean.MembersBean membersBean = new RoomMemberBean.MembersBean();
        membersBean.viewType = useType;
        data.add(membersBean);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void initData(List<RoomMemberBean.MembersBean> members) {
        data.clear();
        data.addAll(members);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so later pages follow the rows loaded by initData.
     */
    public void addData(List<RoomMemberBean.MembersBean> members) {
        data.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only viewType 1000 builds a member row, so members must carry that value to appear as
        // rows.
        if (viewType == 1000) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_meeting_invite, parent, false);
            return new MeetingInviteHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.empty_no_data_layout, parent, false);
        return new EmptyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MeetingInviteHolder) {
            MeetingInviteHolder members = (MeetingInviteHolder) holder;
            RoomMemberBean.MembersBean member = data.get(position);
            AvatarHelper.getInstance().displayAvatar(member.userId, members.mIvHead);
            // A member with no baseInfo shows no name, info, check or roles, whatever the
            // recycled view showed.
            if (member.baseInfo == null) {
                members.mllInfo.removeAllViews();
                members.mTvName.setText("");
                members.mTvInfo.setText("");
                members.mCbRight.setChecked(false);
                return;
            }
            members.mTvName.setText(member.baseInfo.name);
            members.mTvInfo.setText(member.baseInfo.depeName);
            //是否默认选中
            if (CommonPersist.meetIds.contains(member.baseInfo.imId)) {
                members.mCbRight.setChecked(true);
            } else {
                members.mCbRight.setChecked(false);
            }
            //角色显示
            RoleUtil.addRole(context, member.baseInfo.roleList, members.mllInfo);

            // Reached only for members with baseInfo, because the branch for a null baseInfo above
            // returns first.
            ViewExtendKt.setRadiusBackground(holder.itemView, data.size(), position);
        }
        if (holder instanceof EmptyHolder) {
            // The text follows the current useType, so calling setType after setEmpty changes the
            // message on the next bind.
            if (useType == invitation) {
                ((EmptyHolder) holder).Tips.setText(R.string.no_group_members);
            } else {
                ((EmptyHolder) holder).Tips.setText(R.string.no_search_group_members);
            }

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MeetingInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private LinearLayout mllInfo;
        private CheckBox mCbRight;

        MeetingInviteHolder(View inflate) {
            super(inflate);
            mIvHead = inflate.findViewById(R.id.iv_head);
            mTvName = inflate.findViewById(R.id.tv_name);
            mTvInfo = inflate.findViewById(R.id.tv_information);
            mllInfo = inflate.findViewById(R.id.ll_relationship);
            mCbRight = inflate.findViewById(R.id.cb_select_left);
            inflate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // A member with no baseInfo, or a holder without an adapter position, throws here.
                // The catch then shows the data-exception toast and leaves meetIds unchanged.
                String userId = data.get(getAdapterPosition()).baseInfo.imId;
                if (CommonPersist.meetIds.contains(userId)) {
                    CommonPersist.meetIds.remove(userId);
                    mCbRight.setChecked(false);
                } else {
                    CommonPersist.meetIds.add(userId);
                    mCbRight.setChecked(true);
                }
                // The listener is optional. It is told only after meetIds and the check box have
                // been updated.
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }

        }
    }
}
