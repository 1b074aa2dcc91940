/*
 * Lists friends as targets for forwarding. Each row shows the avatar, nickname, department and
 * role badges parsed from the friend's JSON role list, and the last row gets a background with
 * rounded bottom corners. setData appends friends and refreshes the whole list. addTopData inserts
 * at the head without notifying, so the change appears on the next refresh. A row tap reports its
 * adapter position through OnItemClickListener, and getItem turns that position back into a
 * Friend.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.listener.OnItemClickListener;
import com.edu.eduapp.http.bean.RoleListBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class ForwardAdapter extends RecyclerView.Adapter<ForwardAdapter.ForwardHolder> {
    private List<Friend> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;
    private String mImId;

    public ForwardAdapter(Context context) {
        this.context = context;
        mImId = UserSPUtil.getString(context, "imAccount");
    }

    /**
     * A null friend is ignored. No notify call is made, so the new first row only appears after a
     * later refresh such as setData.
     */
    public void addTopData(Friend friend) {
        if(friend == null){ return;}
        data.add(0, friend);
    }

    /**
     * Appends rather than replaces, so repeated calls add to the existing entries.
     */
    public void setData(List<Friend> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }

    public Friend getItem(int position) {
        return data.get(position);
    }

    @Override
    public ForwardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ForwardHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.public_item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ForwardHolder holder, int position) {
        Friend friend = data.get(position);
        // An empty name is passed, so the avatar is chosen from the user id alone.
        AvatarHelper.getInstance().displayAvatar("", friend.getUserId(), holder.mIvHead, true);
        holder.mTvName.setText(friend.getNickName());
        holder.mTvInfo.setText(friend.getDepeName());
        // The role list is parsed from its JSON string on every bind and handed to RoleUtil, which
        // adds the badges to the relation layout.
        List<RoleListBean> list = JSON.parseArray(friend.getRoleList(), RoleListBean.class);
        RoleUtil.addRole(context, list, holder.mLlRelation);
        // Example: with five friends, only position 4 gets the rounded-bottom background. Every
        // other row is reset to the theme colour, so a recycled row does not keep the rounded
        // shape.
        if (position + 1 == data.size()) {
            holder.itemView.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white);
        } else {
            holder.itemView.setBackgroundColor(ViewExtendKt.getThemeAttrColor(context, R.attr.background_default_layout_color));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ForwardHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private LinearLayout mLlRelation;
        private TextView mTvInfo;

        ForwardHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mLlRelation = itemView.findViewById(R.id.ll_relationship);
            mTvInfo = itemView.findViewById(R.id.tv_information);
            itemView.setOnClickListener(v -> {
                // The listener is optional. getAdapterPosition gives the row's current position,
                // which can differ from the position at bind time after addTopData.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
