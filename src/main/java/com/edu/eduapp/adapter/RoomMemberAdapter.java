/*
 * Keeps a list of group members for a RecyclerView and draws each item as a member row, or as a
 * single placeholder row after setEmpty. initData replaces the list and addData appends to it,
 * first dropping the placeholder so it never sits beside real members. A tap on a row's remove
 * button reports that row's current position and member to the AdapterListener. Nothing changes
 * until the caller calls deletePosition, which also rebinds the rows after the removed one.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.databinding.PublicItemFriendModelContentBinding;
import com.edu.eduapp.databinding.SearchRoomMemberItemBinding;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of a group for the manage and search pages. Every member but the owner gets a remove
 * button, which hands the row and its member to the listener; the row goes only when the caller
 * calls deletePosition after the server agreed.
 */
public class RoomMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marks the placeholder bean through its viewType; getItemViewType returns each bean's
     * viewType, so this value selects the empty holder.
     */
    private static final int EMPTY = -1;
    private final Context context;
    private final LayoutInflater inflater;
    private final List<RoomMemberBean.MembersBean> data = new ArrayList<>();
    private AdapterListener listener;

    public interface AdapterListener {
        void delete(int position, RoomMemberBean.MembersBean bean);
    }

    public RoomMemberAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list, and any placeholder with it; a null list leaves the adapter empty
     * with no placeholder row.
     */
    public void initData(List<RoomMemberBean.MembersBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns before anything changes, so a placeholder already on screen
     * stays shown.
     */
    public void addData(List<RoomMemberBean.MembersBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        removeEmpty();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * The placeholder is a blank bean marked with EMPTY, kept as the list's only item.
     */
    public void setEmpty() {
        data.clear();
        RoomMemberBean.MembersBean empty = new RoomMemberBean.MembersBean();
        empty.viewType = EMPTY;
        data.add(empty);
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list are ignored. Rows from the removed position to the end are
     * rebound because setRadiusBackground gets each row's position and the list size, and both
     * have changed; e.g. removing position 1 of 4 rebinds positions 1 and 2 with a size of 3.
     */
    public void deletePosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    /**
     * Clears only a list that holds exactly the placeholder; a list of real members is left alone.
     */
    private void removeEmpty() {
        if (data.size() == 1 && data.get(0).viewType == EMPTY) {
            data.clear();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            return new EmptyHolder(inflater.inflate(R.layout.empty_no_data_layout, parent, false));
        }
        return new MemberHolder(SearchRoomMemberItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).Tips.setText(R.string.no_group_members);
            return;
        }
        MemberHolder memberHolder = (MemberHolder) holder;
        RoomMemberBean.MembersBean member = data.get(position);
        // Runs for every member, so the avatar is set even when baseInfo is missing.
        AvatarHelper.getInstance().displayAvatar(member.userId, memberHolder.content.ivHead, true);
        // Role 1 marks the owner: the name gets the owner suffix, and further down the remove
        // button is hidden for that row.
        if (member.baseInfo != null) {
            RoleUtil.addRole(context, member.baseInfo.roleList, memberHolder.content.llRelationship);
            memberHolder.content.tvInformation.setText(member.baseInfo.depeName);
            if (member.role == 1) {
                memberHolder.content.tvName.setText(member.baseInfo.name + "(" + context.getString(R.string.group_owner) + ")");
            } else {
                memberHolder.content.tvName.setText(member.baseInfo.name);
            }
        } else {
            // Without baseInfo, the role views and texts are reset so a recycled row keeps nothing
            // from the member it showed before.
            memberHolder.content.llRelationship.removeAllViews();
            memberHolder.content.tvInformation.setText("");
            memberHolder.content.tvName.setText("");
        }
        memberHolder.bind.delete.setVisibility(member.role == 1 ? View.GONE : View.VISIBLE);
        ViewExtendKt.setRadiusBackground(holder.itemView, data.size(), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        final SearchRoomMemberItemBinding bind;
        final PublicItemFriendModelContentBinding content;

        MemberHolder(SearchRoomMemberItemBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
            this.content = PublicItemFriendModelContentBinding.bind(bind.getRoot());
            bind.delete.setOnClickListener(v -> {
                // The position is read at click time, not at bind, so a row shifted by
                // deletePosition reports its new index; NO_POSITION, which RecyclerView gives
                // while the row is not laid out, is dropped.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.delete(position, data.get(position));
                }
            });
        }
    }
}
