/*
 * Lists chat file messages. Each row shows the sender's name (a friend's remark name if set, else
 * the sender name), the avatar, the file name, a thumbnail or type icon, the size and a friendly
 * send time. Tapping a row packs the file's details into a MucFileBean and opens
 * ChatFileDetailsActivity. addData appends messages, and setFriendId provides the bean's user id,
 * so call it before rows can be tapped. A message whose type is not 9 only logs an error, and its
 * row's file fields and click listener are left unchanged.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.details.ChatFileDetailsActivity;
import com.edu.eduapp.holder.FileContentHolder;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.XfileUtils;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;
import com.edu.eduapp.xmpp.xmpp.mucfile.bean.MucFileBean;

import java.util.ArrayList;
import java.util.List;

public class FileContentAdapter extends RecyclerView.Adapter<FileContentHolder> {

    private Context context;
    private List<ChatMessage> data = new ArrayList<>();
    private String friendId;

    public FileContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the end of the list. The notified range starts at the size before the add.
     */
    public void addData(List<ChatMessage> list) {
        int start = data.size();
        this.data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setFriendId(String friendId){
        this.friendId = friendId;
    }

    @Override
    public FileContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileContentHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_search_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileContentHolder holder, int position) {
        final ChatMessage message = data.get(position);
        // Looks up the sender among the current user's friends, using the IM account saved in
        // shared preferences and the message's sender id.
        Friend friend = FriendDao.getInstance().getFriend(UserSPUtil.getString(context, "imAccount")
                , message.getFromId());
        String name = message.getFromUserName();
        if (friend != null && !TextUtils.isEmpty(friend.getRemarkName())) {
            name = friend.getRemarkName();
        }
        holder.mNameTv.setText(name);
        AvatarHelper.getInstance().displayAvatar(name, message.getFromUserId(), holder.mAvatarIv, true);
        // 9: file message
        if (message.getType() == 9) {
            String url;
            // Uses the local file path when there is one, and falls back to the message content
            // otherwise.
            if (TextUtils.isEmpty(message.getFilePath())) {
                url = message.getContent();
            } else {
                url = message.getFilePath();
            }
            // The suffix is taken after the last dot. A string with no dot
            // yields the whole string, lower-cased.
            String suffix = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
            // Example: "/a/b/Report.PDF" gives the suffix "pdf" and the file name "report.pdf";
            // the file name is lower-cased too.
            final String fileName = url.substring(url.lastIndexOf("/") + 1).toLowerCase();
            // Only png and jpg files are loaded as thumbnails, with a fallback drawable on error;
            // every other suffix gets the type icon from AvatarHelper.
            if (suffix.equals("png") || suffix.equals("jpg")) {
                Glide.with(context).load(url)
                        .apply(new RequestOptions().error(R.drawable.fez))
                        .into(holder.mAbstractLeftIv);
            } else {
                AvatarHelper.getInstance().fillFileView(suffix, holder.mAbstractLeftIv);
            }
            holder.mAbstractTopTv.setText(fileName);

            String fileSize = XfileUtils.fromatSize(message.getFileSize());
            holder.mAbstractBottomTv.setText(fileSize);
            holder.mDateTv.setText(TimeUtil.getFriendlyTimeDesc(message.getTimeSend()));

            final String type = suffix;
            holder.itemView.setOnClickListener(v -> {
                MucFileBean mucFileBean = new MucFileBean();
                mucFileBean.setName(fileName);
                mucFileBean.setNickname(fileName);
                // The bean's URL always comes from the message content, even when the row was
                // drawn from a local path. The state starts at 0.
                mucFileBean.setUrl(message.getContent());
                mucFileBean.setSize(message.getFileSize());
                mucFileBean.setState(0);
                // The file type is worked out from the same lower-cased suffix used to pick the
                // icon.
                mucFileBean.setType(XfileUtils.getFileType(type));
                mucFileBean.setUserId(friendId);
                mucFileBean.setMessageId(message.getPacketId());
                Intent intent = new Intent(context, ChatFileDetailsActivity.class);
                intent.putExtra("data", mucFileBean);
                context.startActivity(intent);
            });
        }else {
            LogUtil.e(FileContentAdapter.class, "消息类型不正确！！！！");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
