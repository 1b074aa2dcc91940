/*
 * Shows collected images in a grid where tapping a cell toggles its emoji id in a pending-delete
 * list. addData replaces the rows, clicks fill the delete list, and clearDelete drops every row
 * whose id is marked.
 */
package com.edu.eduapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.bean.collection.Collectiion;

import java.util.ArrayList;
import java.util.List;

public class GridImgAdapter extends RecyclerView.Adapter<GridImgAdapter.GridImgHolder> {

    private List<Collectiion> data = new ArrayList<>();
    /**
     * Emoji ids marked for removal; binding reads it to set each checkbox.
     */
    private List<String> delete = new ArrayList<>();

    public void addData (List<Collectiion> data) {
        this.data.clear();
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearDelete () {
        // Walks backwards so removing index i never shifts rows not yet checked. With rows [a,b,c]
        // and b marked, index 1 goes and index 0 is untouched.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (delete.contains(data.get(i).getEmojiId())) {
                // Each removed id is also unmarked, so the list ends empty of handled ids.
                delete.remove(data.get(i).getEmojiId());
                data.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Returns the live list itself, so caller edits change which rows count as marked.
     */
    public List<String> getDelete () {
        return delete;
    }

    @NonNull
    @Override
    public GridImgHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_checked,
                                                                     parent,
                                                                     false);
        return new GridImgHolder(view);
    }

    @Override
    public void onBindViewHolder (@NonNull GridImgHolder holder, int position) {
        Collectiion entity = data.get(position);
        GlideUtil.loadNormalPic(holder.mIvImg, entity.getUrl(), R.drawable.fez, R.drawable.fez);
        // Checked state comes from the delete list, not the recycled view, so reused cells show
        // the right mark.
        if (delete.contains(entity.getEmojiId())) {
            holder.mCbChoose.setChecked(true);
        } else {
            holder.mCbChoose.setChecked(false);
        }
    }

    @Override
    public int getItemCount () {
        return data.size();
    }

    public class GridImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img) ImageView  mIvImg;
        @BindView(R.id.cb_choose) CheckBox mCbChoose;

        public GridImgHolder (@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; the row is found at click time from the current adapter
            // position.
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick (View v) {
            try {
                // A holder not bound to a row gives position -1, so get throws and the toast below
                // is shown instead.
                Collectiion collection = data.get(getAdapterPosition());
                if (delete.contains(collection.getEmojiId())) {
                    delete.remove(collection.getEmojiId());
                    mCbChoose.setChecked(false);
                } else {
                    // The checkbox is set directly, without notifying the adapter.
                    mCbChoose.setChecked(true);
                    delete.add(collection.getEmojiId());
                }
            } catch (Exception ex) {
                ToastUtil.show(R.string.data_exception);
            }
        }
    }
}
