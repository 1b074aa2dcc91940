/*
 * Shows public-account search results as rows with an avatar, a name and a type icon. The activity
 * replaces the list with setData for a new search and appends later pages with addData. It also
 * sets the keyword that each bound row highlights in its name. Row clicks go to the registered
 * listener with the adapter position, which the activity passes to getItem to look up the tapped
 * result.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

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
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchPNumAdapter extends RecyclerView.Adapter<SearchPNumAdapter.SearchPNumHolder> {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount and clear work before the first search reply.
     */
    private List<User> data = new ArrayList<>();
    private boolean showAttention = false;
    private String keyWord;
    private OnItemClickListener itemClickListener;

    public SearchPNumAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<User> data) {
        // Keeps the caller's list object itself, so later addData and clear calls act on that same
        // list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void showAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }

    public User getItem(int position) {
        return data.get(position);
    }

    public void addData(List<User> data) {
        // Records the old size so only the new rows are announced: with 50 rows shown and 50
        // appended, positions 50 to 99 are reported as inserted.
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SearchPNumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_number, parent, false);
        return new SearchPNumHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchPNumHolder holder, int position) {
        final User user = data.get(position);
        AvatarHelper.getInstance().subscribeAvatar(user.getUserId(), holder.mIvAvatar);
        holder.mTvName.setText(user.getNickName());

        String nickname = user.getNickName();
        // 高亮显示搜索关键字
        holder.mTvName.setText(Html.fromHtml(nickname.replace(keyWord, "<font color=#008BFF>" + keyWord +"</font>")));

        // Types 3, 4 and 5 each select a subscription icon; any other value leaves the icon view
        // as it was.
        switch(user.getMpType()){
            case 3:
                holder.mIvType.setImageResource(R.drawable.edu_subscribe1);
                break;
            case 4:
                holder.mIvType.setImageResource(R.drawable.edu_subscribe2);
                break;
            case 5:
                holder.mIvType.setImageResource(R.drawable.edu_subscribe);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class SearchPNumHolder extends RecyclerView.ViewHolder {
        private ImageView mIvAvatar;
        private ImageView mIvType;
        private TextView mTvName;

        SearchPNumHolder(View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mIvType = itemView.findViewById(R.id.iv_type);
            mTvName = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(v->{
                if (itemClickListener != null) {
                    // The position is read at click time, so it reflects rows inserted after this
                    // holder was bound.
                    itemClickListener.onItemClick(v,getAdapterPosition());
                }
            });
        }
    }
}
