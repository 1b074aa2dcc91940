/*
 * Shows one circular avatar for each member id string. setData replaces the whole list. Each bind
 * turns the id into an avatar URL with AvatarHelper.getAvatarUrl and loads it with
 * GlideUtil.circleHead.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 接听拨号邀请
 */
public class MeetingDialCallAdapter extends RecyclerView.Adapter<MeetingDialCallAdapter.MeetingDialCallHolder> {

    private Context context;
    private List<String> members=new ArrayList<>();

    public MeetingDialCallAdapter(Context context){
        this.context=context;
    }

    /**
     * Clears before adding, so the list matches the most recent call and an empty list shows no
     * avatars.
     */
    public void setData(List<String> strings){
        members.clear();
        members.addAll(strings);
        notifyDataSetChanged();
    }

    @Override
    public MeetingDialCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_meeting_dial_call,parent,false);
        return new MeetingDialCallHolder(view);
    }

    @Override
    public void onBindViewHolder(MeetingDialCallHolder holder, int position) {
        // The id string is the only data per row. No name or click handling is bound.
        String member=members.get(position);
        String avatarUrl= AvatarHelper.getAvatarUrl(member,false);
        GlideUtil.circleHead(holder.mIvAvatar,context,avatarUrl);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class MeetingDialCallHolder extends RecyclerView.ViewHolder{
        private ImageView mIvAvatar;

        MeetingDialCallHolder(View v) {
            super(v);
            mIvAvatar=v.findViewById(R.id.img_avatar);
        }
    }

}
