/*
 * Renders a combined search result as one flat list that mixes header rows (section titles) with
 * chat-history rows, and each bean's view type decides the row kind. A history row shows the chat
 * avatar, a display name, a friendly send time, and the message text with every occurrence of the
 * current keyword wrapped in a blue font tag and rendered as HTML. setKeyWord must be called
 * before rows are bound, because binding runs replace on the keyword. Row taps report the adapter
 * position to the OnItemClickListener, and getItem maps that position back to its bean.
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
import com.edu.eduapp.http.bean.GroupRoomBean;
import com.edu.eduapp.http.bean.SearchAllBean;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchAllAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchAllBean> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Plain text searched for in each message; the replace is literal and case-sensitive.
     */
    private String keyWord;
    /**
     * Own IM id, used to pick which side of a status-100 conversation to name.
     */
    private String myImId;

    public SearchAllAdapter(Context context, String myImId) {
        this.context = context;
        this.myImId = myImId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later clear() empties that same
     * list.
     */
    public void setData(List<SearchAllBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public SearchAllBean getItem(int position) {
        return data.get(position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 10 is the view type of a chat-history row; every other value, including unknown ones,
        // gets the header layout.
        if (viewType == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_search_all_chat_history, parent, false);
            return new SearchAllViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_search_all_head, parent, false);
            return new SearchHeaderHolder(view);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchAllBean bean = data.get(position);
        if (holder instanceof SearchAllViewHolder) {
            SearchAllViewHolder _holder = (SearchAllViewHolder) holder;
            // roomFlag 0 shows the avatar by user id alone; otherwise the avatar is drawn only
            // when a Friend record exists for this owner and user, and when there is none the
            // image view is left as it was.
            if (bean.getRoomFlag() == 0) {
                AvatarHelper.getInstance().displayAvatar(bean.getUserId(), _holder.mIvAvatar);
            } else {
                Friend friend = FriendDao.getInstance().getFriend(bean.getOwnerId(), bean.getUserId());
                if (friend != null) {
                    AvatarHelper.getInstance().displayAvatar(bean.getUserId(), friend, _holder.mIvAvatar);
                }
            }

            // For status 100 the nickname field holds GroupRoomBean JSON. When its userid is my
            // own id, the other party's tousername is shown, otherwise its username, in both cases
            // after the comefrom prefix. Text that does not parse falls back to the raw nickname.
            if (bean.getStatus() == 100) {
                try {
                    Gson gson = new Gson();
                    GroupRoomBean fromJson = gson.fromJson(bean.getNickName(), GroupRoomBean.class);
                    if (myImId.equals(fromJson.getUserid())) {
                        _holder.mTvName.setText(context.getString(R.string.edu_alumni_comefrom) + fromJson.getTousername());
                    } else {
                        _holder.mTvName.setText(context.getString(R.string.edu_alumni_comefrom) + fromJson.getUsername());
                    }
                } catch (Exception e) {
                    _holder.mTvName.setText(bean.getNickName());
                }
            } else {
                _holder.mTvName.setText(bean.getNickName());
            }


            _holder.mTvTime.setText(TimeUtil.getFriendlyTimeDesc(bean.getTimeSend()));

            String fontText_Content = getContent(bean);
            // Example: keyword "hi" and content "Tom:hi hi" give "Tom:<font
            // color=#008BFF>hi</font> <font color=#008BFF>hi</font>", which Html.fromHtml turns
            // into blue text.
            fontText_Content = fontText_Content.replace(keyWord, "<font color=#008BFF>" + keyWord + "</font>");
            _holder.mTvContent.setText(Html.fromHtml(fontText_Content));

            // Status 8 rows pick a badge by mpType 3, 4 or 5; any other mpType leaves the image
            // view unchanged.
            if (bean.getStatus() == 8) {
                switch (bean.getMpType()) {
                    case 3:
                        _holder.mIvType.setImageResource(R.drawable.edu_subscribe1);
                        break;
                    case 4:
                        _holder.mIvType.setImageResource(R.drawable.edu_subscribe2);
                        break;
                    case 5:
                        _holder.mIvType.setImageResource(R.drawable.edu_subscribe);
                        break;
                }
            } else {
                _holder.mIvType.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof SearchHeaderHolder) {
            SearchHeaderHolder headerHolder = (SearchHeaderHolder) holder;
            // A header row uses the nickname field as its section title.
            headerHolder.textView.setText(bean.getNickName());
        }
    }

    /**
     * Status 8 content is shown as it is. A message sent by the owner gets the self_tag format,
     * and any other message gets "sender:content", for example "Tom:hello".
     */
    private String getContent(SearchAllBean bean) {
        if (bean.getStatus() == 8) {
            return bean.getContent();
        }
        if (bean.getOwnerId().equals(bean.getSendID())) {
            return context.getString(R.string.self_tag, bean.getContent());
        }
        return bean.getSendUserName() + ":" + bean.getContent();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    private class SearchAllViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvAvatar;

        private ImageView mIvType;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvContent;
        private TextView mTvSend;

        private SearchAllViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.img_msg_head);
            mIvType = (ImageView) itemView.findViewById(R.id.img_msg_type);
            mTvName = (TextView) itemView.findViewById(R.id.tv_msg_nick_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_msg_time);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_msg_last_content);
            mTvSend = (TextView) itemView.findViewById(R.id.tv_who_send);
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }


    private class SearchHeaderHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        private SearchHeaderHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_chat_type);
        }
    }
}
