/*
 * Lists chat groups found by a search, each with a circular group avatar built from the room jid,
 * the group name with the keyword highlighted in blue, and a member-count line. A null or empty
 * result is replaced by one placeholder row of view type 0 that shows the no-group-found message,
 * so the list is never blank after setData. Rows are told apart only by MucRoom.viewType. Taps
 * report the adapter position to the OnItemClickListener, which can read the room back through
 * getItem.
 */
package com.edu.eduapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.listener.OnItemClickListener;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MucRoom> data = new ArrayList<>();
    /**
     * Must be set before binding, since every group name is searched for it literally and
     * case-sensitively.
     */
    private String keyWord;
    private OnItemClickListener itemClickListener;

    public SearchGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * The placeholder is added to the adapter's own list; clear() likewise empties that list.
     */
    public void setData(List<MucRoom> data) {
        this.data.clear();
        if (data == null || data.isEmpty()) {
            // Placeholder item that shows the "no group found" view
            MucRoom mucRoom = new MucRoom();
            mucRoom.viewType = 0;
            this.data.add(mucRoom);
            notifyDataSetChanged();
            return;
        }

        // A non-empty result is copied, not kept by reference.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public MucRoom getItem(int position) {
        return data.get(position);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A real room must carry a non-zero viewType, or it is drawn as the empty placeholder.
        return data.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the placeholder type; any other value inflates a group row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_no_data_layout, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_group, parent, false);
            return new SearchGroupViewHolder(view);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MucRoom mucRoom = data.get(position);
        if (holder instanceof SearchGroupViewHolder) {
            SearchGroupViewHolder _holder = (SearchGroupViewHolder) holder;

            GlideUtil.circleHead(_holder.mIvHead, context, AvatarHelper.getGroupAvatarUrl(mucRoom.getJid(), false));

            // Highlight the search keyword in the group name
            String groupName = mucRoom.getName();
            // Every occurrence is wrapped; for example, keyword "math" and name "math club" give
            // "<font color=#008BFF>math</font> club" before HTML rendering.
            _holder.mTvName.setText(Html.fromHtml(groupName.replace(keyWord, "<font color=#008BFF>" + keyWord + "</font>")));

            // room_group_num is formatted with the room's user count as its argument.
            _holder.mTvInfo.setText(context.getString(R.string.room_group_num, mucRoom.getUserSize()));
        }

        // The placeholder's text is set at bind time from search_no_group, not from the MucRoom.
        if (holder instanceof EmptyHolder) {
            EmptyHolder _holder = (EmptyHolder) holder;
            _holder.Tips.setText(R.string.search_no_group);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class SearchGroupViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;


        SearchGroupViewHolder(View itemView) {
            super(itemView);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_information);
            // The whole row is clickable, but nothing happens until a listener is set.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
