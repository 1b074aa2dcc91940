/*
 * Keeps its own copy of the notices. initData replaces it, addData appends to it, and setEmpty
 * clears it and stores a placeholder text. When the list is empty and a placeholder text has been
 * set, one placeholder row is shown. Otherwise there is one row per notice, which opens its web
 * page or its full text when tapped.
 */
package com.edu.eduapp.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.databinding.ItemNoticeLayoutBinding;
import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 重要通知列表：标题、摘要、时间和图片，点击查看详情；无数据时显示服务端返回的提示
 */
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the placeholder row. Notice rows use 0.
     */
    private static final int EMPTY = -1;
    private final List<NoticeBean> data = new ArrayList<>();
    private String emptyMsg;

    public void initData(List<NoticeBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is announced, so existing rows are not rebound.
     */
    public void addData(List<NoticeBean> list) {
        if (list == null) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Clearing the data makes getItemCount return 1 and getItemViewType return EMPTY, so only the
     * message row remains.
     */
    public void setEmpty(String msg) {
        emptyMsg = msg;
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, because the placeholder is then the
        // single row.
        return data.isEmpty() ? EMPTY : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY) {
            return new EmptyHolder(inflater.inflate(R.layout.empty_no_data_layout, parent, false));
        }
        return new NoticeHolder(ItemNoticeLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).Tips.setText(emptyMsg);
            return;
        }
        ItemNoticeLayoutBinding bind = ((NoticeHolder) holder).bind;
        NoticeBean bean = data.get(position);
        bind.title.setText(bean.getTitle());
        bind.content.setText(bean.getSub());
        bind.time.setText(TimeUtil.getNoticeTime(bean.getTimeSend()));
        // Visibility is set on every bind because holders are recycled. A row without an image
        // must hide a picture left over from an earlier notice.
        bind.picture.setVisibility(TextUtils.isEmpty(bean.getImg()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getImg())) GlideUtil.loadPicture(bind.picture, holder.itemView.getContext(), bean.getImg());
        holder.itemView.setOnClickListener(v -> {
            // A notice without an address opens its text by messageId, as the feed card does.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                // A notice with a URL opens it in the web page screen, titled with the notice's
                // title.
                WebViewActivity.intentActivity(v.getContext(), bean.getTitle(), bean.getUrl());
                return;
            }
            Intent intent = new Intent(v.getContext(), SeeMoreInfoActivity.class);
            intent.putExtra("messageId", bean.getMessageId());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Example: before any setEmpty call, an empty list shows 0 rows. After setEmpty, an empty
        // list shows 1 row. emptyMsg is never cleared, so a later initData with an empty list
        // still shows the message.
        return data.isEmpty() && emptyMsg != null ? 1 : data.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final ItemNoticeLayoutBinding bind;

        NoticeHolder(ItemNoticeLayoutBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
