/*
 * A single-choice list of places for the location picker. Items are held as JsonBean, with the
 * name on the first row, the address from nickName on the second, and a tick driven by each bean's
 * isCheck flag. initData replaces the list for a new search and addData appends a page. A tap
 * clears every flag, sets the tapped one, redraws and reports the bean to the optional listener.
 * The check flag lives on the beans themselves, so the caller's objects are changed.
 */
package com.edu.eduapp.function.chat.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.databinding.ChatLocationListItemBinding;
import com.edu.eduapp.http.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送位置页的周边地点列表，单选：点中的一项打勾并回调给页面
 */
public class CLocationAdapter extends RecyclerView.Adapter<CLocationAdapter.LocationHolder> {

    private final Context context;
    private final List<JsonBean> data = new ArrayList<>();
    private AdapterListener listener;

    public CLocationAdapter(Context context) {
        this.context = context;
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void initData(List<JsonBean> list) {
        data.clear();
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not affect what is shown.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<JsonBean> list) {
        int start = data.size();
        data.addAll(list);
        // Announces only the appended range. For example, 20 existing rows plus 20 new ones insert
        // positions 20 to 39.
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationHolder(ChatLocationListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder holder, int position) {
        JsonBean bean = data.get(position);
        holder.bind.locationName.setText(bean.getName());
        holder.bind.locationDetails.setText(bean.getNickName());
        // INVISIBLE rather than GONE keeps the tick's space, so row text does not shift when the
        // selection moves.
        holder.bind.select.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class LocationHolder extends RecyclerView.ViewHolder {
        final ChatLocationListItemBinding bind;

        LocationHolder(ChatLocationListItemBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
            bind.item.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A row tapped while the list is being rebuilt has no adapter position, and the
                // tap is ignored.
                if (position == RecyclerView.NO_POSITION) return;
                for (JsonBean bean : data) {
                    bean.setCheck(false);
                }
                JsonBean bean = data.get(position);
                bean.setCheck(true);
                // Redraws the whole list because the previously ticked row could be anywhere.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(bean);
                }
            });
        }
    }

    public interface AdapterListener {
        void onSelect(JsonBean bean);
    }
}
