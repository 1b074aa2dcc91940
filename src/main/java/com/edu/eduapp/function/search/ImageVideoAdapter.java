/*
 * Shows chat messages as image and video tiles in a RecyclerView. Data is only appended, through
 * addData. Each bind uses the local file when its path exists and otherwise the message content.
 * For videos, each bind also reads the duration from the file path. A click hands the message to
 * the listener as the view's tag, together with the position it was bound at.
 */
package com.edu.eduapp.function.search;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.listener.OnItemClickListener;
import com.edu.eduapp.holder.ImageVideoHolder;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.util.FileUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageVideoAdapter extends RecyclerView.Adapter<ImageVideoHolder> {
    private OnItemClickListener itemClickListener;
    private List<ChatMessage> data = new ArrayList<>();
    private Context context;

    public ImageVideoAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<ChatMessage> datas) {
        // Appending 3 messages to 5 existing ones notifies positions 5 to 7. Duplicate messages
        // are not filtered.
        int start = data.size();
        data.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Returns the adapter's own list, so changes the caller makes send no change notifications.
     */
    public List<ChatMessage> getData() {
        return data;
    }

    @NonNull
    @Override
    public ImageVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_image_video, parent, false);
        ImageVideoHolder holder = new ImageVideoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageVideoHolder holder, int position) {
        ChatMessage message = data.get(position);
        // True only for a non-empty path that FileUtil reports as existing. In both branches it
        // chooses local loading over the content field.
        boolean isLocalFileExist = !TextUtils.isEmpty(message.getFilePath())
                && FileUtil.isExist(message.getFilePath());
        // 2: image message, otherwise video
        if (message.getType() == 2) {
            holder.mIvVideo.setVisibility(View.GONE);
            if (isLocalFileExist) {
                GlideUtil.localPicture(holder.mIvBg, context, message.getFilePath());
            } else {
                GlideUtil.loadNetPic(holder.mIvBg, message.getContent(), R.drawable.fez, R.drawable.fez);
            }
        } else {
            holder.mIvVideo.setVisibility(View.VISIBLE);
            // The duration is always read from the local path, so a video whose file cannot be
            // read falls back to 00:00.
            holder.mIvVideo.setText(getLocalVideoDuration(message.getFilePath()));
            if (isLocalFileExist) {
                AvatarHelper.getInstance().displayVideoThumb(message.getFilePath(), holder.mIvBg);
            } else {
                AvatarHelper.getInstance().asyncDisplayOnlineVideoThumb(message.getContent(), holder.mIvBg);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The message travels as the view's tag. The position passed along is the one
                // captured at bind time.
                v.setTag(message);
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Reads the duration in milliseconds from the file's metadata and formats it with TimeUtil.
     * Any exception, such as a null or unreadable path or missing metadata, leaves the default
     * 00:00.
     */
    public static String getLocalVideoDuration(String filePath) {
        String duration = "00:00";
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(filePath);
            String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = TimeUtil.getVideoTime(Long.parseLong(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

}
